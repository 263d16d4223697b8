/*
 * Shows a photo with an editable copy of it drawn on top, scaled down to fit the view, and lets
 * the user draw on or erase that copy by touch. loadBitmap keeps the photo and makes the copy that
 * all strokes go into, onMeasure and onDraw fit both to the view, and onTouchEvent turns touches
 * into paths on the copy. Touch input is ignored until setupPen has run. Mode 0 draws with the
 * pen; any other mode erases. Each finished pen stroke is added to the shared ItemBuffer, and the
 * history object is then posted on the EventBus.
 */
package com.melvozo.magic.imager.localmagic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melvozo.magic.imager.volcanic.StrokeHistory;
import org.greenrobot.eventbus.EventBus;
import app.crop.StrokeRecord;
import app.image3.ItemBuffer;

public class MagicImagerDrawView extends View {

    private Paint bitmapPaint;
    private Paint penPaint;
    private Paint eraserPaint;

    private Bitmap sourceBitmap;
    private Bitmap bitmap;
    private Canvas canvas;

    private float lastX;
    private float lastY;
    private Path path;

    private boolean locked;
    private StrokeHistory history;
    private int mode;

    private int penColor;
    private float penWidth;
    /**
     * Holds 0 while the bitmap is drawn unscaled, and the scale factor below 1 otherwise.
     */
    private float scale;
    private Matrix matrix;

    /**
     * Holds -1 until the first loadBitmap call, so later loads keep the first size.
     */
    private int bitmapWidth;
    private int bitmapHeight;
    private StrokeRecord stroke;

    public MagicImagerDrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicImagerDrawView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scale = 0.0f;
        mode = 0;
        bitmapWidth = -1;
        bitmapHeight = -1;
        initResources();
    }

    private void initResources() {
        history = new StrokeHistory();

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

        locked = false;
        matrix = new Matrix();
        if (eraserPaint == null) {
            eraserPaint = new Paint();
        }
        // With DST_IN, the drawing layer keeps its alpha multiplied by this paint's alpha of 0, so
        // pixels under an eraser stroke turn transparent and the photo drawn beneath shows
        // through.
        eraserPaint.setAlpha(0);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        eraserPaint.setAntiAlias(true);
        eraserPaint.setDither(true);
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        // Erasers start 30 pixels wide until setPenSize is called in a non-zero mode.
        eraserPaint.setStrokeWidth(30f);
    }

    /**
     * Mode 0 draws with the pen; any other value erases.
     */
    public void setMode(int model) {
        this.mode = model;
    }

    public void resetDrawing(boolean paths) {
        try {
            ItemBuffer.getInstance().clear();
            if (paths) {
                // Clears the whole layer, including the copied photo, so only the photo drawn
                // beneath remains visible.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Until this runs, penPaint is null, so setPenColor, getPenColor, setPenSize in mode 0 and pen
     * strokes all depend on it.
     */
    public void setupPen() {
        // Enables touch handling in onTouchEvent.
        this.locked = true;
        penPaint = null;
        penPaint = new Paint();
        penPaint.setAntiAlias(true);
        penPaint.setDither(true);
        penPaint.setFilterBitmap(true);
        penPaint.setStyle(Paint.Style.STROKE);
        penPaint.setStrokeJoin(Paint.Join.ROUND);
        penPaint.setStrokeCap(Paint.Cap.ROUND);
        penPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    public void loadBitmap(int bitmapWidth, int bitmapHeight, Bitmap bitmap) {
        try {
            sourceBitmap = bitmap;
            if (-1 == this.bitmapWidth) {
                this.bitmapWidth = bitmapWidth;
            }
            if (-1 == this.bitmapHeight) {
                this.bitmapHeight = bitmapHeight;
            }
            // A mutable ARGB_8888 copy, so strokes never change the source bitmap.
            this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // An opaque photo's copy is opaque too; the eraser needs its alpha.
            this.bitmap.setHasAlpha(true);
            this.canvas = new Canvas(this.bitmap);
            // onMeasure sizes the view to the bitmap.
            requestLayout();
            invalidate();
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    public void resetBitmap() {
        // The canvas is cleared, and loadBitmap then makes a fresh copy of the photo, so all
        // strokes and erasures are discarded.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        loadBitmap(bitmapWidth, bitmapHeight, sourceBitmap);
        invalidate();
    }

    public Bitmap getImageBitmap() {
        // Returns only the edited layer, without the photo beneath, so erased areas are
        // transparent.
        return this.bitmap;
    }

    public int getPenColor() {
        return this.penPaint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a 1000x2000 bitmap in the 500x1000 view from onMeasure, scaleY is 0.5 and translateX
        // is (500 - 500 * 1) / 2 = 0.
        float scaleY = (float) canvas.getHeight() / bitmap.getHeight();
        if (scaleY < 1.0f) {
            // Scale the bitmap down to the view height and center it horizontally.
            scale = scaleY;
            matrix.reset();
            matrix.postScale(scaleY, scaleY);
            float translateX = (canvas.getWidth() - bitmap.getWidth() * scaleY) / 2.0f;
            matrix.postTranslate(translateX, 0);
        } else {
            scale = 0;
            matrix.reset();
        }
        // The photo shows under the drawing, so erased parts show it, as applying keeps them.
        if (sourceBitmap != null) {
            canvas.drawBitmap(sourceBitmap, matrix, bitmapPaint);
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;
        if (bitmap != null) {
            // A bitmap that overflows is fitted whatever its shape: to the height when it is at
            // least as tall for its width as the spec, else to the width. For 1000x2000 in a
            // 1000x1000 spec, the result is 500x1000; for 1080x1080 in 1080x1008, 1008x1008.
            if (bitmap.getHeight() > heightSize
                    && bitmap.getHeight() * widthSize >= bitmap.getWidth() * heightSize) {
                width = bitmap.getWidth() * heightSize / bitmap.getHeight();
                height = heightSize;
            } else if (bitmap.getWidth() > widthSize) {
                height = bitmap.getHeight() * widthSize / bitmap.getWidth();
                width = widthSize;
            } else {
                height = bitmap.getHeight();
                width = bitmap.getWidth();
            }
        } else {
            // With no bitmap loaded, the view takes the full size offered by the spec.
            height = heightSize;
            width = widthSize;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.bitmap == null) {
            // Gives touches a blank layer the size of the view when no bitmap has been loaded yet.
            this.bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        // Recreated on each size change so that the canvas always targets the current bitmap.
        this.canvas = new Canvas(this.bitmap);
        this.canvas.drawColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!locked) {
            // Returning false lets the touch pass on to other views; returning true below takes
            // the whole gesture.
            return false;
        }
        float x, y;
        // Map touches back to bitmap coordinates while the bitmap is drawn scaled down.
        if (scale != 0) {
            x = event.getX() / scale;
            y = event.getY() / scale;
        } else {
            x = event.getX();
            y = event.getY();
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStart(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(x, y);
                break;
            case MotionEvent.ACTION_UP:
                touchUp();
                break;
        }
        invalidate();
        return true;
    }

    private void touchStart(float x, float y) {
        // stroke stays null until the first pen stroke ends; after that, each new stroke reapplies
        // the stored pen color and width.
        if (stroke != null) {
            penPaint.setColor(penColor);
            penPaint.setStrokeWidth(penWidth);
        }
        path = new Path();
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
        if (mode == 0) {
            canvas.drawPath(path, penPaint);
        } else {
            canvas.drawPath(path, eraserPaint);
        }
    }

    private void touchMove(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        // Moves of less than 4 units on both axes leave the path unchanged. Starting from (10,10),
        // a move to (20,14) adds a curve with control point (10,10) that ends at the midpoint
        // (15,12), which smooths the line.
        if (dx >= 4 || dy >= 4) {
            path.quadTo(lastX, lastY, (x + lastX) / 2.0f, (y + lastY) / 2.0f);
            lastX = x;
            lastY = y;
        }
        // The whole path is drawn again on each move, so the layer shows the stroke while the
        // finger is still down.
        if (mode == 0) {
            canvas.drawPath(path, penPaint);
        } else {
            canvas.drawPath(path, eraserPaint);
        }
    }

    private void touchUp() {
        // Extends the path to the last accepted point, which the curves stopped short of at a
        // midpoint.
        path.lineTo(lastX, lastY);
        if (mode == 0) {
            canvas.drawPath(path, penPaint);
            // Records the path, color and width of the finished pen stroke.
            stroke = new StrokeRecord(path, penPaint.getColor(), penPaint.getStrokeWidth());
        } else {
            canvas.drawPath(path, eraserPaint);
        }
        if (mode == 0) {
            // Only pen strokes are stored and announced; eraser strokes are not recorded.
            ItemBuffer.getInstance().add(stroke);
            EventBus.getDefault().post(history);
        }
        path = null;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Fills the drawing layer over its current content, in addition to setting the view's own
        // background.
        canvas.drawColor(color);
        super.setBackgroundColor(color);
    }

    public void setPenColor(int penColor) {
        // Kept so that touchStart can reapply the color once a stroke has been recorded.
        this.penColor = penColor;
        this.penPaint.setColor(penColor);
    }

    public void setPenSize(float penSize) {
        // The current mode decides which paint gets the size, so calling setMode first matters.
        if (mode == 0) {
            this.penWidth = penSize;
            penPaint.setStrokeWidth(penSize);
        } else {
            eraserPaint.setStrokeWidth(penSize);
        }
    }
}
