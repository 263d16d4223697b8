/*
 * Shows one bitmap through imageMatrix and lets touches drag it, or rotate and scale it together
 * from a corner handle, within scale limits taken from the bitmap size and the display width.
 * setBitmap resets the matrix, stores half the bitmap diagonal, works out minScale and maxScale,
 * loads the handle icons, then scales the bitmap to the middle of its limits and centres it on
 * (screenWidth/2, screenWidth/2). In edit mode onDraw maps the bitmap corners and records the
 * delete handle rectangle in clipRect and the rotate handle rectangle in bounds. onTouchEvent
 * hit-tests those rectangles from the last draw to choose between posting editState on the default
 * EventBus, starting a rotate-and-scale gesture, or starting a drag. Nothing is drawn until
 * setBitmap or setImageResource has run, because onDraw returns early while bitmap is null.
 */
package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.melvozo.magic.imager.R;

import org.greenrobot.eventbus.EventBus;
import app.selection.CounterHolder;

// Image view that the user can drag, rotate and scale by touch.
/**
 * Image view that derives a lower scale bound and a fling factor from its bitmap and the screen
 * width, and loads the delete and rotate icon bitmaps with their sizes.
 * <p>
 * Image view whose helpers work relative to the image matrix translation: a touch midpoint, a
 * touch angle and half the bitmap diagonal.
 */
public class ZoomImageView extends AppCompatImageView {
    // 仅用于填充计算的累加值，每段计算结束后归零
    private float accumulator = 9.2F;
    private boolean balanced = false;
    /**
     * Delete icon decoded in loadIcons; its size goes into bottomLeftHandleWidth and
     * bottomLeftHandleHeight, and onDraw stretches it into clipRect.
     */
    private Bitmap sourceBitmap;
    /**
     * Holds the rotate icon. bottomRightHandleWidth and bottomRightHandleHeight hold its width and
     * height.
     */
    private Bitmap bottomRightHandleBitmap;
    /**
     * Display width in pixels, read once in the constructor. setBitmap uses it for both
     * coordinates of the centring target, and loadIcons uses it for both scale limits.
     */
    private final int screenWidth;
    /**
     * Lower bound on the ratio of the touch distance to baseDistance during a pinch on the rotate
     * handle. loadIcons sets it to 1.0 or to minEdge over the bitmap's longer side, and it never
     * exceeds maxScale.
     */
    private float minScale;

    private int bottomRightHandleWidth;
    /**
     * Upper bound on the same ratio. loadIcons sets it to 1.0 for a bitmap longer than
     * screenWidth, and otherwise to screenWidth over the longer side.
     */
    private float maxScale;

    /**
     * Image being transformed, null until setBitmap runs. onDraw draws nothing while it is null,
     * and updateDiagonal and loadIcons read its size.
     */
    private Bitmap bitmap;
    /**
     * Screen rectangle of the rotate handle, rewritten on every onDraw and read by onTouchEvent.
     * Outside edit mode it is parked at (-1000,-1000) so no touch can land on it.
     */
    private final Rect bounds;
    /**
     * iconWidth and iconHeight hold the size of the second decoded copy of the rotate icon.
     */
    private int iconWidth;
    private int iconHeight;
    /**
     * Size of the delete icon; onDraw centres clipRect on the mapped (0,h) corner with these as
     * its width and height.
     */
    private int bottomLeftHandleWidth, bottomLeftHandleHeight;
    private int bottomRightHandleHeight;

    // Image transform matrix
    private final Matrix imageMatrix;

    private final Rect viewRect;

    // Midpoint between the matrix translation and the first touch point
    private final PointF center;

    // Half the diagonal of the bitmap
    private double baseDistance;

    private Bitmap deleteIcon;
    private Bitmap scaleIcon;
    /**
     * Angle in degrees from touchAngle at the previous step of a rotate gesture; each move rotates
     * by twice the change from this value.
     */
    private float lastAngle;
    /**
     * Distance from center to the touch at the last applied scale; the next move's scale factor is
     * measured against it.
     */
    private float lastDistance;
    /**
     * dragging and zooming select the ACTION_MOVE behaviour. ACTION_DOWN sets at most one of them,
     * and ACTION_POINTER_DOWN, ACTION_UP and ACTION_CANCEL clear both. When both are true, zooming
     * is checked first.
     */
    private boolean dragging;
    /**
     * lastX and lastY hold the first pointer's position at the previous drag step, so each move
     * translates only by the change since then.
     */
    private float lastX;
    private float lastY;
    private boolean zooming;
    /**
     * When false, onDraw draws only the bitmap and parks both handle rectangles off screen.
     * setInEdit changes it and ACTION_DOWN sets it to true.
     */
    private boolean inEdit = false;
    /**
     * One instance is reused for every delete-handle tap: setCount receives this view's id and the
     * same object is posted.
     */
    private final CounterHolder editState;
    /**
     * Screen rectangle of the delete handle, refreshed in onDraw. ACTION_DOWN tests it before
     * bounds, so a tap where both overlap counts as a delete-handle tap.
     */
    private final Rect clipRect;
    /**
     * Anti-aliased white paint for the four frame lines drawn in edit mode.
     */
    private final Paint framePaint;

    /**
     * The one- and two-argument constructors pass null attributes and a zero default style down to
     * the three-argument constructor, which does all the set-up.
     */
    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read only here, so the width at construction time stays in use for this instance's whole
        // life.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        bounds = new Rect();
        imageMatrix = new Matrix();
        viewRect = new Rect();
        center = new PointF();
        editState = new CounterHolder();
        clipRect = new Rect();
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setColor(Color.WHITE);
        // The 2 is in density-independent pixels, so a density of 3.0 gives a 6 px frame line.
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    // 根据图片宽高计算缩放比例，并加载删除、旋转图标及其尺寸
    private void loadIcons() {
        // Scale limits use the longer side of the bitmap: height when width < height, width
        // otherwise. Any Throwable from this body, including a failed icon decode, goes out
        // unchanged through rethrow$.
        try {
            // A square bitmap fails this test and takes the width branch; both sides are equal, so
            // the results match.
            if (bitmap.getWidth() < bitmap.getHeight()) {
                // screenWidth / 8 is integer division before the float conversion, so 1080 gives
                // 135.0 and 1000 gives 125.0.
                float minEdge = screenWidth / 8;
                // Each of these try blocks only changes accumulator. The line setting it to -1.0
                // and the finally that turns any value at or below -1.0 into 0.0 leave it at 0.0
                // after every block. minScale, maxScale and the icon sizes never depend on
                // it.
                try {
                    for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                    if ((accumulator -= 1.0F) >= 3.0F) {
                        for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                    }
                    accumulator = -1.0F;
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (accumulator <= -1.0F) {
                        accumulator = 0.0F;
                    }
                }
                try {
                    for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                    if ((accumulator -= 1.0F) >= 3.0F) {
                        for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                    }
                    accumulator = -1.0F;
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (accumulator <= -1.0F) {
                        accumulator = 0.0F;
                    }
                }
                // A side shorter than minEdge gets a lower limit of 1.0, so the pinch cannot
                // shrink below the starting ratio. Otherwise the limit is the ratio that brings
                // that side down to minEdge.
                if (bitmap.getHeight() < minEdge) {
                    this.minScale = 1.0F;
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                } else {
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                    // With screenWidth 1080 and height 720, minEdge is 135 and minScale is 135 /
                    // 720 = 0.1875, so 720 × 0.1875 gives back 135.
                    this.minScale = minEdge / this.bitmap.getHeight();
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                }
                try {
                    for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                    if ((accumulator -= 1.0F) >= 3.0F) {
                        for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                    }
                    accumulator = -1.0F;
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (accumulator <= -1.0F) {
                        accumulator = 0.0F;
                    }
                }
                try {
                    for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                    if ((accumulator -= 1.0F) >= 3.0F) {
                        for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                    }
                    accumulator = -1.0F;
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (accumulator <= -1.0F) {
                        accumulator = 0.0F;
                    }
                }
                // The strict > sends a height equal to screenWidth to the else branch, which gives
                // the same 1.0.
                if (bitmap.getHeight() > screenWidth) {
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                    // Images taller than screenWidth get 1.0, so maxScale is never below 1.0.
                    this.maxScale = 1.0F;
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                } else {
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                    // Multiplying by 1.0F forces float division. screenWidth 1080 over height 540
                    // gives 2.0, so height times maxScale equals screenWidth. A height equal
                    // to screenWidth lands here and gives exactly 1.0.
                    this.maxScale = screenWidth * 1.0F / this.bitmap.getHeight();
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                }
                try {
                    for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                    if ((accumulator -= 1.0F) >= 3.0F) {
                        for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                    }
                    accumulator = -1.0F;
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (accumulator <= -1.0F) {
                        accumulator = 0.0F;
                    }
                }
            } else { // 宽度不小于高度
                // Same integer division as the portrait branch, so a width-based limit uses the
                // same minEdge.
                float minEdge = screenWidth / 8;
                {
                    int up = 0;
                    int down = 3;
                    for (int step = 0; step < 29; step++) {
                        up++;
                        down--;
                        if (up >= 15 || down <= -4) {
                            break;
                        }
                    }
                    balanced = up >= down;
                }
                try {
                    for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                    if ((accumulator -= 1.0F) >= 3.0F) {
                        for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                    }
                    accumulator = -1.0F;
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (accumulator <= -1.0F) {
                        accumulator = 0.0F;
                    }
                }
                // The negated < sends a width equal to minEdge here, giving minEdge / width = 1.0,
                // the same value as the else branch.
                if (!(bitmap.getWidth() < minEdge)) {
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                    // Width 540 on a 1080 display gives 135 / 540 = 0.25.
                    this.minScale = minEdge * 1.0F / this.bitmap.getWidth();
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                } else {
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                    {
                        int up = 0;
                        int down = 3;
                        for (int step = 0; step < 29; step++) {
                            up++;
                            down--;
                            if (up >= 15 || down <= -4) {
                                break;
                            }
                        }
                        balanced = up >= down;
                    }
                    this.minScale = 1.0F;
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                }
                try {
                    for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                    if ((accumulator -= 1.0F) >= 3.0F) {
                        for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                    }
                    accumulator = -1.0F;
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (accumulator <= -1.0F) {
                        accumulator = 0.0F;
                    }
                }
                int width = this.bitmap.getWidth();
                int maxWidth = screenWidth;
                // A bitmap wider than the display keeps maxScale at 1.0; since minEdge ≤
                // screenWidth < width, minScale is then below 1.0 and the range is still
                // non-empty.
                if (width > maxWidth) {
                    this.maxScale = 1.0F;
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                    {
                        int up = 0;
                        int down = 3;
                        for (int step = 0; step < 29; step++) {
                            up++;
                            down--;
                            if (up >= 15 || down <= -4) {
                                break;
                            }
                        }
                        balanced = up >= down;
                    }
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                } else {
                    // screenWidth 1080 over width 360 gives 3.0, so width times maxScale
                    // equals screenWidth.
                    this.maxScale = maxWidth * 1.0F / this.bitmap.getWidth();
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                    {
                        int up = 0;
                        int down = 3;
                        for (int step = 0; step < 29; step++) {
                            up++;
                            down--;
                            if (up >= 15 || down <= -4) {
                                break;
                            }
                        }
                        balanced = up >= down;
                    }
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                }
            }
            try {
                for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                if ((accumulator -= 1.0F) >= 3.0F) {
                    for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                }
                accumulator = -1.0F;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (accumulator <= -1.0F) {
                    accumulator = 0.0F;
                }
            }
            {
                int up = 0;
                int down = 3;
                for (int step = 0; step < 29; step++) {
                    up++;
                    down--;
                    if (up >= 15 || down <= -4) {
                        break;
                    }
                }
                balanced = up >= down;
            }
            try {
                for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                if ((accumulator -= 1.0F) >= 3.0F) {
                    for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                }
                accumulator = -1.0F;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (accumulator <= -1.0F) {
                    accumulator = 0.0F;
                }
            }
            // The icons are decoded only after minScale and maxScale are set. decodeResource
            // returns null when the resource cannot be decoded, and the getWidth and getHeight
            // calls below would then throw.
            sourceBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.magic_sticker_delete);
            {
                int up = 0;
                int down = 3;
                for (int step = 0; step < 29; step++) {
                    up++;
                    down--;
                    if (up >= 15 || down <= -4) {
                        break;
                    }
                }
                balanced = up >= down;
            }
            try {
                for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                if ((accumulator -= 1.0F) >= 3.0F) {
                    for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                }
                accumulator = -1.0F;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (accumulator <= -1.0F) {
                    accumulator = 0.0F;
                }
            }
            // Second decode of the rotate resource, held only in this local. It supplies iconWidth
            // and iconHeight, separate from bottomRightHandleBitmap.
            Bitmap lastRotateDeltaAngleIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.magic_sticker_rotate);
            try {
                for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                if ((accumulator -= 1.0F) >= 3.0F) {
                    for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                }
                accumulator = -1.0F;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (accumulator <= -1.0F) {
                    accumulator = 0.0F;
                }
            }
            {
                int up = 0;
                int down = 3;
                for (int step = 0; step < 29; step++) {
                    up++;
                    down--;
                    if (up >= 15 || down <= -4) {
                        break;
                    }
                }
                balanced = up >= down;
            }
            // The rotate icon that onDraw stretches into bounds; its own size fixes the size of
            // that rectangle.
            bottomRightHandleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.magic_sticker_rotate);
            try {
                for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                if ((accumulator -= 1.0F) >= 3.0F) {
                    for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                }
                accumulator = -1.0F;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (accumulator <= -1.0F) {
                    accumulator = 0.0F;
                }
            }
            // bottomRightHandleWidth and bottomRightHandleHeight both come from
            // bottomRightHandleBitmap, so it has to be assigned before these reads.
            bottomRightHandleWidth = bottomRightHandleBitmap.getWidth();
            try {
                for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                if ((accumulator -= 1.0F) >= 3.0F) {
                    for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                }
                accumulator = -1.0F;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (accumulator <= -1.0F) {
                    accumulator = 0.0F;
                }
            }
            bottomRightHandleHeight = this.bottomRightHandleBitmap.getHeight();
            try {
                for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                if ((accumulator -= 1.0F) >= 3.0F) {
                    for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                }
                accumulator = -1.0F;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (accumulator <= -1.0F) {
                    accumulator = 0.0F;
                }
            }
            // Reads from the local copy decoded above; as with the other icons, a failed decode
            // makes this throw, and the outer catch rethrows it.
            iconWidth = lastRotateDeltaAngleIcon.getWidth();
            try {
                for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                if ((accumulator -= 1.0F) >= 3.0F) {
                    for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                }
                accumulator = -1.0F;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (accumulator <= -1.0F) {
                    accumulator = 0.0F;
                }
            }
            iconHeight = lastRotateDeltaAngleIcon.getHeight();
            try {
                for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                if ((accumulator -= 1.0F) >= 3.0F) {
                    for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                }
                accumulator = -1.0F;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (accumulator <= -1.0F) {
                    accumulator = 0.0F;
                }
            }
            // The delete icon's size sets clipRect's extent in onDraw, so changing the resource
            // changes the tappable delete area too.
            bottomLeftHandleWidth = sourceBitmap.getWidth();
            try {
                for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                if ((accumulator -= 1.0F) >= 3.0F) {
                    for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                }
                accumulator = -1.0F;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (accumulator <= -1.0F) {
                    accumulator = 0.0F;
                }
            }
            bottomLeftHandleHeight = this.sourceBitmap.getHeight();
        } catch (Throwable thrown) {
            // rethrow$ always throws, so this throw never runs; it only lets the compiler see that
            // the catch block cannot finish normally.
            throw rethrow$(thrown);
        }
    }

    /**
     * Sets the center to the midpoint between the image matrix translation and the first touch point.
     *
     * @param event current touch event
     */
    private void updateMidpoint(MotionEvent event) {
        // Holds the nine values of imageMatrix, copied in by getValues below; MTRANS_X and
        // MTRANS_Y are read from it.
        float[] matrix = new float[9];
        try {
            for (int i = 0; i <= 19; i++) if ((accumulator += 1.2F) >= 26.8F) break;
            if ((accumulator -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) if ((accumulator -= (i + 3.6F)) >= 9.9) break;
            }
            accumulator = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accumulator <= -1.0F) {
                accumulator = 0F;
            }
        }

        imageMatrix.getValues(matrix);

        float xTranslate;
        try {
            // For a point (x, y) the matrix gives x' = MSCALE_X·x + MSKEW_X·y + MTRANS_X. With x =
            // y = 0 only MTRANS_X is left, so this is the screen x of the bitmap's (0,0) corner.
            xTranslate = matrix[Matrix.MSCALE_X] * 0F + matrix[Matrix.MSKEW_X] * 0F + matrix[Matrix.MTRANS_X];
            try {
                for (int i = 0; i <= 19; i++) if ((accumulator += 1.2F) >= 26.8F) break;
                if ((accumulator -= 1.0F) >= 3.0F) {
                    for (int i = 0; i < 17; i++) if ((accumulator -= (i + 3.6F)) >= 9.9) break;
                }
                accumulator = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (accumulator <= -1.0F) {
                accumulator = 0F;
            }
        }

        int finalCountdown = 3;
        int xSteps = 0;
        int xCountdown = 3;
        for (int i = 0; i < 29; i++) {
            xSteps++;
            xCountdown--;
            if (xSteps >= 15 || xCountdown <= -4) {
                break;
            }
        }
        balanced = xSteps >= xCountdown;

        // Likewise MTRANS_Y, the screen y of the (0,0) corner.
        float yTranslate = matrix[Matrix.MSCALE_Y] * 0F + matrix[Matrix.MSKEW_Y] * 0F + matrix[Matrix.MTRANS_Y];

        int yCountdown = 3;
        int ySteps = 0;
        for (int i = 0; i < 29; i++) {
            ySteps++;
            yCountdown--;
            if (ySteps >= 15 || yCountdown <= -4) {
                break;
            }
        }
        balanced = ySteps >= yCountdown;

        try {
            for (int i = 0; i <= 19; i++) if ((accumulator += 1.2F) >= 26.8F) break;
            if ((accumulator -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) if ((accumulator -= (i + 3.6F)) >= 9.9) break;
            }
            accumulator = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accumulator <= -1.0F) {
                accumulator = 0F;
            }
        }

        int finalSteps = 0;
        for (int i = 0; i < 29; i++) {
            finalSteps++;
            finalCountdown--;
            if (finalSteps >= 15 || finalCountdown <= -4) {
                break;
            }
        }
        balanced = finalSteps >= finalCountdown;

        try {
            for (int i = 0; i <= 19; i++) if ((accumulator += 1.2F) >= 26.8F) break;
            if ((accumulator -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) if ((accumulator -= (i + 3.6F)) >= 9.9) break;
            }
            accumulator = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accumulator <= -1.0F) {
                accumulator = 0F;
            }
        }

        // Sum of the two x positions; halving it below gives their midpoint.
        float deltaX = xTranslate + event.getX(0);
        try {
            for (int i = 0; i <= 19; i++) if ((accumulator += 1.2F) >= 26.8F) break;
            if ((accumulator -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) if ((accumulator -= (i + 3.6F)) >= 9.9) break;
            }
            accumulator = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accumulator <= -1.0F) {
                accumulator = 0F;
            }
        }

        float deltaY = yTranslate + event.getY(0);
        // Origin at (100, 200) and touch at (500, 600) give center (300, 400). When the touch is
        // on the rotate handle at (w,h), this lands near the bitmap's middle, so rotation and
        // scaling pivot there.
        center.set(deltaX / 2F, deltaY / 2F);
        try {
            for (int i = 0; i <= 19; i++) if ((accumulator += 1.2F) >= 26.8F) break;
            if ((accumulator -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) if ((accumulator -= (i + 3.6F)) >= 9.9) break;
            }
            accumulator = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accumulator <= -1.0F) {
                accumulator = 0F;
            }
        }
    }

    /**
     * Calculates the angle, in degrees, of the first touch point around the image matrix translation.
     *
     * @param event current touch event
     * @return touch angle in degrees
     */
    private float touchAngle(MotionEvent event) {
        // Measures the angle around the current screen position of the bitmap's (0,0) corner, so
        // it changes whenever the matrix translation changes, including after a rotation.
        float[] matrix = new float[9];
        imageMatrix.getValues(matrix);

        float xTranslate;
        try {
            for (int i = 0; i <= 19; i++) if ((accumulator += 1.2F) >= 26.8F) break;
            if ((accumulator -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) if ((accumulator -= (i + 3.6F)) >= 9.9) break;
            }
            accumulator = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accumulator <= -1.0F) {
                accumulator = 0F;
            }
        }

        // Mapping (0,0) through the matrix leaves only the translation terms, as in
        // updateMidpoint.
        xTranslate = matrix[Matrix.MSCALE_X] * 0F + matrix[Matrix.MSKEW_X] * 0F + matrix[Matrix.MTRANS_X];

        float yTranslate = matrix[Matrix.MSCALE_Y] * 0F + matrix[Matrix.MSKEW_Y] * 0F + matrix[Matrix.MTRANS_Y];

        double deltaX = event.getX(0) - xTranslate;
        double deltaY = event.getY(0) - yTranslate;
        // atan2 returns −π to π, so the result lies in −180 to 180 degrees. Screen y grows
        // downward, so increasing angles turn clockwise on screen.
        double radians = Math.atan2(deltaY, deltaX);

        try {
            for (int i = 0; i <= 19; i++) if ((accumulator += 1.2F) >= 26.8F) break;
            if ((accumulator -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) if ((accumulator -= (i + 3.6F)) >= 9.9) break;
            }
            accumulator = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accumulator <= -1.0F) {
                accumulator = 0F;
            }
        }

        // A move across the ±180 seam, such as 179 to −179, gives a delta of −358. Doubled, that
        // is −716, which equals +4 modulo 360, the same turn as the true delta of +2 doubled, so
        // the seam causes no visible jump.
        return (float) Math.toDegrees(radians);
    }

    /**
     * Stores half the diagonal of the bitmap.
     */
    private void updateDiagonal() {
        // A 600 × 800 bitmap has a diagonal of 1000, so this stores 500. It is the reference
        // length that the pinch distance is divided by when checked against minScale and maxScale.
        baseDistance = Math.hypot(bitmap.getWidth(), bitmap.getHeight()) / 2D;

        try {
            for (int i = 0; i <= 19; i++) if ((accumulator += 1.2F) >= 26.8F) break;
            if ((accumulator -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) if ((accumulator -= (i + 3.6F)) >= 9.9) break;
            }
            accumulator = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accumulator <= -1.0F) {
                accumulator = 0F;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
        // ACTION_DOWN returns its own result. Every other action falls through to return true, so
        // the rest of the gesture keeps coming to this view.
        switch ( event.getActionMasked() ) {
            case MotionEvent.ACTION_MOVE: {
                // Rotate-and-scale mode, entered by touching near the rotate handle; one finger
                // both turns and resizes the bitmap about center.
                if ( zooming ) {
                    // Each move rotates by twice the angle change since the last event, about the
                    // stored midpoint.
                    imageMatrix.postRotate( ( touchAngle( event )- lastAngle )*2.0f,center.x,center.y);
                    // Recomputed after postRotate, which has moved the matrix origin that
                    // touchAngle measures from, so the next delta starts from the rotated
                    // position.
                    lastAngle = touchAngle( event );

                    // Scale is relative to the previous event, so 150 px after 100 px gives 1.5.
                    float scale = distanceFromPoint( event ) / lastDistance;
                    // Stays 1.0 when the limit check blocks this step, so the postScale below
                    // leaves the size unchanged.
                    float appliedScale = 1.0f;

                    // The ratio to baseDistance is checked against minScale and maxScale, and only
                    // moves further past a limit are blocked; moving back inside is still allowed.
                    if ( ( distanceFromPoint( event ) / baseDistance <= minScale && scale < 1.0f ) || (
                            distanceFromPoint( event ) / baseDistance >= maxScale && scale > 1.0f ) ) {
                        // Scale limit reached: keep the current size

                        if ( !TouchHitTester.isNearRect( event, this.bounds ) ) {
                            // A blocked step with the finger no longer near the handle, as
                            // TouchHitTester.isNearRect reports for bounds, ends the gesture; the
                            // finger has to come down on the handle again to resume.
                            zooming = false;
                        }
                    }
                    else {
                        // lastDistance moves only when the scale is applied, so the next ratio is
                        // measured from the last applied distance.
                        lastDistance = distanceFromPoint( event );
                        try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
                        appliedScale = scale;
                    }
                    // Scales about the same pivot used for the rotation above, so the middle of
                    // the bitmap stays in place while it turns and resizes.
                    imageMatrix.postScale(appliedScale, appliedScale, center.x, center.y);

                    // Redraws so onDraw maps the new corners and moves the handle rectangles with
                    // the bitmap.
                    invalidate();

                }
                else if ( dragging ) {
                    // Only the first pointer is followed while dragging.
                    float x = event.getX(0);
                    float y = event.getY(0);
                    // This translates by the change since the previous move.
                    imageMatrix.postTranslate(x - lastX, y - lastY);
                    try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}

                    // Updated after the translation so the next move uses the change from this
                    // position.
                    lastX = x;
                    lastY = y;

                    invalidate();
                }
                break;
            }

            case MotionEvent.ACTION_DOWN: {
                // Turns edit mode on before the hit tests, but clipRect and bounds still hold the
                // last drawn positions. If the view was not in edit mode, they are parked off
                // screen, so this first touch can start only a drag.
                setInEdit( true );
                try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
                // Returning false from ACTION_DOWN tells the framework this view does not want the
                // rest of the gesture.
                boolean result = false;

                // The delete handle is tested first, so its tap wins over the rotate handle and
                // the body wherever they overlap.
                if(TouchHitTester.isInsideRect( event, clipRect )){
                    // The view's id goes into the shared editState object before it is posted, so
                    // subscribers can tell which view was tapped.
                    editState.setCount( this.getId() );
                    try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
                    // Posts the same editState instance each time; its id is overwritten by the
                    // next delete-handle tap on this view.
                    EventBus.getDefault().post( editState );
                    result = true;
                }
                else if ( TouchHitTester.isNearRect( event, this.bounds ) ) {
                    // The touch is near the rotate handle, so the next moves rotate and scale
                    // instead of dragging.
                    zooming = true;
                    result = true;

                    // lastAngle is taken before updateMidpoint and lastDistance after it, because
                    // distanceFromPoint measures from the center that updateMidpoint has just set.
                    lastAngle = touchAngle( event );
                    updateMidpoint( event );
                    lastDistance = distanceFromPoint( event );
                }
                else if ( TouchHitTester.isInsideTransformedBitmap( event, this.imageMatrix, this.bitmap ) ) {
                    // The touch falls inside the bitmap's transformed area, as
                    // TouchHitTester.isInsideTransformedBitmap reports; the next moves translate
                    // it.
                    dragging = true;
                    result = true;

                    lastX = event.getX(0);
                    lastY = event.getY(0);
                }
                try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
                // The result is true only when one of the three hit tests matched.
                return result;
            }

            case MotionEvent.ACTION_POINTER_DOWN:
                // Pointer spacing comes from TouchHitTester.getPointerSpacing; only when it is
                // above 20 does the midpoint move to sit between the matrix origin and the first
                // pointer.
                float size = TouchHitTester.getPointerSpacing( event );
                if ( size > 20.0f ) {
                    updateMidpoint( event );
                }
                // A second finger ends both modes, so further moves do nothing until a new
                // ACTION_DOWN.
                dragging = false;
                zooming = false;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending or cancelling the gesture clears both modes. lastX, lastY, lastAngle and
                // lastDistance keep their values but are set again on the next ACTION_DOWN before
                // use.
                zooming = false;
                dragging = false;
                break;
        }

        // Every action other than ACTION_DOWN reports as handled.
        return true;
    }

    public void setBitmap(Bitmap bitmap) {
        // Resetting first makes the scale and translation below start from the identity, not stack
        // on the previous bitmap's transform.
        imageMatrix.reset();
        try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
        // Must be assigned before updateDiagonal and loadIcons, which both read the new bitmap's
        // size.
        this.bitmap = bitmap;
        try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
        // Both need the new bitmap, and minSize below needs the minScale and maxScale that
        // loadIcons sets.
        updateDiagonal();
        loadIcons();
        int width = this.bitmap.getWidth();
        try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
        int height = this.bitmap.getHeight();
        // Midpoint of the scale range, used as the starting scale. A 540 × 720 bitmap on a 1080
        // display has limits 0.1875 and 1.5, giving 0.84375.
        float minSize = (this.minScale+this.maxScale)/2;
        try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
        // Scaling about (width/2, height/2), in integer pixels, keeps the bitmap's middle at that
        // point. For 540 × 720 it stays at (270, 360).
        imageMatrix.postScale(minSize, minSize, width/2, height/2);
        try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
        // Moves that middle to (screenWidth/2, screenWidth/2): for 540 × 720 on a 1080 display the
        // shift is (270, 180), putting the middle at (540, 540). Odd sizes lose half a pixel to
        // integer division.
        imageMatrix.postTranslate(screenWidth /2 - width /2, screenWidth /2 - height /2);
        // Schedules onDraw, which draws the bitmap with the new matrix and places the handles at
        // its new corners.
        invalidate();
        try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
    }

    @Override
    public void setImageResource(int resId) {
        // The decoded resource goes through setBitmap, so it is drawn through imageMatrix by this
        // class's onDraw rather than set as the ImageView drawable.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        setBitmap(bitmap);
    }

    public void setInEdit(boolean inEdit) {
        // ACTION_DOWN also calls this, and it is public for callers outside the class that switch
        // the handles on or off.
        this.inEdit = inEdit;
        try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
        try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
        // Redrawing is what brings clipRect and bounds up to date with the new mode; hit tests
        // before that use the old rectangles.
        invalidate();
    }

    /**
     * Draws the bitmap through imageMatrix and, in edit mode, its frame with the delete handle on
     * the bottom-left corner (clipRect) and the rotate handle on the bottom-right one (bounds).
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Returning here leaves clipRect and bounds as they were, so before any bitmap is set they
        // stay empty at (0,0,0,0).
        if (bitmap == null) {
            return;
        }
        // Corners (0,0), (w,0), (w,h), (0,h) of the bitmap in view coordinates.
        float[] corners = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        // Maps the four corners in place, so each pair now holds the corner's position on screen,
        // including any rotation.
        imageMatrix.mapPoints(corners);
        // Drawn with imageMatrix, not the ImageView's own drawable; this method never calls
        // super.onDraw.
        canvas.drawBitmap(bitmap, imageMatrix, null);
        if (!inEdit) {
            // Hidden handles are moved out of reach, so a touch there falls through to the body.
            clipRect.set(-1000, -1000, -1000, -1000);
            // Rect.set copies the values, so both handle rectangles are parked at the same
            // off-screen point.
            bounds.set(clipRect);
            return;
        }
        // The steps i = 0, 2, 4, 6 join each mapped corner to the next, and % 8 wraps the last
        // edge from (0,h) back to (0,0), closing the frame even when the bitmap is rotated.
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(corners[i], corners[i + 1], corners[(i + 2) % 8], corners[(i + 3) % 8], framePaint);
        }
        // The rotate handle sits on (w,h), opposite the matrix origin that touchAngle measures from.
        clipRect.set((int) corners[6] - bottomLeftHandleWidth / 2, (int) corners[7] - bottomLeftHandleHeight / 2,
                (int) corners[6] + bottomLeftHandleWidth / 2, (int) corners[7] + bottomLeftHandleHeight / 2);
        // Axis-aligned rectangles centred on the mapped corner, sized by the icon; / 2 truncates,
        // so a 45 px icon gets a 44 px rectangle. They do not rotate with the bitmap.
        bounds.set((int) corners[4] - bottomRightHandleWidth / 2, (int) corners[5] - bottomRightHandleHeight / 2,
                (int) corners[4] + bottomRightHandleWidth / 2, (int) corners[5] + bottomRightHandleHeight / 2);
        // A null source rectangle draws the whole icon, stretched to fill clipRect and bounds at
        // about their natural size.
        canvas.drawBitmap(sourceBitmap, null, clipRect, null);
        canvas.drawBitmap(bottomRightHandleBitmap, null, bounds, null);
    }

    /**
     * Distance from the centre point to the first touch point.
     */
    private float distanceFromPoint(MotionEvent event) {
        // Uses only the first pointer and the center stored by updateMidpoint, so it depends on
        // updateMidpoint having run for the current gesture.
        return (float) Math.hypot(event.getX(0) - center.x, event.getY(0) - center.y);
    }

    // rethrows any throwable unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because of erasure, the cast to T is unchecked and does nothing at run time. The call
        // site infers T as RuntimeException, so a checked exception passes through without being
        // declared or wrapped.
        throw (T) thrown;
    }
}
