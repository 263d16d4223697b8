package com.melvozo.magic.imager.localmagic.magicevent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.melvozo.magic.imager.R;

/**
 * Lies over MagicImagerHorizontalLegLongView and shades, on each side of the waist band it chose,
 * the strip that narrowing by the given amount takes off.
 */
public class BeautyWaistView extends View {
    private final Paint paint = new Paint();
    private Rect band;
    private float amount;

    public BeautyWaistView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getColor(R.color.leg_long_color));
    }

    /** The band in view pixels (null for none) and the part of its width taken off, 0 to 1. */
    public void setWaist(Rect band, float amount) {
        this.band = band;
        this.amount = amount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (band != null) {
            float strip = band.width() * amount / 2;
            canvas.drawRect(band.left, band.top, band.left + strip, band.bottom, paint);
            canvas.drawRect(band.right - strip, band.top, band.right, band.bottom, paint);
        }
    }
}
