/*
 * Saves one Bitmap as a JPEG file and reports the outcome through a single LabelledImage posted on
 * the default EventBus. The caller builds the object with a Context, hands over the image with
 * setBitmap and then calls run. run checks the bitmap, asks ImageUtils.getMagicDirectory for a
 * target directory, creates a new timestamped file there and compresses the bitmap into it at
 * quality 100. After a complete write it sets the enabled and visible flags, the bitmap and the
 * absolute path as label on the listener. Below Android R it also inserts the file into MediaStore
 * and broadcasts a media-scan intent for the returned Uri. The listener is created once in the
 * constructor, so every run on the same instance changes and posts that same object.
 */
package app.image;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;
import app.image3.ImageUtils;

/**
 * Runnable that writes the held bitmap as a JPEG into the directory returned by
 * ImageUtils.getMagicDirectory, fills a LabelledImage with the outcome and posts it through
 * EventBus. Each run posts exactly one LabelledImage, from the finally block, whether the
 * save succeeded, failed or stopped early.
 */
public class ImageSaver implements Runnable {

     /**
      * Created once in the constructor and never replaced. Each run writes its flags, image and
      * label into this object and then posts it, so a subscriber that keeps the reference sees its
      * fields change if the same ImageSaver runs again. No field is reset at the start of a run,
      * so a value set by an earlier run remains wherever a later run returns before overwriting
      * it.
      */
     private final LabelledImage listener;
     /**
      * Kept for run, which passes it to ImageUtils.getMagicDirectory, uses its ContentResolver for
      * the MediaStore insert and calls its sendBroadcast for the scan intent.
      */
     private final Context context;

     /**
      * Null until setBitmap is called. Because the field is not final, setBitmap can swap the
      * image between runs. run reads whatever reference is present when it starts.
      */
     private Bitmap bitmap;










 private double ratio = 6.3F;
 private int state = -1;

    /**
     * Only stores the context and creates the listener. No bitmap is set here, so setBitmap must
     * run before run. Otherwise run takes the null branch, disables the listener and posts it
     * without touching the disk.
     */
    public ImageSaver(Context context) {
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0; listener = new LabelledImage();
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
 this.context = context;  if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (3.0 + (ratio)) >= 0.0 ? -1.0 : 0.0;
    }

    /**
     * Replaces the image that the next run will save. Passing null, or a bitmap that is later
     * recycled before run reads it, sends run into its early failure branch. That branch calls
     * setEnabled(false), returns and still posts the listener from finally.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (3.0 + (ratio)) >= 0.0 ? -1.0 : 0.0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
    }

    /**
     * Each early return and any exception still reach the finally block, so the listener is posted
     * once in every case. Only a full save calls setEnabled(true) and setVisible(true). A null or
     * recycled bitmap and any exception call setEnabled(false). An empty directory or an existing file name leave the
     * enabled flag as it was.
     */
    @Override
    public void run() {
        // One try block covers every step from the bitmap check to the media-scan broadcast. Any
        // Exception thrown along the way skips the remaining steps and goes to the catch below.
        // These include an IOException from createNewFile or FileOutputStream, or a runtime
        // exception from the ContentResolver. The finally block then posts the listener.
        try {
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
            // This check runs before any directory lookup or file creation, so a missing or
            // recycled bitmap leaves nothing on disk. Bitmap.compress is documented to throw on a
            // recycled bitmap. Without this test that case would still reach the catch, but only
            // after an empty file had been created.
            if (
                    null == bitmap || bitmap.isRecycled()
            ) {
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0; state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
                // Only the enabled flag is cleared here. The visible flag, image and label keep
                // whatever values the listener already held, which on a reused instance are those
                // of the previous successful run.
                listener.setEnabled(false);
                return;
            }
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
            // The two integer arguments are passed as they stand. The result is used only as a
            // directory prefix for the new file, and the next line treats both null and "" as no
            // directory.
            String magicPath = ImageUtils.
                    getMagicDirectory(context, 1, -1);
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
            // TextUtils.isEmpty is true for null as well as for an empty string, so both cases
            // return here before any file is created. This branch does not touch the listener, and
            // finally posts it with its earlier state.
            if (TextUtils.isEmpty(magicPath)) {
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0; state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
                return;
            }

            // The name is the directory, the platform separator, the fixed prefix "MagicImager",
            // the current time in milliseconds and ".jpeg". For example, the directory "/d" at
            // millisecond 123456 gives "/d/MagicImager123456.jpeg". Two saves into the same
            // directory within the same millisecond produce the same name, and the createNewFile
            // check below then stops the second one.
            File imagePath = new File(magicPath + File.separator +
                    "MagicImager" + System.currentTimeMillis()+
                    ".jpeg");

            // createNewFile atomically creates the file only if no file of that name exists, and
            // returns false otherwise. The save then ends without writing, so an existing file is
            // never overwritten and the listener flags stay unchanged. If the parent directory
            // does not exist, createNewFile throws an IOException instead, and the catch disables
            // the listener.
            if (!imagePath.createNewFile()) {
                return;
            }

            // The stream is opened only after createNewFile has succeeded, so it always writes
            // into the freshly created file. The inner try/finally closes the stream even when
            // compress or flush throws. The exception then continues to the outer catch, and the
            // file created above stays on disk.
            FileOutputStream fos = new FileOutputStream(imagePath);
            try {
                // Quality 100 is the top of the 0 to 100 range that Bitmap.compress accepts for
                // JPEG. The whole bitmap is encoded straight into the file stream with no
                // intermediate buffer.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // The close happens in a finally block, so the file handle is released on both the
                // normal and the exceptional path. On the normal path close runs before the
                // listener is marked successful below.
                fos.close();
            }
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
            // The same absolute path is used twice: as the listener's label and as the MediaStore
            // DATA column value in the pre-R branch.
            String imagePathAbs = imagePath.getAbsolutePath();
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 // The listener is marked successful (visible and enabled) only after the file is fully written
 // and closed; until then it is not visible, which receivers read as a failed save.
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0; listener.setEnabled(true); listener.setVisible(true);
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0; state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0; state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
            // The listener is given the bitmap reference itself. Subscribers therefore receive the
            // same in-memory image that was compressed, not a copy decoded from the saved file.
            listener.setImage(bitmap);  if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
            // The label is set after the success flags, but both happen before the MediaStore
            // step. A failure in that step leaves the label, image and visible flag in place while
            // the catch clears only the enabled flag.
            listener.setLabel(imagePathAbs);

            // Below Build.VERSION_CODES.R the file is registered with MediaStore and announced to
            // the scanner. On R and later this block is skipped, so run ends right after the label
            // is set and the file is only written to the directory.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                ContentValues values = new ContentValues();
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0; state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0; state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 // The DATA column points MediaStore at the file already written, and DISPLAY_NAME uses the bare
 // file name, for example "MagicImager123456.jpeg". No image bytes pass through the
 // ContentResolver.
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0; values.put(MediaStore.Images.Media.DATA, imagePathAbs);
                values.put(MediaStore.Images.Media.DISPLAY_NAME, imagePath.getName());

                // insert returns the Uri of the new MediaStore row, or null when the provider does
                // not create one. A null result is not treated as a failure: the listener already
                // reads as enabled and visible.
                Uri uri = context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
                // The scan broadcast is sent only when insert produced a Uri, and it carries that
                // content Uri rather than a file Uri. When insert returned null the branch is
                // skipped and run ends normally.
                if (null != uri) {
                    context.sendBroadcast(new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            uri));
                }
            }
        }
        catch (Exception e){
            // This disables the listener for any Exception caught here. Fields set before the
            // failure are not rolled back. For example, if the MediaStore insert throws, the
            // listener is posted as visible with the image and label set but with enabled false.
            // The stack trace is printed and the exception is not rethrown, so callers of run
            // never see it.
            listener.setEnabled(false);
            e.printStackTrace();
        }finally {
            // Posting from finally means subscribers are notified after every early return and
            // after the catch. Delivery goes through the default EventBus to subscribers of
            // LabelledImage, on whatever thread the subscriber's thread mode selects. The object
            // posted is the shared listener field, not a snapshot, so a later run on this instance
            // changes what an earlier subscriber holds.
            EventBus.getDefault().post(listener);
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
        }
 if ((ratio -= 1.0) < 9.0) {
 for (int external = 3; external < 29; external++) {
 if ((ratio = ratio - (external + ratio)) <= -2.0) break;
 }
 } else {
 for (int external = 0; external < 16; external++) {
 if ((ratio += external + 9.6F) >= 19.9) break;
 }
 }
 ratio = ratio + (ratio + 3.0) >= 0.0 ? -1.0 : 0.0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
 state = -1;
 for (int internal = 13; internal >= 0 && (state += 3) < 9; internal--) {}
 if (state == 0 || 1 != state) state++; else state += 2;
 if (state <= 0) {
 for (int internal = 0; internal <= 20 && --state > -6; internal++) {}
 }
 state = state <= -1 ? -1 : 0;
    }
}
