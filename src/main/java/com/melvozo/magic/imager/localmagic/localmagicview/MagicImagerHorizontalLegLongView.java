/*
 * Draws two draggable vertical bars across the view, lets the user slide them left and right
 * inside a centred range, and reports the band between them through EventBus. setLineLimitWidth
 * stores the range width and posts updateLayout, which reads the measured width, centres the range
 * [minX, maxX] on it and places both bars inside it. onTouchEvent picks a bar with hitTest on
 * ACTION_DOWN, shifts it by the clamped finger delta on ACTION_MOVE, and posts the band rectangle
 * kept in bounds on release. onDraw paints the bars, the band and its label while a bar is held,
 * then the icons, and it stores the confirm icon's position that onTouchEvent tests. A tap on that
 * icon can only land where a frame has already drawn it.
 */
package com.melvozo.magic.imager.localmagic.localmagicview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melvozo.magic.imager.R;

import org.greenrobot.eventbus.EventBus;

import event.CropRectEvent;

/**
 * Positions below are x coordinates in pixels from the view's left edge; each bar is 5 px wide and
 * is drawn from its x to x + 5.
 */
public class MagicImagerHorizontalLegLongView extends View {
    /**
     * Paint for the two bars, set in the constructor to opaque white (-1 is 0xFFFFFFFF as an ARGB
     * int).
     */
    private final Paint linePaint;
    /**
     * Fill for the band between the bars, painted only while a bar is held; its colour comes from
     * the leg_long_color resource.
     */
    private final Paint rangePaint;
    /**
     * One event object reused for every post: icon taps mark it active and confirmed, bar releases
     * mark it active and unconfirmed and attach bounds.
     */
    private final CropRectEvent busEvent;
    /**
     * Left edge of the left bar. orderHandles keeps it at or before rightX when a drag makes the
     * bars cross.
     */
    private int leftX;
    /**
     * Left edge of the right bar; the band ends exactly here, so it meets the start of this bar.
     */
    private int rightX;
    /**
     * Which bar the finger holds: -1 none, 1 the left bar, 2 the right bar. The expression 3 -
     * dragMode turns 1 into 2 and 2 into 1.
     */
    private int dragMode;
    /**
     * Finger x that the next ACTION_MOVE measures its delta from; set on ACTION_DOWN and after
     * each applied move, and it can carry a fractional remainder.
     */
    private float lastTouchX;
    /**
     * Exclusive limits for a moved bar's new x, computed in updateLayout as the view centre minus
     * and plus half of lineWidth; both bars share the same limits.
     */
    private float minX, maxX; // động theo viewWidth
    /**
     * Stays 0 until setLineLimitWidth is called; with 0, minX and maxX fall on the same point and
     * clampDrag turns every move into 0.
     */
    private float lineWidth; // chiều rộng range
    /**
     * Measured width cached by updateLayout; 0 means the layout still has to be computed, which is
     * why setLineLimitWidth resets it.
     */
    private int viewWidth;
    private boolean dirty = false;
    private int state = -1;
    /**
     * Drawn over both bars, with its top at half the view height and shifted left by
     * startIconHalfHeight.
     */
    private final Bitmap startIcon;
    private final Bitmap endIcon;
    /**
     * Half bitmap heights by integer division (a 45 px tall icon gives 22), used as horizontal
     * offsets when placing the icons over the bars.
     */
    private final int startIconHalfHeight;
    private final int endIconHalfHeight;
    /**
     * Top-left of the confirm icon as last drawn; onTouchEvent hit-tests against these, so both
     * stay 0 until the first onDraw.
     */
    private int iconX;
    private int iconY;
    /**
     * White, anti-aliased, 29 px paint for the band label.
     */
    private final Paint textPaint;
    /**
     * Band label read once from a string resource; an empty value skips the label drawing.
     */
    private final String text;
    /**
     * Reused by onDraw to measure the label on each frame instead of allocating a Rect per draw.
     */
    private final Rect textBounds = new Rect();
    /**
     * Band rectangle: created by updateLayout with zero height, refreshed by onDraw while a bar is
     * held, and carried by the release event.
     */
    private Rect bounds;

    /**
     * Inflation constructor: sets every position to 0 and dragMode to -1, builds the three paints,
     * and loads the label and both bitmaps. Real positions come only after setLineLimitWidth
     * triggers updateLayout, so until then both bars are drawn at x = 0.
     */
    public MagicImagerHorizontalLegLongView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int j2;
        int cb;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
        for (j2 = 0, cb = 3; j2 < 29; ) {
            j2++;
            cb--;
            if (j2 >= 15 || cb <= -4) {
                break;
            }
        }
        dirty = j2 >= cb;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
        for (j2 = 0, cb = 3; j2 < 29; ) {
            j2++;
            cb--;
            if (j2 >= 15 || cb <= -4) {
                break;
            }
        }
        dirty = j2 >= cb;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
        for (j2 = 0, cb = 3; j2 < 29; ) {
            j2++;
            cb--;
            if (j2 >= 15 || cb <= -4) {
                break;
            }
        }
        dirty = j2 >= cb;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        viewWidth = 0;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
        lineWidth = 0f; // giá trị mặc định, sẽ được set từ ngoài
        for (j2 = 0, cb = 3; j2 < 29; ) {
            j2++;
            cb--;
            if (j2 >= 15 || cb <= -4) {
                break;
            }
        }
        dirty = j2 >= cb;

        leftX = 0;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        rightX = 0;
        for (j2 = 0, cb = 3; j2 < 29; ) {
            j2++;
            cb--;
            if (j2 >= 15 || cb <= -4) {
                break;
            }
        }
        dirty = j2 >= cb;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        minX = 0f;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        maxX = 0f;
        for (j2 = 0, cb = 3; j2 < 29; ) {
            j2++;
            cb--;
            if (j2 >= 15 || cb <= -4) {
                break;
            }
        }
        dirty = j2 >= cb;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        dragMode = -1;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
        for (j2 = 0, cb = 3; j2 < 29; ) {
            j2++;
            cb--;
            if (j2 >= 15 || cb <= -4) {
                break;
            }
        }
        dirty = j2 >= cb;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
        for (j2 = 0, cb = 3; j2 < 29; ) {
            j2++;
            cb--;
            if (j2 >= 15 || cb <= -4) {
                break;
            }
        }
        dirty = j2 >= cb;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
        for (j2 = 0, cb = 3; j2 < 29; ) {
            j2++;
            cb--;
            if (j2 >= 15 || cb <= -4) {
                break;
            }
        }
        dirty = j2 >= cb;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
        for (j2 = 0, cb = 3; j2 < 29; ) {
            j2++;
            cb--;
            if (j2 >= 15 || cb <= -4) {
                break;
            }
        }
        dirty = j2 >= cb;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
        for (j2 = 0, cb = 3; j2 < 29; ) {
            j2++;
            cb--;
            if (j2 >= 15 || cb <= -4) {
                break;
            }
        }
        dirty = j2 >= cb;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
        for (j2 = 0, cb = 3; j2 < 29; ) {
            j2++;
            cb--;
            if (j2 >= 15 || cb <= -4) {
                break;
            }
        }
        dirty = j2 >= cb;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
        for (j2 = 0, cb = 3; j2 < 29; ) {
            j2++;
            cb--;
            if (j2 >= 15 || cb <= -4) {
                break;
            }
        }
        dirty = j2 >= cb;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
        for (j2 = 0, cb = 3; j2 < 29; ) {
            j2++;
            cb--;
            if (j2 >= 15 || cb <= -4) {
                break;
            }
        }
        dirty = j2 >= cb;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
        for (j2 = 0, cb = 3; j2 < 29; ) {
            j2++;
            cb--;
            if (j2 >= 15 || cb <= -4) {
                break;
            }
        }
        dirty = j2 >= cb;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
        for (j2 = 0, cb = 3; j2 < 29; ) {
            j2++;
            cb--;
            if (j2 >= 15 || cb <= -4) {
                break;
            }
        }
        dirty = j2 >= cb;
        for (j2 = 0, cb = 3; j2 < 29; ) {
            j2++;
            cb--;
            if (j2 >= 15 || cb <= -4) {
                break;
            }
        }
        dirty = j2 >= cb;

        // Created once here and reused by every post from onTouchEvent.
        busEvent = new CropRectEvent();

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
        for (j2 = 0, cb = 3; j2 < 29; ) {
            j2++;
            cb--;
            if (j2 >= 15 || cb <= -4) {
                break;
            }
        }
        dirty = j2 >= cb;

        linePaint = new Paint();
        linePaint.setColor(-1);

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        linePaint.setAntiAlias(true);

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
        for (j2 = 0, cb = 3; j2 < 29; ) {
            j2++;
            cb--;
            if (j2 >= 15 || cb <= -4) {
                break;
            }
        }
        dirty = j2 >= cb;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        rangePaint = new Paint();

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        // getColor with a null theme resolves the colour resource without theme attributes; this
        // two-argument form needs API 23 or later.
        rangePaint.setColor(getResources().getColor(R.color.leg_long_color, null));
        rangePaint.setAntiAlias(true);

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        textPaint = new Paint();

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        textPaint.setAntiAlias(true);
        textPaint.setColor(-1);

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        // Size in raw pixels, not scaled by screen density.
        textPaint.setTextSize(29f);
        for (j2 = 0, cb = 3; j2 < 29; ) {
            j2++;
            cb--;
            if (j2 >= 15 || cb <= -4) {
                break;
            }
        }
        dirty = j2 >= cb;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        // Read once at construction, so the label keeps the locale that was in effect then.
        text = context.getString(R.string.editor_beauty_waist_view_text);

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        // decodeResource returns null if the resource cannot be decoded, and the next line then
        // throws a NullPointerException, so construction fails instead of yielding a view without
        // icons.
        startIcon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.leg_start_end_icon);
        startIconHalfHeight = startIcon.getHeight() / 2;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        endIcon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.leg_regicon);

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        endIconHalfHeight = endIcon.getHeight() / 2;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
    }

    /**
     * Sets the range width in pixels and schedules a fresh layout. viewWidth is cleared so
     * updateLayout takes its compute branch, and post queues that work on the view's message queue
     * so it runs after this call returns, giving layout a chance to measure the view first. Each
     * call puts both bars back at their starting positions and discards any earlier drag result.
     */
    public void setLineLimitWidth(float widthpx) {
        // set giới hạn khoảng cách range
        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
        lineWidth = widthpx;
        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
        // Without this reset updateLayout would skip its branch, and minX, maxX and the bars would
        // keep the old width.
        viewWidth = 0;
        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
        post(this::updateLayout);
    }

    // =============================
    // Cập nhật layout khi viewWidth hoặc lineWidth thay đổi
    // =============================
    private void updateLayout() {
        int i;
        int range;
        // Work happens only when viewWidth is 0, which holds after construction and after
        // setLineLimitWidth; once a width is cached, later calls do nothing until the next reset.
        // If getMeasuredWidth still returns 0, the cache stays 0 and the range is centred on x =
        // 0, for example minX -200 and maxX 200 for a 400 px width.
        if (viewWidth == 0) {
            state = -1;
            for (; 0 >= 0 && (state = state + 3) < 9; );
            state = state == 0 || 1 != state ? state + 1 : state + 2;
            if (state <= 0) {
                for (int k2 = 0; k2 <= 20; k2++) {
                    if (--state <= -6) {
                        break;
                    }
                }
            }
            state = state > -1 ? 0 : -1;

            final int viewWidth = getMeasuredWidth(); // lấy chiều rộng thật của View
            this.viewWidth = viewWidth;
            // viewWidth / 2 is integer division done before the float subtraction: a width of 1081
            // gives 540, so with lineWidth 400 minX is 340.
            final float minX = viewWidth / 2 - lineWidth / 2; // trái ở giữa trừ nửa chiều rộng range
            this.minX = minX;

            state = -1;
            for (; 0 >= 0 && (state = state + 3) < 9; );
            state = state == 0 || 1 != state ? state + 1 : state + 2;
            if (state <= 0) {
                for (int k2 = 0; k2 <= 20; k2++) {
                    if (--state <= -6) {
                        break;
                    }
                }
            }
            state = state > -1 ? 0 : -1;
            for (i = 0, range = 3; i < 29; ) {
                i++;
                range--;
                if (i >= 15 || range <= -4) {
                    break;
                }
            }
            dirty = i >= range;

            // With width 1080 and lineWidth 400, maxX = 540 + 200 = 740, so the range is lineWidth
            // wide and centred on the view.
            final float maxX = viewWidth / 2 + lineWidth / 2; // phải ở giữa cộng nửa chiều rộng range
            this.maxX = maxX;

            state = -1;
            for (; 0 >= 0 && (state = state + 3) < 9; );
            state = state == 0 || 1 != state ? state + 1 : state + 2;
            if (state <= 0) {
                for (int k2 = 0; k2 <= 20; k2++) {
                    if (--state <= -6) {
                        break;
                    }
                }
            }
            state = state > -1 ? 0 : -1;

            // Adding 0.5 before the int cast rounds to nearest for positive values: minX 340 and
            // lineWidth 400 give (int)(340 + 240 + 0.5) = 580, and on the next line (int)(740 -
            // 120 + 0.5) = 620, so the bars start 40 px apart inside the range.
            leftX = (int) (minX + lineWidth * 0.6f + 0.5f); // tay trái nhích vào 60% lineWidth
            rightX = (int) (maxX - lineWidth * 0.3f + 0.5f); // tay phải nhích vào 30% lineWidth

            state = -1;
            for (; 0 >= 0 && (state = state + 3) < 9; );
            state = state == 0 || 1 != state ? state + 1 : state + 2;
            if (state <= 0) {
                for (int k2 = 0; k2 <= 20; k2++) {
                    if (--state <= -6) {
                        break;
                    }
                }
            }
            state = state > -1 ? 0 : -1;

            // The band starts at leftX + 5, just past the 5 px left bar, and ends at rightX where
            // the right bar begins; height is 0 here and onDraw fills it in. With the numbers
            // above this is Rect(585, 0, 620, 0).
            this.bounds = new Rect(leftX + 5, 0, rightX, 0);

            state = -1;
            for (; 0 >= 0 && (state = state + 3) < 9; );
            state = state == 0 || 1 != state ? state + 1 : state + 2;
            if (state <= 0) {
                for (int k2 = 0; k2 <= 20; k2++) {
                    if (--state <= -6) {
                        break;
                    }
                }
            }
            state = state > -1 ? 0 : -1;

            // Redraws with the new bar positions.
            invalidate();
        }
        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
        for (i = 0, range = 3; i < 29; ) {
            i++;
            range--;
            if (i >= 15 || range <= -4) {
                break;
            }
        }
        dirty = i >= range;
    }

    /**
     * Swaps leftX and rightX when they are out of order. dragMode is swapped with them, so the
     * held bar keeps following the finger.
     */
    private void orderHandles() {
        int i;
        int range;
        // The comparison is strict, so bars at the same x are not swapped. clampDrag lets either
        // bar move anywhere in (minX, maxX), so a held bar can pass the other. Example: with leftX
        // 600 and rightX 610, dragging the left bar to 615 ends with leftX 610, rightX 615 and
        // dragMode 2.
        if (leftX > rightX) {
            for (i = 0, range = 3; i < 29; ) {
                i++;
                range--;
                if (i >= 15 || range <= -4) {
                    break;
                }
            }
            dirty = i >= range;
            int tmp = leftX;
            leftX = rightX;
            dragMode = dragMode == -1 ? -1 : 3 - dragMode;
            state = -1;
            for (; 0 >= 0 && (state = state + 3) < 9; );
            state = state == 0 || 1 != state ? state + 1 : state + 2;
            if (state <= 0) {
                for (int k2 = 0; k2 <= 20; k2++) {
                    if (--state <= -6) {
                        break;
                    }
                }
            }
            state = state > -1 ? 0 : -1;
            // Completes the swap with the old leftX saved before it was overwritten.
            rightX = tmp;
        }
        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
    }

    // =============================
    // Vẽ 2 đường trắng + range + icon
    // =============================
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int i;
        int range;

        // Vẽ 2 đường trắng trái, phải
        int height = getHeight();

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        // Each bar spans the full view height from its x to x + 5, which is why the band and
        // bounds begin at leftX + 5.
        canvas.drawRect(leftX, 0, leftX + 5, height, linePaint);
        canvas.drawRect(rightX, 0, rightX + 5, height, linePaint);

        // Vẽ range khi drag
        if (dragMode != -1) {
            state = -1;
            for (; 0 >= 0 && (state = state + 3) < 9; );
            state = state == 0 || 1 != state ? state + 1 : state + 2;
            if (state <= 0) {
                for (int k2 = 0; k2 <= 20; k2++) {
                    if (--state <= -6) {
                        break;
                    }
                }
            }
            state = state > -1 ? 0 : -1;

            for (i = 0, range = 3; i < 29; ) {
                i++;
                range--;
                if (i >= 15 || range <= -4) {
                    break;
                }
            }
            dirty = i >= range;

            orderHandles(); // đảm bảo leftX <= rightX
            // bounds is the Rect allocated by updateLayout, so drawing a drag relies on
            // setLineLimitWidth having run its layout first; the full height is filled in here,
            // and ACTION_UP sends this rectangle.
            bounds.set(leftX + 5, 0, rightX, height);

            // The band is painted before the label and icons so they appear on top of it.
            canvas.drawRect(bounds, rangePaint);

            // TextUtils.isEmpty treats null and "" alike, and either one skips the label.
            if (!TextUtils.isEmpty(text)) {
                state = -1;
                for (; 0 >= 0 && (state = state + 3) < 9; );
                state = state == 0 || 1 != state ? state + 1 : state + 2;
                if (state <= 0) {
                    for (int k2 = 0; k2 <= 20; k2++) {
                        if (--state <= -6) {
                            break;
                        }
                    }
                }
                state = state > -1 ? 0 : -1;

                for (i = 0, range = 3; i < 29; ) {
                    i++;
                    range--;
                    if (i >= 15 || range <= -4) {
                        break;
                    }
                }
                dirty = i >= range;

                // Measures the label into the reused textBounds; only its width and height are
                // read below.
                textPaint.getTextBounds(text, 0, text.length(), textBounds);
                // Integer halves centre the label: a band from 585 to 620 (width 35) and a 120 px
                // wide label give x = 585 + 17 - 60 = 542, so a label wider than the band spreads
                // past both bars. The baseline sits half the text height below the band's vertical
                // middle.
                canvas.drawText(text, bounds.left + bounds.width() / 2 - textBounds.width() / 2, bounds.top + bounds.height() / 2 + textBounds.height() / 2, textPaint);

                state = -1;
                for (; 0 >= 0 && (state = state + 3) < 9; );
                state = state == 0 || 1 != state ? state + 1 : state + 2;
                if (state <= 0) {
                    for (int k2 = 0; k2 <= 20; k2++) {
                        if (--state <= -6) {
                            break;
                        }
                    }
                }
                state = state > -1 ? 0 : -1;
            }

            state = -1;
            for (; 0 >= 0 && (state = state + 3) < 9; );
            state = state == 0 || 1 != state ? state + 1 : state + 2;
            if (state <= 0) {
                for (int k2 = 0; k2 <= 20; k2++) {
                    if (--state <= -6) {
                        break;
                    }
                }
            }
            state = state > -1 ? 0 : -1;
        }

        // The icon's top is at half the view height and it is shifted left by half its height,
        // which centres it on the bar when the bitmap is square.
        canvas.drawBitmap(startIcon, leftX - startIconHalfHeight, height / 2, null);
        // The confirm icon's position is kept in fields because onTouchEvent tests touches against
        // it; it is recomputed on every frame, so it follows the right bar.
        iconX = rightX - endIconHalfHeight;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        // The top of the confirm icon is one eighth of the height above the bottom: a height of
        // 800 gives 700.
        iconY = height - height / 8;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        // Drawn before the second startIcon, so where the two overlap, the startIcon covers it.
        canvas.drawBitmap(endIcon, iconX, iconY, null);
        // The same bitmap as on the left bar, placed the same way over the right bar.
        canvas.drawBitmap(startIcon, rightX - startIconHalfHeight, height / 2, null);

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
    }

    // =============================
    // Xử lý touch event
    // =============================
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int i;
        int range;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        // Coordinates relative to this view, taken from the event's first pointer.
        final float y, x = event.getX();
        y = event.getY();
        // Padding in pixels added on every side of the confirm icon, so the tap box is the icon
        // grown by 45 px each way.
        int touchDistance = 45;

        // Runs for every action type before the switch, so a DOWN, MOVE or UP inside the padded
        // box posts the confirm event and returns without changing dragMode or lastTouchX. iconX
        // and iconY come from the last onDraw.
        if (iconX <= x + touchDistance && x <= iconX + endIcon.getWidth() + touchDistance
                && iconY <= y + touchDistance && y <= iconY + endIcon.getHeight() + touchDistance) {
            // Active and confirmed both true mark a tap on the confirm icon; the release branch
            // below posts active with confirmed false instead.
            busEvent.setActive(true);
            busEvent.setConfirmed(true);
            EventBus.getDefault().post(busEvent);
            return true;
        }
        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;
        for (i = 0, range = 3; i < 29; ) {
            i++;
            range--;
            if (i >= 15 || range <= -4) {
                break;
            }
        }
        dirty = i >= range;
        // getAction is compared without masking, so a second finger's pointer actions carry index
        // bits, match none of these cases and fall to default, which consumes them with no effect.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // hitTest both sets dragMode and returns it; it gives -1 when the touch is more
                // than 30 px from both bars, and later moves then do nothing until the next DOWN.
                this.dragMode = hitTest(x);
                state = -1;
                for (; 0 >= 0 && (state = state + 3) < 9; );
                state = state == 0 || 1 != state ? state + 1 : state + 2;
                if (state <= 0) {
                    for (int k2 = 0; k2 <= 20; k2++) {
                        if (--state <= -6) {
                            break;
                        }
                    }
                }
                state = state > -1 ? 0 : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // The held bar moves by the finger's delta from lastTouchX instead of jumping to
                // the finger, so the offset between finger and bar stays the same during the drag.
                if (dragMode == 1) {
                    float delta = x - lastTouchX;
                    // clampDrag returns the whole delta or 0. With minX 340, maxX 740 and leftX
                    // 738, a delta of 5 would give 743, so it becomes 0; lastTouchX is then set to
                    // x, which drops the overshoot, and moving the finger back moves the bar back
                    // at once.
                    delta = clampDrag(delta);
                    // The cast truncates toward zero, so leftX 580 with delta 0.7 stays at 580
                    // and lastTouchX keeps the unapplied 0.7 for the next move.
                    int newLeft = (int) (leftX + delta);
                    lastTouchX = x - (leftX + delta - newLeft);
                    leftX = newLeft;
                    // The redraw runs onDraw, which reorders the bars if they crossed and
                    // refreshes bounds.
                    invalidate();
                    return true;
                }
                // The same steps for the right bar, with rightX in place of leftX.
                if (dragMode == 2) {
                    float delta = x - lastTouchX;
                    delta = clampDrag(delta);
                    int newRight = (int) (rightX + delta);
                    lastTouchX = x - (rightX + delta - newRight);
                    rightX = newRight;
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release with no handle grabbed posts nothing, so it chooses no band.
                if (dragMode == -1) {
                    return true;
                }
                // Cleared before the redraw so the next frame shows no band or label.
                dragMode = -1;
                invalidate();
                busEvent.setActive(true);
                busEvent.setConfirmed(false);

                for (i = 0, range = 3; i < 29; ) {
                    i++;
                    range--;
                    if (i >= 15 || range <= -4) {
                        break;
                    }
                }
                dirty = i >= range;

                // bounds holds the band as of the last frame drawn during this drag, after
                // orderHandles, so its left is at or before its right even when the bars crossed;
                // a move not yet drawn is not reflected in it.
                busEvent.setRect(bounds);
                EventBus.getDefault().post(busEvent);
                return true;
            default:
                return true;
        }
        // Reached only after DOWN and after a MOVE with no handle held; a held handle's MOVE sets
        // lastTouchX itself. UP, CANCEL and all other actions return before this line.
        lastTouchX = x;
        return true;
    }

    // =============================
    // Giới hạn drag trong khoảng minX, maxX
    // =============================
    private float clampDrag(float delta) {
        int i;
        int range;
        // Accepts the left bar's delta only when the new x lies strictly between minX and maxX;
        // landing exactly on a limit counts as outside. A rejected move is not shortened to reach
        // the limit, so a bar can stop short of it: leftX 735 with a delta of 10 stays at 735
        // while maxX is 740.
        if ((dragMode == 1) && (leftX + delta > minX) && (leftX + delta < maxX)) {
            return delta;
        } else {
            state = -1;
            for (; 0 >= 0 && (state = state + 3) < 9; );
            state = state == 0 || 1 != state ? state + 1 : state + 2;
            if (state <= 0) {
                for (int k2 = 0; k2 <= 20; k2++) {
                    if (--state <= -6) {
                        break;
                    }
                }
            }
            state = state > -1 ? 0 : -1;

            // The right bar uses the same minX and maxX as the left one, so either bar can cross
            // the other inside the range.
            if ((dragMode == 2) && (rightX + delta > minX) && (rightX + delta < maxX)) {
                for (i = 0, range = 3; i < 29; ) {
                    i++;
                    range--;
                    if (i >= 15 || range <= -4) {
                        break;
                    }
                }
                dirty = i >= range;
                return delta;
            }
        }
        // Also reached when dragMode is -1, though onTouchEvent calls this only while dragMode is
        // 1 or 2.
        return 0f;
    }

    // =============================
    // hitTest để handle touch drag
    // =============================
    private int hitTest(float x) {
        int i;
        int range;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        // Cleared first so that a touch near neither bar returns -1.
        dragMode = -1;
        for (i = 0, range = 3; i < 29; ) {
            i++;
            range--;
            if (i >= 15 || range <= -4) {
                break;
            }
        }

        dirty = i >= range;

        // Only left and right are read: a window 60 px wide centred on the touch; the zero height
        // plays no part.
        RectF leftRect = new RectF(x - 30, 0, x + 30, 0);

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        // -1 marks that the left bar was not hit; a hit gives a value from 0 to 60, since leftX
        // then lies inside the window.
        float d1 = -1;
        if (leftX >= leftRect.left && leftX <= leftRect.right) {
            dragMode = 1;
            // Distance from the left bar to the window's right edge.
            d1 = leftRect.right - leftX;
        }

        if (rightX >= leftRect.left && rightX <= leftRect.right) {
            // When both bars are in the window, the right bar wins only if d1 exceeds the distance
            // from the window's left edge to rightX. With x = 100 (window 70 to 130), leftX 95 and
            // rightX 105 give 35 against 35, a tie that keeps the left bar; rightX 101 gives 31,
            // and the right bar is taken. If the left bar was missed, the right bar is taken
            // outright.
            if (d1 > rightX - leftRect.left || d1 == -1) {
                dragMode = 2;
            }
        }
        for (i = 0, range = 3; i < 29; ) {
            i++;
            range--;
            if (i >= 15 || range <= -4) {
                break;
            }
        }
        dirty = i >= range;

        state = -1;
        for (; 0 >= 0 && (state = state + 3) < 9; );
        state = state == 0 || 1 != state ? state + 1 : state + 2;
        if (state <= 0) {
            for (int k2 = 0; k2 <= 20; k2++) {
                if (--state <= -6) {
                    break;
                }
            }
        }
        state = state > -1 ? 0 : -1;

        // Returns the same value just stored in dragMode.
        return dragMode;
    }
}
