/*
 * Drives MagicImagerEditorActivity under Robolectric and checks what its views show and what they
 * start. The open helpers write a small image into a temporary folder, pass its path as the
 * "edit_image_path" extra, build and resume the activity, and drain the main looper. Tests then
 * click tool views, send synthetic touches, draw views onto a recording canvas to read back
 * circles and rects, and inspect the Bitmap behind the photo view. Many checks compare that Bitmap
 * by identity, so a step that should change nothing must leave the very same object in place. Leg
 * and waist tests catch the bands the line views post through the default EventBus, using Bands.
 */
package com.melvozo.magic.imager.ui;

import static com.melvozo.magic.imager.TestLedger.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.TestState;
import com.melvozo.magic.imager.localmagic.localmagicview.MagicImagerMainView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import app.crop.ImageWarper;
import app.image3.ImageUtils;
import app.popup.RatePopup;
import event.CropRectEvent;
import uk.co.senab.photoview.PhotoView;

/**
 * The runner lays views out on a simulated screen, which the open helper's comment gives as 320 x
 * 470; every size the tests expect follows from it.
 */
@RunWith(RobolectricTestRunner.class)
public class MagicImagerEditorActivityTest {

    /**
     * Each test gets a fresh directory, so the fixed names "photo.jpg" and "photo.png" do not
     * clash across tests; within one test newFile throws if a name is asked for twice, so each
     * open helper can run only once per test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() throws Exception {
        // Runs after every test, pass or fail, so whatever TestState.reset clears does not carry
        // into the next test.
        TestState.reset();
    }

    /** The bands the leg views post on release. */
    public static class Bands {
        /**
         * Filled in the order the bus delivers events; stretchLegs reads the last entry and the
         * waist test the first.
         */
        final List<Rect> released = new ArrayList<>();

        @Subscribe
        public void onBand(CropRectEvent event) {
            // Events flagged as icon taps are skipped, so the list holds only bands from lines
            // being released.
            if (!event.isIconTapped()) {
                // A copy is kept, so later changes to the event's rect cannot alter a recorded
                // band.
                released.add(new Rect(event.getRect()));
            }
        }
    }

    /** Opens the editor on a 64 x 48 JPEG; the screen is 320 x 470, so it shows 320 x 240. */
    private MagicImagerEditorActivity open() throws IOException {
        File jpeg = folder.newFile("photo.jpg");
        // A fresh TYPE_INT_RGB image is all zeros, so the JPEG is plain black; 64 x 48 is 4:3, the
        // same shape as the 320 x 240 the activity shows.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        Intent intent = new Intent().putExtra("edit_image_path", jpeg.getPath());
        // setup() takes the activity through create, start, resume and visible, so views are laid
        // out before any check.
        MagicImagerEditorActivity activity =
                Robolectric.buildActivity(MagicImagerEditorActivity.class, intent).setup().get();
        // Runs what the activity posted to the main looper during setup, so the first reads
        // already see the loaded photo.
        idle();
        return activity;
    }

    static void idle() {
        // Runs only the tasks that are due now; the clock does not move, unlike in animate.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap shown(MagicImagerEditorActivity activity) {
        ImageView photo = activity.findViewById(R.id.photoViews);
        // The cast assumes the photo view holds a BitmapDrawable; callers use the returned object
        // for identity checks, so no copy is made here.
        return ((BitmapDrawable) photo.getDrawable()).getBitmap();
    }

    /** Where the photo shows, in view pixels (PhotoView hands out the rect it keeps updating). */
    private static RectF shownRect(MagicImagerEditorActivity activity) {
        // The copy keeps a rect read before a touch from changing when the view updates its own.
        return new RectF(((PhotoView) activity.findViewById(R.id.photoViews)).getDisplayRect());
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are both 0 and the meta state is 0, giving a single-pointer
        // event; recycling returns it to the shared pool once dispatch is done.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        // dispatchTouchEvent goes through the view's touch listener and onTouchEvent just as a
        // real touch would.
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static ShadowLegacyCanvas draw(View view) {
        // Needs a laid-out view, since createBitmap throws for a zero width or height.
        Canvas canvas = new Canvas(
                Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // In the default legacy graphics mode the canvas is backed by ShadowLegacyCanvas, which
        // records every circle and rect drawn so the tests can query them.
        return Shadow.extract(canvas);
    }

    private static SeekBar beautySeekbar(MagicImagerEditorActivity activity) {
        // The search starts inside the beauty panel because the toning panel has its own child
        // with the same seekbarView id.
        return activity.findViewById(R.id.beautyItemView).findViewById(R.id.seekbarView);
    }

    /** Legs at the seekbar's end: drags the top line up, then taps the region icon to apply. */
    private static Rect stretchLegs(MagicImagerEditorActivity activity) {
        Bands bands = new Bands();
        // Registered before any touch so the release event is not missed.
        EventBus.getDefault().register(bands);
        activity.findViewById(R.id.beautyView).performClick();
        activity.findViewById(R.id.layoutViewLeg).performClick();
        // 100 is the full stretch; the legs test expects the photo to grow by half the band's
        // height at this amount.
        beautySeekbar(activity).setProgress(100);
        idle();
        View legs = activity.findViewById(R.id.magicImagerLegLongView);
        RectF photo = shownRect(activity);
        // Bitmap rows per view pixel: a 240-row bitmap shown 480 px tall gives 0.5.
        float scale = shown(activity).getHeight() / photo.height();
        // The view is drawn before the first touch and again after each change of state, as it
        // would be between events on screen.
        draw(legs);
        // The press lands 60% of the way down the shown photo: with the photo's top at 100 and a
        // height of 240 it is at y 244.
        float topLine = photo.top + photo.height() * 0.6f;
        touch(legs, MotionEvent.ACTION_DOWN, 20, topLine);
        // The line is pulled up to 5 px below the photo's top.
        touch(legs, MotionEvent.ACTION_MOVE, 20, photo.top + 5);
        draw(legs);
        touch(legs, MotionEvent.ACTION_UP, 20, photo.top + 5);
        draw(legs);
        // The icon's left edge is seven eighths across, centred on the top line.
        float iconX = legs.getWidth() - legs.getWidth() / 8 + 2;
        // Down and up at one point make a tap, placed on the top line's new height where the icon
        // now sits.
        touch(legs, MotionEvent.ACTION_DOWN, iconX, photo.top + 5);
        touch(legs, MotionEvent.ACTION_UP, iconX, photo.top + 5);
        // Unregistering keeps a stale Bands from collecting events in later calls and tests.
        EventBus.getDefault().unregister(bands);
        Rect band = bands.released.get(bands.released.size() - 1);
        // Maps the band's view rows, measured from the photo's top, to bitmap rows across the full
        // 320 columns: a band top at 150 with the photo's top at 100 and a scale of 0.5 gives row
        // 25.
        return new Rect(0, Math.round((band.top - photo.top) * scale), 320,
                Math.round((band.bottom - photo.top) * scale));
    }

    @Test
    public void opensThePhotoFittedToTheScreenAndTheCloseViewsLeave() throws Exception {
        // The 64 x 48 JPEG is scaled by 5 to fill the 320 px screen width, giving 320 x 240.
        MagicImagerEditorActivity activity = open();
        assertEquals(320, shown(activity).getWidth());
        assertEquals(240, shown(activity).getHeight());

        activity.findViewById(R.id.beautyView).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.editorTitleViews).getVisibility());
        // Closing a tool hides its title bar, panel and editing view and brings back the plain
        // photo, but keeps the editor open.
        activity.findViewById(R.id.editorCloseView).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.editorTitleViews).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.beautyItemView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.magicImageMainView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.photoViews).getVisibility());
        assertFalse(activity.isFinishing());

        // Only the exit view ends the activity.
        activity.findViewById(R.id.titleExitImageView).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMissingOrUnreadablePhotoSaysSoAndFinishes() throws Exception {
        // With invalid data refused, decoding the text file fails instead of yielding a
        // placeholder bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File text = folder.newFile("notes.jpg");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes());
        }
        Intent unreadable = new Intent().putExtra("edit_image_path", text.getPath());
        // Covers both a missing extra and a path to a file that is not an image; each must finish
        // with the same toast.
        for (Intent intent : new Intent[]{new Intent(), unreadable}) {
            MagicImagerEditorActivity activity =
                    Robolectric.buildActivity(MagicImagerEditorActivity.class, intent).setup().get();
            assertTrue(activity.isFinishing());
            assertEquals(activity.getString(R.string.picture_path_empty),
                    ShadowToast.getTextOfLatestToast());
            // Cleared so the second pass reads its own toast, not the first one again.
            ShadowToast.reset();
        }
    }

    @Test
    public void eachToolViewOpensItsPanelAndEditingViewsAlone() throws Exception {
        MagicImagerEditorActivity activity = open();
        // Each row holds a tool view, its panel among editDoView's children, and its editing view
        // among magicEditView's children.
        int[][] tools = {
                {R.id.beautyView, R.id.beautyItemView, R.id.magicImageMainView},
                {R.id.brushView, R.id.brushItemView, R.id.bushDrawingViews},
                {R.id.tailoringView, R.id.tailorDoView, R.id.cropView},
                {R.id.toningView, R.id.toningItemView, R.id.photoViews},
                {R.id.frameView, R.id.staticViewLayout, R.id.frameCenterView},
                {R.id.stickerView, R.id.stickerItemView, R.id.photoViews},
                {R.id.spinView, R.id.spinItemView, R.id.photoViews},
        };
        ViewGroup panels = activity.findViewById(R.id.editDoView);
        ViewGroup editing = activity.findViewById(R.id.magicEditView);
        for (int[] tool : tools) {
            activity.findViewById(tool[0]).performClick();
            for (int i = 0; i < panels.getChildCount(); i++) {
                View panel = panels.getChildAt(i);
                // Comparing the two booleans demands that the matching child is visible and every
                // other child is not.
                assertEquals(panel.getId() == tool[1], panel.getVisibility() == View.VISIBLE);
            }
            for (int i = 0; i < editing.getChildCount(); i++) {
                View view = editing.getChildAt(i);
                assertEquals(view.getId() == tool[2], view.getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void beautyWarpsWithTheSeekbarsBrushAndTheWarpBecomesThePhoto() throws Exception {
        MagicImagerEditorActivity activity = open();
        Bitmap original = shown(activity);
        activity.findViewById(R.id.beautyView).performClick();
        activity.findViewById(R.id.layoutViewChest).performClick();
        idle();
        MagicImagerMainView warp = activity.findViewById(R.id.magicImageMainView);
        assertEquals(View.VISIBLE, warp.getVisibility());
        // The warp view's scale is its height over the photo's 240 rows: a 480 px tall view gives
        // 2.
        assertEquals(warp.getHeight() / 240f, warp.getScale(), 0.001f);

        SeekBar seekbar = beautySeekbar(activity);
        // Pressing at the seekbar's far right end sets it to its maximum, which the label shows as
        // 100.
        touch(seekbar, MotionEvent.ACTION_DOWN, seekbar.getWidth() - 1, seekbar.getHeight() / 2f);
        TextView value = activity.findViewById(R.id.endSeekbarValue);
        assertEquals("100", value.getText().toString());
        ShadowLegacyCanvas ring = draw(warp);
        assertTrue(ring.getCirclePaintHistoryCount() > 0);
        // While the seekbar is held, the view previews the brush as a circle; at 100 its radius is
        // 300.
        assertEquals(300, ring.getDrawnCircle(ring.getCirclePaintHistoryCount() - 1).radius, 0);
        touch(seekbar, MotionEvent.ACTION_UP, seekbar.getWidth() - 1, seekbar.getHeight() / 2f);
        // Letting go of the seekbar removes the preview circle.
        assertFalse(draw(warp).hasDrawnCircle());

        // A short drag from (150, 50) to (190, 60) is the warp stroke.
        touch(warp, MotionEvent.ACTION_DOWN, 150, 50);
        touch(warp, MotionEvent.ACTION_MOVE, 170, 55);
        touch(warp, MotionEvent.ACTION_UP, 190, 60);
        // The check is on identity and goes through await, since the warped bitmap need not be in
        // place when the up event returns.
        await("the warped photo", () -> shown(activity) != original);
        assertNotSame(original, shown(activity));
        // The warp moves pixels around but keeps the photo's size.
        assertEquals(320, shown(activity).getWidth());
        assertEquals(240, shown(activity).getHeight());
    }

    @Test
    public void theWarpMarkerIsAFewDpSoThePhotoShowsAroundIt() throws Exception {
        MagicImagerEditorActivity activity = open();
        activity.findViewById(R.id.beautyView).performClick();
        idle();
        MagicImagerMainView warp = activity.findViewById(R.id.magicImageMainView);
        touch(warp, MotionEvent.ACTION_DOWN, 150, 50);
        ShadowLegacyCanvas marks = draw(warp);
        // Five dp in pixels: density 1 gives 5 px, density 2 gives 10.
        float few = 5 * activity.getResources().getDisplayMetrics().density;
        // The ring and the dot, on the photo and in the magnifier.
        assertEquals(4, marks.getCirclePaintHistoryCount());
        for (int i = 0; i < 4; i++) {
            ShadowLegacyCanvas.CirclePaintHistoryEvent circle = marks.getDrawnCircle(i);
            assertTrue(circle.paint.getStrokeWidth() < few);
            // Each circle is either a stroked ring or a dot smaller than five dp, so neither
            // covers much of the photo.
            assertTrue(circle.paint.getStyle() == Paint.Style.STROKE || circle.radius < few);
        }
    }

    @Test
    public void theBrushFitsAPhotoTallerThanItsAreaWhateverItsShape() throws Exception {
        // The 320 x 240 photo is wider than tall, yet taller than the 166 px area here.
        MagicImagerEditorActivity activity = open();
        activity.findViewById(R.id.brushView).performClick();
        idle();
        View drawing = activity.findViewById(R.id.bushDrawingViews);
        // The drawing view takes the whole height of the editing area, since the photo is taller
        // than that area.
        assertEquals(activity.findViewById(R.id.magicEditView).getHeight(), drawing.getHeight());
        // Its width then follows the photo's 4:3 shape: a 166 px height gives about 221 px.
        assertEquals(320f / 240, (float) drawing.getWidth() / drawing.getHeight(), 0.01f);
    }

    @Test
    public void legsStretchTheChosenBandByTheSeekbarsAmount() throws Exception {
        MagicImagerEditorActivity activity = open();
        Rect band = stretchLegs(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.magicImagerLegLongView).getVisibility());
        // The band runs from near the photo's top down to the first line, so it spans well over
        // 100 rows.
        assertTrue(band.height() > 100);
        // The band's lower edge lands at 168, 70% of the 240 rows, within 2.
        assertEquals(240 * 0.7f, band.bottom, 2);
        assertEquals(320, shown(activity).getWidth());
        // At the full amount the band grows by half its height: a 120-row band makes the photo 300
        // rows tall.
        assertEquals(240 + band.height() * 0.5f, shown(activity).getHeight(), 2);
        // The finger lifts where the icon was, above the reset lines: a release with no line dragged.
        touch(activity.findViewById(R.id.magicImagerLegLongView), MotionEvent.ACTION_UP, 20, 5);
        Bitmap stretched = shown(activity);
        // Applying after the stretch keeps the very same bitmap, so the stretch already was the
        // photo.
        activity.findViewById(R.id.editroOkViews).performClick();
        assertSame(stretched, shown(activity));
    }

    @Test
    public void waistNarrowsTheChosenBandByTheSeekbarsAmount() throws Exception {
        MagicImagerEditorActivity activity = open();
        activity.findViewById(R.id.beautyView).performClick();
        activity.findViewById(R.id.layoutViewWaist).performClick();
        beautySeekbar(activity).setProgress(100);
        idle();
        // The lines for the waist live in this view, inside the beautyWaistView container checked
        // next.
        View waist = activity.findViewById(R.id.magicImageLegHorizonView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.beautyWaistView).getVisibility());
        RectF photo = shownRect(activity);
        Bands bands = new Bands();
        EventBus.getDefault().register(bands);
        draw(waist);
        // The press lands 60% of the way across the shown photo, and the drag carries the line to
        // 5 px inside its left edge.
        float leftLine = photo.left + photo.width() * 0.6f;
        touch(waist, MotionEvent.ACTION_DOWN, leftLine, 20);
        touch(waist, MotionEvent.ACTION_MOVE, photo.left + 5, 20);
        draw(waist);
        touch(waist, MotionEvent.ACTION_UP, photo.left + 5, 20);
        draw(waist);
        // The first recorded band is the one released by this drag.
        Rect band = bands.released.get(0);
        activity.findViewById(R.id.editroOkViews).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.beautyItemView).getVisibility());

        // Converts the band's view width to bitmap columns: a 200 px band over a photo shown 640
        // px wide is 100 columns.
        float columns = band.width() * 320 / photo.width();
        assertTrue(columns > 100);
        assertEquals(240, shown(activity).getHeight());
        // The width shrinks by half the band while the height stays at 240, within 2.
        assertEquals(320 - columns * 0.5f, shown(activity).getWidth(), 2);
    }

    @Test
    public void undoAndRedoStepThroughTheChangesAndTheOriginalShowsWhileHeld() throws Exception {
        MagicImagerEditorActivity activity = open();
        Bitmap original = shown(activity);
        stretchLegs(activity);
        Bitmap once = shown(activity);
        stretchLegs(activity);
        Bitmap twice = shown(activity);
        // Each stretch makes a new, taller bitmap, giving the history original, once, twice.
        assertTrue(twice.getHeight() > once.getHeight());

        View undo = activity.findViewById(R.id.previousSetupImage);
        View redo = activity.findViewById(R.id.nextStepImage);
        undo.performClick();
        // Undo returns the earlier Bitmap objects themselves, not rebuilt copies.
        assertSame(once, shown(activity));
        undo.performClick();
        assertSame(original, shown(activity));
        redo.performClick();
        // Two redos walk forward from the original back to the latest state.
        redo.performClick();
        assertSame(twice, shown(activity));
        undo.performClick();

        View held = activity.findViewById(R.id.originalPhotoView);
        // Holding the view shows the original and hides the leg lines; letting go restores the
        // current step, once, and the lines.
        touch(held, MotionEvent.ACTION_DOWN, 1, 1);
        assertSame(original, shown(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.magicImagerLegLongView).getVisibility());
        touch(held, MotionEvent.ACTION_UP, 1, 1);
        assertSame(once, shown(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.magicImagerLegLongView).getVisibility());
    }

    @Test
    public void undoAtTheStartAndRedoAtTheEndChangeNothing() throws Exception {
        MagicImagerEditorActivity activity = open();
        Bitmap original = shown(activity);
        // Undo at the first step and redo at the last both leave the same bitmap in place.
        activity.findViewById(R.id.previousSetupImage).performClick();
        assertSame(original, shown(activity));
        activity.findViewById(R.id.nextStepImage).performClick();
        assertSame(original, shown(activity));
    }

    @Test
    public void aNewChangeAfterUndoDropsTheUndoneSteps() throws Exception {
        MagicImagerEditorActivity activity = open();
        Bitmap original = shown(activity);
        stretchLegs(activity);
        activity.findViewById(R.id.previousSetupImage).performClick();
        // A new change after an undo replaces the undone step rather than coming after it.
        stretchLegs(activity);
        Bitmap latest = shown(activity);
        activity.findViewById(R.id.nextStepImage).performClick();
        // Redo has nothing to go to, and a single undo reaches the original, so the history is
        // just original and latest.
        assertSame(latest, shown(activity));
        activity.findViewById(R.id.previousSetupImage).performClick();
        assertSame(original, shown(activity));
    }

    @Test
    public void saveStoresAJpegAndTheResultScreenLeadsOn() throws Exception {
        MagicImagerEditorActivity activity = open();
        activity.findViewById(R.id.endSaveImageView).performClick();
        // Saving finishes later, so the test waits until the result screen has been started.
        await("the result screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns, so each later call sees only what
        // the latest click started.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorOkActivity.class.getName(), result.getComponent().getClassName());
        File saved = new File(result.getStringExtra("edit_image_path"));
        // The file must land in the directory ImageUtils gives for these arguments and carry a
        // .jpeg name.
        assertEquals(ImageUtils.getMagicDirectory(activity, 1, -1), saved.getParent());
        assertTrue(saved.getName().endsWith(".jpeg"));
        assertTrue(saved.length() > 0);

        // The result screen is built from the very intent the editor sent.
        EditorOkActivity ok = Robolectric.buildActivity(EditorOkActivity.class, result).setup().get();
        assertTrue(shadowOf(ok.getApplication()).getLatestPopupWindow() instanceof RatePopup);
        ok.findViewById(R.id.totoShareView).performClick();
        Intent share = shadowOf(ok).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The share is a chooser around ACTION_SEND whose stream names the saved file.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(saved.getName()));
        ok.findViewById(R.id.editOkHomeIcon).performClick();
        Intent home = shadowOf(ok).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Going home must set FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        ok.findViewById(R.id.goToImageDetailView).performClick();
        Intent details = shadowOf(ok).getNextStartedActivity();
        assertEquals(PictureDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(saved.getPath(), details.getStringExtra("edit_image_path"));
        ok.findViewById(R.id.expronEditor).performClick();
        Intent editor = shadowOf(ok).getNextStartedActivity();
        assertEquals(MagicImagerEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(saved.getPath(), editor.getStringExtra("edit_image_path"));
        // Each row pairs a button with the netEditPhotoType value it must send to
        // NetEditPhotoActivity.
        int[][] effects = {{R.id.toOldPhotoView, 1}, {R.id.toRepairPhoto, 2}, {R.id.magiarEditor, 4}};
        for (int[] effect : effects) {
            ok.findViewById(effect[0]).performClick();
            Intent net = shadowOf(ok).getNextStartedActivity();
            assertEquals(NetEditPhotoActivity.class.getName(), net.getComponent().getClassName());
            assertEquals(saved.getPath(), net.getStringExtra("edit_image_path"));
            assertEquals(effect[1], net.getIntExtra("netEditPhotoType", 0));
        }
    }

    @Test
    public void aFailedSaveSaysSoAndStaysInTheEditor() throws Exception {
        MagicImagerEditorActivity activity = open();
        File magic = new File(activity.getDataDir(), "MagicImager");
        // With a plain file named MagicImager in the data directory, no directory of that name can
        // be made there, and the test expects the save to fail.
        assertTrue(magic.createNewFile());
        activity.findViewById(R.id.endSaveImageView).performClick();
        await("the toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.maci_picture_fail), ShadowToast.getTextOfLatestToast());
        // After the failure nothing is started, so the editor stays.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Opens the editor on a 64 x 48 PNG all of one colour. */
    private MagicImagerEditorActivity open(int rgb) throws IOException {
        File png = folder.newFile("photo.png");
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // PNG is lossless, so every pixel keeps the exact colour, which the toning colour checks
        // rely on.
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ImageIO.write(image, "png", png);
        Intent intent = new Intent().putExtra("edit_image_path", png.getPath());
        MagicImagerEditorActivity activity =
                Robolectric.buildActivity(MagicImagerEditorActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper's clock on, so that animations go on. */
    private static void animate(long millis) {
        // idleFor moves the looper's clock forward, running every task and frame that falls due on
        // the way; idle() alone would not move it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The crop frame, the last rect the crop view draws. */
    private static RectF cropFrame(View crop) {
        // Only valid while the crop view draws its frame last.
        return new RectF(draw(crop).getLastDrawnRect().rect);
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        // A single move makes the view jump straight to the target point.
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    /** Picks a crop mode on the tailoring panel (the beauty panel has a layoutView4_3 too). */
    private static void cropMode(MagicImagerEditorActivity activity, int mode) {
        activity.findViewById(R.id.tailorDoView).findViewById(mode).performClick();
        // 400 ms lets the mode's change animation run to its end.
        animate(400);
    }

    /** Opens the crop tool in the mode; returns the crop view. */
    private static View cropIn(MagicImagerEditorActivity activity, int mode) {
        activity.findViewById(R.id.tailoringView).performClick();
        idle();
        cropMode(activity, mode);
        return activity.findViewById(R.id.cropView);
    }

    private static void assertRect(RectF expected, RectF actual) {
        assertEquals(expected.left, actual.left, 0.01f);
        assertEquals(expected.top, actual.top, 0.01f);
        assertEquals(expected.right, actual.right, 0.01f);
        assertEquals(expected.bottom, actual.bottom, 0.01f);
    }

    /** The colour at the middle of the view as it draws (real pixels: GraphicsMode NATIVE). */
    private static int pixel(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    private static void assertColor(int[] rgb, int color) {
        // Unpacks the packed ARGB int into red, green and blue and ignores alpha.
        int[] channels = {(color >> 16) & 0xff, (color >> 8) & 0xff, color & 0xff};
        for (int i = 0; i < 3; i++) {
            // A tolerance of 2 per channel allows for rounding in the colour maths.
            assertEquals(rgb[i], channels[i], 2);
        }
    }

    @Test
    public void cropCutsThePhotoToTheFrameItsModeAnimatesAndTheCutBecomesThePhoto() throws Exception {
        MagicImagerEditorActivity activity = open();
        Bitmap original = shown(activity);
        View crop = cropIn(activity, R.id.freeLayoutView);
        RectF photo = cropFrame(crop);
        // In free mode the frame covers the whole shown photo, so it keeps the photo's 4:3 shape.
        assertEquals(320f / 240, photo.width() / photo.height(), 0.01f);

        // Frames only as the clock goes on, 15 ms each: halfway, then to the end.
        ShadowChoreographer.setPaused(true);
        activity.findViewById(R.id.tailorDoView).findViewById(R.id.layoutView1_1).performClick();
        // Ten steps of 15 ms cover 150 ms of the animation.
        for (int i = 0; i < 10; i++) {
            animate(15);
        }
        RectF between = cropFrame(crop);
        // Mid-animation the width lies between the starting width and the final square side, at
        // least 10 px from either.
        assertTrue(between.width() < photo.width() - 10 && between.width() > photo.height() + 10);
        ShadowChoreographer.setPaused(false);
        animate(400);
        RectF square = cropFrame(crop);
        assertEquals(photo.height(), square.width(), 0.5f);
        assertEquals(photo.height(), square.height(), 0.5f);

        float quarter = square.width() / 4;
        // Pulling the bottom-right corner in by a quarter on both axes shrinks the square and
        // keeps its top-left corner.
        drag(crop, square.right, square.bottom, square.right - quarter, square.bottom - quarter);
        // Dragging from the middle moves the frame by (-15, +10) without resizing it.
        drag(crop, square.centerX(), square.centerY(), square.centerX() - 15, square.centerY() + 10);
        RectF frame = cropFrame(crop);
        assertEquals(square.left - 15, frame.left, 0.01f);
        assertEquals(square.top + 10, frame.top, 0.01f);
        assertEquals(square.width() - quarter, frame.width(), 0.01f);
        assertEquals(square.width() - quarter, frame.height(), 0.01f);

        activity.findViewById(R.id.editroOkViews).performClick();
        assertEquals(View.GONE, crop.getVisibility());
        // The square spans all 240 rows; a quarter off leaves 240 * 3 / 4 = 180 each way.
        assertEquals(180, shown(activity).getWidth(), 1);
        assertEquals(180, shown(activity).getHeight(), 1);
        // A single undo brings back the uncropped bitmap itself.
        activity.findViewById(R.id.previousSetupImage).performClick();
        assertSame(original, shown(activity));
    }

    @Test
    public void eachCropModeGivesItsAspectAtTheLargestThePhotoHolds() throws Exception {
        MagicImagerEditorActivity activity = open();
        View crop = cropIn(activity, R.id.freeLayoutView);
        RectF photo = cropFrame(crop);
        int[] modes = {R.id.layoutView1_1, R.id.layoutView16_9, R.id.layoutView3_4,
                R.id.layoutView4_3, R.id.layoutView9_16, R.id.wallpaperLayoutView, R.id.freeLayoutView};
        // The wallpaper mode takes the screen's shape, and free mode returns to the photo's 320 /
        // 240.
        float[] aspects = {1, 16 / 9f, 3 / 4f, 4 / 3f, 9 / 16f,
                (float) ImageWarper.getScreenWidth(activity) / ImageWarper.getScreenHeight(activity),
                320 / 240f};
        for (int i = 0; i < modes.length; i++) {
            cropMode(activity, modes[i]);
            RectF frame = cropFrame(crop);
            assertEquals(aspects[i], frame.width() / frame.height(), 0.01f);
            // A ratio of 1 on the larger of the two means one side matches the photo and the other
            // fits within it.
            assertEquals(1, Math.max(frame.width() / photo.width(), frame.height() / photo.height()),
                    0.001f);
            // Each mode's frame is centred on the photo.
            assertEquals(photo.centerX(), frame.centerX(), 0.01f);
            assertEquals(photo.centerY(), frame.centerY(), 0.01f);
        }
    }

    @Test
    public void theCropFrameStaysOnThePhotoWhenMovedOrResizedPastItsEdges() throws Exception {
        MagicImagerEditorActivity activity = open();
        View crop = cropIn(activity, R.id.freeLayoutView);
        RectF photo = cropFrame(crop);
        // Pulling the top-left corner far outside leaves the frame exactly on the photo.
        drag(crop, photo.left, photo.top, photo.left - 500, photo.top - 500);
        assertRect(photo, cropFrame(crop));

        cropMode(activity, R.id.layoutView1_1);
        RectF square = cropFrame(crop);
        // A square moved far up and left stops at the photo's left edge; its height already equals
        // the photo's.
        drag(crop, square.centerX(), square.centerY(), square.centerX() - 500, square.centerY() - 500);
        assertRect(new RectF(photo.left, photo.top, photo.left + square.width(), photo.bottom),
                cropFrame(crop));
        // The press is inside the frame, not on a corner, so this moves the square until it stops
        // at the right edge.
        drag(crop, square.left + 5, square.top + 5, square.right + 500, square.bottom + 500);
        assertRect(new RectF(photo.right - square.width(), photo.top, photo.right, photo.bottom),
                cropFrame(crop));

        float quarter = square.width() / 4;
        drag(crop, photo.right, photo.bottom, photo.right - quarter, photo.bottom - quarter);
        // The shrunken corner, pulled far right, grows the square back only as far as the photo
        // allows, still square.
        drag(crop, photo.right - quarter, photo.bottom - quarter, photo.right + 500, photo.bottom);
        assertRect(new RectF(photo.right - square.width(), photo.top, photo.right, photo.bottom),
                cropFrame(crop));
    }

    @Test
    public void aCropResizeStopsAtTheLeastSideAndKeepsTheModesShape() throws Exception {
        MagicImagerEditorActivity activity = open();
        // The least side, 48 dp in pixels: 48 at density 1.
        float least = 48 * activity.getResources().getDisplayMetrics().density;
        View crop = cropIn(activity, R.id.freeLayoutView);
        RectF photo = cropFrame(crop);
        // A corner dragged past the opposite one stops at the least side from the fixed top-left
        // corner.
        drag(crop, photo.right, photo.bottom, photo.left - 100, photo.top - 100);
        assertRect(new RectF(photo.left, photo.top, photo.left + least, photo.top + least),
                cropFrame(crop));

        cropMode(activity, R.id.layoutView16_9);
        RectF wide = cropFrame(crop);
        drag(crop, wide.left, wide.top, wide.right + 100, wide.bottom + 100);
        // In 16:9 the height stops at the least side and the width at 16 / 9 of it, held at the
        // bottom-right corner.
        assertRect(new RectF(wide.right - least * 16 / 9, wide.bottom - least, wide.right,
                wide.bottom), cropFrame(crop));
        activity.findViewById(R.id.editroOkViews).performClick();
        // Bitmap rows per view pixel: a photo shown 480 px tall gives 0.5, so a least side of 48
        // px becomes 24 rows.
        float scale = 240 / photo.height();
        assertEquals(least * 16 / 9 * scale, shown(activity).getWidth(), 1);
        assertEquals(least * scale, shown(activity).getHeight(), 1);
    }

    @Test
    public void cancellingCropOrToningLeavesThePhotoAsItWas() throws Exception {
        MagicImagerEditorActivity activity = open();
        Bitmap original = shown(activity);
        cropIn(activity, R.id.layoutView1_1);
        activity.findViewById(R.id.editorCloseView).performClick();
        // Closing the crop tool keeps the original bitmap, even after a mode was picked.
        assertSame(original, shown(activity));

        activity.findViewById(R.id.toningView).performClick();
        idle();
        View panel = activity.findViewById(R.id.toningItemView);
        SeekBar seekbar = panel.findViewById(R.id.seekbarView);
        ImageView photo = activity.findViewById(R.id.photoViews);
        seekbar.setProgress(50);
        // Toning previews through a colour filter on the view, not a new bitmap.
        assertNotNull(photo.getColorFilter());
        activity.findViewById(R.id.editorCloseView).performClick();
        assertSame(original, shown(activity));
        // Closing drops the filter and keeps the bitmap.
        assertNull(photo.getColorFilter());

        activity.findViewById(R.id.toningView).performClick();
        // Reopening toning starts again at 0, both on the bar and in its label.
        assertEquals(0, seekbar.getProgress());
        assertEquals("0", ((TextView) panel.findViewById(R.id.endSeekbarValue)).getText().toString());
    }

    @Test
    public void switchingToningKindsKeepsEachAmount() throws Exception {
        MagicImagerEditorActivity activity = open();
        activity.findViewById(R.id.toningView).performClick();
        idle();
        View panel = activity.findViewById(R.id.toningItemView);
        SeekBar seekbar = panel.findViewById(R.id.seekbarView);
        TextView value = panel.findViewById(R.id.endSeekbarValue);
        int[] kinds = {R.id.toningBrightView, R.id.toningContrastView, R.id.toninStaturView,
                R.id.toningHueView};
        // The amounts include negatives, so the seekbar's range has to reach below zero.
        int[] amounts = {30, -20, 60, -90};
        for (int i = 0; i < kinds.length; i++) {
            panel.findViewById(kinds[i]).performClick();
            seekbar.setProgress(amounts[i]);
        }
        // Revisiting each kind must bring back its own amount on the bar and in the label.
        for (int i = 0; i < kinds.length; i++) {
            panel.findViewById(kinds[i]).performClick();
            assertEquals(amounts[i], seekbar.getProgress());
            assertEquals(String.valueOf(amounts[i]), value.getText().toString());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void toningShowsEachKindOnThePhotoAtOnceAndApplyingKeepsIt() throws Exception {
        MagicImagerEditorActivity activity = open(0xC82828);
        activity.findViewById(R.id.toningView).performClick();
        idle();
        View panel = activity.findViewById(R.id.toningItemView);
        SeekBar seekbar = panel.findViewById(R.id.seekbarView);
        TextView value = panel.findViewById(R.id.endSeekbarValue);
        ImageView photo = activity.findViewById(R.id.photoViews);
        int[] kinds = {R.id.toningBrightView, R.id.toningContrastView, R.id.toninStaturView,
                R.id.toningHueView};
        // Each kind is tried alone at a strong amount, so each result follows from red 200, 40,
        // 40.
        int[] amounts = {50, -100, -100, 100};
        // Red 200, 40, 40: 50 brighter; no contrast, middle grey; no saturation, its grey; half a
        // turn of hue, its opposite colour.
        int[][] results = {{250, 90, 90}, {128, 128, 128}, {74, 74, 74}, {0, 136, 136}};
        for (int i = 0; i < kinds.length; i++) {
            panel.findViewById(kinds[i]).performClick();
            seekbar.setProgress(amounts[i]);
            assertEquals(String.valueOf(amounts[i]), value.getText().toString());
            assertColor(results[i], pixel(photo));
            // Resetting to 0 before the next kind keeps the effects from stacking.
            seekbar.setProgress(0);
        }

        panel.findViewById(R.id.toningBrightView).performClick();
        seekbar.setProgress(50);
        activity.findViewById(R.id.editroOkViews).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // After applying, the bitmap's own pixels carry the change.
        assertColor(results[0], shown(activity).getPixel(10, 10));
        // The filter is cleared once the change is in the bitmap, so the view still shows the
        // colour once, not brightened twice.
        assertNull(photo.getColorFilter());
        assertColor(results[0], pixel(photo));
    }
}
