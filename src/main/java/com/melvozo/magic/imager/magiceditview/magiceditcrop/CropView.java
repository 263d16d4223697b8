package com.melvozo.magic.imager.magiceditview.magiceditcrop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melvozo.magic.imager.R;

/** The photo under a crop frame that drags, resizes by its corners and keeps its mode's shape. */
public class CropView extends View implements CropProgressListener {

    /** Dragging the whole frame; corners 0 top left, 1 top right, 2 bottom left, 3 bottom right. */
    private static final int MOVE = 4;

    private final Paint shadePaint = new Paint();
    private final Paint linePaint = new Paint();
    private final CropAnimator animator = new FrameAnimator();
    /** How near a corner a touch grabs it, and the least side of the frame, in view pixels. */
    private final float touchSize;
    private final float minSize;
    private Bitmap bitmap;
    /** Where the photo shows, the frame over it, and where a change of mode takes the frame. */
    private final RectF photo = new RectF();
    private final RectF frame = new RectF();
    private final RectF from = new RectF();
    private final RectF to = new RectF();
    /** Width over height of the frame; 0 for free. */
    private float ratio;
    /** The corner dragged, MOVE, or -1 for none. */
    private int dragging = -1;
    private float lastX;
    private float lastY;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSize = 24 * density;
        minSize = 48 * density;
        shadePaint.setColor(context.getColor(R.color.magic_imager_pop_view_background));
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        animator.setDuration(300);
        animator.setProgressListener(this);
    }

    /** Shows the photo fitted to the view, the frame as large as the mode lets it be. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        float scale = Math.min((float) getWidth() / bitmap.getWidth(),
                (float) getHeight() / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        photo.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2,
                (getHeight() + height) / 2);
        fit(frame);
        invalidate();
    }

    /** The mode as width over height (0: free): the frame moves to the largest such one. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        fit(to);
        animator.start();
    }

    /** The part of the photo in the frame; not cropped (the photo itself) when that is all. */
    public CropImageState crop() {
        float scale = bitmap.getWidth() / photo.width();
        int left = Math.round((frame.left - photo.left) * scale);
        int top = Math.round((frame.top - photo.top) * scale);
        int width = Math.min(Math.round(frame.width() * scale), bitmap.getWidth() - left);
        int height = Math.min(Math.round(frame.height() * scale), bitmap.getHeight() - top);
        CropImageState state = new CropImageState();
        state.setCropped(width < bitmap.getWidth() || height < bitmap.getHeight());
        state.setBitmap(state.getCropped()
                ? Bitmap.createBitmap(bitmap, left, top, width, height) : bitmap);
        return state;
    }

    /** The largest frame of the mode's shape, centred on the photo. */
    private void fit(RectF rect) {
        float width = photo.width();
        float height = photo.height();
        if (ratio > 0) {
            width = Math.min(width, height * ratio);
            height = width / ratio;
        }
        rect.set(photo.centerX() - width / 2, photo.centerY() - height / 2,
                photo.centerX() + width / 2, photo.centerY() + height / 2);
    }

    @Override
    public void onStart() {
        from.set(frame);
    }

    @Override
    public void onProgress(float progress) {
        frame.set(from.left + (to.left - from.left) * progress,
                from.top + (to.top - from.top) * progress,
                from.right + (to.right - from.right) * progress,
                from.bottom + (to.bottom - from.bottom) * progress);
        invalidate();
    }

    @Override
    public void onFinish() {
        frame.set(to);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, photo, null);
        canvas.drawRect(photo.left, photo.top, photo.right, frame.top, shadePaint);
        canvas.drawRect(photo.left, frame.bottom, photo.right, photo.bottom, shadePaint);
        canvas.drawRect(photo.left, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, photo.right, frame.bottom, shadePaint);
        canvas.drawRect(frame.left, frame.top, frame.right, frame.bottom, linePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = frame.contains(x, y) ? MOVE : -1;
                for (int corner = 0; corner < 4; corner++) {
                    float cornerX = corner % 2 == 0 ? frame.left : frame.right;
                    float cornerY = corner < 2 ? frame.top : frame.bottom;
                    if (Math.abs(x - cornerX) < touchSize && Math.abs(y - cornerY) < touchSize) {
                        dragging = corner;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging == MOVE) {
                    move(x - lastX, y - lastY);
                } else if (dragging >= 0) {
                    resize(x, y);
                }
                break;
            default:
                dragging = -1;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /** Moves the frame by dx and dy as far as the photo's edges let it. */
    private void move(float dx, float dy) {
        frame.offset(Math.max(photo.left - frame.left, Math.min(dx, photo.right - frame.right)),
                Math.max(photo.top - frame.top, Math.min(dy, photo.bottom - frame.bottom)));
    }

    /**
     * Takes the dragged corner to the finger while the opposite one stays: within the photo, in the
     * mode's shape, no side below the least.
     */
    private void resize(float x, float y) {
        boolean left = dragging % 2 == 0;
        boolean top = dragging < 2;
        float anchorX = left ? frame.right : frame.left;
        float anchorY = top ? frame.bottom : frame.top;
        float roomX = left ? anchorX - photo.left : photo.right - anchorX;
        float roomY = top ? anchorY - photo.top : photo.bottom - anchorY;
        float width = Math.min(left ? anchorX - x : x - anchorX, roomX);
        float height = Math.min(top ? anchorY - y : y - anchorY, roomY);
        if (ratio > 0) {
            width = Math.min(Math.max(width, height * ratio), Math.min(roomX, roomY * ratio));
            width = Math.max(width, minSize * Math.max(1, ratio));
            height = width / ratio;
        } else {
            width = Math.max(width, minSize);
            height = Math.max(height, minSize);
        }
        frame.set(left ? anchorX - width : anchorX, top ? anchorY - height : anchorY,
                left ? anchorX : anchorX + width, top ? anchorY : anchorY + height);
    }

    /** Runs a change of mode as a ValueAnimator from 0 to 1, told to the listener. */
    private static class FrameAnimator implements CropAnimator {
        private final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);

        @Override
        public void setProgressListener(CropProgressListener progressListener) {
            animator.addUpdateListener(
                    animation -> progressListener.onProgress(animation.getAnimatedFraction()));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    progressListener.onStart();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    progressListener.onFinish();
                }
            });
        }

        @Override
        public void start() {
            animator.start();
        }

        @Override
        public void setDuration(long duration) {
            animator.setDuration(duration);
        }
    }
}
