package com.melvozo.magic.imager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import app.image3.ImageUtils;
import event.CropRectEvent;
import uk.co.senab.photoview.PhotoView;

@RunWith(RobolectricTestRunner.class)
public class MagicImagerEditorActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() throws Exception {
        TestState.reset();
    }

    /** The bands the leg views post on release. */
    public static class Bands {
        final List<Rect> released = new ArrayList<>();

        @Subscribe
        public void onBand(CropRectEvent event) {
            if (!event.isIconTapped()) {
                released.add(new Rect(event.getRect()));
            }
        }
    }

    /** Opens the editor on a 64 x 48 JPEG; the screen is 320 x 470, so it shows 320 x 240. */
    private MagicImagerEditorActivity open() throws IOException {
        File jpeg = folder.newFile("photo.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        Intent intent = new Intent().putExtra("edit_image_path", jpeg.getPath());
        MagicImagerEditorActivity activity =
                Robolectric.buildActivity(MagicImagerEditorActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            idle();
        }
    }

    private static Bitmap shown(MagicImagerEditorActivity activity) {
        ImageView photo = activity.findViewById(R.id.photoViews);
        return ((BitmapDrawable) photo.getDrawable()).getBitmap();
    }

    /** Where the photo shows, in view pixels (PhotoView hands out the rect it keeps updating). */
    private static RectF shownRect(MagicImagerEditorActivity activity) {
        return new RectF(((PhotoView) activity.findViewById(R.id.photoViews)).getDisplayRect());
    }

    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static ShadowLegacyCanvas draw(View view) {
        Canvas canvas = new Canvas(
                Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return Shadow.extract(canvas);
    }

    private static SeekBar beautySeekbar(MagicImagerEditorActivity activity) {
        return activity.findViewById(R.id.beautyItemView).findViewById(R.id.seekbarView);
    }

    /** Legs at the seekbar's end: drags the top line up, then taps the region icon to apply. */
    private static Rect stretchLegs(MagicImagerEditorActivity activity) {
        Bands bands = new Bands();
        EventBus.getDefault().register(bands);
        activity.findViewById(R.id.beautyView).performClick();
        activity.findViewById(R.id.layoutViewLeg).performClick();
        beautySeekbar(activity).setProgress(100);
        idle();
        View legs = activity.findViewById(R.id.magicImagerLegLongView);
        RectF photo = shownRect(activity);
        float scale = shown(activity).getHeight() / photo.height();
        draw(legs);
        float topLine = photo.top + photo.height() * 0.6f;
        touch(legs, MotionEvent.ACTION_DOWN, 20, topLine);
        touch(legs, MotionEvent.ACTION_MOVE, 20, photo.top + 5);
        draw(legs);
        touch(legs, MotionEvent.ACTION_UP, 20, photo.top + 5);
        draw(legs);
        touch(legs, MotionEvent.ACTION_DOWN, legs.getWidth() - 2, legs.getHeight() - 2);
        touch(legs, MotionEvent.ACTION_UP, legs.getWidth() - 2, legs.getHeight() - 2);
        EventBus.getDefault().unregister(bands);
        Rect band = bands.released.get(bands.released.size() - 1);
        return new Rect(0, Math.round((band.top - photo.top) * scale), 320,
                Math.round((band.bottom - photo.top) * scale));
    }

    @Test
    public void opensThePhotoFittedToTheScreenAndTheCloseViewsLeave() throws Exception {
        MagicImagerEditorActivity activity = open();
        assertEquals(320, shown(activity).getWidth());
        assertEquals(240, shown(activity).getHeight());

        activity.findViewById(R.id.beautyView).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.editorTitleViews).getVisibility());
        activity.findViewById(R.id.editorCloseView).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.editorTitleViews).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.beautyItemView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.magicImageMainView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.photoViews).getVisibility());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.titleExitImageView).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMissingOrUnreadablePhotoSaysSoAndFinishes() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File text = folder.newFile("notes.jpg");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes());
        }
        Intent unreadable = new Intent().putExtra("edit_image_path", text.getPath());
        for (Intent intent : new Intent[]{new Intent(), unreadable}) {
            MagicImagerEditorActivity activity =
                    Robolectric.buildActivity(MagicImagerEditorActivity.class, intent).setup().get();
            assertTrue(activity.isFinishing());
            assertEquals(activity.getString(R.string.picture_path_empty),
                    ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    @Test
    public void eachToolViewOpensItsPanelAndEditingViewsAlone() throws Exception {
        MagicImagerEditorActivity activity = open();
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
        assertEquals(warp.getHeight() / 240f, warp.getScale(), 0.001f);

        SeekBar seekbar = beautySeekbar(activity);
        touch(seekbar, MotionEvent.ACTION_DOWN, seekbar.getWidth() - 1, seekbar.getHeight() / 2f);
        TextView value = activity.findViewById(R.id.endSeekbarValue);
        assertEquals("100", value.getText().toString());
        ShadowLegacyCanvas ring = draw(warp);
        assertTrue(ring.getCirclePaintHistoryCount() > 0);
        assertEquals(300, ring.getDrawnCircle(ring.getCirclePaintHistoryCount() - 1).radius, 0);
        touch(seekbar, MotionEvent.ACTION_UP, seekbar.getWidth() - 1, seekbar.getHeight() / 2f);
        assertFalse(draw(warp).hasDrawnCircle());

        touch(warp, MotionEvent.ACTION_DOWN, 150, 50);
        touch(warp, MotionEvent.ACTION_MOVE, 170, 55);
        touch(warp, MotionEvent.ACTION_UP, 190, 60);
        waitFor(() -> shown(activity) != original);
        assertNotSame(original, shown(activity));
        assertEquals(320, shown(activity).getWidth());
        assertEquals(240, shown(activity).getHeight());
    }

    @Test
    public void legsStretchTheChosenBandByTheSeekbarsAmount() throws Exception {
        MagicImagerEditorActivity activity = open();
        Rect band = stretchLegs(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.magicImagerLegLongView).getVisibility());
        assertTrue(band.height() > 100);
        assertEquals(240 * 0.7f, band.bottom, 2);
        assertEquals(320, shown(activity).getWidth());
        assertEquals(240 + band.height() * 0.5f, shown(activity).getHeight(), 2);
    }

    @Test
    public void waistNarrowsTheChosenBandByTheSeekbarsAmount() throws Exception {
        MagicImagerEditorActivity activity = open();
        activity.findViewById(R.id.beautyView).performClick();
        activity.findViewById(R.id.layoutViewWaist).performClick();
        beautySeekbar(activity).setProgress(100);
        idle();
        View waist = activity.findViewById(R.id.magicImageLegHorizonView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.beautyWaistView).getVisibility());
        RectF photo = shownRect(activity);
        Bands bands = new Bands();
        EventBus.getDefault().register(bands);
        draw(waist);
        float leftLine = photo.left + photo.width() * 0.6f;
        touch(waist, MotionEvent.ACTION_DOWN, leftLine, 20);
        touch(waist, MotionEvent.ACTION_MOVE, photo.left + 5, 20);
        draw(waist);
        touch(waist, MotionEvent.ACTION_UP, photo.left + 5, 20);
        draw(waist);
        Rect band = bands.released.get(0);
        activity.findViewById(R.id.editroOkViews).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.beautyItemView).getVisibility());

        float columns = band.width() * 320 / photo.width();
        assertTrue(columns > 100);
        assertEquals(240, shown(activity).getHeight());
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
        assertTrue(twice.getHeight() > once.getHeight());

        View undo = activity.findViewById(R.id.previousSetupImage);
        View redo = activity.findViewById(R.id.nextStepImage);
        undo.performClick();
        assertSame(once, shown(activity));
        undo.performClick();
        assertSame(original, shown(activity));
        redo.performClick();
        redo.performClick();
        assertSame(twice, shown(activity));
        undo.performClick();

        View held = activity.findViewById(R.id.originalPhotoView);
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
        stretchLegs(activity);
        Bitmap latest = shown(activity);
        activity.findViewById(R.id.nextStepImage).performClick();
        assertSame(latest, shown(activity));
        activity.findViewById(R.id.previousSetupImage).performClick();
        assertSame(original, shown(activity));
    }

    @Test
    public void saveStoresAJpegAndTheResultScreenLeadsOn() throws Exception {
        MagicImagerEditorActivity activity = open();
        activity.findViewById(R.id.endSaveImageView).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorOkActivity.class.getName(), result.getComponent().getClassName());
        File saved = new File(result.getStringExtra("edit_image_path"));
        assertEquals(ImageUtils.getMagicDirectory(activity, 1, -1), saved.getParent());
        assertTrue(saved.getName().endsWith(".jpeg"));
        assertTrue(saved.length() > 0);

        EditorOkActivity ok = Robolectric.buildActivity(EditorOkActivity.class, result).setup().get();
        ok.findViewById(R.id.totoShareView).performClick();
        Intent share = shadowOf(ok).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(saved.getName()));
        ok.findViewById(R.id.editOkHomeIcon).performClick();
        Intent home = shadowOf(ok).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        ok.findViewById(R.id.goToImageDetailView).performClick();
        Intent details = shadowOf(ok).getNextStartedActivity();
        assertEquals(PictureDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(saved.getPath(), details.getStringExtra("edit_image_path"));
        int[][] effects = {{R.id.toOldPhotoView, 1}, {R.id.toRepairPhoto, 2}};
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
        assertTrue(magic.createNewFile());
        activity.findViewById(R.id.endSaveImageView).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.maci_picture_fail), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
