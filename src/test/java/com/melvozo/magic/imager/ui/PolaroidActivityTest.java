/*
 * Drives PolaroidActivity under Robolectric with real PNG files. Each test writes a solid-colour
 * photo, opens the activity with its path in the edit_image_path extra, and waits until the
 * PhotoView holds a bitmap. It then clicks views or taps the photo, and checks the shown bitmap,
 * toasts, started intents, the signing dialog or the saved picture. signedPolaroid opens the
 * dialog, saveSigned saves it and reads the file back, and inkOnTheNameLine measures the name
 * drawn on that file. tearDown calls TestState.reset after every test.
 */
package com.melvozo.magic.imager.ui;

import static com.melvozo.magic.imager.TestLedger.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.TestState;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import uk.co.senab.photoview.PhotoView;

/**
 * Native graphics mode makes Bitmap creation, PNG compression, decoding and getPixel work on real
 * pixels, and every colour and size assertion below depends on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PolaroidActivityTest {

    @After
    public void tearDown() throws Exception {
        TestState.reset();
    }

    /**
     * Every call writes to the same photo.png in the cache directory, so each test's photo
     * replaces the last one. PNG is lossless, so the decoded pixels keep the exact colour passed
     * in.
     */
    private static File photo(int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * setup() runs the activity through create, start and resume, so the activity has read the
     * edit_image_path extra and begun loading before the controller is returned.
     */
    private static ActivityController<PolaroidActivity> open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PolaroidActivity.class);
        intent.putExtra("edit_image_path", path);
        return Robolectric.buildActivity(PolaroidActivity.class, intent).setup();
    }

    /**
     * Returns null while the view has no drawable. Any drawable that is not a BitmapDrawable would
     * fail the cast with ClassCastException.
     */
    private static Bitmap shown(PhotoView view) {
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Blocks through await until the PhotoView shows a bitmap, so callers compare against the
     * loaded photo rather than an empty view.
     */
    private static PhotoView loaded(PolaroidActivity activity) throws InterruptedException {
        PhotoView view = activity.findViewById(R.id.photoViews);
        await("the photo", () -> shown(view) != null);
        return view;
    }

    private static String toasted(int text) {
        return RuntimeEnvironment.getApplication().getString(text);
    }

    /**
     * Sends a down and an up 50 ms apart at (20, 20), then advances the main looper by 500 ms.
     * That is past the double-tap timeout a gesture detector waits for before it confirms a single
     * tap. Returns the latest dialog Robolectric saw, which is null if the tap opened none.
     */
    private static Dialog signedPolaroid(PhotoView view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void loadsThePhotoFittedToTheScreen() throws Exception {
        // A 1000×500 photo keeps its 2:1 ratio when fitted to the screen width. With a 320 px wide
        // screen, for example, the shown bitmap is 320×160 and its centre is still pure red.
        PolaroidActivity activity = open(photo(1000, 500, Color.RED).getPath()).get();
        Bitmap bitmap = shown(loaded(activity));
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(screenWidth, bitmap.getWidth());
        assertEquals(screenWidth / 2, bitmap.getHeight());
        assertEquals(Color.RED, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    @Test
    public void startPutsTheTonedPolaroidFrameAroundTheShownPhoto() throws Exception {
        PolaroidActivity activity = open(photo(200, 200, Color.WHITE).getPath()).get();
        PhotoView view = loaded(activity);
        // Start replaces the shown bitmap at once, with no await. The frame edge at x=2 must be
        // exactly rgb(229, 57, 53), and the white centre must come out toned to about (229, 219,
        // 176), within 1 per channel.
        activity.findViewById(R.id.startButton).performClick();
        Bitmap framed = shown(view);
        assertEquals(200, framed.getWidth());
        int edge = framed.getPixel(2, 100);
        int middle = framed.getPixel(100, 100);
        assertEquals(Color.rgb(229, 57, 53), edge);
        assertEquals(229, Color.red(middle), 1);
        assertEquals(219, Color.green(middle), 1);
        assertEquals(176, Color.blue(middle), 1);
    }

    @Test
    public void editViewOpensTheEditorWithThePhotoAndTheBusIsLeftOnDestroy() throws Exception {
        String path = photo(40, 40, Color.BLUE).getPath();
        ActivityController<PolaroidActivity> controller = open(path);
        PolaroidActivity activity = controller.get();
        // Checks that the save icon is visible, then that a click starts the editor with the same
        // path and finishes this screen.
        assertTrue(activity.findViewById(R.id.endSaveImageView).isShown());
        activity.findViewById(R.id.endSaveImageView).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(MagicImagerEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(path, editor.getStringExtra("edit_image_path"));
        assertTrue(activity.isFinishing());
        // Finishing does not unregister the activity from the default EventBus; only destroy does,
        // as the pause/stop/destroy chain then shows.
        assertTrue(EventBus.getDefault().isRegistered(activity));
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    /** Saves the signed polaroid and reads back the saved picture, which has the card's size. */
    private static Bitmap saveSigned(PolaroidActivity activity, Dialog dialog) throws InterruptedException {
        // The card view is looked up before saving because its laid-out size is what the saved
        // file must match.
        View card = dialog.findViewById(R.id.photoLayoutView);
        dialog.findViewById(R.id.startButton).performClick();
        await("the saved toast", () -> toasted(R.string.save_picture_success).equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one file must exist in the app's MagicImager/MagicPhotos folder. If the folder
        // does not exist, listFiles returns null and the length check throws NullPointerException.
        File[] saved = new File(activity.getDataDir(), "MagicImager/MagicPhotos").listFiles();
        assertEquals(1, saved.length);
        Bitmap signed = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(card.getWidth(), signed.getWidth());
        assertEquals(card.getHeight(), signed.getHeight());
        return signed;
    }

    /** Counts the saved picture's pixels on the name line that are not the card's white. */
    private static int inkOnTheNameLine(Dialog dialog, Bitmap signed) {
        View name = dialog.findViewById(R.id.clickEnterSignName);
        // Window coordinates of the name field minus those of the card give the field's offset
        // inside the saved bitmap. With the field at (50, 400) and the card at (10, 100), for
        // example, the scan covers the field's own width and height, starting at (40, 300).
        int[] at = new int[2];
        int[] cardAt = new int[2];
        name.getLocationInWindow(at);
        dialog.findViewById(R.id.photoLayoutView).getLocationInWindow(cardAt);
        int ink = 0;
        for (int x = 0; x < name.getWidth(); x++) {
            for (int y = 0; y < name.getHeight(); y++) {
                if (signed.getPixel(at[0] - cardAt[0] + x, at[1] - cardAt[1] + y) != Color.WHITE) {
                    ink++;
                }
            }
        }
        return ink;
    }

    @Test
    public void signedPolaroidIsSavedWithTheTypedName() throws Exception {
        PolaroidActivity activity = open(photo(200, 200, Color.RED).getPath()).get();
        Bitmap photo = shown(loaded(activity));
        Dialog dialog = signedPolaroid(activity.findViewById(R.id.photoViews));
        assertTrue(dialog.isShowing());
        // assertSame requires the dialog to show the very Bitmap object already on screen, not a
        // reloaded copy.
        assertSame(photo, shown(dialog.findViewById(R.id.photoViews)));
        ((EditText) dialog.findViewById(R.id.clickEnterSignName)).setText("WWWWWWWW");
        // Idling the main looper lets the text change be handled before the save reads the card.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap signed = saveSigned(activity, dialog);
        assertTrue("no name on the card", inkOnTheNameLine(dialog, signed) > 20);
        // A point a third of the way down the saved card falls on the red photo, so it must stay
        // strongly red with little green.
        int middle = signed.getPixel(signed.getWidth() / 2, signed.getHeight() / 3);
        assertTrue(Color.red(middle) > 200 && Color.green(middle) < 60);
    }

    @Test
    public void anEmptyNameLeavesTheNameLineEmptyAndTheFieldKeepsItsHint() throws Exception {
        PolaroidActivity activity = open(photo(200, 200, Color.RED).getPath()).get();
        Dialog dialog = signedPolaroid(loaded(activity));
        // With no name typed, not one pixel on the name line may differ from white, and the field
        // must still show the sign hint.
        assertEquals(0, inkOnTheNameLine(dialog, saveSigned(activity, dialog)));
        assertEquals(activity.getString(R.string.polaroid_sign_hint),
                ((EditText) dialog.findViewById(R.id.clickEnterSignName)).getHint().toString());
    }

    @Test
    public void theBackArrowsCloseTheSignedPolaroidAndThenTheScreen() throws Exception {
        PolaroidActivity activity = open(photo(40, 40, Color.BLUE).getPath()).get();
        Dialog dialog = signedPolaroid(loaded(activity));
        // The first back arrow, inside the dialog, only closes the dialog. The activity's own back
        // arrow is what finishes the screen.
        dialog.findViewById(R.id.titleExitImageView).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.titleExitImageView).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedSaveSaysSoAndKeepsThePhoto() throws Exception {
        PolaroidActivity activity = open(photo(200, 200, Color.RED).getPath()).get();
        PhotoView view = loaded(activity);
        Bitmap photo = shown(view);
        // Creating a plain file where the photos folder should be makes the save fail. The test
        // then expects the failure toast, and the on-screen Bitmap object must be unchanged.
        File photos = new File(activity.getDataDir(), "MagicImager/MagicPhotos");
        photos.getParentFile().mkdirs();
        photos.createNewFile();
        signedPolaroid(view).findViewById(R.id.startButton).performClick();
        await("the failed toast", () -> toasted(R.string.maci_picture_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertSame(photo, shown(view));
    }

    @Test
    public void anEmptyPathSaysSoAndFinishes() {
        // With an empty path the activity shows the empty-path toast, finishes, and is not
        // registered on the EventBus.
        PolaroidActivity activity = open("").get();
        assertEquals(toasted(R.string.picture_path_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    @Test
    public void aPhotoThatDoesNotLoadSaysSoAndStartFramesNothing() throws Exception {
        // A text file written with a photo-like path makes decoding fail. The failure toast
        // appears and the view stays without a bitmap, even after Start is pressed.
        File notAPhoto = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        try (FileOutputStream out = new FileOutputStream(notAPhoto)) {
            out.write("not a photo".getBytes());
        }
        PolaroidActivity activity = open(notAPhoto.getPath()).get();
        await("the failed toast", () -> toasted(R.string.maci_picture_fail).equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.startButton).performClick();
        assertNull(shown(activity.findViewById(R.id.photoViews)));
    }
}
