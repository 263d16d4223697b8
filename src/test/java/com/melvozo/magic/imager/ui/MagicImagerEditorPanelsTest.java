/*
 * Robolectric tests that drive the editor's brush, frame, sticker and spin panels with clicks and
 * touches, then check pixels. Each test opens the editor on a generated PNG through open(). It
 * acts on views found by id, and presses the ok view to apply the panel. It reads the photo
 * through shown() from MagicImagerEditorActivityTest. The helpers render views into bitmaps,
 * locate a colour with a tolerance, and measure line width down the middle column. After every
 * test, TestState.reset() runs, so that state does not carry from one test to the next.
 */
package com.melvozo.magic.imager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.melvozo.magic.imager.ui.MagicImagerEditorActivityTest.idle;
import static com.melvozo.magic.imager.ui.MagicImagerEditorActivityTest.shown;
import static com.melvozo.magic.imager.ui.MagicImagerEditorActivityTest.touch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.TestState;
import com.melvozo.magic.imager.volcanic.StrokeHistory;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.crop.ZoomImageView;
import app.image3.ImageUtils;
import uk.co.senab.photoview.PhotoView;

/**
 * The brush, frame, sticker and spin panels of the editor. Their results are pixels, so the
 * graphics are native; the screen is tall enough for a sticker's handles to show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h640dp")
public class MagicImagerEditorPanelsTest {

    /**
     * Matches the 0x808080 that open() writes for every pixel outside the red corner.
     */
    private static final int GREY = Color.rgb(128, 128, 128);
    /**
     * The colour the tests expect the pen to draw after tapping position 4 of the brush colour
     * list.
     */
    private static final int BLUE = 0xFF1565C0;

    /**
     * Holds the generated PNG; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() throws Exception {
        // Runs after every test, including a failed one.
        TestState.reset();
    }

    /** Counts the strokes MagicImagerDrawView records. */
    public static class Strokes {
        /**
         * Package-private so the tests read it straight after a stroke.
         */
        int count;

        /**
         * EventBus calls this once for each posted StrokeHistory; the payload itself is ignored.
         */
        @Subscribe
        public void onStroke(StrokeHistory history) {
            count++;
        }
    }

    /**
     * Opens the editor on a grey 48 x 64 PNG with a red top-left corner; on this screen it becomes
     * 320 x 427.
     */
    private MagicImagerEditorActivity open() throws IOException {
        // TYPE_INT_RGB has no alpha, so every pixel decodes opaque. At width 320 the scale is 320
        // / 48 = 6.67, so the 64 rows become 426.7, shown as 427.
        BufferedImage image = new BufferedImage(48, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 64; y++) {
                // Marks an 8 x 8 red block in the top-left corner, which is about 53 px once
                // shown; the spin tests track where it ends up.
                image.setRGB(x, y, x < 8 && y < 8 ? 0xFF0000 : 0x808080);
            }
        }
        // PNG is lossless, so GREY comes back exactly and near() only needs to absorb scaling and
        // blending.
        File png = folder.newFile("photo.png");
        ImageIO.write(image, "png", png);
        // The editor is given the path in the "edit_image_path" extra, the same key
        // MagicPictureActivity sends.
        Intent intent = new Intent().putExtra("edit_image_path", png.getPath());
        MagicImagerEditorActivity activity =
                Robolectric.buildActivity(MagicImagerEditorActivity.class, intent).setup().get();
        // Runs the posted work that loads and shows the photo, so shown() has something to return.
        idle();
        return activity;
    }

    private static Bitmap render(View view) {
        // The view must already be laid out, because createBitmap throws on a width or height of
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A single MOVE jumps straight to the target, so a gesture measured in steps sees one step of
     * the full distance.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
        // Lets work that the gesture posted to the main looper run before the caller renders.
        idle();
    }

    private static void tapItem(MagicImagerEditorActivity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        // The item must be bound and on screen; otherwise findViewHolderForAdapterPosition returns
        // null and this throws.
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static boolean near(int color, int expected) {
        // Each channel may differ by up to 11 either way, and the pixel must be nearly opaque, so
        // transparent areas of a rendered view never match. For example, 0x868080 matches GREY.
        return Math.abs(Color.red(color) - Color.red(expected)) < 12
                && Math.abs(Color.green(color) - Color.green(expected)) < 12
                && Math.abs(Color.blue(color) - Color.blue(expected)) < 12
                && Color.alpha(color) > 240;
    }

    /** Where the colour shows in the bitmap; empty when nowhere. */
    private static Rect find(Bitmap bitmap, int color) {
        // Starts inside out, so the first match sets all four edges. With no match, left stays
        // above right and isEmpty() is true.
        Rect found = new Rect(bitmap.getWidth(), bitmap.getHeight(), 0, 0);
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (near(bitmap.getPixel(x, y), color)) {
                    // Right and bottom are exclusive: a single match at (5, 7) gives Rect(5, 7, 6,
                    // 8).
                    found.set(Math.min(found.left, x), Math.min(found.top, y),
                            Math.max(found.right, x + 1), Math.max(found.bottom, y + 1));
                }
            }
        }
        return found;
    }

    private static int centreOf(int mipmap) {
        Bitmap icon = BitmapFactory.decodeResource(
                RuntimeEnvironment.getApplication().getResources(), mipmap);
        // The icon's centre pixel is the colour then searched for in rendered stickers and
        // handles.
        return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
    }

    /** Opens the brush once its colours, loaded on a thread of their own, show. */
    private static void openBrush(MagicImagerEditorActivity activity) throws InterruptedException {
        activity.findViewById(R.id.brushView).performClick();
        idle();
        // Waits up to 5 s on each live thread with a default "Thread-" name, one of which loads
        // the colours.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Thread-")) {
                thread.join(5000);
            }
        }
        // Runs what those threads posted back, so the colour list is filled before the test reads
        // it.
        idle();
    }

    /** A pen stroke across the middle third of the drawing view at the given height. */
    private static void stroke(MagicImagerEditorActivity activity, float height) {
        View drawing = activity.findViewById(R.id.bushDrawingViews);
        render(drawing);
        // A height of 0.5 strokes through the middle; the touch points sit at 1/3, 1/2 and 2/3 of
        // the width, which is 106.7, 160 and 213.3 on a 320 px view.
        float y = drawing.getHeight() * height;
        touch(drawing, MotionEvent.ACTION_DOWN, drawing.getWidth() / 3f, y);
        touch(drawing, MotionEvent.ACTION_MOVE, drawing.getWidth() / 2f, y);
        touch(drawing, MotionEvent.ACTION_MOVE, drawing.getWidth() * 2 / 3f, y);
        touch(drawing, MotionEvent.ACTION_UP, drawing.getWidth() * 2 / 3f, y);
    }

    /** How wide the lines of the colour run down the middle column of the photo, edges by share. */
    private static float lineWidth(Bitmap photo, int color) {
        // Adds each row's share of the colour and ignores grey: grey adds 0, a full pixel of the
        // colour adds 1, and an anti-aliased edge adds a fraction.
        float width = 0;
        for (int y = 0; y < photo.getHeight(); y++) {
            int red = Color.red(photo.getPixel(photo.getWidth() / 2, y));
            // With BLUE's red of 21, the divisor is 107; an edge pixel with red 74 adds (128 - 74)
            // / 107 = 0.5. The colour's red must differ from 128, or this divides by zero.
            width += (128 - red) / (128f - Color.red(color));
        }
        return width;
    }

    @Test
    public void brushDrawsInTheTappedColourUnderTheFingerAndApplyingMergesItIntoThePhoto()
            throws Exception {
        MagicImagerEditorActivity activity = open();
        Bitmap original = shown(activity);
        Strokes strokes = new Strokes();
        EventBus.getDefault().register(strokes);
        openBrush(activity);
        RecyclerView colors = activity.findViewById(R.id.brushColorRecycleView);
        // Eleven colours, with the first one selected before any tap.
        assertEquals(11, colors.getAdapter().getItemCount());
        assertTrue(colors.getChildCount() > 0);
        assertTrue(colors.findViewHolderForAdapterPosition(0).itemView.isSelected());

        // Position 4 is BLUE. Selecting it takes the selection off position 0.
        tapItem(activity, R.id.brushColorRecycleView, 4);
        assertTrue(colors.findViewHolderForAdapterPosition(4).itemView.isSelected());
        assertFalse(colors.findViewHolderForAdapterPosition(0).itemView.isSelected());
        ((SeekBar) activity.findViewById(R.id.brushItemView).findViewById(R.id.seekbarView))
                .setProgress(12);
        stroke(activity, 0.5f);
        // One finished pen stroke posts exactly one StrokeHistory.
        assertEquals(1, strokes.count);
        View drawing = activity.findViewById(R.id.bushDrawingViews);
        Rect line = find(render(drawing), BLUE);
        // The drawn line spans the touched third to two-thirds of the width to within 6 px, and it
        // is centred on the touched height.
        assertEquals(drawing.getWidth() / 3f, line.left, 6);
        assertEquals(drawing.getWidth() * 2 / 3f, line.right, 6);
        assertEquals(drawing.getHeight() / 2f, line.exactCenterY(), 2);

        // Applying merges the drawing into a new bitmap of the same size.
        activity.findViewById(R.id.editroOkViews).performClick();
        Bitmap merged = shown(activity);
        assertNotSame(original, merged);
        assertEquals(320, merged.getWidth());
        assertEquals(427, merged.getHeight());
        // Row 213 is the middle of 427 rows, where the stroke ran, while row 100 stays grey.
        assertTrue(near(merged.getPixel(160, 213), BLUE));
        assertTrue(near(merged.getPixel(160, 100), GREY));
        assertEquals(12, lineWidth(merged, BLUE), 1);
        activity.findViewById(R.id.previousSetupImage).performClick();
        // Going back restores the very bitmap shown before, not a copy.
        assertSame(original, shown(activity));
    }

    @Test
    public void theEraserTakesOutStrokesUnrecordedAndTheResetViewClearsTheDrawing() throws Exception {
        MagicImagerEditorActivity activity = open();
        Strokes strokes = new Strokes();
        EventBus.getDefault().register(strokes);
        openBrush(activity);
        tapItem(activity, R.id.brushColorRecycleView, 4);
        SeekBar size = activity.findViewById(R.id.brushItemView).findViewById(R.id.seekbarView);
        size.setProgress(12);
        // Two BLUE lines, at half and at a quarter of the height.
        stroke(activity, 0.5f);
        stroke(activity, 0.25f);
        // The eraser, made wider at 40, goes over the half-height line.
        activity.findViewById(R.id.brushEraserIcon).performClick();
        size.setProgress(40);
        stroke(activity, 0.5f);
        // Still 2, because the eraser stroke posts no StrokeHistory.
        assertEquals(2, strokes.count);
        View drawing = activity.findViewById(R.id.bushDrawingViews);
        Bitmap shownNow = render(drawing);
        assertTrue(near(shownNow.getPixel(drawing.getWidth() / 2, drawing.getHeight() / 2), GREY));
        activity.findViewById(R.id.editroOkViews).performClick();
        // Row 213 (half of 427) comes out grey in the applied photo, while row 107 (a quarter)
        // keeps its line.
        assertTrue(near(shown(activity).getPixel(160, 213), GREY));
        assertTrue(near(shown(activity).getPixel(160, 107), BLUE));

        openBrush(activity);
        activity.findViewById(R.id.brashPenIcon).performClick();
        stroke(activity, 0.75f);
        // The pen stroke after reopening is recorded again, making 3.
        assertEquals(3, strokes.count);
        // The pen keeps its 12, not the eraser's 40: two lines of 12, at the view's scale.
        assertEquals(24f * drawing.getHeight() / 427, lineWidth(render(drawing), BLUE), 2);
        // After reDoView, applying leaves row 320 (0.75 of 427) grey, so the latest stroke is
        // gone, while the line at 107 stays.
        activity.findViewById(R.id.reDoView).performClick();
        activity.findViewById(R.id.editroOkViews).performClick();
        assertTrue(near(shown(activity).getPixel(160, 320), GREY));
        assertTrue(near(shown(activity).getPixel(160, 107), BLUE));
    }

    @Test
    public void thePenStartsAsThePanelShowsRedAnd6Wide() throws Exception {
        MagicImagerEditorActivity activity = open();
        openBrush(activity);
        stroke(activity, 0.25f);
        stroke(activity, 0.5f);
        // Nothing is tapped, so these strokes use the panel's initial pen.
        activity.findViewById(R.id.editroOkViews).performClick();
        int red = activity.getColor(R.color.bush_color_red);
        assertTrue(near(shown(activity).getPixel(160, 107), red));
        assertTrue(near(shown(activity).getPixel(160, 213), red));
        // Two lines of 6 down the middle column sum to 12.
        assertEquals(12, lineWidth(shown(activity), red), 1);
    }

    @Test
    public void penSizeFromTheSeekbarAndTheMinusAndPlusViewsStaysWithin3And255() throws Exception {
        MagicImagerEditorActivity activity = open();
        openBrush(activity);
        tapItem(activity, R.id.brushColorRecycleView, 4);
        SeekBar size = activity.findViewById(R.id.brushItemView).findViewById(R.id.seekbarView);
        // progress, then a view to click (0: none), and the pen size that gives
        int[][] cases = {{0, 0, 6}, {3, R.id.brushStartPusIcon, 3}, {255, R.id.brushEndAddIcon, 255}};
        for (int[] each : cases) {
            // Moving to 30 first makes the next setProgress a real change, since SeekBar only
            // notifies its listener when the progress differs.
            size.setProgress(30);
            size.setProgress(each[0]);
            if (each[1] != 0) {
                activity.findViewById(each[1]).performClick();
            }
            stroke(activity, 0.5f);
            activity.findViewById(R.id.editroOkViews).performClick();
            // One line per case, so its width equals the pen size.
            assertEquals(each[2], lineWidth(shown(activity), BLUE), 1);
            // Undoing puts the photo back, so the next case measures a single line; the brush is
            // then reopened for it.
            activity.findViewById(R.id.previousSetupImage).performClick();
            openBrush(activity);
        }
        // Each press steps on from the last one, and the seekbar follows.
        size.setProgress(30);
        activity.findViewById(R.id.brushEndAddIcon).performClick();
        activity.findViewById(R.id.brushEndAddIcon).performClick();
        // 30 plus two presses gives 36, so each press steps by 3 and moves the seekbar with it.
        assertEquals(36, size.getProgress());
    }

    @Test
    public void aTappedFrameShowsOverThePhotoAndApplyingDrawsItIn() throws Exception {
        MagicImagerEditorActivity activity = open();
        activity.findViewById(R.id.frameView).performClick();
        idle();
        RecyclerView list = activity.findViewById(R.id.frameRecycleViews);
        // Twelve frames are listed, and the preview PhotoView is visible before any tap.
        assertEquals(12, list.getAdapter().getItemCount());
        PhotoView preview = activity.findViewById(R.id.framePhotoview);
        assertEquals(View.VISIBLE, preview.getVisibility());

        tapItem(activity, R.id.frameRecycleViews, 2);
        // The frame's pixel at (2, 2) stands for its border colour in the checks below.
        int frame = BitmapFactory.decodeResource(activity.getResources(),
                ImageUtils.getFrameResource(2)).getPixel(2, 2);
        assertTrue(list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.frameSelectImage).isSelected());
        Bitmap framed = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // The preview bitmap has the border at the left edge, while the middle stays grey.
        assertTrue(near(framed.getPixel(2, 200), frame));
        assertTrue(near(framed.getPixel(160, 200), GREY));

        activity.findViewById(R.id.editroOkViews).performClick();
        // Applying hides the frame panel.
        assertEquals(View.GONE, activity.findViewById(R.id.frameCenterView).getVisibility());
        Bitmap photo = shown(activity);
        assertEquals(320, photo.getWidth());
        assertEquals(427, photo.getHeight());
        // The border appears 2 px in at the left and 3 px in at the right and bottom of 320 x 427,
        // so the frame covers the whole photo.
        assertTrue(near(photo.getPixel(2, 200), frame));
        assertTrue(near(photo.getPixel(317, 424), frame));
        assertTrue(near(photo.getPixel(160, 200), GREY));
    }

    @Test
    public void withNoFrameChosenApplyingKeepsThePhoto() throws Exception {
        MagicImagerEditorActivity activity = open();
        Bitmap original = shown(activity);
        activity.findViewById(R.id.frameView).performClick();
        idle();
        tapItem(activity, R.id.frameRecycleViews, 1);
        // frameNoSelectImage clears the selection made at position 1.
        activity.findViewById(R.id.frameNoSelectImage).performClick();
        idle();
        RecyclerView list = activity.findViewById(R.id.frameRecycleViews);
        assertFalse(list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.frameSelectImage).isSelected());
        PhotoView preview = activity.findViewById(R.id.framePhotoview);
        // With no frame, the preview and the applied photo are the original bitmap instance.
        assertSame(original, ((BitmapDrawable) preview.getDrawable()).getBitmap());
        activity.findViewById(R.id.editroOkViews).performClick();
        assertSame(original, shown(activity));
    }

    private static ZoomImageView sticker(MagicImagerEditorActivity activity) {
        ViewGroup editing = activity.findViewById(R.id.magicEditView);
        // A tapped sticker is added as the last child, so this finds the newest one. It returns
        // null once that child is gone or was never added.
        View last = editing.getChildAt(editing.getChildCount() - 1);
        return last instanceof ZoomImageView ? (ZoomImageView) last : null;
    }

    @Test
    public void aTappedStickerDragsScalesAndTurnsOverThePhotoAndApplyingDrawsItIn() throws Exception {
        MagicImagerEditorActivity activity = open();
        activity.findViewById(R.id.stickerView).performClick();
        idle();
        RecyclerView list = activity.findViewById(R.id.stickerRecycleView);
        // Four stickers are listed. The first one is given a real view id when added.
        assertEquals(4, list.getAdapter().getItemCount());
        tapItem(activity, R.id.stickerRecycleView, 0);
        ZoomImageView sticker = sticker(activity);
        assertNotEquals(View.NO_ID, sticker.getId());
        int square = centreOf(R.mipmap.magic_sticker_square);
        Rect at = find(render(sticker), square);
        assertFalse(at.isEmpty());

        View editing = activity.findViewById(R.id.magicEditView);
        // Dragging from the square's centre by (-30, -20) moves it by the same amount, within 1
        // px.
        drag(editing, at.centerX(), at.centerY(), at.centerX() - 30, at.centerY() - 20);
        Rect moved = find(render(sticker), square);
        assertEquals(at.left - 30, moved.left, 1);
        assertEquals(at.top - 20, moved.top, 1);
        Rect handle = find(render(sticker), centreOf(R.mipmap.magic_sticker_rotate));
        // Dragging the rotate handle outward by (20, 20) widens the square by more than 20 px. Its
        // corner keeps the square's colour, so it has not turned.
        drag(editing, handle.centerX(), handle.centerY(), handle.centerX() + 20, handle.centerY() + 20);
        Rect scaled = find(render(sticker), square);
        assertTrue(scaled.width() > moved.width() + 20);
        assertTrue(near(render(sticker).getPixel(scaled.left + 2, scaled.top + 2), square));
        handle = find(render(sticker), centreOf(R.mipmap.magic_sticker_rotate));
        // Dragging the handle by (30, -30) turns the sticker. The top-left of its bounds is then
        // no longer the square's colour.
        drag(editing, handle.centerX(), handle.centerY(), handle.centerX() + 30, handle.centerY() - 30);
        Bitmap turned = render(sticker);
        scaled = find(turned, square);
        assertFalse(near(turned.getPixel(scaled.left + 2, scaled.top + 2), square));

        // Copied before applying, so the sticker's view position can still be mapped after the
        // photo view changes.
        RectF photo = new RectF(((PhotoView) activity.findViewById(R.id.photoViews)).getDisplayRect());
        activity.findViewById(R.id.editroOkViews).performClick();
        Bitmap result = shown(activity);
        // Maps a view point into the result: resultX = (viewX - photo.left) * scale.
        float scale = result.getWidth() / photo.width();
        // The sticker's centre lands in the square's colour, while 20 px below its bounds stays
        // grey.
        assertTrue(near(result.getPixel(Math.round((scaled.centerX() - photo.left) * scale),
                Math.round((scaled.centerY() - photo.top) * scale)), square));
        assertTrue(near(result.getPixel(Math.round((scaled.centerX() - photo.left) * scale),
                Math.round((scaled.bottom + 20 - photo.top) * scale)), GREY));
    }

    @Test
    public void aStickerDeletedBeforeApplyingLeavesThePhoto() throws Exception {
        MagicImagerEditorActivity activity = open();
        Bitmap original = shown(activity);
        activity.findViewById(R.id.stickerView).performClick();
        idle();
        tapItem(activity, R.id.stickerRecycleView, 2);
        ZoomImageView sticker = sticker(activity);
        Rect body = find(render(sticker), centreOf(R.mipmap.magic_sticker_triangle));
        View editing = activity.findViewById(R.id.magicEditView);
        // A press and release without moving, 5 px inside the triangle's lower edge, after which
        // the delete handle is searched for.
        drag(editing, body.centerX(), body.bottom - 5, body.centerX(), body.bottom - 5);
        Rect delete = find(render(sticker), centreOf(R.mipmap.magic_sticker_delete));
        // A DOWN alone on the delete handle removes the sticker from its parent.
        touch(editing, MotionEvent.ACTION_DOWN, delete.centerX(), delete.centerY());
        assertNull(sticker.getParent());
        assertNull(sticker(activity));
        activity.findViewById(R.id.editroOkViews).performClick();
        // With the sticker gone, applying returns the original bitmap instance.
        assertSame(original, shown(activity));
    }

    @Test
    public void theRightViewTurnsThePhotoClockwiseAsAStep() throws Exception {
        MagicImagerEditorActivity activity = open();
        Bitmap original = shown(activity);
        activity.findViewById(R.id.spinView).performClick();
        activity.findViewById(R.id.spinRightView).performClick();
        Bitmap turned = shown(activity);
        // Clockwise, 320 x 427 becomes 427 x 320. Point (x, y) goes to (426 - y, x), so the red
        // top-left corner moves to the top-right, where (420, 5) lies.
        assertEquals(427, turned.getWidth());
        assertEquals(320, turned.getHeight());
        assertTrue(near(turned.getPixel(420, 5), Color.RED));
        assertTrue(near(turned.getPixel(5, 5), GREY));
        activity.findViewById(R.id.previousSetupImage).performClick();
        // Each turn is its own step, so going back restores the original instance.
        assertSame(original, shown(activity));
    }

    @Test
    public void theLeftViewTurnsThePhotoTheOtherWay() throws Exception {
        MagicImagerEditorActivity activity = open();
        activity.findViewById(R.id.spinView).performClick();
        activity.findViewById(R.id.spinLeftView).performClick();
        Bitmap turned = shown(activity);
        assertEquals(427, turned.getWidth());
        // Counter-clockwise, (x, y) goes to (y, 319 - x), so the red corner moves to the
        // bottom-left, where (5, 315) lies.
        assertTrue(near(turned.getPixel(5, 315), Color.RED));
        assertTrue(near(turned.getPixel(420, 5), GREY));
    }
}
