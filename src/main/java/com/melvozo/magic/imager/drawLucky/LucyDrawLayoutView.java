package com.melvozo.magic.imager.drawLucky;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.melvozo.magic.imager.R;

/**
 * The prize wheel: eight segments, numbered clockwise from the top; spinTo turns the drawn one to
 * the top.
 */
public class LucyDrawLayoutView extends View {

    private static final int SEGMENTS = 8;
    private static final float SWEEP = 360f / SEGMENTS;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LucyDrawLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns the wheel forward by five whole turns and stops with the centre of segment prize at
     * the top.
     */
    public void spinTo(int prize) {
        float turned = getRotation() - getRotation() % 360f;
        animate().rotation(turned + 5 * 360f + 360f - (prize + 0.5f) * SWEEP)
                .setDuration(3000).setInterpolator(new DecelerateInterpolator()).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < SEGMENTS; i++) {
            paint.setColor(getResources().getColor(i % 2 == 0 ? R.color.colorAccent : R.color.card_background, null));
            canvas.drawArc(0, 0, getWidth(), getHeight(), -90f + i * SWEEP, SWEEP, true, paint);
        }
    }
}
