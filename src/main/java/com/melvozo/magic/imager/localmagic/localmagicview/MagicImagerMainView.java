/*
 * Shows a bitmap through a 201 by 201 vertex mesh that the user warps with one-finger strokes.
 * ACTION_DOWN records a start point, ACTION_MOVE a drag point, and ACTION_UP pulls nearby mesh
 * vertices toward the release point in bitmap pixels. setSourceBitmap stores the image and posts a
 * rescale that centres it in the view (scale, offsetX, offsetY) and rebuilds an even grid; onDraw
 * applies that offset and scale to draw the warped mesh, then, while a finger is down, a brush
 * marker and a corner lens, and when requested a size preview. meshVerts is the shared state:
 * touch handling edits it on the UI thread, drawing reads it, and a release over a usable bitmap
 * hands a copy to a MeshWorker thread that renders the warped image off screen and posts the
 * result through EventBus. setRingLevel and expandBrush preview and then commit a brush size, and
 * setEditable switches touch editing and the overlays on or off.
 */
package com.melvozo.magic.imager.localmagic.localmagicview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.melvozo.magic.imager.R;

import org.greenrobot.eventbus.EventBus;

import app.image2.BitmapHolder;

/**
 * Does its own drawing of the source bitmap in onDraw after the superclass has drawn. The view
 * works in two coordinate spaces: view pixels, where touches and overlays live, and bitmap pixels,
 * where the mesh lives. toImageX and toImageY convert from the first to the second using offsetX,
 * offsetY and scale, and drawImage applies the reverse mapping with canvas.translate followed by
 * canvas.scale.
 */
public class MagicImagerMainView extends AppCompatImageView {
    /**
     * Ring radius last drawn by drawRing, already clamped to 45..300; expandBrush copies it into
     * baseRadius. It keeps the field default 0 until a ring has been drawn at least once.
     */
    private float indicatorRadius;
    /**
     * Start point of the current stroke (touchY is its partner). ACTION_DOWN stores it in view
     * pixels for drawBrush and drawLens; ACTION_UP overwrites it with the bitmap-pixel equivalent
     * before warping, which drawing does not show because touching is cleared first.
     */
    private float touchX;
    private float touchY;
    /**
     * Latest ACTION_MOVE position in view pixels (dragY is its partner); drawBrush draws the line
     * and the icon to it while moving is true.
     */
    private float dragX;
    private float dragY;
    /**
     * Created lazily on the first release that reaches the warp and reused for later ones;
     * created, fed and started while lock is held.
     */
    private MeshWorker meshWorker;
    /**
     * Image being warped and displayed. drawImage and ACTION_UP both skip their work when it is
     * null or recycled, and its width and height define the bitmap-pixel space of the mesh and the
     * clamp limits for moved vertices.
     */
    private Bitmap sourceBitmap;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; drawImage draws the brush and lens
     * while it is set. buildMesh also clears it when the grid is rebuilt.
     */
    private boolean touching;
    /**
     * Set by ACTION_MOVE and cleared together with touching; decides whether drawBrush adds the
     * drag line and icon.
     */
    private boolean moving;
    /**
     * Dashed outline paint for the brush circle; fillPaint draws the dot and drag line, ringPaint
     * the size preview. All three are set up once in the constructor from paintColor and
     * strokeWidth.
     */
    private Paint dashedPaint;
    private Paint fillPaint;
    private Paint ringPaint;
    /**
     * Icon centred on the drag point in the lens pass of drawBrush; drawIcon is the one used on
     * the main canvas. loadIcons decodes each of them when it is still null.
     */
    private Bitmap startIcon;
    private Bitmap drawIcon;
    /**
     * View size captured in onLayout when the layout changes (viewHeight is its partner); drawRing
     * centres the preview on it.
     */
    private int viewWidth;
    private int viewHeight;
    private boolean dummyFlag = false;
    private int scratchValue;
    /**
     * ARGB color shared by the three overlay paints. The constructor sets it to -1 as an unset
     * marker that initDefaults replaces with the resource color before the paints copy it.
     */
    private int paintColor;
    /**
     * Overlay width in pixels and also the radius of the filled dot at the touch point. -1 marks
     * it unset until initDefaults loads the default dimension. drawBrush reads it on each draw for
     * the dot, while the paints copy it only when their init methods run.
     */
    public float strokeWidth;
    /**
     * Position in view pixels of the bitmap's top-left corner after fitting (offsetY is its
     * partner), computed by fitImage so the scaled bitmap is centred.
     */
    private int offsetX;
    private int offsetY;
    /**
     * Warp radius in bitmap pixels: ACTION_UP moves vertices closer than this to the stroke start,
     * and twice this value is the drag length below which the length in the weight formula is
     * replaced by a fixed multiple. Starts at 110; expandBrush sets it to baseRadius + 50.
     */
    private float brushSize;
    /**
     * Picks the multiple used for short drags in ACTION_UP: 1.8 times brushSize when true, 2.5
     * times when false. A smaller length in the denominator gives a larger weight, so true means
     * stronger pulls for short drags.
     */
    private boolean strongBrush;
    /**
     * Bitmap-to-view scale set by fitImage and 1.0 until the first fit. toImageX and toImageY
     * divide by it, so a scale of 0 would turn their results into infinities or NaN under float
     * arithmetic.
     */
    public float scale;
    /**
     * Size step set through setRingLevel; drawRing turns it into a radius of 60 pixels per step,
     * clamped to 45..300.
     */
    private int radiusLevel;
    /**
     * Whether drawImage calls drawRing; set by setRingLevel and cleared by expandBrush.
     */
    private boolean ringShown;
    /**
     * Radius in view pixels of the dashed brush circle, halved in the lens pass. Starts at 60 and
     * is replaced by the last drawn ring radius in expandBrush.
     */
    private float baseRadius;
    /**
     * Which top corner holds the lens: true is top-left. drawLens flips it when the finger enters
     * the corner the lens currently occupies.
     */
    private boolean leftSide;
    /**
     * Monitor held while ACTION_UP creates the worker, hands it the mesh copy and starts its
     * thread.
     */
    private final Object lock;
    /**
     * Image-to-view transform reused by drawLens, which resets it and rebuilds it from scale and
     * the offsets before drawing; fitImage also post-scales it.
     */
    private final Matrix matrix;
    /**
     * Current warped vertex grid as interleaved x, y pairs in bitmap pixels: 201 columns by 201
     * rows, 201 * 201 * 2 = 80802 floats, the size drawBitmapMesh needs for a 200 by 200 mesh. The
     * vertex at row r, column c starts at index 2 * (r * 201 + c).
     */
    private float[] meshVerts;
    /**
     * Copy of the even grid as written by buildMesh, in the same layout as meshVerts; the warp in
     * ACTION_UP does not write to it.
     */
    private float[] baseMeshVerts;
    /**
     * Width and height of drawIcon (startIconSize holds startIcon's), cached by loadIcons so
     * drawBrush can centre the icon on the drag point. Both arrays have to exist before loadIcons
     * stores into them.
     */
    private int[] drawIconSize;
    private int[] startIconSize;
    /**
     * Editing switch set by setEditable. When false, onTouchEvent ignores events and drawImage
     * skips the brush, lens and ring, but the warped image itself is still drawn.
     */
    private boolean enabled;

    /**
     * Sets the starting values, allocates the mesh and icon-size arrays, then runs the init
     * methods. The order matters: initDefaults has to precede the three paint set-ups because they
     * copy paintColor and strokeWidth, and the icon-size arrays have to be allocated before
     * loadIcons stores into them. enabled is switched on at the end.
     */
    public MagicImagerMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int up1 = 0;
        int down1 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up1++;
            down1--;
            if (up1 >= 15 || down1 <= -4) {
                break;
            }
        }
        dummyFlag = up1 >= down1;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up2 = 0;
        int down2 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up2++;
            down2--;
            if (up2 >= 15 || down2 <= -4) {
                break;
            }
        }
        dummyFlag = up2 >= down2;
        // -1 is the unset marker that initDefaults tests for; read as an ARGB int it is opaque
        // white.
        paintColor = -1;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // -1.0 is the marker initDefaults tests for before loading the default dimension.
        strokeWidth = -1.0F;
        int up3 = 0;
        int down3 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up3++;
            down3--;
            if (up3 >= 15 || down3 <= -4) {
                break;
            }
        }
        dummyFlag = up3 >= down3;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // No offset until fitImage centres the bitmap.
        offsetX = 0;
        offsetY = 0;
        int up4 = 0;
        int down4 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up4++;
            down4--;
            if (up4 >= 15 || down4 <= -4) {
                break;
            }
        }
        dummyFlag = up4 >= down4;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // Default warp radius in bitmap pixels; with 110 the short-drag threshold in ACTION_UP is
        // 220 and the squared radius is 12100.
        brushSize = 110.0F;
        // Short drags use the 2.5 multiple while this is false.
        strongBrush = false;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // Identity scale until fitImage runs, so with zero offsets toImageX and toImageY return
        // their input unchanged.
        scale = 1.0F;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up5 = 0;
        int down5 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up5++;
            down5--;
            if (up5 >= 15 || down5 <= -4) {
                break;
            }
        }
        dummyFlag = up5 >= down5;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up6 = 0;
        int down6 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up6++;
            down6--;
            if (up6 >= 15 || down6 <= -4) {
                break;
            }
        }
        dummyFlag = up6 >= down6;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up7 = 0;
        int down7 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up7++;
            down7--;
            if (up7 >= 15 || down7 <= -4) {
                break;
            }
        }
        dummyFlag = up7 >= down7;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up8 = 0;
        int down8 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up8++;
            down8--;
            if (up8 >= 15 || down8 <= -4) {
                break;
            }
        }
        dummyFlag = up8 >= down8;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up9 = 0;
        int down9 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up9++;
            down9--;
            if (up9 >= 15 || down9 <= -4) {
                break;
            }
        }
        dummyFlag = up9 >= down9;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up10 = 0;
        int down10 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up10++;
            down10--;
            if (up10 >= 15 || down10 <= -4) {
                break;
            }
        }
        dummyFlag = up10 >= down10;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up11 = 0;
        int down11 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up11++;
            down11--;
            if (up11 >= 15 || down11 <= -4) {
                break;
            }
        }
        dummyFlag = up11 >= down11;
        // Step 1 gives a 60-pixel preview in drawRing.
        radiusLevel = 1;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // The preview stays hidden until setRingLevel is called.
        ringShown = false;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up12 = 0;
        int down12 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up12++;
            down12--;
            if (up12 >= 15 || down12 <= -4) {
                break;
            }
        }
        dummyFlag = up12 >= down12;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up13 = 0;
        int down13 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up13++;
            down13--;
            if (up13 >= 15 || down13 <= -4) {
                break;
            }
        }
        dummyFlag = up13 >= down13;
        // Equals radiusLevel 1 times 60, so the brush circle and the first preview agree in size.
        baseRadius = 60.0F;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // The lens starts in the top-left corner.
        leftSide = true;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up14 = 0;
        int down14 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up14++;
            down14--;
            if (up14 >= 15 || down14 <= -4) {
                break;
            }
        }
        dummyFlag = up14 >= down14;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up15 = 0;
        int down15 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up15++;
            down15--;
            if (up15 >= 15 || down15 <= -4) {
                break;
            }
        }
        dummyFlag = up15 >= down15;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // Created in the constructor so it exists before the first touch can reach the
        // synchronized block.
        lock = new Object();
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up16 = 0;
        int down16 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up16++;
            down16--;
            if (up16 >= 15 || down16 <= -4) {
                break;
            }
        }
        dummyFlag = up16 >= down16;
        int up17 = 0;
        int down17 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up17++;
            down17--;
            if (up17 >= 15 || down17 <= -4) {
                break;
            }
        }
        dummyFlag = up17 >= down17;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up18 = 0;
        int down18 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up18++;
            down18--;
            if (up18 >= 15 || down18 <= -4) {
                break;
            }
        }
        dummyFlag = up18 >= down18;
        int up19 = 0;
        int down19 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up19++;
            down19--;
            if (up19 >= 15 || down19 <= -4) {
                break;
            }
        }
        dummyFlag = up19 >= down19;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up20 = 0;
        int down20 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up20++;
            down20--;
            if (up20 >= 15 || down20 <= -4) {
                break;
            }
        }
        dummyFlag = up20 >= down20;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up21 = 0;
        int down21 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up21++;
            down21--;
            if (up21 >= 15 || down21 <= -4) {
                break;
            }
        }
        dummyFlag = up21 >= down21;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up22 = 0;
        int down22 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up22++;
            down22--;
            if (up22 >= 15 || down22 <= -4) {
                break;
            }
        }
        dummyFlag = up22 >= down22;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up23 = 0;
        int down23 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up23++;
            down23--;
            if (up23 >= 15 || down23 <= -4) {
                break;
            }
        }
        dummyFlag = up23 >= down23;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up24 = 0;
        int down24 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up24++;
            down24--;
            if (up24 >= 15 || down24 <= -4) {
                break;
            }
        }
        dummyFlag = up24 >= down24;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up25 = 0;
        int down25 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up25++;
            down25--;
            if (up25 >= 15 || down25 <= -4) {
                break;
            }
        }
        dummyFlag = up25 >= down25;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up26 = 0;
        int down26 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up26++;
            down26--;
            if (up26 >= 15 || down26 <= -4) {
                break;
            }
        }
        dummyFlag = up26 >= down26;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up27 = 0;
        int down27 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up27++;
            down27--;
            if (up27 >= 15 || down27 <= -4) {
                break;
            }
        }
        dummyFlag = up27 >= down27;
        // Final and reused, so drawLens does not allocate a matrix per frame.
        matrix = new Matrix();
        int up28 = 0;
        int down28 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up28++;
            down28--;
            if (up28 >= 15 || down28 <= -4) {
                break;
            }
        }
        dummyFlag = up28 >= down28;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        if (meshVerts == null) {
            // The fields start null here, so these branches allocate the arrays.
            meshVerts = new float[80802];
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
        }
        if (baseMeshVerts == null) {
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
            int up29 = 0;
            int down29 = 3;
            for (int turn = 0; turn < 29; turn++) {
                up29++;
                down29--;
                if (up29 >= 15 || down29 <= -4) {
                    break;
                }
            }
            dummyFlag = up29 >= down29;
            // Same size as meshVerts so buildMesh can write both arrays with the same index.
            baseMeshVerts = new float[80802];
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        if (drawIconSize == null) {
            // Two slots, width then height, filled by loadIcons.
            drawIconSize = new int[2];
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
            int up30 = 0;
            int down30 = 3;
            for (int turn = 0; turn < 29; turn++) {
                up30++;
                down30--;
                if (up30 >= 15 || down30 <= -4) {
                    break;
                }
            }
            dummyFlag = up30 >= down30;
        }
        if (startIconSize == null) {
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
            // Same two-slot layout for startIcon.
            startIconSize = new int[2];
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // Has to run before the paint set-up so the paints receive the resolved color and width
        // instead of the -1 markers.
        this.initDefaults();
        // The three paint set-ups read paintColor and strokeWidth; their relative order does not
        // matter.
        this.initDashedPaint();
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        this.initFillPaint();
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        this.initRingPaint();
        int up31 = 0;
        int down31 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up31++;
            down31--;
            if (up31 >= 15 || down31 <= -4) {
                break;
            }
        }
        dummyFlag = up31 >= down31;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // Decodes the icons and fills the size arrays allocated above.
        this.loadIcons();
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // Editing is on by default.
        this.enabled = true;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
    }

    /**
     * Draws the warped image and, while editing, the overlays. Nothing is drawn when sourceBitmap
     * is null or recycled. The mesh is drawn under a saved translate-then-scale, so a vertex at
     * bitmap point (x, y) lands at view point (offsetX + x * scale, offsetY + y * scale); the
     * state is restored before the overlays, which are in view pixels. An exception is printed and
     * the rest of that frame is skipped.
     */
    private void drawImage(Canvas canvas) {
        int up1 = 0;
        int down1 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up1++;
            down1--;
            if (up1 >= 15 || down1 <= -4) {
                break;
            }
        }
        boolean flag = up1 >= down1;
        try {
            dummyFlag = flag;
            // A recycled bitmap can no longer be drawn, so it is treated like a missing one.
            if (this.sourceBitmap != null && !this.sourceBitmap.isRecycled()) {
                canvas.save();
                scratchValue = -1;
                for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                if (0 != scratchValue && 1 == scratchValue) {
                    scratchValue += 2;
                } else {
                    ++scratchValue;
                }
                if (scratchValue <= 0) {
                    for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                }
                if (scratchValue <= -1) {
                    scratchValue = -1;
                } else {
                    scratchValue = 0;
                }
                // Translate first, then scale: the scale applies in the translated space, which is
                // the inverse of toImageX and toImageY. Example: scale 0.54, offsetY 555, bitmap y
                // 100 gives view y 555 + 54 = 609.
                canvas.translate(this.offsetX, this.offsetY);
                canvas.scale(this.scale, this.scale);
                scratchValue = -1;
                for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                if (0 != scratchValue && 1 == scratchValue) {
                    scratchValue += 2;
                } else {
                    ++scratchValue;
                }
                if (scratchValue <= 0) {
                    for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                }
                if (scratchValue <= -1) {
                    scratchValue = -1;
                } else {
                    scratchValue = 0;
                }
                // 200 by 200 mesh cells means 201 by 201 vertices read from meshVerts starting at
                // offset 0, matching the grid buildMesh builds; with no color array the bitmap is
                // sampled without tinting.
                canvas.drawBitmapMesh(this.sourceBitmap, 200, 200, this.meshVerts, 0, null, 0, null);
                // Restore so the brush, lens and ring below are drawn in plain view pixels.
                canvas.restore();
                scratchValue = -1;
                for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                if (0 != scratchValue && 1 == scratchValue) {
                    scratchValue += 2;
                } else {
                    ++scratchValue;
                }
                if (scratchValue <= 0) {
                    for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                }
                if (scratchValue <= -1) {
                    scratchValue = -1;
                } else {
                    scratchValue = 0;
                }
                // The brush and lens are shown while a finger is down on an editable view.
                if (this.touching && this.enabled) {
                    scratchValue = -1;
                    for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                    if (0 != scratchValue && 1 == scratchValue) {
                        scratchValue += 2;
                    } else {
                        ++scratchValue;
                    }
                    if (scratchValue <= 0) {
                        for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                    }
                    if (scratchValue <= -1) {
                        scratchValue = -1;
                    } else {
                        scratchValue = 0;
                    }
                    scratchValue = -1;
                    for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                    if (0 != scratchValue && 1 == scratchValue) {
                        scratchValue += 2;
                    } else {
                        ++scratchValue;
                    }
                    if (scratchValue <= 0) {
                        for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                    }
                    if (scratchValue <= -1) {
                        scratchValue = -1;
                    } else {
                        scratchValue = 0;
                    }
                    // First brush pass on the main canvas: full-size dashed circle and, once
                    // moving, drawIcon at the drag point.
                    this.drawBrush(canvas, false);
                    scratchValue = -1;
                    for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                    if (0 != scratchValue && 1 == scratchValue) {
                        scratchValue += 2;
                    } else {
                        ++scratchValue;
                    }
                    if (scratchValue <= 0) {
                        for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                    }
                    if (scratchValue <= -1) {
                        scratchValue = -1;
                    } else {
                        scratchValue = 0;
                    }
                    int up2 = 0;
                    int down2 = 3;
                    for (int turn = 0; turn < 29; turn++) {
                        up2++;
                        down2--;
                        if (up2 >= 15 || down2 <= -4) {
                            break;
                        }
                    }
                    dummyFlag = up2 >= down2;
                    // drawLens translates and clips the canvas; the save and restore confine that
                    // to the lens and to the second brush pass, which is drawn in the lens's
                    // shifted space with a half-size circle and startIcon.
                    canvas.save();
                    this.drawLens(canvas);
                    this.drawBrush(canvas, true);
                    canvas.restore();
                }
                // Drawn after the brush and lens so the preview sits on top of them.
                if (this.ringShown && this.enabled) {
                    scratchValue = -1;
                    for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                    if (0 != scratchValue && 1 == scratchValue) {
                        scratchValue += 2;
                    } else {
                        ++scratchValue;
                    }
                    if (scratchValue <= 0) {
                        for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                    }
                    if (scratchValue <= -1) {
                        scratchValue = -1;
                    } else {
                        scratchValue = 0;
                    }
                    this.drawRing(canvas);
                }
            }
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
        } catch (Exception e) {
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
            // Drawing failures are printed and swallowed; the next invalidate starts a fresh
            // frame.
            e.printStackTrace();
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
        }
    }

    /**
     * Draws the stroke marker at touchX, touchY in the current canvas transform: a dashed circle
     * of radius baseRadius (half of it when isDrag is true), a filled dot whose radius is
     * strokeWidth, and, once the finger has moved, a line to the drag point plus an icon centred
     * there. drawImage calls it twice per frame, once on the main canvas and once inside the lens.
     */
    private void drawBrush(Canvas canvas, boolean isDrag) {
        float radius = this.baseRadius;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // In the lens pass the circle is half size: baseRadius 60 gives 30.
        if (isDrag) {
            radius /= 2.0F;
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
        }

        // The outline uses the 21-on, 21-off dash set in initDashedPaint.
        canvas.drawCircle(this.touchX, this.touchY, radius, this.dashedPaint);
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up1 = 0;
        int down1 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up1++;
            down1--;
            if (up1 >= 15 || down1 <= -4) {
                break;
            }
        }
        dummyFlag = up1 >= down1;
        // strokeWidth is used as the dot's radius, not as a line width, so a different overlay
        // width also changes the dot size.
        canvas.drawCircle(this.touchX, this.touchY, this.strokeWidth, this.fillPaint);
        if (this.moving) {
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
            // drawLine ignores the fill style and strokes with fillPaint's width, which
            // initFillPaint set to strokeWidth.
            canvas.drawLine(this.touchX, this.touchY, this.dragX, this.dragY, this.fillPaint);
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
            // Integer halves of the icon size centre it: a 64 by 48 icon at drag point (300, 500)
            // is drawn from (268, 476). The lens pass uses startIcon, the main pass drawIcon.
            if (isDrag) {
                canvas.drawBitmap(this.startIcon, this.dragX - (float)(this.startIconSize[0] / 2), this.dragY - (float)(this.startIconSize[1] / 2), null);
            } else {
                canvas.drawBitmap(this.drawIcon, this.dragX - (float)(this.drawIconSize[0] / 2), this.dragY - (float)(this.drawIconSize[1] / 2), null);
                scratchValue = -1;
                for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                if (0 != scratchValue && 1 == scratchValue) {
                    scratchValue += 2;
                } else {
                    ++scratchValue;
                }
                if (scratchValue <= 0) {
                    for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                }
                if (scratchValue <= -1) {
                    scratchValue = -1;
                } else {
                    scratchValue = 0;
                }
            }
        }

        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
    }

    // Draws a 400x400 magnified view of the area around the touch point in a top corner.
    private void drawLens(Canvas canvas) {
        // Rebuild the transform from scratch so the scale fitImage adds to this matrix, and values
        // from earlier frames, do not carry over.
        this.matrix.reset();
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // Scale then translate yields the mapping drawImage uses for the mesh: view = offset +
        // image * scale.
        this.matrix.postScale(this.scale, this.scale);
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        this.matrix.postTranslate((float)this.offsetX, (float)this.offsetY);
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // Scaled bitmap width in view pixels, used as the right-hand limit for centerX below.
        float right = (float)this.sourceBitmap.getWidth() * this.scale;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // centerX, centerY is the view point shown at the lens centre; it starts at the touch
        // point and is pushed inward near the edges below.
        float centerX = this.touchX;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        float centerY = this.touchY;
        // Swap corners when the finger enters the 400 by 400 square the lens occupies, so the lens
        // moves away from the touch: a touch at (100, 150) with the lens on the left moves it
        // right, and a touch within 400 pixels of the right edge and the top moves it back. The
        // flag test means a touch in the other corner leaves it where it is.
        if (this.touchX < 400.0F && this.touchY < 400.0F && this.leftSide) {
            // The change takes effect in this same frame, since the corner translation below reads
            // the flag.
            this.leftSide = false;
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
        } else if (this.touchX > (float)(canvas.getWidth() - 400) && this.touchY < 400.0F && !this.leftSide) {
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
            // Back to the left corner; this is the mirror case of the branch above.
            this.leftSide = true;
        }

        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // Near the top the centre is pinned at 200 (touchY + 200 - touchY), so the lens window
        // starts at view y 0 rather than above the canvas: touchY 120 gives centerY 200.
        if (this.touchY < 200.0F) {
            centerY = this.touchY + (200.0F - this.touchY);
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
        }

        // Same pinning on the left: touchX 50 gives centerX 200.
        if (this.touchX < 200.0F) {
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
            centerX = this.touchX + (200.0F - this.touchX);
        }

        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // On the right the centre is pinned at right - 200. Example: right 1080 and touchX 1000
        // give 1000 - (1000 - 1080 + 200) = 880.
        if (this.touchX > right - 200.0F) {
            centerX = this.touchX - (this.touchX - right + 200.0F);
            int up1 = 0;
            int down1 = 3;
            for (int turn = 0; turn < 29; turn++) {
                up1++;
                down1--;
                if (up1 >= 15 || down1 <= -4) {
                    break;
                }
            }
            dummyFlag = up1 >= down1;
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
        }

        // Square of the lens in the coordinates the canvas has after the corner translation below;
        // clipPath maps a path through the matrix in effect when it is applied, so the clip has to
        // come after that translation and before the centring one.
        Path clip = new Path();
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // 400 by 400 matches the corner-swap test and the 200 centring offset used in this method.
        clip.addRect(0.0F, 0.0F, 400.0F, 400.0F, Path.Direction.CW);
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // The left corner needs no shift; the translate by (0, 0) leaves the canvas unchanged.
        if (this.leftSide) {
            canvas.translate(0.0F, 0.0F);
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
        } else {
            // Right corner: the origin moves to 400 pixels from the canvas's right edge, e.g. x
            // 680 on a 1080-pixel canvas.
            canvas.translate((float)(canvas.getWidth() - 400), 0.0F);
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
        }

        // From here on drawing is confined to the 400 by 400 lens square, including the second
        // brush pass drawImage makes after this method returns.
        canvas.clipPath(clip);
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up2 = 0;
        int down2 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up2++;
            down2--;
            if (up2 >= 15 || down2 <= -4) {
                break;
            }
        }
        dummyFlag = up2 >= down2;
        // Shift so view point (centerX, centerY) lands at the lens centre (200, 200) at a factor
        // of 1. Example: centerX 880 and centerY 200 give translate(-680, 0).
        canvas.translate(200.0F - centerX * 1.0F, 200.0F - centerY * 1.0F);
        // Draws sourceBitmap through matrix, placing it where it sits in the view; this draws the
        // bitmap itself rather than the meshVerts grid.
        canvas.drawBitmap(this.sourceBitmap, this.matrix, null);
        // White, anti-aliased, 6-pixel outline for the lens; the paint is created on each call to
        // drawLens.
        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        borderPaint.setStrokeWidth(6.0F);
        // -1 as an ARGB int is opaque white.
        borderPaint.setColor(-1);
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // The square is centred on (centerX, centerY) in the same shifted space, so after the
        // translation it covers lens pixels 1..399; part of the 6-pixel stroke around it falls
        // outside the clip and is cut off.
        canvas.drawRect(new RectF(centerX - 200.0F + 1.0F, centerY - 200.0F + 1.0F, centerX + 200.0F - 1.0F, centerY + 200.0F - 1.0F), borderPaint);
    }

    /**
     * Draws the size preview as a filled disc centred on the view. The radius is radiusLevel * 60
     * clamped to 45..300 and is stored in indicatorRadius for expandBrush: level 0 gives 45, level
     * 3 gives 180, level 6 gives 360 clamped to 300. Negative levels give 45 as well.
     */
    private void drawRing(Canvas canvas) {
        // The int product is converted to float, so a level in the int range cannot overflow the
        // clamp test.
        float radius = (float)(this.radiusLevel * 60);
        this.indicatorRadius = radius;
        if (radius >= 300.0F) {
            this.indicatorRadius = 300.0F;
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
        } else if (radius <= 45.0F) {
            this.indicatorRadius = 45.0F;
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
        }

        // Integer halves of the size captured in onLayout: a 1080 by 1920 view puts the centre at
        // (540, 960).
        canvas.drawCircle((float)(this.viewWidth / 2), (float)(this.viewHeight / 2), this.indicatorRadius, this.ringPaint);
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
    }

    /**
     * Replaces the -1 markers left by the constructor with resource defaults: the default color
     * and the default_magic_image_size dimension. Values that are no longer -1 are kept, so this
     * can run again without undoing a chosen value.
     */
    private void initDefaults() {
        int up1 = 0;
        int down1 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up1++;
            down1--;
            if (up1 >= 15 || down1 <= -4) {
                break;
            }
        }
        dummyFlag = up1 >= down1;
        if (-1 == this.paintColor) {
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
            // getColor with a null theme resolves the color resource without theme attributes.
            this.paintColor = this.getResources().getColor(R.color.local_imager_default_color, null);
        }

        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        if (-1.0F == this.strokeWidth) {
            int up2 = 0;
            int down2 = 3;
            for (int turn = 0; turn < 29; turn++) {
                up2++;
                down2--;
                if (up2 >= 15 || down2 <= -4) {
                    break;
                }
            }
            dummyFlag = up2 >= down2;
            // getDimensionPixelSize converts the dimension to a whole number of pixels, so the
            // width is an integer value held in a float.
            this.strokeWidth = (float)this.getResources().getDimensionPixelSize(R.dimen.default_magic_image_size);
        }

        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
    }

    /**
     * Decodes each icon when it is still null, then refreshes the cached sizes. Expects
     * startIconSize and drawIconSize to be allocated; drawBrush relies on the sizes to centre the
     * icons on the drag point.
     */
    private void loadIcons() {
        if (this.startIcon == null) {
            int up1 = 0;
            int down1 = 3;
            for (int turn = 0; turn < 29; turn++) {
                up1++;
                down1--;
                if (up1 >= 15 || down1 <= -4) {
                    break;
                }
            }
            dummyFlag = up1 >= down1;
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
            // Decoded through the view's Resources, so density scaling of the mipmap applies.
            this.startIcon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.start_show_icon);
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
        }

        // Sizes are read again on each call, also when the bitmaps were loaded earlier.
        this.startIconSize[0] = this.startIcon.getWidth();
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        this.startIconSize[1] = this.startIcon.getHeight();
        if (this.drawIcon == null) {
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
            this.drawIcon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.user_do_draw_icon);
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
        }

        // Same caching for the icon drawn in the main brush pass.
        this.drawIconSize[0] = this.drawIcon.getWidth();
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        this.drawIconSize[1] = this.drawIcon.getHeight();
    }

    /**
     * Called through post from setSourceBitmap, so it runs on a later UI-thread pass than the
     * setter. Fits the bitmap to the current view size, resets the mesh to an even grid,
     * discarding earlier warps, then redraws. Exceptions are swallowed without a redraw.
     */
    private void rescaleImage() {
        try {
            // Uses the view's current size rather than viewWidth and viewHeight, which are set
            // only in onLayout.
            this.fitImage(this.getWidth(), this.getHeight());
            int up1 = 0;
            int down1 = 3;
            for (int turn = 0; turn < 29; turn++) {
                up1++;
                down1--;
                if (up1 >= 15 || down1 <= -4) {
                    break;
                }
            }
            dummyFlag = up1 >= down1;
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
            // The grid does not depend on the fit: vertices are in bitmap pixels and the fit is
            // applied at draw time.
            this.buildMesh();
            // Requests onDraw so the fitted, unwarped image appears.
            this.invalidate();
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Creates the dashed outline paint when missing and sets its color, width, STROKE style and a
     * 21-on, 21-off dash. Reads paintColor and strokeWidth, so it has to run after initDefaults.
     */
    private void initDashedPaint() {
        if (this.dashedPaint == null) {
            this.dashedPaint = new Paint();
            int up1 = 0;
            int down1 = 3;
            for (int turn = 0; turn < 29; turn++) {
                up1++;
                down1--;
                if (up1 >= 15 || down1 <= -4) {
                    break;
                }
            }
            dummyFlag = up1 >= down1;
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
        }

        // Anti-aliasing smooths the circle's curved edges.
        this.dashedPaint.setAntiAlias(true);
        this.dashedPaint.setColor(this.paintColor);
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // The outline is as wide as the dot's radius, both taken from strokeWidth.
        this.dashedPaint.setStrokeWidth(this.strokeWidth);
        this.dashedPaint.setStyle(Paint.Style.STROKE);
        int up2 = 0;
        int down2 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up2++;
            down2--;
            if (up2 >= 15 || down2 <= -4) {
                break;
            }
        }
        dummyFlag = up2 >= down2;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // The interval array alternates on and off lengths in pixels; the 0.1 phase shifts where
        // the pattern starts by a tenth of a pixel.
        this.dashedPaint.setPathEffect(new DashPathEffect(new float[]{21.0F, 21.0F}, 0.1F));
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        int up3 = 0;
        int down3 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up3++;
            down3--;
            if (up3 >= 15 || down3 <= -4) {
                break;
            }
        }
        dummyFlag = up3 >= down3;
    }

    /**
     * Filled paint in paintColor, used by drawBrush for the centre dot and the drag line; its
     * stroke width sets the line's thickness.
     */
    private void initFillPaint() {
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        if (this.fillPaint == null) {
            this.fillPaint = new Paint();
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
        }

        int up1 = 0;
        int down1 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up1++;
            down1--;
            if (up1 >= 15 || down1 <= -4) {
                break;
            }
        }
        dummyFlag = up1 >= down1;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        this.fillPaint.setAntiAlias(true);
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // FILL makes drawCircle paint a solid dot.
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(this.paintColor);
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // Sets the drag line's width in pixels.
        this.fillPaint.setStrokeWidth(this.strokeWidth);
    }

    /**
     * Paint for the size preview in paintColor. With FILL style drawRing paints a solid disc
     * rather than an outline, so the stroke width set here does not change how the disc looks.
     */
    private void initRingPaint() {
        int up1 = 0;
        int down1 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up1++;
            down1--;
            if (up1 >= 15 || down1 <= -4) {
                break;
            }
        }
        dummyFlag = up1 >= down1;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        if (this.ringPaint == null) {
            this.ringPaint = new Paint();
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
        }

        this.ringPaint.setAntiAlias(true);
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        this.ringPaint.setStyle(Paint.Style.FILL);
        this.ringPaint.setColor(this.paintColor);
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // Kept in step with the other paints.
        this.ringPaint.setStrokeWidth(this.strokeWidth);
    }

    // Resets the 201x201 vertex grid so it evenly covers the bitmap.
    private void buildMesh() {
        // With no bitmap the mesh and stroke flags are left unchanged.
        if (this.sourceBitmap == null) {
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
        } else {
            try {
                scratchValue = -1;
                for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                if (0 != scratchValue && 1 == scratchValue) {
                    scratchValue += 2;
                } else {
                    ++scratchValue;
                }
                if (scratchValue <= 0) {
                    for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                }
                if (scratchValue <= -1) {
                    scratchValue = -1;
                } else {
                    scratchValue = 0;
                }
                // Cell size is width / 200 by height / 200 in bitmap pixels; for a 1000 by 800
                // bitmap, column 100 is at x = 500 and row 50 at y = 200, and row and column 200
                // land exactly on the bitmap's bottom and right edges.
                float width = (float)this.sourceBitmap.getWidth();
                int up1 = 0;
                int down1 = 3;
                for (int turn = 0; turn < 29; turn++) {
                    up1++;
                    down1--;
                    if (up1 >= 15 || down1 <= -4) {
                        break;
                    }
                }
                dummyFlag = up1 >= down1;
                float height = (float)this.sourceBitmap.getHeight();
                scratchValue = -1;
                for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                if (0 != scratchValue && 1 == scratchValue) {
                    scratchValue += 2;
                } else {
                    ++scratchValue;
                }
                if (scratchValue <= 0) {
                    for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                }
                if (scratchValue <= -1) {
                    scratchValue = -1;
                } else {
                    scratchValue = 0;
                }
                // Running vertex number, equal to row * 201 + col.
                int index = 0;

                // 201 rows and columns give the 200 by 200 cells drawImage and MeshWorker pass to
                // drawBitmapMesh.
                for (int row = 0; row < 201; row++) {
                    int up2 = 0;
                    int down2 = 3;
                    for (int turn = 0; turn < 29; turn++) {
                        up2++;
                        down2--;
                        if (up2 >= 15 || down2 <= -4) {
                            break;
                        }
                    }
                    dummyFlag = up2 >= down2;
                    // Computed once per row since it does not depend on the column.
                    float rowY = (float)row * height / 200.0F;

                    for (int col = 0; col < 201; ++col) {
                        // x at the even index, y at the next; row 1, column 1 is vertex 202,
                        // stored at 404 and 405.
                        int pos = index * 2;
                        this.meshVerts[pos] = (float)col * width / 200.0F;
                        // baseMeshVerts receives the same values, keeping a copy of the unwarped
                        // grid.
                        this.baseMeshVerts[pos] = this.meshVerts[pos];
                        this.meshVerts[pos + 1] = rowY;
                        this.baseMeshVerts[pos + 1] = this.meshVerts[pos + 1];
                        ++index;
                    }
                }
                scratchValue = -1;
                for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                if (0 != scratchValue && 1 == scratchValue) {
                    scratchValue += 2;
                } else {
                    ++scratchValue;
                }
                if (scratchValue <= 0) {
                    for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                }
                if (scratchValue <= -1) {
                    scratchValue = -1;
                } else {
                    scratchValue = 0;
                }
                // A rebuilt mesh ends any stroke in progress, so a brush from before the rescale
                // is not drawn over the new image.
                this.touching = false;
                this.moving = false;
                scratchValue = -1;
                for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                if (0 != scratchValue && 1 == scratchValue) {
                    scratchValue += 2;
                } else {
                    ++scratchValue;
                }
                if (scratchValue <= 0) {
                    for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                }
                if (scratchValue <= -1) {
                    scratchValue = -1;
                } else {
                    scratchValue = 0;
                }
            } catch (Exception e) {
            }
        }
    }

    // Computes the scale and offsets that fit the bitmap centred in the given area.
    private void fitImage(int availableWidth, int availableHeight) {
        // Chooses a scale by comparing each bitmap side with the available area, then centres the
        // scaled bitmap; later branches override earlier ones. Example: a 2000 by 1500 bitmap in
        // 1080 by 1920 gives 1080 / 2000 = 0.54, offsetX 540 - 1080 / 2 = 0 and offsetY 960 - 810
        // / 2 = 555. Without a usable bitmap nothing changes, and exceptions are swallowed.
        try {
            if (this.sourceBitmap != null && !this.sourceBitmap.isRecycled()) {
                int width = this.sourceBitmap.getWidth();
                int up1 = 0;
                int down1 = 3;
                for (int turn = 0; turn < 29; turn++) {
                    up1++;
                    down1--;
                    if (up1 >= 15 || down1 <= -4) {
                        break;
                    }
                }
                dummyFlag = up1 >= down1;
                int height = this.sourceBitmap.getHeight();
                scratchValue = -1;
                for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                if (0 != scratchValue && 1 == scratchValue) {
                    scratchValue += 2;
                } else {
                    ++scratchValue;
                }
                if (scratchValue <= 0) {
                    for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                }
                if (scratchValue <= -1) {
                    scratchValue = -1;
                } else {
                    scratchValue = 0;
                }
                scratchValue = -1;
                for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                if (0 != scratchValue && 1 == scratchValue) {
                    scratchValue += 2;
                } else {
                    ++scratchValue;
                }
                if (scratchValue <= 0) {
                    for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                }
                if (scratchValue <= -1) {
                    scratchValue = -1;
                } else {
                    scratchValue = 0;
                }
                // Starts as a width fit when the width overflows and the height is smaller,
                // otherwise 1.0. Combinations that no branch below matches keep 1.0, for instance
                // a bitmap of exactly the available size.
                float fitScale;
                if (width > availableWidth && height < availableHeight) {
                    fitScale = (float)availableWidth * 1.0F / (float)width;
                } else {
                    fitScale = 1.0F;
                }

                // Height overflows and width is smaller: fit to height, e.g. 800 by 3840 in 1080
                // by 1920 gives 0.5.
                if (height > availableHeight && width < availableWidth) {
                    scratchValue = -1;
                    for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                    if (0 != scratchValue && 1 == scratchValue) {
                        scratchValue += 2;
                    } else {
                        ++scratchValue;
                    }
                    if (scratchValue <= 0) {
                        for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                    }
                    if (scratchValue <= -1) {
                        scratchValue = -1;
                    } else {
                        scratchValue = 0;
                    }
                    fitScale = (float)availableHeight * 1.0F / (float)height;
                }

                // Both sides overflow: the smaller ratio makes both fit. 4000 by 3000 in 1080 by
                // 1920 gives min(0.27, 0.64) = 0.27.
                if (width > availableWidth && height > availableHeight) {
                    scratchValue = -1;
                    for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                    if (0 != scratchValue && 1 == scratchValue) {
                        scratchValue += 2;
                    } else {
                        ++scratchValue;
                    }
                    if (scratchValue <= 0) {
                        for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                    }
                    if (scratchValue <= -1) {
                        scratchValue = -1;
                    } else {
                        scratchValue = 0;
                    }
                    fitScale = Math.min((float)availableWidth * 1.0F / (float)width, (float)availableHeight * 1.0F / (float)height);
                }

                int up2 = 0;
                int down2 = 3;
                for (int turn = 0; turn < 29; turn++) {
                    up2++;
                    down2--;
                    if (up2 >= 15 || down2 <= -4) {
                        break;
                    }
                }
                dummyFlag = up2 >= down2;
                // Both sides smaller: the bitmap is scaled up until one side reaches the edge,
                // e.g. 500 by 400 in 1080 by 1920 gives min(2.16, 4.8) = 2.16.
                if (width < availableWidth && height < availableHeight) {
                    scratchValue = -1;
                    for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                    if (0 != scratchValue && 1 == scratchValue) {
                        scratchValue += 2;
                    } else {
                        ++scratchValue;
                    }
                    if (scratchValue <= 0) {
                        for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                    }
                    if (scratchValue <= -1) {
                        scratchValue = -1;
                    } else {
                        scratchValue = 0;
                    }
                    fitScale = Math.min((float)availableWidth * 1.0F / (float)width, (float)availableHeight * 1.0F / (float)height);
                }

                // Width fits exactly and height overflows: fit to height.
                if (width == availableWidth && height > availableHeight) {
                    fitScale = (float)availableHeight * 1.0F / (float)height;
                    scratchValue = -1;
                    for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                    if (0 != scratchValue && 1 == scratchValue) {
                        scratchValue += 2;
                    } else {
                        ++scratchValue;
                    }
                    if (scratchValue <= 0) {
                        for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                    }
                    if (scratchValue <= -1) {
                        scratchValue = -1;
                    } else {
                        scratchValue = 0;
                    }
                }

                // The scaled size is rounded to the nearest pixel (+0.5, then truncation) before
                // halving, and integer division floors both halves; 500 by 400 at 2.16 scales to
                // 1080 by 864, so the offsets are 0 and 960 - 432 = 528.
                this.offsetX = availableWidth / 2 - (int)((float)width * fitScale + 0.5F) / 2;
                this.offsetY = availableHeight / 2 - (int)((float)height * fitScale + 0.5F) / 2;
                scratchValue = -1;
                for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                if (0 != scratchValue && 1 == scratchValue) {
                    scratchValue += 2;
                } else {
                    ++scratchValue;
                }
                if (scratchValue <= 0) {
                    for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                }
                if (scratchValue <= -1) {
                    scratchValue = -1;
                } else {
                    scratchValue = 0;
                }
                // scale feeds drawImage, drawLens and toImageX/Y; drawLens resets the matrix
                // before use, so the post-scale added here does not reach the lens.
                this.scale = fitScale;
                this.matrix.postScale(fitScale, fitScale);
                scratchValue = -1;
                for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                if (0 != scratchValue && 1 == scratchValue) {
                    scratchValue += 2;
                } else {
                    ++scratchValue;
                }
                if (scratchValue <= 0) {
                    for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                }
                if (scratchValue <= -1) {
                    scratchValue = -1;
                } else {
                    scratchValue = 0;
                }
            } else {
                scratchValue = -1;
                for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                if (0 != scratchValue && 1 == scratchValue) {
                    scratchValue += 2;
                } else {
                    ++scratchValue;
                }
                if (scratchValue <= 0) {
                    for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                }
                if (scratchValue <= -1) {
                    scratchValue = -1;
                } else {
                    scratchValue = 0;
                }
                int up3 = 0;
                int down3 = 3;
                for (int turn = 0; turn < 29; turn++) {
                    up3++;
                    down3--;
                    if (up3 >= 15 || down3 <= -4) {
                        break;
                    }
                }
                dummyFlag = up3 >= down3;
                scratchValue = -1;
                for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                if (0 != scratchValue && 1 == scratchValue) {
                    scratchValue += 2;
                } else {
                    ++scratchValue;
                }
                if (scratchValue <= 0) {
                    for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                }
                if (scratchValue <= -1) {
                    scratchValue = -1;
                } else {
                    scratchValue = 0;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Read on each touch event and each draw, so the change applies from the next one.
     */
    public void setEditable(boolean enable) {
        this.enabled = enable;
    }

    /**
     * Commits the previewed size: hides the preview, makes the last drawn preview radius the brush
     * circle radius and sets the warp radius 50 larger. Example: level 3 drawn as 180 gives
     * baseRadius 180 and brushSize 230. Before any preview has been drawn indicatorRadius is still
     * 0, giving 0 and 50.
     */
    public void expandBrush() {
        this.ringShown = false;
        this.baseRadius = this.indicatorRadius;
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // The extra 50 makes the warp reach a little beyond the drawn circle's radius in number of
        // pixels.
        this.brushSize = this.baseRadius + 50.0F;
        this.invalidate();
    }

    /**
     * Ignores null, keeping the current image. Otherwise stores the bitmap, redraws at once with
     * the existing mesh, scale and offsets, and posts rescaleImage so the fit and a fresh grid
     * follow on a later UI-thread pass. On the first image meshVerts still holds zeros until that
     * pass runs.
     */
    public void setSourceBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
        } else {
            this.sourceBitmap = bitmap;
            // Posting defers the fit out of the setter, so it uses the view size current when the
            // message runs.
            this.post(() -> MagicImagerMainView.this.rescaleImage());
            this.invalidate();
        }
    }

    /**
     * The superclass draws any drawable set on the ImageView first; drawImage then paints the mesh
     * and overlays on top of it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        this.drawImage(canvas);
    }

    /**
     * Keeps viewWidth and viewHeight in step with the view size for drawRing; layouts that report
     * no change leave them as they were.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int up1 = 0;
        int down1 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up1++;
            down1--;
            if (up1 >= 15 || down1 <= -4) {
                break;
            }
        }
        dummyFlag = up1 >= down1;
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            this.viewWidth = this.getWidth();
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
            this.viewHeight = this.getHeight();
        }
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
    }

    /**
     * Handles one stroke per touch: DOWN marks the start and shows the brush, MOVE tracks the
     * drag, and UP converts both points to bitmap pixels, warps meshVerts around the start and
     * starts a background render. Returns true whether or not editing is enabled, so the view
     * receives the rest of the gesture either way.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.enabled) {
            // Cancel ends the stroke without warping. Pointer and other actions change no state.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The start point stays in view pixels while the finger is down, as the brush
                    // and lens overlays need.
                    this.touchX = event.getX();
                    this.touchY = event.getY();
                    this.touching = true;
                    this.invalidate();
                    break;
                // A release is where the warp happens; MOVE only updates the preview.
                case MotionEvent.ACTION_UP:
                    scratchValue = -1;
                    for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                    if (0 != scratchValue && 1 == scratchValue) {
                        scratchValue += 2;
                    } else {
                        ++scratchValue;
                    }
                    if (scratchValue <= 0) {
                        for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                    }
                    if (scratchValue <= -1) {
                        scratchValue = -1;
                    } else {
                        scratchValue = 0;
                    }
                    // Clear the stroke flags first so the redraw requested below shows no brush,
                    // which leaves touchX and touchY free to hold bitmap coordinates.
                    this.touching = false;
                    this.moving = false;
                    scratchValue = -1;
                    for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                    if (0 != scratchValue && 1 == scratchValue) {
                        scratchValue += 2;
                    } else {
                        ++scratchValue;
                    }
                    if (scratchValue <= 0) {
                        for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                    }
                    if (scratchValue <= -1) {
                        scratchValue = -1;
                    } else {
                        scratchValue = 0;
                    }
                    // Without a usable bitmap the release just ends the stroke.
                    if (this.sourceBitmap != null && !this.sourceBitmap.isRecycled()) {
                        float x = event.getX();
                        float y = event.getY();
                        // Convert the start and release points from view to bitmap pixels, the
                        // space of the mesh and of brushSize. From here touchX and touchY hold the
                        // bitmap-space start used by the loop below.
                        this.touchX = this.toImageX(this.touchX);
                        scratchValue = -1;
                        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                        if (0 != scratchValue && 1 == scratchValue) {
                            scratchValue += 2;
                        } else {
                            ++scratchValue;
                        }
                        if (scratchValue <= 0) {
                            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                        }
                        if (scratchValue <= -1) {
                            scratchValue = -1;
                        } else {
                            scratchValue = 0;
                        }
                        this.touchY = this.toImageY(this.touchY);
                        float imageX = this.toImageX(x);
                        scratchValue = -1;
                        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                        if (0 != scratchValue && 1 == scratchValue) {
                            scratchValue += 2;
                        } else {
                            ++scratchValue;
                        }
                        if (scratchValue <= 0) {
                            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                        }
                        if (scratchValue <= -1) {
                            scratchValue = -1;
                        } else {
                            scratchValue = 0;
                        }
                        float imageY = this.toImageY(y);
                        float startX = this.touchX;
                        float startY = this.touchY;
                        // Drag length in bitmap pixels; with the start at (1000, 83.3) and release
                        // at (1092.6, 83.3) it is about 92.6.
                        float dist = (float)Math.sqrt((imageX - startX) * (imageX - startX) + (imageY - startY) * (imageY - startY));
                        scratchValue = -1;
                        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                        if (0 != scratchValue && 1 == scratchValue) {
                            scratchValue += 2;
                        } else {
                            ++scratchValue;
                        }
                        if (scratchValue <= 0) {
                            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                        }
                        if (scratchValue <= -1) {
                            scratchValue = -1;
                        } else {
                            scratchValue = 0;
                        }
                        // Short drags (under twice brushSize) replace dist with a fixed multiple
                        // of brushSize, so the length used in the weight formula does not drop
                        // below 1.8 * brushSize. With brushSize 110 the threshold is 220 and a
                        // 92.6-pixel drag gets dist 275 while strongBrush is false.
                        if (dist < 2.0F * this.brushSize) {
                            if (this.strongBrush) {
                                // 1.8 times 110 is 198, a smaller denominator term than 275 and so
                                // a stronger pull.
                                dist = this.brushSize * 1.8F;
                                scratchValue = -1;
                                for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                                if (0 != scratchValue && 1 == scratchValue) {
                                    scratchValue += 2;
                                } else {
                                    ++scratchValue;
                                }
                                if (scratchValue <= 0) {
                                    for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                                }
                                if (scratchValue <= -1) {
                                    scratchValue = -1;
                                } else {
                                    scratchValue = 0;
                                }
                            } else {
                                dist = this.brushSize * 2.5F;
                            }
                        }

                        int up1 = 0;
                        int down1 = 3;
                        for (int turn = 0; turn < 29; turn++) {
                            up1++;
                            down1--;
                            if (up1 >= 15 || down1 <= -4) {
                                break;
                            }
                        }
                        dummyFlag = up1 >= down1;
                        scratchValue = -1;
                        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                        if (0 != scratchValue && 1 == scratchValue) {
                            scratchValue += 2;
                        } else {
                            ++scratchValue;
                        }
                        if (scratchValue <= 0) {
                            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                        }
                        if (scratchValue <= -1) {
                            scratchValue = -1;
                        } else {
                            scratchValue = 0;
                        }
                        // Comparing squared distances avoids a square root per vertex; brushSize
                        // 110 gives 12100.
                        float radiusSq = this.brushSize * this.brushSize;
                        int index = 0;

                        // Pull inner mesh vertices within the brush radius toward the release point.
                        for (int row = 0; row < 201; row++) {
                            scratchValue = -1;
                            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                            if (0 != scratchValue && 1 == scratchValue) {
                                scratchValue += 2;
                            } else {
                                ++scratchValue;
                            }
                            if (scratchValue <= 0) {
                                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                            }
                            if (scratchValue <= -1) {
                                scratchValue = -1;
                            } else {
                                scratchValue = 0;
                            }
                            for (int col = 0; col < 201; ++col) {
                                // Border vertices (row or column 0 or 200) are skipped so the
                                // image edges stay fixed; index still advances for them further
                                // down.
                                if (row >= 1 && row <= 199 && col >= 1 && col <= 199) {
                                    int pos = index * 2;
                                    float dx = this.meshVerts[pos] - this.touchX;
                                    int posY = pos + 1;
                                    float dy = this.meshVerts[posY] - this.touchY;
                                    // Distance is measured from the vertex's current, possibly
                                    // already warped, position to the bitmap-space start point, so
                                    // repeated strokes build on one another.
                                    float distSq = dx * dx + dy * dy;
                                    int up2 = 0;
                                    int down2 = 3;
                                    for (int turn = 0; turn < 29; turn++) {
                                        up2++;
                                        down2--;
                                        if (up2 >= 15 || down2 <= -4) {
                                            break;
                                        }
                                    }
                                    dummyFlag = up2 >= down2;

                                    // Vertices at or beyond the brush radius keep their position.
                                    if (distSq < radiusSq) {
                                        scratchValue = -1;
                                        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                                        if (0 != scratchValue && 1 == scratchValue) {
                                            scratchValue += 2;
                                        } else {
                                            ++scratchValue;
                                        }
                                        if (scratchValue <= 0) {
                                            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                                        }
                                        if (scratchValue <= -1) {
                                            scratchValue = -1;
                                        } else {
                                            scratchValue = 0;
                                        }
                                        // Weight = ((r² - d²) / ((r² - d²) + dist²))², between 0
                                        // and 1, largest at the start point and falling to 0 at
                                        // the brush edge. With brushSize 110 and dist 275, a
                                        // vertex on the start point gets (12100 / 87725)² ≈ 0.019
                                        // and moves about 1.8 pixels along a 92.6-pixel drag; a
                                        // vertex 100 pixels away gets (2100 / 77725)² ≈ 0.00073.
                                        float falloff = radiusSq - distSq;
                                        float denom = falloff + dist * dist;
                                        double weight = falloff * falloff / (denom * denom);
                                        // The vertex moves along the drag vector from start to
                                        // release, scaled by the weight: x through shiftX, y
                                        // through weight * shiftY.
                                        double shiftX = (imageX - this.touchX) * weight;
                                        float shiftY = imageY - this.touchY;
                                        this.meshVerts[pos] = (float)(this.meshVerts[pos] + shiftX);
                                        this.meshVerts[posY] = (float)(this.meshVerts[posY] + weight * shiftY);
                                        // Clamp moved vertices to 0..width and 0..height so a drag
                                        // cannot pull the mesh outside the source image.
                                        if (this.meshVerts[pos] < 0.0F) {
                                            scratchValue = -1;
                                            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                                            if (0 != scratchValue && 1 == scratchValue) {
                                                scratchValue += 2;
                                            } else {
                                                ++scratchValue;
                                            }
                                            if (scratchValue <= 0) {
                                                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                                            }
                                            if (scratchValue <= -1) {
                                                scratchValue = -1;
                                            } else {
                                                scratchValue = 0;
                                            }
                                            this.meshVerts[pos] = 0.0F;
                                        }

                                        if (this.meshVerts[pos] > (float)this.sourceBitmap.getWidth()) {
                                            this.meshVerts[pos] = (float)this.sourceBitmap.getWidth();
                                            scratchValue = -1;
                                            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                                            if (0 != scratchValue && 1 == scratchValue) {
                                                scratchValue += 2;
                                            } else {
                                                ++scratchValue;
                                            }
                                            if (scratchValue <= 0) {
                                                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                                            }
                                            if (scratchValue <= -1) {
                                                scratchValue = -1;
                                            } else {
                                                scratchValue = 0;
                                            }
                                        }

                                        if (this.meshVerts[posY] < 0.0F) {
                                            this.meshVerts[posY] = 0.0F;
                                            scratchValue = -1;
                                            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                                            if (0 != scratchValue && 1 == scratchValue) {
                                                scratchValue += 2;
                                            } else {
                                                ++scratchValue;
                                            }
                                            if (scratchValue <= 0) {
                                                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                                            }
                                            if (scratchValue <= -1) {
                                                scratchValue = -1;
                                            } else {
                                                scratchValue = 0;
                                            }
                                        }
                                        int up3 = 0;
                                        int down3 = 3;
                                        for (int turn = 0; turn < 29; turn++) {
                                            up3++;
                                            down3--;
                                            if (up3 >= 15 || down3 <= -4) {
                                                break;
                                            }
                                        }
                                        dummyFlag = up3 >= down3;
                                        if (this.meshVerts[posY] > (float)this.sourceBitmap.getHeight()) {
                                            this.meshVerts[posY] = (float)this.sourceBitmap.getHeight();
                                        }
                                    }
                                }

                                // Advances for skipped border vertices too, so index stays equal
                                // to row * 201 + col.
                                ++index;
                            }
                        }

                        // Redraw the warped mesh at once; the background render below works on its
                        // own copy.
                        this.invalidate();
                        // Worker creation, handoff and thread start happen as one step under lock.
                        synchronized (this.lock) {
                            try {
                                if (this.meshWorker == null) {
                                    scratchValue = -1;
                                    for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                                    if (0 != scratchValue && 1 == scratchValue) {
                                        scratchValue += 2;
                                    } else {
                                        ++scratchValue;
                                    }
                                    if (scratchValue <= 0) {
                                        for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                                    }
                                    if (scratchValue <= -1) {
                                        scratchValue = -1;
                                    } else {
                                        scratchValue = 0;
                                    }
                                    // Created once and reused by later releases.
                                    this.meshWorker = new MeshWorker();
                                }

                                // setMeshData receives a copy of meshVerts, so later releases do
                                // not change the mesh a running render reads.
                                this.meshWorker.setMeshData(this.meshVerts.clone(), this.sourceBitmap);
                                int up4 = 0;
                                int down4 = 3;
                                for (int turn = 0; turn < 29; turn++) {
                                    up4++;
                                    down4--;
                                    if (up4 >= 15 || down4 <= -4) {
                                        break;
                                    }
                                }
                                dummyFlag = up4 >= down4;
                                // Every release starts a new thread running the same MeshWorker
                                // instance. Each run reads the worker's fields once, under the
                                // worker's monitor, before rendering.
                                new Thread(this.meshWorker).start();
                            } catch (Exception e) {
                                scratchValue = -1;
                                for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                                if (0 != scratchValue && 1 == scratchValue) {
                                    scratchValue += 2;
                                } else {
                                    ++scratchValue;
                                }
                                if (scratchValue <= 0) {
                                    for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                                }
                                if (scratchValue <= -1) {
                                    scratchValue = -1;
                                } else {
                                    scratchValue = 0;
                                }
                                scratchValue = -1;
                                for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                                if (0 != scratchValue && 1 == scratchValue) {
                                    scratchValue += 2;
                                } else {
                                    ++scratchValue;
                                }
                                if (scratchValue <= 0) {
                                    for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                                }
                                if (scratchValue <= -1) {
                                    scratchValue = -1;
                                } else {
                                    scratchValue = 0;
                                }
                                scratchValue = -1;
                                for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                                if (0 != scratchValue && 1 == scratchValue) {
                                    scratchValue += 2;
                                } else {
                                    ++scratchValue;
                                }
                                if (scratchValue <= 0) {
                                    for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                                }
                                if (scratchValue <= -1) {
                                    scratchValue = -1;
                                } else {
                                    scratchValue = 0;
                                }
                                e.printStackTrace();
                            }

                            scratchValue = -1;
                            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
                            if (0 != scratchValue && 1 == scratchValue) {
                                scratchValue += 2;
                            } else {
                                ++scratchValue;
                            }
                            if (scratchValue <= 0) {
                                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
                            }
                            if (scratchValue <= -1) {
                                scratchValue = -1;
                            } else {
                                scratchValue = 0;
                            }
                        }
                    }
                    break;
                // Stores the current finger position and marks the stroke as moving; the mesh is
                // not changed until release.
                case MotionEvent.ACTION_MOVE:
                    this.dragX = event.getX();
                    int up5 = 0;
                    int down5 = 3;
                    for (int turn = 0; turn < 29; turn++) {
                        up5++;
                        down5--;
                        if (up5 >= 15 || down5 <= -4) {
                            break;
                        }
                    }
                    dummyFlag = up5 >= down5;
                    this.dragY = event.getY();
                    // Moving stays true until the stroke ends, even if the finger returns to the
                    // start point.
                    this.moving = true;
                    this.invalidate();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    this.touching = false;
                    this.moving = false;
                    this.invalidate();
                    break;
            }
        }

        int up6 = 0;
        int down6 = 3;
        for (int turn = 0; turn < 29; turn++) {
            up6++;
            down6--;
            if (up6 >= 15 || down6 <= -4) {
                break;
            }
        }
        dummyFlag = up6 >= down6;

        // Consumes the event even when editing is off.
        return true;
    }

    /**
     * Shows the size preview and stores the step; the radius is computed and clamped when drawRing
     * runs, so any int level is accepted here.
     */
    public void setRingLevel(int level) {
        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        if (!this.ringShown) {
            this.ringShown = true;
            scratchValue = -1;
            for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
            if (0 != scratchValue && 1 == scratchValue) {
                scratchValue += 2;
            } else {
                ++scratchValue;
            }
            if (scratchValue <= 0) {
                for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
            }
            if (scratchValue <= -1) {
                scratchValue = -1;
            } else {
                scratchValue = 0;
            }
        }

        scratchValue = -1;
        for (int step = 13; step >= 0 && (scratchValue += 3) < 9; step--) {}
        if (0 != scratchValue && 1 == scratchValue) {
            scratchValue += 2;
        } else {
            ++scratchValue;
        }
        if (scratchValue <= 0) {
            for (int step = 0; step <= 20 && --scratchValue > -6; step++) {}
        }
        if (scratchValue <= -1) {
            scratchValue = -1;
        } else {
            scratchValue = 0;
        }
        // Takes effect on the next draw through drawRing.
        this.radiusLevel = level;
        this.invalidate();
    }

    /**
     * Inverse of drawImage's translate-then-scale: image = (view - offset) / scale. Example: view
     * x 590 with offsetX 0 and scale 0.54 gives about 1092.6.
     */
    public final float toImageX(float value) {
        return (value - (float)this.offsetX) / this.scale;
    }

    /**
     * Same mapping for y: view y 600 with offsetY 555 and scale 0.54 gives about 83.3.
     */
    public final float toImageY(float value) {
        return (value - (float)this.offsetY) / this.scale;
    }

    public float getScale() {
        return this.scale;
    }

    // Renders the warped mesh into a new bitmap and posts the result.
    private static class MeshWorker implements Runnable {
        /**
         * Latest source bitmap and mesh copy to render, written by setMeshData and copied once per
         * run, both under this object's monitor.
         */
        private Bitmap bitmap;
        private float[] mesh;
        /**
         * One holder shared by the runs of this worker: a successful run replaces its bitmap
         * before it is posted.
         */
        private final BitmapHolder listener = new BitmapHolder();

        public MeshWorker() {
        }

        /**
         * Replaces the pending data under the same monitor run uses, so a run reads a bitmap and
         * mesh that came from the same call.
         */
        public void setMeshData(float[] mesh, Bitmap bitmap) {
            synchronized (this) {
                this.bitmap = bitmap;
                this.mesh = mesh;
            }
        }

        @Override
        public void run() {
            Bitmap bitmap;
            float[] mesh;
            // Copy both fields under the monitor so a concurrent setMeshData cannot mix data from
            // two releases.
            synchronized (this) {
                bitmap = this.bitmap;
                mesh = this.mesh;
            }
            try {
                // A missing or recycled bitmap produces no rendering, but the holder is still
                // posted.
                if (bitmap != null && !bitmap.isRecycled()) {
                    // Same width, height and 200 by 200 mesh as drawImage, but without the view's
                    // offset and scale, so the result is in bitmap pixels at full size.
                    Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    // The canvas draws into result once setBitmap has been called.
                    Canvas canvas = new Canvas();
                    canvas.setBitmap(result);
                    canvas.drawBitmapMesh(bitmap, 200, 200, mesh, 0, null, 0, null);
                    // The rendered bitmap is placed in the shared holder before it is posted.
                    this.listener.setBitmap(result);
                }
            } catch (Exception e) {
                // Failures are printed; the holder is still posted.
                e.printStackTrace();
            } finally {
                // In finally, the holder is passed to EventBus.getDefault().post on every run. This includes runs
                // where the bitmap was null or recycled or rendering threw; setBitmap was then not
                // called for that run.
                EventBus.getDefault().post(this.listener);
            }
        }
    }
}
