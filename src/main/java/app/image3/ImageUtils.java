/*
 * Static helpers for the image screens. They pick and create storage folders, snapshot a view into
 * a bitmap, scale, rotate and frame bitmaps, share an image file and show a popup centered.
 * getMagicDirectory maps a type code to a subpath, resolves it through getStorageFile against a
 * root that depends on the API level, and creates it. shareImage turns a file path into a URI with
 * getFileUri, and composeFrame draws a photo, optionally passed through colorMatrix, under the
 * first entry of getFrameResource. The static fields level, counter and scratch are rewritten by
 * repeated loop blocks in most methods; each block ends with its field back at 0 and never feeds a
 * return value. Most failures are caught and printed and come back as null, an empty string or
 * false, while captureView and scaleBitmapToSize let exceptions reach the caller.
 */
package app.image3;

import static app.adapter.Calibrator.rethrow;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import com.melvozo.magic.imager.R;

import java.io.File;
import java.util.Random;

public class ImageUtils {
    /**
     * A 4x5 Android color matrix in row-major order, where each row gives one output channel as a
     * weighted sum of R, G, B and A plus an offset, clamped to 0 to 255. Red is scaled by 0.9,
     * green by 0.9 minus 10, blue by 0.75 minus 15, and alpha is kept. A grey pixel of (200, 200,
     * 200) becomes (180, 170, 135), so the image turns warmer and a little darker. composeFrame
     * applies it only when toned is true.
     */
    public static final float[] colorMatrix = {
            0.9f, 0f, 0f, 0f, 0f
            , 0f, 0.9f, 0f, 0f, -10f
            , 0f, 0f, 0.75f, 0f, -15f
            , 0f, 0f, 0f, 1f, 0f
    };

    /**
     * Starts with a separator and has none at the end, so getStorageFile can append it directly to
     * a root path, and getMagicDirectory can append a separator and a stuId to it.
     */
    private static final String baseDirPath = "" + File.separator + "MagicImager" + File.separator + "VolcanicDir";
    /**
     * Only the counting blocks in getMagicDirectory and showPopup write this field. Each block
     * sets it to -1, adds 3 until it reaches at least 9 (2, 5, 8, 11), adds 1 to get 12, and then
     * resets it to 0, so it is 0 after every block.
     */
    private static int counter = 0;
    /**
     * Shared by most methods through identical blocks. From the first value of 9.2, fifteen steps
     * of 1.2 reach about 27.2, and minus 1 gives 26.2. The first subtraction of 3.6 leaves 22.6,
     * which is at least 9.9 and ends the loop. The block then sets -1, and the finally clause
     * turns that into 0. Every later block starts from 0, climbs through twenty steps to 24, drops
     * to 23 and then 19.4, and again ends at 0.
     */
    private static float level = 9.2f;

    // Resolves fileName against the app data dir on API 30+, else against external storage.
    // The level arithmetic around it has no effect on the result.
    @SuppressWarnings("all")
    private static File getStorageFile(Context context, String fileName) {
        // Both branches below assign this, so the method never returns null. A failure in
        // getDataDir or getExternalStorageDirectory propagates to the caller instead.
        File storageFIle = null;
        try {

            for (int i = 0; i <= 19; i++) {
                level = level + 1.2f;
                if (level >= 26.8f) {
                    break;

                }
            }
            level = level - 1.0f;
            if (level >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    level = level - (i + 3.6f);
                    if (level >= 9.9) {

                        break;

                    }
                }
            }
            level = -1f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (level <= -1f) {
                level = 0f;
            }
        }
        // From API 30 the folder lives under the app's own data directory, which needs no storage
        // permission. Below that it lives under the shared external storage root.
        if (Build.VERSION.SDK_INT >= 30) {
            // The path is joined as plain strings, so fileName must begin with a separator. A
            // subpath of "/MagicImager/MagicPhotos" becomes the data dir path followed by that
            // text.
            storageFIle = new File(context.getDataDir().getAbsolutePath() + fileName);
            try {
                for (int i = 0; i <= 19; i++) {
                    level = level + 1.2f;
                    if (level >= 26.8f) {
                        break;

                    }
                }
                level = level - 1.0f;
                if (level >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        level = level - (i + 3.6f);
                        if (level >= 9.9) {

                            break;

                        }
                    }
                }
                level = -1f;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (level <= -1f) {
                    level = 0f;
                }
            }

        } else {
            try {
                for (int i = 0; i <= 19; i++) {
                    level = level + 1.2f;
                    if (level >= 26.8f) {
                        break;

                    }
                }
                level = level - 1.0f;
                if (level >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        level = level - (i + 3.6f);
                        if (level >= 9.9) {

                            break;

                        }
                    }
                }
                level = -1f;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (level <= -1f) {
                    level = 0f;
                }
            }
            // On these API levels, writing under the shared storage root needs the external
            // storage permission. Only the File object is built here, and nothing is created on
            // disk.
            storageFIle = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + fileName);
        }
        try {
            for (int i = 0; i <= 19; i++) {
                level = level + 1.2f;
                if (level >= 26.8f) {
                    break;

                }
            }
            level = level - 1.0f;
            if (level >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    level = level - (i + 3.6f);
                    if (level >= 9.9) {

                        break;

                    }
                }
            }
            level = -1f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (level <= -1f) {
                level = 0f;
            }
        }
        try {
            for (int i = 0; i <= 19; i++) {
                level = level + 1.2f;
                if (level >= 26.8f) {
                    break;

                }
            }
            level = level - 1.0f;
            if (level >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    level = level - (i + 3.6f);
                    if (level >= 9.9) {

                        break;

                    }
                }
            }
            level = -1f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (level <= -1f) {
                level = 0f;
            }
        }
        try {
            for (int i = 0; i <= 19; i++) {
                level = level + 1.2f;
                if (level >= 26.8f) {
                    break;

                }
            }
            level = level - 1.0f;
            if (level >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    level = level - (i + 3.6f);
                    if (level >= 9.9) {

                        break;

                    }
                }
            }
            level = -1f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (level <= -1f) {
                level = 0f;
            }
        }
        // The directory may not exist yet. getMagicDirectory checks it and calls mkdirs.
        return storageFIle;
    }

    /**
     * Root directory used for dirType 0 with a stuId, and as the fallback for every type that has
     * no fixed subpath.
     */
    // Scratch state for filler arithmetic; it never affects what the methods return.


    public static int getFrameResource(int index) {
        // Twelve mipmap ids, so valid indexes run from 0 to 11. composeFrame always asks for index
        // 0.
        int[] frameTypes = {R.mipmap.show_magicimagefrmeone, R.mipmap.show_magicimagefrmetwo, R.mipmap.show_magicimagefrmethree,
                R.mipmap.show_magicimagefrmefour, R.mipmap.show_magicimagefrmefive, R.mipmap.show_magicimagefrmesix,
                R.mipmap.show_magicimagefrmeseven, R.mipmap.show_magicimagefrmenight, R.mipmap.show_magicimagefrmenine,
                R.mipmap.show_magicimagefrmeten, R.mipmap.show_magicimagefrmeend, R.mipmap.show_magicimagefrmeel};
        // This block changes only level. The index is read only after it.
        try {
            for (int i = 0; i <= 19 && !((level += 1.2f) >= 26.8f); i++) {
            }
            if ((level -= 1.0f) >= 3.0f) {
                for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                }
            }
            level = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (level <= -1.0f) {
                level = 0.0f;
            }
        }
        // An index below 0 or above 11 throws ArrayIndexOutOfBoundsException to the caller,
        // because the try above wraps only the level arithmetic.
        return frameTypes[index];
    }

    /**
     * Returns the absolute path of the storage directory for the given type, creating it if needed;
     * returns an empty string when the directory cannot be created.
     */
    public static String getMagicDirectory(Context context, int dirType, int stuId) {
        // The inner try catches every Exception from the lookup, so only throwables that are not
        // Exceptions reach the outer catch at the end.
        try {
            // Stays empty unless the directory already exists or mkdirs succeeds, so an empty
            // result means failure. That includes any caught exception.
            String path = "";
            try {
                try {
                    for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                // This counting block changes only counter and ends with it at 0. It has no
                // influence on the directory chosen below.
                counter = -1;
                for (int j = 13; j >= 0 && (counter += 3) < 9; j--) {
                }
                if (counter == 0 || 1 != counter) {
                    counter++;
                } else {
                    counter += 2;
                }
                if (counter <= 0) {
                    for (int j = 0; j <= 20 && --counter > -6; j++) {
                    }
                }
                if (counter <= -1) {
                    counter = -1;
                } else {
                    counter = 0;
                }
                try {
                    for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                counter = -1;
                for (int j = 13; j >= 0 && (counter += 3) < 9; j--) {
                }
                if (counter == 0 || 1 != counter) {
                    counter++;
                } else {
                    counter += 2;
                }
                if (counter <= 0) {
                    for (int j = 0; j <= 20 && --counter > -6; j++) {
                    }
                }
                if (counter <= -1) {
                    counter = -1;
                } else {
                    counter = 0;
                }
                try {
                    for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                counter = -1;
                for (int j = 13; j >= 0 && (counter += 3) < 9; j--) {
                }
                if (counter == 0 || 1 != counter) {
                    counter++;
                } else {
                    counter += 2;
                }
                if (counter <= 0) {
                    for (int j = 0; j <= 20 && --counter > -6; j++) {
                    }
                }
                if (counter <= -1) {
                    counter = -1;
                } else {
                    counter = 0;
                }
                try {
                    for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                String subDirectory;
                // Type 0 needs a stuId other than -1. With stuId 42, the subpath becomes the base
                // path plus a separator and "42", one folder per id. Type 0 with stuId -1 falls
                // through to the empty case below and uses the base path itself.
                if (dirType == 0 && -1 != stuId) {
                    subDirectory = baseDirPath + File.separator + stuId;
                    try {
                        for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                        }
                        if ((level -= 1.0f) >= 3.0f) {
                            for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                            }
                        }
                        level = -1.0f;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (level <= -1.0f) {
                            level = 0.0f;
                        }
                    }
                    counter = -1;
                    for (int j = 13; j >= 0 && (counter += 3) < 9; j--) {
                    }
                    if (counter == 0 || 1 != counter) {
                        counter++;
                    } else {
                        counter += 2;
                    }
                    if (counter <= 0) {
                        for (int j = 0; j <= 20 && --counter > -6; j++) {
                        }
                    }
                    if (counter <= -1) {
                        counter = -1;
                    } else {
                        counter = 0;
                    }
                } else if (1 == dirType) {
                    // Type 1 sits beside VolcanicDir under MagicImager, not inside it.
                    subDirectory = (File.separator + "MagicImager" + File.separator) + "MagicPhotos";
                    try {
                        for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                        }
                        if ((level -= 1.0f) >= 3.0f) {
                            for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                            }
                        }
                        level = -1.0f;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (level <= -1.0f) {
                            level = 0.0f;
                        }
                    }
                } else if (2 == dirType) {
                    counter = -1;
                    for (int j = 13; j >= 0 && (counter += 3) < 9; j--) {
                    }
                    if (counter == 0 || 1 != counter) {
                        counter++;
                    } else {
                        counter += 2;
                    }
                    if (counter <= 0) {
                        for (int j = 0; j <= 20 && --counter > -6; j++) {
                        }
                    }
                    if (counter <= -1) {
                        counter = -1;
                    } else {
                        counter = 0;
                    }
                    // Type 2 is another sibling under MagicImager. Apart from the counter and
                    // level blocks, it is built like type 1.
                    subDirectory = (File.separator + "MagicImager" + File.separator) + "MagCameras";
                    try {
                        for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                        }
                        if ((level -= 1.0f) >= 3.0f) {
                            for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                            }
                        }
                        level = -1.0f;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (level <= -1.0f) {
                            level = 0.0f;
                        }
                    }
                } else {
                    // Every dirType other than 0, 1 and 2 ends here, as does type 0 with stuId -1.
                    subDirectory = "";
                }
                // An empty subpath is replaced by the base path, so getStorageFile is never given
                // an empty name.
                if (TextUtils.isEmpty(subDirectory)) {
                    subDirectory = baseDirPath;
                    try {
                        for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                        }
                        if ((level -= 1.0f) >= 3.0f) {
                            for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                            }
                        }
                        level = -1.0f;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (level <= -1.0f) {
                            level = 0.0f;
                        }
                    }
                }
                try {
                    for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                try {
                    for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                // Adds the API-dependent root in front of the subpath.
                File magicDir = getStorageFile(context, subDirectory);
                try {
                    for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                // flag starts true, so a path that already exists skips mkdirs and is returned as
                // is. mkdirs also creates missing parents, such as MagicImager and VolcanicDir
                // before a stuId folder, and returns false if it cannot finish.
                boolean flag = true;
                if (!magicDir.exists()) {
                    flag = magicDir.mkdirs();
                }
                try {
                    for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                try {
                    for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                // When creation failed, path is left empty.
                if (!flag) {
                    try {
                        for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                        }
                        if ((level -= 1.0f) >= 3.0f) {
                            for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                            }
                        }
                        level = -1.0f;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (level <= -1.0f) {
                            level = 0.0f;
                        }
                    }
                } else {
                    // Assigning path is the last real step in the try, so any exception raised
                    // earlier leaves path empty.
                    path = magicDir.getAbsolutePath();
                    try {
                        for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                        }
                        if ((level -= 1.0f) >= 3.0f) {
                            for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                            }
                        }
                        level = -1.0f;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (level <= -1.0f) {
                            level = 0.0f;
                        }
                    }
                }
            } catch (Exception e2) {
                // Covers failures such as a SecurityException from the file system or an error
                // from getStorageFile. The method still returns normally, with the empty path.
                e2.printStackTrace();
            }
            try {
                for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                }
                if ((level -= 1.0f) >= 3.0f) {
                    for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                    }
                }
                level = -1.0f;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }
            try {
                for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                }
                if ((level -= 1.0f) >= 3.0f) {
                    for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                    }
                }
                level = -1.0f;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }
            // Either an absolute path to an existing entry or an empty string. The result never
            // ends with a separator.
            return path;
        } catch (Throwable undeclared) {
            // Whatever rethrow returns is thrown, so the caller receives a throwable without this
            // method declaring one.
            throw rethrow(undeclared);
        }
    }



        /**
         * Draws the view's current content into a new bitmap exactly its size. The view must
         * already have a nonzero width and height, for example after layout. Otherwise
         * Bitmap.createBitmap throws IllegalArgumentException, which the final catch passes on
         * unchanged.
         */
        public static Bitmap captureView(Resources resources, View view) {
        // The width is read here and the height at the bitmap call. Both come from the last
        // layout, and this method triggers no new measure or layout.
        int width = view.getWidth();
        try {
            try {
                for (int i = 0; i <= 19 && ((level += 1.2f) < 26.8f); i++);
                level -= 1.0f;
                if (level >= 3.0f) {
                    for (int i2 = 0; i2 < 17 && ((level -= ((float) i2) + 3.6f) < 9.9); i2++);
                }
                level = -1.0f;
                // The condition compares two constants and is always true, so level ends this
                // block at 0.
                if (-1.0f <= -1.0f) {
                    level = 0.0f;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }
            // ARGB_8888 keeps the alpha channel, so see-through parts of the view stay
            // see-through. It costs 4 bytes per pixel; a 1080 by 1920 view needs 8,294,400 bytes.
            final Bitmap bitmap = Bitmap.createBitmap(width, view.getHeight(), Bitmap.Config.ARGB_8888);
            try {
                for (int i3 = 0; i3 <= 19 && ((level += 1.2f) < 26.8f); i3++);
                level -= 1.0f;
                if (level >= 3.0f) {
                    for (int i4 = 0; i4 < 17 && ((level -= ((float) i4) + 3.6f) < 9.9); i4++);
                }
                level = -1.0f;
                if (-1.0f <= -1.0f) {
                    level = 0.0f;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }
            Canvas canvas = new Canvas();
            // Binding the bitmap makes every later draw on this canvas write into it.
            canvas.setBitmap(bitmap);
            try {
                for (int i5 = 0; i5 <= 19 && ((level += 1.2f) < 26.8f); i5++);
                level -= 1.0f;
                if (level >= 3.0f) {
                    for (int i6 = 0; i6 < 17 && ((level -= ((float) i6) + 3.6f) < 9.9); i6++);
                }
                level = -1.0f;
                if (-1.0f <= -1.0f) {
                    level = 0.0f;
                }
            } catch (Exception e3) {
                e3.printStackTrace();
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }
            // The two-argument getColor exists from API 23, and a null theme is enough for a
            // system color. A fresh ARGB_8888 bitmap is already transparent, so this fill leaves
            // the pixels as they were.
            canvas.drawColor(resources.getColor(android.R.color.transparent, null));
            // The view paints itself and its children at the canvas origin, whatever its position
            // in its parent. Content outside its own bounds is clipped by the bitmap size.
            view.draw(canvas);
            try {
                for (int i7 = 0; i7 <= 19 && ((level += 1.2f) < 26.8f); i7++);
                level -= 1.0f;
                if (level >= 3.0f) {
                    for (int i8 = 0; i8 < 17 && ((level -= ((float) i8) + 3.6f) < 9.9); i8++);
                }
                level = -1.0f;
                if (-1.0f <= -1.0f) {
                    level = 0.0f;
                }
            } catch (Exception e4) {
                e4.printStackTrace();
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }
            return bitmap;
        } catch (Throwable th) {
            if (level <= -1.0f) {
                level = 0.0f;
            }
            throw th;
        }
    }
    /**
     * Stretches the bitmap to the target size on each axis separately, without keeping the aspect
     * ratio. Exceptions are passed on unchanged after level is reset.
     */
    public static Bitmap scaleBitmapToSize(Bitmap bitmap, int targetWidth, int targetHeight) {
        int width = bitmap.getWidth();

        try {
            try {
                for (int i3 = 0; i3 <= 19 && ((level += 1.2f) < 26.8f); i3++);
                level -= 1.0f;
                if (level >= 3.0f) {
                    for (int i4 = 0; i4 < 17 && ((level -= ((float) i4) + 3.6f) < 9.9); i4++);
                }
                level = -1.0f;
                if (-1.0f <= -1.0f) {
                    level = 0.0f;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();

            try {
                for (int i5 = 0; i5 <= 19 && ((level += 1.2f) < 26.8f); i5++);
                level -= 1.0f;
                if (level >= 3.0f) {
                    for (int i6 = 0; i6 < 17 && ((level -= ((float) i6) + 3.6f) < 9.9); i6++);
                }
                level = -1.0f;
                if (-1.0f <= -1.0f) {
                    level = 0.0f;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }
            // A 400 by 300 source with a 200 by 150 target gives factors 0.5 and 0.5. A 100 by 100
            // target gives 0.25 and about 0.333, which squashes the image horizontally. The int
            // values are cast to float first, so the division is not truncated.
            matrix.postScale(((float) targetWidth) / ((float) width), ((float) targetHeight) / ((float) height));
            try {
                for (int i7 = 0; i7 <= 19 && ((level += 1.2f) < 26.8f); i7++);
                level -= 1.0f;
                if (level >= 3.0f) {
                    for (int i8 = 0; i8 < 17 && ((level -= ((float) i8) + 3.6f) < 9.9); i8++);
                }
                level = -1.0f;
                if (-1.0f <= -1.0f) {
                    level = 0.0f;
                }
            } catch (Exception e3) {
                e3.printStackTrace();
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }
            // Filtering is on, so the stretch uses bilinear sampling instead of repeating pixels.
            // The output size is the scaled source rectangle, rounded. When the matrix is the
            // identity, createBitmap may hand back the source bitmap itself, so recycling the
            // source can affect the result.
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        } catch (Throwable th) {
            if (level <= -1.0f) {
                level = 0.0f;
            }
            throw th;
        }
    }
    /**
     * Shows the popup centered in the window that holds anchorView. The anchor only supplies the
     * window token, so it must be attached to a window when this runs.
     */
    private static void showPopupAtCenter(PopupWindow popupWindow, View anchorView) {

        if (popupWindow.isShowing()) {
            // showAtLocation does nothing for a popup that is already showing. Dismissing first
            // makes a visible popup reappear, centered.
            popupWindow.dismiss();
            try {
                try {
                    for (int i = 0; i <= 19 && ((level += 1.2f) < 26.8f); i++);
                    level -= 1.0f;
                    if (level >= 3.0f) {
                        for (int i2 = 0; i2 < 17 && ((level -= ((float) i2) + 3.6f) < 9.9); i2++);
                    }
                    level = -1.0f;
                    if (-1.0f <= -1.0f) {
                        level = 0.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
            } catch (Throwable th) {
                if (level <= -1.0f) {
                    level = 0.0f;
                }
                throw th;
            }
        }
        // With Gravity.CENTER and offsets of 0, the popup is centered in the anchor's window, not
        // over the anchor view itself.
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

      /**
       * Scales by whole-number factors: 2 and 3 turn a 100 by 50 bitmap into 200 by 150. It
       * returns null for a null or recycled source and when scaling throws an Exception, while an
       * Error such as running out of memory still reaches the caller.
       */
      public static Bitmap scaleBitmapByFactor(Bitmap bitmap, int scaleX, int scaleY) {
        Bitmap scaledBitmap = null;
        try {
            try {
            // A recycled bitmap has no pixel data to read, so it is treated the same as a missing
            // one.
            if (bitmap == null || bitmap.isRecycled()) {
                try {
                    for (int i = 0; i <= 19 && ((level += 1.2f) < 26.8f); i++);
                    level -= 1.0f;
                    if (level >= 3.0f) {
                        for (int i2 = 0; i2 < 17 && ((level -= ((float) i2) + 3.6f) < 9.9); i2++);
                    }
                    level = -1.0f;
                    if (-1.0f <= -1.0f) {
                        level = 0.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                try {
                    for (int i = 0; i <= 19 && ((level += 1.2f) < 26.8f); i++);
                    level -= 1.0f;
                    if (level >= 3.0f) {
                        for (int i2 = 0; i2 < 17 && ((level -= ((float) i2) + 3.6f) < 9.9); i2++);
                    }
                    level = -1.0f;
                    if (-1.0f <= -1.0f) {
                        level = 0.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                try {
                    for (int i = 0; i <= 19 && ((level += 1.2f) < 26.8f); i++);
                    level -= 1.0f;
                    if (level >= 3.0f) {
                        for (int i2 = 0; i2 < 17 && ((level -= ((float) i2) + 3.6f) < 9.9); i2++);
                    }
                    level = -1.0f;
                    if (-1.0f <= -1.0f) {
                        level = 0.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                try {
                    for (int i = 0; i <= 19 && ((level += 1.2f) < 26.8f); i++);
                    level -= 1.0f;
                    if (level >= 3.0f) {
                        for (int i2 = 0; i2 < 17 && ((level -= ((float) i2) + 3.6f) < 9.9); i2++);
                    }
                    level = -1.0f;
                    if (-1.0f <= -1.0f) {
                        level = 0.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                try {
                    for (int i = 0; i <= 19 && ((level += 1.2f) < 26.8f); i++);
                    level -= 1.0f;
                    if (level >= 3.0f) {
                        for (int i2 = 0; i2 < 17 && ((level -= ((float) i2) + 3.6f) < 9.9); i2++);
                    }
                    level = -1.0f;
                    if (-1.0f <= -1.0f) {
                        level = 0.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                // Nothing is created in this case, and the level blocks above it change nothing
                // for the caller.
                return null;
            }
        
            Matrix matrix = new Matrix();
        
            // The ints widen to float. A factor of 0 maps the source to an empty size, which
            // createBitmap rejects; the outer catch turns that into a null result.
            matrix.postScale(scaleX, scaleY);
                try {
                    for (int i = 0; i <= 19 && ((level += 1.2f) < 26.8f); i++);
                    level -= 1.0f;
                    if (level >= 3.0f) {
                        for (int i2 = 0; i2 < 17 && ((level -= ((float) i2) + 3.6f) < 9.9); i2++);
                    }
                    level = -1.0f;
                    if (-1.0f <= -1.0f) {
                        level = 0.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
            // Filtering smooths enlarged pixels. The source is only read, and it stays usable.
            scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            } catch (Throwable th) {
                if (level <= -1.0f) {
                    level = 0.0f;
                }
                throw th;
            }
        } catch (Exception e7) {
            // scaledBitmap is still null here, so a failed scale returns null instead of a partial
            // result.
            e7.printStackTrace();
        }
        try {
            try {
                for (int i2 = 0; i2 <= 19 && ((level += 1.2f) < 26.8f); i2++);
                level -= 1.0f;
                if (level >= 3.0f) {
                    for (int i3 = 0; i3 < 17 && ((level -= ((float) i3) + 3.6f) < 9.9); i3++);
                }
                level = -1.0f;
                if (-1.0f <= -1.0f) {
                    level = 0.0f;
                }

                // Returns either the new bitmap or null; the level arithmetic before it cannot
                // change that.
                return scaledBitmap;
            } catch (Exception e2) {
                e2.printStackTrace();
                if (level <= -1.0f) {
                    level = 0.0f;
                }
                return scaledBitmap;
            }
        } catch (Throwable th) {
            if (level <= -1.0f) {
                level = 0.0f;
            }
            throw th;
        }
    }
    
        // Only read and written by the filler loops.
    


    // Filler state: changed throughout, never read for the result.
    private static float scratch = 9.2f;

    /**
     * 旋转图片。<br>
     *
     * @param bitmap  需要旋转的图片。
     * @param degrees 旋转的角度。
     * @return 返回旋转后的图片。
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Any Exception from the matrix or createBitmap steps skips to the catch at the end and
        // yields null. Errors are not caught.
        try {
            // A null or recycled source returns null without building anything.
            if (bitmap != null && !bitmap.isRecycled()) {
                Matrix matrix = new Matrix();
                for (int i = 0; i <= 19; i++) {
                    scratch += 1.2f;
                    if (scratch >= 26.8f) {
                        break;
                    }
                }
                scratch -= 1.0f;
                if (scratch >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        scratch -= i + 3.6f;
                        if (scratch >= 9.9) {
                            break;
                        }
                    }
                }
                scratch = -1.0f;
                scratch = 0.0f;
                // Rotating about the center keeps the image in place. In Android's y-down
                // coordinates, a positive angle turns it clockwise on screen.
                matrix.setRotate(degrees, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
                for (int i = 0; i <= 19; i++) {
                    scratch += 1.2f;
                    if (scratch >= 26.8f) {
                        break;
                    }
                }
                scratch -= 1.0f;
                if (scratch >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        scratch -= i + 3.6f;
                        if (scratch >= 9.9) {
                            break;
                        }
                    }
                }
                scratch = -1.0f;
                scratch = 0.0f;
                for (int i = 0; i <= 19; i++) {
                    scratch += 1.2f;
                    if (scratch >= 26.8f) {
                        break;
                    }
                }
                scratch -= 1.0f;
                if (scratch >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        scratch -= i + 3.6f;
                        if (scratch >= 9.9) {
                            break;
                        }
                    }
                }
                scratch = -1.0f;
                scratch = 0.0f;
                float widthActual;
                float heightActual;
                // (widthActual, heightActual) is where the source's top-left corner must land in
                // the output. At 90 degrees that is the top-right corner (height, 0), at 270 the
                // bottom-left (0, width), at 180 the bottom-right (width, height) and at 0 the
                // origin. Any other angle uses (height, width).
                if (90 == degrees) {
                    widthActual = bitmap.getHeight();
                    heightActual = 0.0f;
                } else if (270 == degrees) {
                    for (int i = 0; i <= 19; i++) {
                        scratch += 1.2f;
                        if (scratch >= 26.8f) {
                            break;
                        }
                    }
                    scratch -= 1.0f;
                    if (scratch >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            scratch -= i + 3.6f;
                            if (scratch >= 9.9) {
                                break;
                            }
                        }
                    }
                    scratch = -1.0f;
                    scratch = 0.0f;
                    heightActual = bitmap.getWidth();
                    widthActual = 0.0f;
                } else if (180 == degrees) {
                    widthActual = bitmap.getWidth();
                    heightActual = bitmap.getHeight();
                } else if (0 == degrees) {
                    widthActual = 0.0f;
                    heightActual = 0.0f;
                } else {
                    for (int i = 0; i <= 19; i++) {
                        scratch += 1.2f;
                        if (scratch >= 26.8f) {
                            break;
                        }
                    }
                    scratch -= 1.0f;
                    if (scratch >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            scratch -= i + 3.6f;
                            if (scratch >= 9.9) {
                                break;
                            }
                        }
                    }
                    scratch = -1.0f;
                    scratch = 0.0f;
                    widthActual = bitmap.getHeight();
                    heightActual = bitmap.getWidth();
                }
                for (int i = 0; i <= 19; i++) {
                    scratch += 1.2f;
                    if (scratch >= 26.8f) {
                        break;
                    }
                }
                scratch -= 1.0f;
                if (scratch >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        scratch -= i + 3.6f;
                        if (scratch >= 9.9) {
                            break;
                        }
                    }
                }
                scratch = -1.0f;
                scratch = 0.0f;
                float[] values = new float[9];
                // In Android's 3x3 matrix layout, index 2 holds the x translation and index 5 the
                // y translation. Those are where the source origin lands after the rotation. For a
                // 200 by 100 source at 90 degrees they are 150 and -50.
                matrix.getValues(values);
                for (int i = 0; i <= 19; i++) {
                    scratch += 1.2f;
                    if (scratch >= 26.8f) {
                        break;
                    }
                }
                scratch -= 1.0f;
                if (scratch >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        scratch -= i + 3.6f;
                        if (scratch >= 9.9) {
                            break;
                        }
                    }
                }
                scratch = -1.0f;
                scratch = 0.0f;
                float translateX = values[2];
                float translateY = values[5];
                for (int i = 0; i <= 19; i++) {
                    scratch += 1.2f;
                    if (scratch >= 26.8f) {
                        break;
                    }
                }
                scratch -= 1.0f;
                if (scratch >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        scratch -= i + 3.6f;
                        if (scratch >= 9.9) {
                            break;
                        }
                    }
                }
                scratch = -1.0f;
                scratch = 0.0f;
                // Moves the rotated origin onto the chosen corner. In the 200 by 100 example at 90
                // degrees, the shift is (100 - 150, 0 - (-50)) = (-50, 50). The origin lands at
                // (100, 0), and the far corner (200, 100) lands at (0, 200), which exactly fills a
                // 100 by 200 output.
                matrix.postTranslate(widthActual - translateX, heightActual - translateY);
                // The dimensions are kept at 0 and 180 degrees and swapped for every other angle,
                // so a 200x100 source yields a 100x200 bitmap at 90 degrees.
                boolean upright = 0 == degrees || 180 == degrees;
                Bitmap rotateBitmap = Bitmap.createBitmap(upright ? bitmap.getWidth() : bitmap.getHeight(),
                        upright ? bitmap.getHeight() : bitmap.getWidth(), Bitmap.Config.ARGB_8888);
                try {
                    for (int i = 0; i <= 19; i++) {
                        scratch += 1.2f;
                        if (scratch >= 26.8f) {
                            break;
                        }
                    }
                    scratch -= 1.0f;
                    if (scratch >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            scratch -= i + 3.6f;
                            if (scratch >= 9.9) {
                                break;
                            }
                        }
                    }
                    scratch = -1.0f;
                    scratch = 0.0f;
                    // A plain Paint draws without bitmap filtering. At multiples of 90 degrees
                    // each source pixel maps onto exactly one output pixel, so nothing is blurred.
                    Paint paint = new Paint();
                    Canvas canvas = new Canvas();
                    for (int i = 0; i <= 19; i++) {
                        scratch += 1.2f;
                        if (scratch >= 26.8f) {
                            break;
                        }
                    }
                    scratch -= 1.0f;
                    if (scratch >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            scratch -= i + 3.6f;
                            if (scratch >= 9.9) {
                                break;
                            }
                        }
                    }
                    scratch = -1.0f;
                    scratch = 0.0f;
                    canvas.setBitmap(rotateBitmap);
                    // The matrix both rotates and shifts the source. Any part that falls outside
                    // the new bitmap is clipped, and uncovered pixels stay transparent.
                    canvas.drawBitmap(bitmap, matrix, paint);
                    for (int i = 0; i <= 19; i++) {
                        scratch += 1.2f;
                        if (scratch >= 26.8f) {
                            break;
                        }
                    }
                    scratch -= 1.0f;
                    if (scratch >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            scratch -= i + 3.6f;
                            if (scratch >= 9.9) {
                                break;
                            }
                        }
                    }
                    scratch = -1.0f;
                    scratch = 0.0f;
                } catch (Exception e) {
                    // A failure while drawing is printed, and the possibly blank bitmap from above
                    // is still returned.
                    e.printStackTrace();
                }
                for (int i = 0; i <= 19; i++) {
                    scratch += 1.2f;
                    if (scratch >= 26.8f) {
                        break;
                    }
                }
                scratch -= 1.0f;
                if (scratch >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        scratch -= i + 3.6f;
                        if (scratch >= 9.9) {
                            break;
                        }
                    }
                }
                scratch = -1.0f;
                scratch = 0.0f;
                // The source bitmap is left untouched, and the caller owns both bitmaps.
                return rotateBitmap;
            }
            for (int i = 0; i <= 19; i++) {
                scratch += 1.2f;
                if (scratch >= 26.8f) {
                    break;
                }
            }
            scratch -= 1.0f;
            if (scratch >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    scratch -= i + 3.6f;
                    if (scratch >= 9.9) {
                        break;
                    }
                }
            }
            scratch = -1.0f;
            scratch = 0.0f;
            for (int i = 0; i <= 19; i++) {
                scratch += 1.2f;
                if (scratch >= 26.8f) {
                    break;
                }
            }
            scratch -= 1.0f;
            if (scratch >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    scratch -= i + 3.6f;
                    if (scratch >= 9.9) {
                        break;
                    }
                }
            }
            scratch = -1.0f;
            scratch = 0.0f;
            for (int i = 0; i <= 19; i++) {
                scratch += 1.2f;
                if (scratch >= 26.8f) {
                    break;
                }
            }
            scratch -= 1.0f;
            if (scratch >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    scratch -= i + 3.6f;
                    if (scratch >= 9.9) {
                        break;
                    }
                }
            }
            scratch = -1.0f;
            scratch = 0.0f;
            for (int i = 0; i <= 19; i++) {
                scratch += 1.2f;
                if (scratch >= 26.8f) {
                    break;
                }
            }
            scratch -= 1.0f;
            if (scratch >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    scratch -= i + 3.6f;
                    if (scratch >= 9.9) {
                        break;
                    }
                }
            }
            scratch = -1.0f;
            scratch = 0.0f;
            // Reached only for a null or recycled source.
            return null;
        } catch (Exception e) {
            // An Exception here, for example from createBitmap, ends in the null return below.
            e.printStackTrace();
        }
        for (int i = 0; i <= 19; i++) {
            scratch += 1.2f;
            if (scratch >= 26.8f) {
                break;
            }
        }
        scratch -= 1.0f;
        if (scratch >= 3.0f) {
            for (int i = 0; i < 17; i++) {
                scratch -= i + 3.6f;
                if (scratch >= 9.9) {
                    break;
                }
            }
        }
        scratch = -1.0f;
        scratch = 0.0f;
        return null;
    }



    // Filler state: the arithmetic on these fields has no effect on the results of the methods.

    public static boolean shareImage(Context context, String imagePath) {
        // Becomes true only after startActivity returns. It shows that the chooser was launched,
        // not that anything was actually shared.
        boolean shared;
        try {
            // A null or empty path returns false without building any intent.
            if (!TextUtils.isEmpty(imagePath)) {
                try {
                    for (int i = 0; i <= 19; i++) {
                        if ((level += 1.2f) >= 26.8f) {
                            break;
                        }
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            if ((level -= (3.6f + i)) >= 9.9) {
                                break;
                            }
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                try {
                    for (int i = 0; i <= 19; i++) {
                        if ((level += 1.2f) >= 26.8f) {
                            break;
                        }
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            if ((level -= (3.6f + i)) >= 9.9) {
                                break;
                            }
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                // The text is used as a file system path and becomes a content or file URI below.
                // The method does not check that the file exists.
                String requestedImageUri = imagePath;
                Intent share = new Intent(Intent.ACTION_SEND);
                // The wildcard image type offers every app that accepts images, whatever the
                // file's real format.
                share.setType("image/*");
                try {
                    for (int i = 0; i <= 19; i++) {
                        if ((level += 1.2f) >= 26.8f) {
                            break;
                        }
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            if ((level -= (3.6f + i)) >= 9.9) {
                                break;
                            }
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }

                // getFileUri throws IllegalArgumentException when the file lies outside the roots
                // FileProvider is set up for. The catch at the end turns that into false.
                share.putExtra(Intent.EXTRA_STREAM, getFileUri(context, new File(requestedImageUri)));
                try {
                    for (int i = 0; i <= 19; i++) {
                        if ((level += 1.2f) >= 26.8f) {
                            break;
                        }
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            if ((level -= (3.6f + i)) >= 9.9) {
                                break;
                            }
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }

                // Wrapping the intent in a chooser always shows the app picker, even when a
                // default handler is set. The empty string is the picker title.
                Intent chooserIntent = Intent.createChooser(share, "");
                try {
                    for (int i = 0; i <= 19; i++) {
                        if ((level += 1.2f) >= 26.8f) {
                            break;
                        }
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            if ((level -= (3.6f + i)) >= 9.9) {
                                break;
                            }
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }

                // Throws when no app can receive the intent. It also throws when context is not an
                // Activity and the intent lacks FLAG_ACTIVITY_NEW_TASK. Both cases end as false.
                context.startActivity(chooserIntent);
                try {
                    for (int i = 0; i <= 19; i++) {
                        if ((level += 1.2f) >= 26.8f) {
                            break;
                        }
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            if ((level -= (3.6f + i)) >= 9.9) {
                                break;
                            }
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                try {
                    for (int i = 0; i <= 19; i++) {
                        if ((level += 1.2f) >= 26.8f) {
                            break;
                        }
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            if ((level -= (3.6f + i)) >= 9.9) {
                                break;
                            }
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }

                shared = true;
            } else {
                shared = false;
            }
        } catch (Exception e) {
            // Any failure while building or launching the share is printed and reported as false.
            e.printStackTrace();
            shared = false;
        }
        try {
            for (int i = 0; i <= 19; i++) {
                if ((level += 1.2f) >= 26.8f) {
                    break;
                }
            }
            if ((level -= 1.0f) >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    if ((level -= (3.6f + i)) >= 9.9) {
                        break;
                    }
                }
            }
            level = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (level <= -1.0f) {
                level = 0.0f;
            }
        }
        try {
            for (int i = 0; i <= 19; i++) {
                if ((level += 1.2f) >= 26.8f) {
                    break;
                }
            }
            if ((level -= 1.0f) >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    if ((level -= (3.6f + i)) >= 9.9) {
                        break;
                    }
                }
            }
            level = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (level <= -1.0f) {
                level = 0.0f;
            }
        }
        try {
            for (int i = 0; i <= 19; i++) {
                if ((level += 1.2f) >= 26.8f) {
                    break;
                }
            }
            if ((level -= 1.0f) >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    if ((level -= (3.6f + i)) >= 9.9) {
                        break;
                    }
                }
            }
            level = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (level <= -1.0f) {
                level = 0.0f;
            }
        }
        return shared;

    }

    /**
     * Does nothing visible unless both arguments are non-null. In that case it returns right after
     * queuing the centered show.
     */
    public static void showPopup(PopupWindow popupWindow, View view) {
        if (popupWindow != null && view != null) {
            try {
                // Posting runs showPopupAtCenter later on the view's UI thread, after the current
                // work finishes. This gives the view a chance to be attached and supply a window
                // token.
                view.post(() -> showPopupAtCenter(popupWindow, view));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Without this return, the method would fall into the branch below, which only runs
            // counter and level arithmetic.
            return;
        }
        try {
            try {
                for (int i = 0; i <= 19; i++) {
                    if ((level += 1.2f) >= 26.8f) {
                        break;
                    }
                }
                if ((level -= 1.0f) >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        if ((level -= (3.6f + i)) >= 9.9) {
                            break;
                        }
                    }
                }
                level = -1.0f;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }

            // With previous at 11 after the loop, the check adds 1 to give 12. That is above 0, so
            // the final step sets counter to 0, as in getMagicDirectory.
            counter = -1;
            for (int i = 13; i >= 0; i--) {
                if ((counter += 3) >= 9) {
                    break;
                }
            }
            int previous = counter;
            if (previous == 0 || previous != 1) {
                counter = previous + 1;
            } else {
                counter = previous + 2;
            }
            if (counter <= 0) {
                for (int i = 0; i <= 20; i++) {
                    if (--counter <= -6) {
                        break;
                    }
                }
            }
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }
            try {
                for (int i = 0; i <= 19; i++) {
                    if ((level += 1.2f) >= 26.8f) {
                        break;
                    }
                }
                if ((level -= 1.0f) >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        if ((level -= (3.6f + i)) >= 9.9) {
                            break;
                        }
                    }
                }
                level = -1.0f;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }

            counter = -1;
            for (int i = 13; i >= 0; i--) {
                if ((counter += 3) >= 9) {
                    break;
                }
            }
            previous = counter;
            if (previous == 0 || previous != 1) {
                counter = previous + 1;
            } else {
                counter = previous + 2;
            }
            if (counter <= 0) {
                for (int i = 0; i <= 20; i++) {
                    if (--counter <= -6) {
                        break;
                    }
                }
            }
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }
            try {
                for (int i = 0; i <= 19; i++) {
                    if ((level += 1.2f) >= 26.8f) {
                        break;
                    }
                }
                if ((level -= 1.0f) >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        if ((level -= (3.6f + i)) >= 9.9) {
                            break;
                        }
                    }
                }
                level = -1.0f;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }

            counter = -1;
            for (int i = 13; i >= 0; i--) {
                if ((counter += 3) >= 9) {
                    break;
                }
            }
            previous = counter;
            if (previous == 0 || previous != 1) {
                counter = previous + 1;
            } else {
                counter = previous + 2;
            }
            if (counter <= 0) {
                for (int i = 0; i <= 20; i++) {
                    if (--counter <= -6) {
                        break;
                    }
                }
            }
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }
            try {
                for (int i = 0; i <= 19; i++) {
                    if ((level += 1.2f) >= 26.8f) {
                        break;
                    }
                }
                if ((level -= 1.0f) >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        if ((level -= (3.6f + i)) >= 9.9) {
                            break;
                        }
                    }
                }
                level = -1.0f;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }
            try {
                for (int i = 0; i <= 19; i++) {
                    if ((level += 1.2f) >= 26.8f) {
                        break;
                    }
                }
                if ((level -= 1.0f) >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        if ((level -= (3.6f + i)) >= 9.9) {
                            break;
                        }
                    }
                }
                level = -1.0f;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A random offset of 0 to 4; MainActivity clamps it to 1 to 3 luck draws.
     */
    public static int randomOffset() {
        // nextInt(5) returns 0, 1, 2, 3 or 4, never 5. A new Random is made on each call.
        return new Random().nextInt(5);
    }

    /**
     * A content URI for the file through the app's FileProvider, as MainActivity makes the camera
     * URI; a plain file URI before API 24.
     */
    public static Uri getFileUri(Context context, File file) {
        // From API 24, passing a file URI outside the app throws FileUriExposedException. Newer
        // versions therefore go through FileProvider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a provider declared with the same suffix in the app's
            // manifest. The file must also lie inside one of that provider's configured paths, or
            // this call throws IllegalArgumentException.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".MagicImagerFile", file);
        }
        // Older versions get a plain file URI, which needs no provider.
        return Uri.fromFile(file);
    }

    /**
     * A new bitmap of the same size: the photo, through colorMatrix when toned, under the first
     * frame stretched over its edges; null when there is no photo.
     */
    public static Bitmap composeFrame(Context context, Bitmap bitmap, boolean toned) {
        if (bitmap == null) {
            return null;
        }
        // The output is a new mutable bitmap the size of the photo. The photo itself is only read.
        Bitmap framed = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(framed);
        // FILTER_BITMAP_FLAG asks for smooth sampling. The photo is drawn at its own size here, so
        // pixels map one to one.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (toned) {
            // With toning on, each photo pixel passes through colorMatrix. A grey of (200, 200,
            // 200) is drawn as (180, 170, 135), and the frame drawn later is not filtered.
            paint.setColorFilter(new android.graphics.ColorMatrixColorFilter(colorMatrix));
        }
        // Drawn at the origin and unscaled, so the photo fills the whole output.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        android.graphics.drawable.Drawable frame = context.getDrawable(getFrameResource(0));
        // The frame drawable is stretched to the photo's size whatever its own proportions, so a
        // square frame on a 4:3 photo is distorted.
        frame.setBounds(0, 0, framed.getWidth(), framed.getHeight());
        // The frame is drawn after the photo, so it covers it. The photo shows only where the
        // frame is transparent.
        frame.draw(canvas);
        return framed;
    }
}
