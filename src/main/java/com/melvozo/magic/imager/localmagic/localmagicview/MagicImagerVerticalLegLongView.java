/*
 * Draws a full-width overlay with two horizontal 5-pixel lines, each carrying an icon, plus a
 * second icon at the right next to the top line, and lets the user drag either line up or down by
 * touch. setLineLimit sets the height of a travel range centred in the view and schedules
 * layoutLines; onLayout also calls it. Once a measured height exists, layoutLines turns that range
 * into limits and starting line positions. On touch down hitTest selects the line closer to the
 * finger within 30 pixels, each move goes through resolveDelta, and drawing fills the band between
 * the lines while a line is selected. A release after a drag posts a CropRectEvent carrying that
 * band on the default EventBus, and a touch near the right-hand icon posts the same event object
 * flagged as an icon tap.
 */
package com.melvozo.magic.imager.localmagic.localmagicview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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
 * Overlay with two draggable horizontal lines that mark the leg region.
 */
public class MagicImagerVerticalLegLongView extends View {

    /**
     * Paint for the two line strips. The constructor makes it white and anti-aliased, and
     * drawContent fills a 5-pixel-high rectangle with it for each line.
     */
    private final Paint linePaint;
    /**
     * Paint for the label drawn in the middle of the band. It is white, anti-aliased and sized 29,
     * and it is also used to measure the label into textBounds just before drawing.
     */
    private final Paint textPaint;
    /**
     * Fill paint for the band between the lines. Its colour comes from a colour resource, and it
     * is used only while dragMode is not -1.
     */
    private final Paint areaPaint;
    /**
     * Exclusive upper bound of the travel range, in view pixels: half the measured height minus
     * half of lineLimit. resolveDelta rejects any move that would put a line at or above this
     * value.
     */
    private float topLimit;
    /**
     * Exclusive lower bound of the travel range: half the measured height plus half of lineLimit.
     * Together with topLimit it brackets a range lineLimit pixels tall, centred vertically.
     */
    private float bottomLimit;
    /**
     * Height of the travel range in pixels, set through setLineLimit and 0 until then. With 0 both
     * limits are equal, so no position lies strictly between them and every drag is rejected.
     */
    private float lineLimit;
    /**
     * Y of the upper edge of the top line strip. The strip covers topLineY to topLineY + 5, the
     * band starts 5 below it, and both the left icon and the right-hand icon are centred on it.
     */
    private int topLineY;
    /**
     * Y of the upper edge of the bottom line strip, which is also the lower edge of the band. It
     * can pass topLineY during a drag; orderLines swaps the two when it draws.
     */
    private int bottomLineY;
    /**
     * Cached measured height. The value 0 means the line positions are not yet computed:
     * layoutLines does its work only while this is 0, and setLineLimit resets it to 0 to force a
     * new computation.
     */
    private int measuredHeight;
    /**
     * Icon drawn on both lines, its left edge at the horizontal centre of the view and its
     * vertical middle on the line.
     */
    private final Bitmap iconBitmap;
    /**
     * Icon drawn near the right edge beside the top line. A touch within 45 pixels of its bounds
     * posts the event with the icon-tap flag set, in place of any line handling.
     */
    private final Bitmap regionIconBitmap;
    /**
     * Reused for every label measurement, so drawing allocates no new Rect per frame. drawContent
     * fills it just before it centres the text.
     */
    private final Rect textBounds;
    /**
     * Text drawn in the band. It is read once from a string resource, and when it is empty the
     * band is drawn without text.
     */
    private final String label;
    /**
     * Half the icon height using integer division, so an icon 45 pixels high gives 22. Subtracting
     * it from a line's y centres the icon on that line, with odd heights rounding up by half a
     * pixel.
     */
    private final int iconHalfHeight;
    /**
     * Half the right-hand icon's height, used the same way to centre that icon on the top line.
     */
    private final int regionIconHalfHeight;
    /**
     * Band between the two lines: left 0, top topLineY + 5, right the view width, bottom
     * bottomLineY. It stays null until layoutLines first runs with a measured height. After that,
     * drawContent refreshes it in place while a line is selected, and the release branch posts it.
     */
    private Rect legRect;
    /**
     * Y of the previous touch event, less any fraction the int cast dropped from the line
     * position. The next move's delta is measured from it.
     */
    private float lastTouchY;
    /**
     * Written by hitTest on touch down, changed between 1 and 2 by orderLines when the lines
     * cross, and set back to -1 on release. drawContent draws the band and label only while it is
     * not -1.
     */
    private int dragMode; // -1:nothing , 1:topLine, 2:bottomLine

    /**
     * The one event object this view posts. The icon branch and the release branch both set its
     * flags, and the release branch also sets its rect, before posting the same instance on the
     * default EventBus.
     */
    private final CropRectEvent helper;
    /**
     * Left of the right-hand icon as stored by the most recent drawContent, which is width minus
     * an eighth of the width. onTouchEvent tests taps against it, so before the first draw the
     * test uses 0.
     */
    private int iconX;
    /**
     * Top of the right-hand icon as last drawn: topLineY minus regionIconHalfHeight. Like iconX it
     * lags the line until the next draw.
     */
    private int iconY;

    private boolean checked;
    private int counter;

    /**
     * Sets the geometry fields to zero and dragMode to -1, builds the three paints, reads the
     * label and decodes both icon bitmaps, keeping half of each icon's height for centring.
     * legRect is not created here, so anything that uses it depends on layoutLines having run with
     * a measured height.
     */
    public MagicImagerVerticalLegLongView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int sliceLength = 0;
        int splitLimit = 3;
        for (int step = 0; step < 29; step++) {
            sliceLength++;
            splitLimit--;
            if ((sliceLength >= 15) || (splitLimit <= -4)) {
                break;
            }
        }
        checked = (sliceLength >= splitLimit);
        int sliceLength0 = 0;
        int splitLimit0 = 3;
        for (int step0 = 0; step0 < 29; step0++) {
            sliceLength0++;
            splitLimit0--;
            if ((sliceLength0 >= 15) || (splitLimit0 <= -4)) {
                break;
            }
        }
        checked = (sliceLength0 >= splitLimit0);
        counter = -1;
        int true0 = 13;
        while (true0 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true0--;
        }
        int equal0 = counter;
        if (equal0 == 0 || 1 != equal0) {
            counter = equal0 + 1;
        } else {
            counter = equal0 + 2;
        }
        if (counter <= 0) {
            for (int true2 = 0; true2 <= 20; true2++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength2 = 0;
        int splitLimit2 = 3;
        for (int step2 = 0; step2 < 29; step2++) {
            sliceLength2++;
            splitLimit2--;
            if ((sliceLength2 >= 15) || (splitLimit2 <= -4)) {
                break;
            }
        }
        checked = (sliceLength2 >= splitLimit2);
        int sliceLength3 = 0;
        int splitLimit3 = 3;
        for (int step3 = 0; step3 < 29; step3++) {
            sliceLength3++;
            splitLimit3--;
            if ((sliceLength3 >= 15) || (splitLimit3 <= -4)) {
                break;
            }
        }
        checked = (sliceLength3 >= splitLimit3);
        counter = -1;
        int true3 = 13;
        while (true3 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true3--;
        }
        int equal3 = counter;
        if (equal3 == 0 || 1 != equal3) {
            counter = equal3 + 1;
        } else {
            counter = equal3 + 2;
        }
        if (counter <= 0) {
            for (int true5 = 0; true5 <= 20; true5++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength5 = 0;
        int splitLimit5 = 3;
        for (int step5 = 0; step5 < 29; step5++) {
            sliceLength5++;
            splitLimit5--;
            if ((sliceLength5 >= 15) || (splitLimit5 <= -4)) {
                break;
            }
        }
        checked = (sliceLength5 >= splitLimit5);
        counter = -1;
        int true6 = 13;
        while (true6 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true6--;
        }
        int equal6 = counter;
        if (equal6 == 0 || 1 != equal6) {
            counter = equal6 + 1;
        } else {
            counter = equal6 + 2;
        }
        if (counter <= 0) {
            for (int true8 = 0; true8 <= 20; true8++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true9 = 13;
        while (true9 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true9--;
        }
        int equal9 = counter;
        if (equal9 == 0 || 1 != equal9) {
            counter = equal9 + 1;
        } else {
            counter = equal9 + 2;
        }
        if (counter <= 0) {
            for (int true11 = 0; true11 <= 20; true11++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true12 = 13;
        while (true12 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true12--;
        }
        int equal12 = counter;
        if (equal12 == 0 || 1 != equal12) {
            counter = equal12 + 1;
        } else {
            counter = equal12 + 2;
        }
        if (counter <= 0) {
            for (int true14 = 0; true14 <= 20; true14++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength14 = 0;
        int splitLimit14 = 3;
        for (int step14 = 0; step14 < 29; step14++) {
            sliceLength14++;
            splitLimit14--;
            if ((sliceLength14 >= 15) || (splitLimit14 <= -4)) {
                break;
            }
        }
        checked = (sliceLength14 >= splitLimit14);
        // The value 0 marks the line positions as not yet computed, so the first layoutLines call
        // after measurement fills them in.
        measuredHeight = 0;
        int sliceLength15 = 0;
        int splitLimit15 = 3;
        for (int step15 = 0; step15 < 29; step15++) {
            sliceLength15++;
            splitLimit15--;
            if ((sliceLength15 >= 15) || (splitLimit15 <= -4)) {
                break;
            }
        }
        checked = (sliceLength15 >= splitLimit15);
        counter = -1;
        int true15 = 13;
        while (true15 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true15--;
        }
        int equal15 = counter;
        if (equal15 == 0 || 1 != equal15) {
            counter = equal15 + 1;
        } else {
            counter = equal15 + 2;
        }
        if (counter <= 0) {
            for (int true17 = 0; true17 <= 20; true17++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength17 = 0;
        int splitLimit17 = 3;
        for (int step17 = 0; step17 < 29; step17++) {
            sliceLength17++;
            splitLimit17--;
            if ((sliceLength17 >= 15) || (splitLimit17 <= -4)) {
                break;
            }
        }
        checked = (sliceLength17 >= splitLimit17);
        // lineLimit starts at 0. Until setLineLimit supplies a range, layoutLines gives both
        // limits the value half the height, and resolveDelta's strict bounds reject every move.
        lineLimit = 0;
        counter = -1;
        int true18 = 13;
        while (true18 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true18--;
        }
        int equal18 = counter;
        if (equal18 == 0 || 1 != equal18) {
            counter = equal18 + 1;
        } else {
            counter = equal18 + 2;
        }
        if (counter <= 0) {
            for (int true20 = 0; true20 <= 20; true20++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength20 = 0;
        int splitLimit20 = 3;
        for (int step20 = 0; step20 < 29; step20++) {
            sliceLength20++;
            splitLimit20--;
            if ((sliceLength20 >= 15) || (splitLimit20 <= -4)) {
                break;
            }
        }
        checked = (sliceLength20 >= splitLimit20);
        // Both line positions start at 0 and get real values only in layoutLines. Touch handling
        // reads them before that, so an early touch near the top edge can select a line at 0.
        topLineY = 0;
        counter = -1;
        int true21 = 13;
        while (true21 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true21--;
        }
        int equal21 = counter;
        if (equal21 == 0 || 1 != equal21) {
            counter = equal21 + 1;
        } else {
            counter = equal21 + 2;
        }
        if (counter <= 0) {
            for (int true23 = 0; true23 <= 20; true23++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        bottomLineY = 0;
        int sliceLength23 = 0;
        int splitLimit23 = 3;
        for (int step23 = 0; step23 < 29; step23++) {
            sliceLength23++;
            splitLimit23--;
            if ((sliceLength23 >= 15) || (splitLimit23 <= -4)) {
                break;
            }
        }
        checked = (sliceLength23 >= splitLimit23);
        counter = -1;
        int true24 = 13;
        while (true24 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true24--;
        }
        int equal24 = counter;
        if (equal24 == 0 || 1 != equal24) {
            counter = equal24 + 1;
        } else {
            counter = equal24 + 2;
        }
        if (counter <= 0) {
            for (int true26 = 0; true26 <= 20; true26++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength26 = 0;
        int splitLimit26 = 3;
        for (int step26 = 0; step26 < 29; step26++) {
            sliceLength26++;
            splitLimit26--;
            if ((sliceLength26 >= 15) || (splitLimit26 <= -4)) {
                break;
            }
        }
        checked = (sliceLength26 >= splitLimit26);
        counter = -1;
        int true27 = 13;
        while (true27 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true27--;
        }
        int equal27 = counter;
        if (equal27 == 0 || 1 != equal27) {
            counter = equal27 + 1;
        } else {
            counter = equal27 + 2;
        }
        if (counter <= 0) {
            for (int true29 = 0; true29 <= 20; true29++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        // The limits start at 0 and are recomputed from the measured height and lineLimit in
        // layoutLines.
        topLimit = 0;
        int sliceLength29 = 0;
        int splitLimit29 = 3;
        for (int step29 = 0; step29 < 29; step29++) {
            sliceLength29++;
            splitLimit29--;
            if ((sliceLength29 >= 15) || (splitLimit29 <= -4)) {
                break;
            }
        }
        checked = (sliceLength29 >= splitLimit29);
        counter = -1;
        int true30 = 13;
        while (true30 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true30--;
        }
        int equal30 = counter;
        if (equal30 == 0 || 1 != equal30) {
            counter = equal30 + 1;
        } else {
            counter = equal30 + 2;
        }
        if (counter <= 0) {
            for (int true32 = 0; true32 <= 20; true32++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        bottomLimit = 0;
        int sliceLength32 = 0;
        int splitLimit32 = 3;
        for (int step32 = 0; step32 < 29; step32++) {
            sliceLength32++;
            splitLimit32--;
            if ((sliceLength32 >= 15) || (splitLimit32 <= -4)) {
                break;
            }
        }
        checked = (sliceLength32 >= splitLimit32);
        counter = -1;
        int true33 = 13;
        while (true33 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true33--;
        }
        int equal33 = counter;
        if (equal33 == 0 || 1 != equal33) {
            counter = equal33 + 1;
        } else {
            counter = equal33 + 2;
        }
        if (counter <= 0) {
            for (int true35 = 0; true35 <= 20; true35++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength35 = 0;
        int splitLimit35 = 3;
        for (int step35 = 0; step35 < 29; step35++) {
            sliceLength35++;
            splitLimit35--;
            if ((sliceLength35 >= 15) || (splitLimit35 <= -4)) {
                break;
            }
        }
        checked = (sliceLength35 >= splitLimit35);
        counter = -1;
        int true36 = 13;
        while (true36 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true36--;
        }
        int equal36 = counter;
        if (equal36 == 0 || 1 != equal36) {
            counter = equal36 + 1;
        } else {
            counter = equal36 + 2;
        }
        if (counter <= 0) {
            for (int true38 = 0; true38 <= 20; true38++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength38 = 0;
        int splitLimit38 = 3;
        for (int step38 = 0; step38 < 29; step38++) {
            sliceLength38++;
            splitLimit38--;
            if ((sliceLength38 >= 15) || (splitLimit38 <= -4)) {
                break;
            }
        }
        checked = (sliceLength38 >= splitLimit38);
        counter = -1;
        int true39 = 13;
        while (true39 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true39--;
        }
        int equal39 = counter;
        if (equal39 == 0 || 1 != equal39) {
            counter = equal39 + 1;
        } else {
            counter = equal39 + 2;
        }
        if (counter <= 0) {
            for (int true41 = 0; true41 <= 20; true41++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        // No line is selected at first, so the first draw shows only the lines and icons, with no
        // band.
        dragMode = -1;
        int sliceLength41 = 0;
        int splitLimit41 = 3;
        for (int step41 = 0; step41 < 29; step41++) {
            sliceLength41++;
            splitLimit41--;
            if ((sliceLength41 >= 15) || (splitLimit41 <= -4)) {
                break;
            }
        }
        checked = (sliceLength41 >= splitLimit41);
        counter = -1;
        int true42 = 13;
        while (true42 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true42--;
        }
        int equal42 = counter;
        if (equal42 == 0 || 1 != equal42) {
            counter = equal42 + 1;
        } else {
            counter = equal42 + 2;
        }
        if (counter <= 0) {
            for (int true44 = 0; true44 <= 20; true44++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength44 = 0;
        int splitLimit44 = 3;
        for (int step44 = 0; step44 < 29; step44++) {
            sliceLength44++;
            splitLimit44--;
            if ((sliceLength44 >= 15) || (splitLimit44 <= -4)) {
                break;
            }
        }
        checked = (sliceLength44 >= splitLimit44);
        counter = -1;
        int true45 = 13;
        while (true45 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true45--;
        }
        int equal45 = counter;
        if (equal45 == 0 || 1 != equal45) {
            counter = equal45 + 1;
        } else {
            counter = equal45 + 2;
        }
        if (counter <= 0) {
            for (int true47 = 0; true47 <= 20; true47++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength47 = 0;
        int splitLimit47 = 3;
        for (int step47 = 0; step47 < 29; step47++) {
            sliceLength47++;
            splitLimit47--;
            if ((sliceLength47 >= 15) || (splitLimit47 <= -4)) {
                break;
            }
        }
        checked = (sliceLength47 >= splitLimit47);
        counter = -1;
        int true48 = 13;
        while (true48 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true48--;
        }
        int equal48 = counter;
        if (equal48 == 0 || 1 != equal48) {
            counter = equal48 + 1;
        } else {
            counter = equal48 + 2;
        }
        if (counter <= 0) {
            for (int true50 = 0; true50 <= 20; true50++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength50 = 0;
        int splitLimit50 = 3;
        for (int step50 = 0; step50 < 29; step50++) {
            sliceLength50++;
            splitLimit50--;
            if ((sliceLength50 >= 15) || (splitLimit50 <= -4)) {
                break;
            }
        }
        checked = (sliceLength50 >= splitLimit50);
        // Allocated once here and then reused by every label measurement.
        textBounds = new Rect();
        int sliceLength51 = 0;
        int splitLimit51 = 3;
        for (int step51 = 0; step51 < 29; step51++) {
            sliceLength51++;
            splitLimit51--;
            if ((sliceLength51 >= 15) || (splitLimit51 <= -4)) {
                break;
            }
        }
        checked = (sliceLength51 >= splitLimit51);
        counter = -1;
        int true52 = 13;
        while (true52 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true52--;
        }
        int equal52 = counter;
        if (equal52 == 0 || 1 != equal52) {
            counter = equal52 + 1;
        } else {
            counter = equal52 + 2;
        }
        if (counter <= 0) {
            for (int true54 = 0; true54 <= 20; true54++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength54 = 0;
        int splitLimit54 = 3;
        for (int step54 = 0; step54 < 29; step54++) {
            sliceLength54++;
            splitLimit54--;
            if ((sliceLength54 >= 15) || (splitLimit54 <= -4)) {
                break;
            }
        }
        checked = (sliceLength54 >= splitLimit54);
        counter = -1;
        int true55 = 13;
        while (true55 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true55--;
        }
        int equal55 = counter;
        if (equal55 == 0 || 1 != equal55) {
            counter = equal55 + 1;
        } else {
            counter = equal55 + 2;
        }
        if (counter <= 0) {
            for (int true57 = 0; true57 <= 20; true57++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength57 = 0;
        int splitLimit57 = 3;
        for (int step57 = 0; step57 < 29; step57++) {
            sliceLength57++;
            splitLimit57--;
            if ((sliceLength57 >= 15) || (splitLimit57 <= -4)) {
                break;
            }
        }
        checked = (sliceLength57 >= splitLimit57);
        counter = -1;
        int true58 = 13;
        while (true58 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true58--;
        }
        int equal58 = counter;
        if (equal58 == 0 || 1 != equal58) {
            counter = equal58 + 1;
        } else {
            counter = equal58 + 2;
        }
        if (counter <= 0) {
            for (int true60 = 0; true60 <= 20; true60++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true61 = 13;
        while (true61 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true61--;
        }
        int equal61 = counter;
        if (equal61 == 0 || 1 != equal61) {
            counter = equal61 + 1;
        } else {
            counter = equal61 + 2;
        }
        if (counter <= 0) {
            for (int true63 = 0; true63 <= 20; true63++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true64 = 13;
        while (true64 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true64--;
        }
        int equal64 = counter;
        if (equal64 == 0 || 1 != equal64) {
            counter = equal64 + 1;
        } else {
            counter = equal64 + 2;
        }
        if (counter <= 0) {
            for (int true66 = 0; true66 <= 20; true66++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength66 = 0;
        int splitLimit66 = 3;
        for (int step66 = 0; step66 < 29; step66++) {
            sliceLength66++;
            splitLimit66--;
            if ((sliceLength66 >= 15) || (splitLimit66 <= -4)) {
                break;
            }
        }
        checked = (sliceLength66 >= splitLimit66);
        counter = -1;
        int true67 = 13;
        while (true67 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true67--;
        }
        int equal67 = counter;
        if (equal67 == 0 || 1 != equal67) {
            counter = equal67 + 1;
        } else {
            counter = equal67 + 2;
        }
        if (counter <= 0) {
            for (int true69 = 0; true69 <= 20; true69++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true70 = 13;
        while (true70 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true70--;
        }
        int equal70 = counter;
        if (equal70 == 0 || 1 != equal70) {
            counter = equal70 + 1;
        } else {
            counter = equal70 + 2;
        }
        if (counter <= 0) {
            for (int true72 = 0; true72 <= 20; true72++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true73 = 13;
        while (true73 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true73--;
        }
        int equal73 = counter;
        if (equal73 == 0 || 1 != equal73) {
            counter = equal73 + 1;
        } else {
            counter = equal73 + 2;
        }
        if (counter <= 0) {
            for (int true75 = 0; true75 <= 20; true75++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true76 = 13;
        while (true76 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true76--;
        }
        int equal76 = counter;
        if (equal76 == 0 || 1 != equal76) {
            counter = equal76 + 1;
        } else {
            counter = equal76 + 2;
        }
        if (counter <= 0) {
            for (int true78 = 0; true78 <= 20; true78++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true79 = 13;
        while (true79 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true79--;
        }
        int equal79 = counter;
        if (equal79 == 0 || 1 != equal79) {
            counter = equal79 + 1;
        } else {
            counter = equal79 + 2;
        }
        if (counter <= 0) {
            for (int true81 = 0; true81 <= 20; true81++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true82 = 13;
        while (true82 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true82--;
        }
        int equal82 = counter;
        if (equal82 == 0 || 1 != equal82) {
            counter = equal82 + 1;
        } else {
            counter = equal82 + 2;
        }
        if (counter <= 0) {
            for (int true84 = 0; true84 <= 20; true84++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true85 = 13;
        while (true85 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true85--;
        }
        int equal85 = counter;
        if (equal85 == 0 || 1 != equal85) {
            counter = equal85 + 1;
        } else {
            counter = equal85 + 2;
        }
        if (counter <= 0) {
            for (int true87 = 0; true87 <= 20; true87++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true88 = 13;
        while (true88 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true88--;
        }
        int equal88 = counter;
        if (equal88 == 0 || 1 != equal88) {
            counter = equal88 + 1;
        } else {
            counter = equal88 + 2;
        }
        if (counter <= 0) {
            for (int true90 = 0; true90 <= 20; true90++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true91 = 13;
        while (true91 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true91--;
        }
        int equal91 = counter;
        if (equal91 == 0 || 1 != equal91) {
            counter = equal91 + 1;
        } else {
            counter = equal91 + 2;
        }
        if (counter <= 0) {
            for (int true93 = 0; true93 <= 20; true93++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true94 = 13;
        while (true94 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true94--;
        }
        int equal94 = counter;
        if (equal94 == 0 || 1 != equal94) {
            counter = equal94 + 1;
        } else {
            counter = equal94 + 2;
        }
        if (counter <= 0) {
            for (int true96 = 0; true96 <= 20; true96++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true97 = 13;
        while (true97 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true97--;
        }
        int equal97 = counter;
        if (equal97 == 0 || 1 != equal97) {
            counter = equal97 + 1;
        } else {
            counter = equal97 + 2;
        }
        if (counter <= 0) {
            for (int true99 = 0; true99 <= 20; true99++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true100 = 13;
        while (true100 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true100--;
        }
        int equal100 = counter;
        if (equal100 == 0 || 1 != equal100) {
            counter = equal100 + 1;
        } else {
            counter = equal100 + 2;
        }
        if (counter <= 0) {
            for (int true102 = 0; true102 <= 20; true102++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true103 = 13;
        while (true103 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true103--;
        }
        int equal103 = counter;
        if (equal103 == 0 || 1 != equal103) {
            counter = equal103 + 1;
        } else {
            counter = equal103 + 2;
        }
        if (counter <= 0) {
            for (int true105 = 0; true105 <= 20; true105++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true106 = 13;
        while (true106 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true106--;
        }
        int equal106 = counter;
        if (equal106 == 0 || 1 != equal106) {
            counter = equal106 + 1;
        } else {
            counter = equal106 + 2;
        }
        if (counter <= 0) {
            for (int true108 = 0; true108 <= 20; true108++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true109 = 13;
        while (true109 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true109--;
        }
        int equal109 = counter;
        if (equal109 == 0 || 1 != equal109) {
            counter = equal109 + 1;
        } else {
            counter = equal109 + 2;
        }
        if (counter <= 0) {
            for (int true111 = 0; true111 <= 20; true111++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength111 = 0;
        int splitLimit111 = 3;
        for (int step111 = 0; step111 < 29; step111++) {
            sliceLength111++;
            splitLimit111--;
            if ((sliceLength111 >= 15) || (splitLimit111 <= -4)) {
                break;
            }
        }
        checked = (sliceLength111 >= splitLimit111);
        counter = -1;
        int true112 = 13;
        while (true112 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true112--;
        }
        int equal112 = counter;
        if (equal112 == 0 || 1 != equal112) {
            counter = equal112 + 1;
        } else {
            counter = equal112 + 2;
        }
        if (counter <= 0) {
            for (int true114 = 0; true114 <= 20; true114++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength114 = 0;
        int splitLimit114 = 3;
        for (int step114 = 0; step114 < 29; step114++) {
            sliceLength114++;
            splitLimit114--;
            if ((sliceLength114 >= 15) || (splitLimit114 <= -4)) {
                break;
            }
        }
        checked = (sliceLength114 >= splitLimit114);
        int sliceLength115 = 0;
        int splitLimit115 = 3;
        for (int step115 = 0; step115 < 29; step115++) {
            sliceLength115++;
            splitLimit115--;
            if ((sliceLength115 >= 15) || (splitLimit115 <= -4)) {
                break;
            }
        }
        checked = (sliceLength115 >= splitLimit115);
        counter = -1;
        int true116 = 13;
        while (true116 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true116--;
        }
        int equal116 = counter;
        if (equal116 == 0 || 1 != equal116) {
            counter = equal116 + 1;
        } else {
            counter = equal116 + 2;
        }
        if (counter <= 0) {
            for (int true118 = 0; true118 <= 20; true118++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true119 = 13;
        while (true119 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true119--;
        }
        int equal119 = counter;
        if (equal119 == 0 || 1 != equal119) {
            counter = equal119 + 1;
        } else {
            counter = equal119 + 2;
        }
        if (counter <= 0) {
            for (int true121 = 0; true121 <= 20; true121++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true122 = 13;
        while (true122 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true122--;
        }
        int equal122 = counter;
        if (equal122 == 0 || 1 != equal122) {
            counter = equal122 + 1;
        } else {
            counter = equal122 + 2;
        }
        if (counter <= 0) {
            for (int true124 = 0; true124 <= 20; true124++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength124 = 0;
        int splitLimit124 = 3;
        for (int step124 = 0; step124 < 29; step124++) {
            sliceLength124++;
            splitLimit124--;
            if ((sliceLength124 >= 15) || (splitLimit124 <= -4)) {
                break;
            }
        }
        checked = (sliceLength124 >= splitLimit124);
        counter = -1;
        int true125 = 13;
        while (true125 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true125--;
        }
        int equal125 = counter;
        if (equal125 == 0 || 1 != equal125) {
            counter = equal125 + 1;
        } else {
            counter = equal125 + 2;
        }
        if (counter <= 0) {
            for (int true127 = 0; true127 <= 20; true127++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true128 = 13;
        while (true128 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true128--;
        }
        int equal128 = counter;
        if (equal128 == 0 || 1 != equal128) {
            counter = equal128 + 1;
        } else {
            counter = equal128 + 2;
        }
        if (counter <= 0) {
            for (int true130 = 0; true130 <= 20; true130++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true131 = 13;
        while (true131 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true131--;
        }
        int equal131 = counter;
        if (equal131 == 0 || 1 != equal131) {
            counter = equal131 + 1;
        } else {
            counter = equal131 + 2;
        }
        if (counter <= 0) {
            for (int true133 = 0; true133 <= 20; true133++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true134 = 13;
        while (true134 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true134--;
        }
        int equal134 = counter;
        if (equal134 == 0 || 1 != equal134) {
            counter = equal134 + 1;
        } else {
            counter = equal134 + 2;
        }
        if (counter <= 0) {
            for (int true136 = 0; true136 <= 20; true136++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true137 = 13;
        while (true137 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true137--;
        }
        int equal137 = counter;
        if (equal137 == 0 || 1 != equal137) {
            counter = equal137 + 1;
        } else {
            counter = equal137 + 2;
        }
        if (counter <= 0) {
            for (int true139 = 0; true139 <= 20; true139++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true140 = 13;
        while (true140 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true140--;
        }
        int equal140 = counter;
        if (equal140 == 0 || 1 != equal140) {
            counter = equal140 + 1;
        } else {
            counter = equal140 + 2;
        }
        if (counter <= 0) {
            for (int true142 = 0; true142 <= 20; true142++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true143 = 13;
        while (true143 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true143--;
        }
        int equal143 = counter;
        if (equal143 == 0 || 1 != equal143) {
            counter = equal143 + 1;
        } else {
            counter = equal143 + 2;
        }
        if (counter <= 0) {
            for (int true145 = 0; true145 <= 20; true145++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true146 = 13;
        while (true146 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true146--;
        }
        int equal146 = counter;
        if (equal146 == 0 || 1 != equal146) {
            counter = equal146 + 1;
        } else {
            counter = equal146 + 2;
        }
        if (counter <= 0) {
            for (int true148 = 0; true148 <= 20; true148++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true149 = 13;
        while (true149 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true149--;
        }
        int equal149 = counter;
        if (equal149 == 0 || 1 != equal149) {
            counter = equal149 + 1;
        } else {
            counter = equal149 + 2;
        }
        if (counter <= 0) {
            for (int true151 = 0; true151 <= 20; true151++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true152 = 13;
        while (true152 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true152--;
        }
        int equal152 = counter;
        if (equal152 == 0 || 1 != equal152) {
            counter = equal152 + 1;
        } else {
            counter = equal152 + 2;
        }
        if (counter <= 0) {
            for (int true154 = 0; true154 <= 20; true154++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true155 = 13;
        while (true155 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true155--;
        }
        int equal155 = counter;
        if (equal155 == 0 || 1 != equal155) {
            counter = equal155 + 1;
        } else {
            counter = equal155 + 2;
        }
        if (counter <= 0) {
            for (int true157 = 0; true157 <= 20; true157++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true158 = 13;
        while (true158 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true158--;
        }
        int equal158 = counter;
        if (equal158 == 0 || 1 != equal158) {
            counter = equal158 + 1;
        } else {
            counter = equal158 + 2;
        }
        if (counter <= 0) {
            for (int true160 = 0; true160 <= 20; true160++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true161 = 13;
        while (true161 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true161--;
        }
        int equal161 = counter;
        if (equal161 == 0 || 1 != equal161) {
            counter = equal161 + 1;
        } else {
            counter = equal161 + 2;
        }
        if (counter <= 0) {
            for (int true163 = 0; true163 <= 20; true163++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true164 = 13;
        while (true164 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true164--;
        }
        int equal164 = counter;
        if (equal164 == 0 || 1 != equal164) {
            counter = equal164 + 1;
        } else {
            counter = equal164 + 2;
        }
        if (counter <= 0) {
            for (int true166 = 0; true166 <= 20; true166++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true167 = 13;
        while (true167 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true167--;
        }
        int equal167 = counter;
        if (equal167 == 0 || 1 != equal167) {
            counter = equal167 + 1;
        } else {
            counter = equal167 + 2;
        }
        if (counter <= 0) {
            for (int true169 = 0; true169 <= 20; true169++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true170 = 13;
        while (true170 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true170--;
        }
        int equal170 = counter;
        if (equal170 == 0 || 1 != equal170) {
            counter = equal170 + 1;
        } else {
            counter = equal170 + 2;
        }
        if (counter <= 0) {
            for (int true172 = 0; true172 <= 20; true172++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength172 = 0;
        int splitLimit172 = 3;
        for (int step172 = 0; step172 < 29; step172++) {
            sliceLength172++;
            splitLimit172--;
            if ((sliceLength172 >= 15) || (splitLimit172 <= -4)) {
                break;
            }
        }
        checked = (sliceLength172 >= splitLimit172);
        counter = -1;
        int true173 = 13;
        while (true173 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true173--;
        }
        int equal173 = counter;
        if (equal173 == 0 || 1 != equal173) {
            counter = equal173 + 1;
        } else {
            counter = equal173 + 2;
        }
        if (counter <= 0) {
            for (int true175 = 0; true175 <= 20; true175++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength175 = 0;
        int splitLimit175 = 3;
        for (int step175 = 0; step175 < 29; step175++) {
            sliceLength175++;
            splitLimit175--;
            if ((sliceLength175 >= 15) || (splitLimit175 <= -4)) {
                break;
            }
        }
        checked = (sliceLength175 >= splitLimit175);
        counter = -1;
        int true176 = 13;
        while (true176 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true176--;
        }
        int equal176 = counter;
        if (equal176 == 0 || 1 != equal176) {
            counter = equal176 + 1;
        } else {
            counter = equal176 + 2;
        }
        if (counter <= 0) {
            for (int true178 = 0; true178 <= 20; true178++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength178 = 0;
        int splitLimit178 = 3;
        for (int step178 = 0; step178 < 29; step178++) {
            sliceLength178++;
            splitLimit178--;
            if ((sliceLength178 >= 15) || (splitLimit178 <= -4)) {
                break;
            }
        }
        checked = (sliceLength178 >= splitLimit178);
        counter = -1;
        int true179 = 13;
        while (true179 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true179--;
        }
        int equal179 = counter;
        if (equal179 == 0 || 1 != equal179) {
            counter = equal179 + 1;
        } else {
            counter = equal179 + 2;
        }
        if (counter <= 0) {
            for (int true181 = 0; true181 <= 20; true181++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true182 = 13;
        while (true182 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true182--;
        }
        int equal182 = counter;
        if (equal182 == 0 || 1 != equal182) {
            counter = equal182 + 1;
        } else {
            counter = equal182 + 2;
        }
        if (counter <= 0) {
            for (int true184 = 0; true184 <= 20; true184++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true185 = 13;
        while (true185 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true185--;
        }
        int equal185 = counter;
        if (equal185 == 0 || 1 != equal185) {
            counter = equal185 + 1;
        } else {
            counter = equal185 + 2;
        }
        if (counter <= 0) {
            for (int true187 = 0; true187 <= 20; true187++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        counter = -1;
        int true188 = 13;
        while (true188 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true188--;
        }
        int equal188 = counter;
        if (equal188 == 0 || 1 != equal188) {
            counter = equal188 + 1;
        } else {
            counter = equal188 + 2;
        }
        if (counter <= 0) {
            for (int true190 = 0; true190 <= 20; true190++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength190 = 0;
        int splitLimit190 = 3;
        for (int step190 = 0; step190 < 29; step190++) {
            sliceLength190++;
            splitLimit190--;
            if ((sliceLength190 >= 15) || (splitLimit190 <= -4)) {
                break;
            }
        }
        checked = (sliceLength190 >= splitLimit190);
        counter = -1;
        int true191 = 13;
        while (true191 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true191--;
        }
        int equal191 = counter;
        if (equal191 == 0 || 1 != equal191) {
            counter = equal191 + 1;
        } else {
            counter = equal191 + 2;
        }
        if (counter <= 0) {
            for (int true193 = 0; true193 <= 20; true193++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength193 = 0;
        int splitLimit193 = 3;
        for (int step193 = 0; step193 < 29; step193++) {
            sliceLength193++;
            splitLimit193--;
            if ((sliceLength193 >= 15) || (splitLimit193 <= -4)) {
                break;
            }
        }
        checked = (sliceLength193 >= splitLimit193);
        // helper and the three paints are final fields, so each must be assigned exactly once
        // before this constructor returns.
        helper = new CropRectEvent();
        linePaint = new Paint();
        int sliceLength194 = 0;
        int splitLimit194 = 3;
        for (int step194 = 0; step194 < 29; step194++) {
            sliceLength194++;
            splitLimit194--;
            if ((sliceLength194 >= 15) || (splitLimit194 <= -4)) {
                break;
            }
        }
        checked = (sliceLength194 >= splitLimit194);
        counter = -1;
        int true195 = 13;
        while (true195 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true195--;
        }
        int equal195 = counter;
        if (equal195 == 0 || 1 != equal195) {
            counter = equal195 + 1;
        } else {
            counter = equal195 + 2;
        }
        if (counter <= 0) {
            for (int true197 = 0; true197 <= 20; true197++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        // White strips. The band colour comes from a resource, so the lines stay visible against
        // it.
        linePaint.setColor(Color.WHITE);
        int sliceLength197 = 0;
        int splitLimit197 = 3;
        for (int step197 = 0; step197 < 29; step197++) {
            sliceLength197++;
            splitLimit197--;
            if ((sliceLength197 >= 15) || (splitLimit197 <= -4)) {
                break;
            }
        }
        checked = (sliceLength197 >= splitLimit197);
        linePaint.setAntiAlias(true);
        counter = -1;
        int true198 = 13;
        while (true198 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true198--;
        }
        int equal198 = counter;
        if (equal198 == 0 || 1 != equal198) {
            counter = equal198 + 1;
        } else {
            counter = equal198 + 2;
        }
        if (counter <= 0) {
            for (int true200 = 0; true200 <= 20; true200++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength200 = 0;
        int splitLimit200 = 3;
        for (int step200 = 0; step200 < 29; step200++) {
            sliceLength200++;
            splitLimit200--;
            if ((sliceLength200 >= 15) || (splitLimit200 <= -4)) {
                break;
            }
        }
        checked = (sliceLength200 >= splitLimit200);
        counter = -1;
        int true201 = 13;
        while (true201 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true201--;
        }
        int equal201 = counter;
        if (equal201 == 0 || 1 != equal201) {
            counter = equal201 + 1;
        } else {
            counter = equal201 + 2;
        }
        if (counter <= 0) {
            for (int true203 = 0; true203 <= 20; true203++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength203 = 0;
        int splitLimit203 = 3;
        for (int step203 = 0; step203 < 29; step203++) {
            sliceLength203++;
            splitLimit203--;
            if ((sliceLength203 >= 15) || (splitLimit203 <= -4)) {
                break;
            }
        }
        checked = (sliceLength203 >= splitLimit203);
        // This paint is used only for the band fill in drawContent.
        areaPaint = new Paint();
        counter = -1;
        int true204 = 13;
        while (true204 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true204--;
        }
        int equal204 = counter;
        if (equal204 == 0 || 1 != equal204) {
            counter = equal204 + 1;
        } else {
            counter = equal204 + 2;
        }
        if (counter <= 0) {
            for (int true206 = 0; true206 <= 20; true206++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength206 = 0;
        int splitLimit206 = 3;
        for (int step206 = 0; step206 < 29; step206++) {
            sliceLength206++;
            splitLimit206--;
            if ((sliceLength206 >= 15) || (splitLimit206 <= -4)) {
                break;
            }
        }
        checked = (sliceLength206 >= splitLimit206);
        // getColor with a Theme argument; passing null resolves the colour without a theme.
        areaPaint.setColor(getResources().getColor(R.color.leg_long_color, null));
        counter = -1;
        int true207 = 13;
        while (true207 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true207--;
        }
        int equal207 = counter;
        if (equal207 == 0 || 1 != equal207) {
            counter = equal207 + 1;
        } else {
            counter = equal207 + 2;
        }
        if (counter <= 0) {
            for (int true209 = 0; true209 <= 20; true209++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength209 = 0;
        int splitLimit209 = 3;
        for (int step209 = 0; step209 < 29; step209++) {
            sliceLength209++;
            splitLimit209--;
            if ((sliceLength209 >= 15) || (splitLimit209 <= -4)) {
                break;
            }
        }
        checked = (sliceLength209 >= splitLimit209);
        areaPaint.setAntiAlias(true);
        counter = -1;
        int true210 = 13;
        while (true210 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true210--;
        }
        int equal210 = counter;
        if (equal210 == 0 || 1 != equal210) {
            counter = equal210 + 1;
        } else {
            counter = equal210 + 2;
        }
        if (counter <= 0) {
            for (int true212 = 0; true212 <= 20; true212++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength212 = 0;
        int splitLimit212 = 3;
        for (int step212 = 0; step212 < 29; step212++) {
            sliceLength212++;
            splitLimit212--;
            if ((sliceLength212 >= 15) || (splitLimit212 <= -4)) {
                break;
            }
        }
        checked = (sliceLength212 >= splitLimit212);
        counter = -1;
        int true213 = 13;
        while (true213 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true213--;
        }
        int equal213 = counter;
        if (equal213 == 0 || 1 != equal213) {
            counter = equal213 + 1;
        } else {
            counter = equal213 + 2;
        }
        if (counter <= 0) {
            for (int true215 = 0; true215 <= 20; true215++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength215 = 0;
        int splitLimit215 = 3;
        for (int step215 = 0; step215 < 29; step215++) {
            sliceLength215++;
            splitLimit215--;
            if ((sliceLength215 >= 15) || (splitLimit215 <= -4)) {
                break;
            }
        }
        checked = (sliceLength215 >= splitLimit215);
        int sliceLength216 = 0;
        int splitLimit216 = 3;
        for (int step216 = 0; step216 < 29; step216++) {
            sliceLength216++;
            splitLimit216--;
            if ((sliceLength216 >= 15) || (splitLimit216 <= -4)) {
                break;
            }
        }
        checked = (sliceLength216 >= splitLimit216);
        // Text paint for the band label. It has the same white colour as the lines.
        textPaint = new Paint();
        counter = -1;
        int true217 = 13;
        while (true217 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true217--;
        }
        int equal217 = counter;
        if (equal217 == 0 || 1 != equal217) {
            counter = equal217 + 1;
        } else {
            counter = equal217 + 2;
        }
        if (counter <= 0) {
            for (int true219 = 0; true219 <= 20; true219++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength219 = 0;
        int splitLimit219 = 3;
        for (int step219 = 0; step219 < 29; step219++) {
            sliceLength219++;
            splitLimit219--;
            if ((sliceLength219 >= 15) || (splitLimit219 <= -4)) {
                break;
            }
        }
        checked = (sliceLength219 >= splitLimit219);
        textPaint.setAntiAlias(true);
        counter = -1;
        int true220 = 13;
        while (true220 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true220--;
        }
        int equal220 = counter;
        if (equal220 == 0 || 1 != equal220) {
            counter = equal220 + 1;
        } else {
            counter = equal220 + 2;
        }
        if (counter <= 0) {
            for (int true222 = 0; true222 <= 20; true222++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength222 = 0;
        int splitLimit222 = 3;
        for (int step222 = 0; step222 < 29; step222++) {
            sliceLength222++;
            splitLimit222--;
            if ((sliceLength222 >= 15) || (splitLimit222 <= -4)) {
                break;
            }
        }
        checked = (sliceLength222 >= splitLimit222);
        textPaint.setColor(Color.WHITE);
        counter = -1;
        int true223 = 13;
        while (true223 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true223--;
        }
        int equal223 = counter;
        if (equal223 == 0 || 1 != equal223) {
            counter = equal223 + 1;
        } else {
            counter = equal223 + 2;
        }
        if (counter <= 0) {
            for (int true225 = 0; true225 <= 20; true225++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength225 = 0;
        int splitLimit225 = 3;
        for (int step225 = 0; step225 < 29; step225++) {
            sliceLength225++;
            splitLimit225--;
            if ((sliceLength225 >= 15) || (splitLimit225 <= -4)) {
                break;
            }
        }
        checked = (sliceLength225 >= splitLimit225);
        // Paint.setTextSize takes pixels, so the label is 29 pixels tall whatever the screen
        // density.
        textPaint.setTextSize(29.0F);
        counter = -1;
        int true226 = 13;
        while (true226 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true226--;
        }
        int equal226 = counter;
        if (equal226 == 0 || 1 != equal226) {
            counter = equal226 + 1;
        } else {
            counter = equal226 + 2;
        }
        if (counter <= 0) {
            for (int true228 = 0; true228 <= 20; true228++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength228 = 0;
        int splitLimit228 = 3;
        for (int step228 = 0; step228 < 29; step228++) {
            sliceLength228++;
            splitLimit228--;
            if ((sliceLength228 >= 15) || (splitLimit228 <= -4)) {
                break;
            }
        }
        checked = (sliceLength228 >= splitLimit228);
        // Read once. A later change to the resource or the locale does not update this view until
        // it is rebuilt.
        label = context.getString(R.string.editor_beauty_waist_view_text);
        counter = -1;
        int true229 = 13;
        while (true229 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true229--;
        }
        int equal229 = counter;
        if (equal229 == 0 || 1 != equal229) {
            counter = equal229 + 1;
        } else {
            counter = equal229 + 2;
        }
        if (counter <= 0) {
            for (int true231 = 0; true231 <= 20; true231++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength231 = 0;
        int splitLimit231 = 3;
        for (int step231 = 0; step231 < 29; step231++) {
            sliceLength231++;
            splitLimit231--;
            if ((sliceLength231 >= 15) || (splitLimit231 <= -4)) {
                break;
            }
        }
        checked = (sliceLength231 >= splitLimit231);
        // Decoded here and kept for the life of the view. drawContent draws it twice per frame,
        // once on each line.
        iconBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.leg_icon);
        counter = -1;
        int true232 = 13;
        while (true232 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true232--;
        }
        int equal232 = counter;
        if (equal232 == 0 || 1 != equal232) {
            counter = equal232 + 1;
        } else {
            counter = equal232 + 2;
        }
        if (counter <= 0) {
            for (int true234 = 0; true234 <= 20; true234++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength234 = 0;
        int splitLimit234 = 3;
        for (int step234 = 0; step234 < 29; step234++) {
            sliceLength234++;
            splitLimit234--;
            if ((sliceLength234 >= 15) || (splitLimit234 <= -4)) {
                break;
            }
        }
        checked = (sliceLength234 >= splitLimit234);
        // Integer half, computed once. It is reused for both lines because they share the same
        // icon.
        iconHalfHeight = iconBitmap.getHeight() / 2;
        int sliceLength235 = 0;
        int splitLimit235 = 3;
        for (int step235 = 0; step235 < 29; step235++) {
            sliceLength235++;
            splitLimit235--;
            if ((sliceLength235 >= 15) || (splitLimit235 <= -4)) {
                break;
            }
        }
        checked = (sliceLength235 >= splitLimit235);
        counter = -1;
        int true236 = 13;
        while (true236 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true236--;
        }
        int equal236 = counter;
        if (equal236 == 0 || 1 != equal236) {
            counter = equal236 + 1;
        } else {
            counter = equal236 + 2;
        }
        if (counter <= 0) {
            for (int true238 = 0; true238 <= 20; true238++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength238 = 0;
        int splitLimit238 = 3;
        for (int step238 = 0; step238 < 29; step238++) {
            sliceLength238++;
            splitLimit238--;
            if ((sliceLength238 >= 15) || (splitLimit238 <= -4)) {
                break;
            }
        }
        checked = (sliceLength238 >= splitLimit238);
        // Second icon, drawn near the right edge. onTouchEvent uses its width and height for the
        // tap box.
        regionIconBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.leg_regicon);
        counter = -1;
        int true239 = 13;
        while (true239 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true239--;
        }
        int equal239 = counter;
        if (equal239 == 0 || 1 != equal239) {
            counter = equal239 + 1;
        } else {
            counter = equal239 + 2;
        }
        if (counter <= 0) {
            for (int true241 = 0; true241 <= 20; true241++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        // Integer half of the right-hand icon's height. It sets iconY so that the icon's middle
        // sits on the top line.
        regionIconHalfHeight = regionIconBitmap.getHeight() / 2;
        counter = -1;
        int true242 = 13;
        while (true242 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true242--;
        }
        int equal242 = counter;
        if (equal242 == 0 || 1 != equal242) {
            counter = equal242 + 1;
        } else {
            counter = equal242 + 2;
        }
        if (counter <= 0) {
            for (int true244 = 0; true244 <= 20; true244++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
    }

    /**
     * Takes the raw move delta (current y minus lastTouchY) and returns it unchanged if the
     * selected line's new y would lie strictly between topLimit and bottomLimit, and 0 otherwise.
     * It never clamps to the limit, so a fast flick that would overshoot leaves the line where it
     * was. Example with limits 400 and 1000: a top line at 760 moved by +30 reaches 790 and
     * returns 30. A bottom line at 990 moved by +15 would reach 1005, so it returns 0.
     */
    private float resolveDelta(float currentTouchY) {
        float realDelta;
        counter = -1;
        int true0 = 13;
        while (true0 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true0--;
        }
        int d0 = counter;
        if ((d0 == 0) || (1 != d0)) {
            counter = d0 + 1;
        } else {
            counter = d0 + 2;
        }
        if (counter <= 0) {
            for (int true1 = 0; true1 <= 20; true1++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        // Top line selected: test its would-be position.
        if (dragMode == 1) {
            counter = -1;
            int true2 = 13;
            while (true2 >= 0) {
                counter += 3;
                if (counter >= 9) {
                    break;
                }
                true2--;
            }
            int d2 = counter;
            if ((d2 == 0) || (1 != d2)) {
                counter = d2 + 1;
            } else {
                counter = d2 + 2;
            }
            if (counter <= 0) {
                for (int true3 = 0; true3 <= 20; true3++) {
                    counter--;
                    if (counter <= -6) {
                        break;
                    }
                }
            }
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }

            // Despite the parameter name, currentTouchY is a delta here, so this is the line's
            // candidate new y.
            float realY = topLineY + currentTouchY;
            // Both bounds are exclusive. A line can therefore never be placed exactly on a limit,
            // and with a zero lineLimit no value passes.
            if (realY > topLimit && realY < bottomLimit) {
                counter = -1;
                int true5 = 13;
                while (true5 >= 0) {
                    counter += 3;
                    if (counter >= 9) {
                        break;
                    }
                    true5--;
                }
                int d5 = counter;
                if ((d5 == 0) || (1 != d5)) {
                    counter = d5 + 1;
                } else {
                    counter = d5 + 2;
                }
                if (counter <= 0) {
                    for (int true6 = 0; true6 <= 20; true6++) {
                        counter--;
                        if (counter <= -6) {
                            break;
                        }
                    }
                }
                if (counter <= -1) {
                    counter = -1;
                } else {
                    counter = 0;
                }
                // Accepted: the caller adds this full delta to topLineY.
                return currentTouchY;
            } else {
                int sliceLength8 = 0;
                int splitLimit8 = 3;
                for (int step8 = 0; step8 < 29; step8++) {
                    sliceLength8++;
                    splitLimit8--;
                    if ((sliceLength8 >= 15) || (splitLimit8 <= -4)) {
                        break;
                    }
                }
                checked = (sliceLength8 >= splitLimit8);
                counter = -1;
                int true9 = 13;
                while (true9 >= 0) {
                    counter += 3;
                    if (counter >= 9) {
                        break;
                    }
                    true9--;
                }
                int d9 = counter;
                if ((d9 == 0) || (1 != d9)) {
                    counter = d9 + 1;
                } else {
                    counter = d9 + 2;
                }
                if (counter <= 0) {
                    for (int true10 = 0; true10 <= 20; true10++) {
                        counter--;
                        if (counter <= -6) {
                            break;
                        }
                    }
                }
                if (counter <= -1) {
                    counter = -1;
                } else {
                    counter = 0;
                }
                // dragMode is 1 on this path, so this test passes and the move is rejected with 0
                // before the bottom-line check.
                if (dragMode != 2) {
                    counter = -1;
                    int true12 = 13;
                    while (true12 >= 0) {
                        counter += 3;
                        if (counter >= 9) {
                            break;
                        }
                        true12--;
                    }
                    int d12 = counter;
                    if ((d12 == 0) || (1 != d12)) {
                        counter = d12 + 1;
                    } else {
                        counter = d12 + 2;
                    }
                    if (counter <= 0) {
                        for (int true13 = 0; true13 <= 20; true13++) {
                            counter--;
                            if (counter <= -6) {
                                break;
                            }
                        }
                    }
                    if (counter <= -1) {
                        counter = -1;
                    } else {
                        counter = 0;
                    }
                    // Rejected move for the top line. Because the caller still advances
                    // lastTouchY, the rejected distance is dropped rather than saved up.
                    return 0;
                }
            }
        }

        // Bottom line selected: apply the same strict range test to bottomLineY.
        if (dragMode == 2) {
            // Despite the variable name, this is the bottom line's candidate new y, not a delta.
            realDelta = bottomLineY + currentTouchY;
            // The same exclusive bounds as for the top line. Both lines share one range and are
            // not bounded by each other, so they can cross.
            if (realDelta > topLimit && realDelta < bottomLimit) {
                counter = -1;
                int true14 = 13;
                while (true14 >= 0) {
                    counter += 3;
                    if (counter >= 9) {
                        break;
                    }
                    true14--;
                }
                int d14 = counter;
                if ((d14 == 0) || (1 != d14)) {
                    counter = d14 + 1;
                } else {
                    counter = d14 + 2;
                }
                if (counter <= 0) {
                    for (int true15 = 0; true15 <= 20; true15++) {
                        counter--;
                        if (counter <= -6) {
                            break;
                        }
                    }
                }
                if (counter <= -1) {
                    counter = -1;
                } else {
                    counter = 0;
                }
                // Accepted: the caller adds this full delta to bottomLineY.
                return currentTouchY;
            }
        }
        int sliceLength15 = 0;
        int splitLimit15 = 3;
        for (int step15 = 0; step15 < 29; step15++) {
            sliceLength15++;
            splitLimit15--;
            if ((sliceLength15 >= 15) || (splitLimit15 <= -4)) {
                break;
            }
        }
        checked = (sliceLength15 >= splitLimit15);
        counter = -1;
        int true16 = 13;
        while (true16 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true16--;
        }
        int d16 = counter;
        if ((d16 == 0) || (1 != d16)) {
            counter = d16 + 1;
        } else {
            counter = d16 + 2;
        }
        if (counter <= 0) {
            for (int true17 = 0; true17 <= 20; true17++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        // Reached when the bottom-line move is out of range or when no line is selected; in both
        // cases the line does not move.
        return 0;
    }

    // Picks the line (1: top, 2: bottom) lying within 30 px of the touch, or -1.
    private int hitTest(float touchY) {
        // Reset first, so a touch far from both lines returns -1 and also clears any earlier
        // selection.
        dragMode = -1;
        counter = -1;
        int true0 = 13;
        while (true0 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true0--;
        }
        int d0 = counter;
        if ((d0 == 0) || (1 != d0)) {
            counter = d0 + 1;
        } else {
            counter = d0 + 2;
        }
        if (counter <= 0) {
            for (int true1 = 0; true1 <= 20; true1++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        // Half-height of the grab zone in raw pixels, so the zone is 60 pixels tall whatever the
        // screen density.
        float threshold = 30;
        // Only top and bottom are used; the zero left and right mean the horizontal touch position
        // plays no part in the line choice.
        RectF dragArea = new RectF(0, touchY - threshold, 0, touchY + threshold);
        counter = -1;
        int true3 = 13;
        while (true3 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true3--;
        }
        int d3 = counter;
        if ((d3 == 0) || (1 != d3)) {
            counter = d3 + 1;
        } else {
            counter = d3 + 2;
        }
        if (counter <= 0) {
            for (int true4 = 0; true4 <= 20; true4++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        float topDist;
        // Both ends are inclusive, so a line exactly 30 pixels from the touch still counts.
        if (topLineY >= dragArea.top && topLineY <= dragArea.bottom) {
            dragMode = 1;
            // This is the distance from the line to the zone's bottom edge (touchY + 30 -
            // topLineY), not to the finger. It is compared below with the bottom line's distance
            // from the zone's top edge.
            topDist = dragArea.bottom - topLineY;
        } else {
            // The value -1 marks the top line as out of reach. A top line inside the zone gives a
            // distance of at least 0, so the marker cannot clash with a real distance.
            topDist = -1;
        }
        counter = -1;
        int true6 = 13;
        while (true6 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true6--;
        }
        int d6 = counter;
        if ((d6 == 0) || (1 != d6)) {
            counter = d6 + 1;
        } else {
            counter = d6 + 2;
        }
        if (counter <= 0) {
            for (int true7 = 0; true7 <= 20; true7++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        // Bottom line in reach. It replaces a top-line choice only under the comparison below.
        if (bottomLineY >= dragArea.top && bottomLineY <= dragArea.bottom) {
            // topDist > bottomLineY - (touchY - 30) reduces to touchY > (topLineY + bottomLineY) /
            // 2, so the bottom line wins only when the touch is below the midpoint between the
            // lines, and a tie goes to the top line. Example with lines at 760 and 820: a touch at
            // 800 gives 70 against 50, so the bottom line wins; a touch at 790 gives 60 against
            // 60, so the top line is kept.
            if (topDist > bottomLineY - dragArea.top || topDist == -1) {
                dragMode = 2;
                int sliceLength9 = 0;
                int splitLimit9 = 3;
                for (int step9 = 0; step9 < 29; step9++) {
                    sliceLength9++;
                    splitLimit9--;
                    if ((sliceLength9 >= 15) || (splitLimit9 <= -4)) {
                        break;
                    }
                }
                checked = (sliceLength9 >= splitLimit9);
            }
            counter = -1;
            int true10 = 13;
            while (true10 >= 0) {
                counter += 3;
                if (counter >= 9) {
                    break;
                }
                true10--;
            }
            int d10 = counter;
            if ((d10 == 0) || (1 != d10)) {
                counter = d10 + 1;
            } else {
                counter = d10 + 2;
            }
            if (counter <= 0) {
                for (int true11 = 0; true11 <= 20; true11++) {
                    counter--;
                    if (counter <= -6) {
                        break;
                    }
                }
            }
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }
        }
        // The field is also set as a side effect. onTouchEvent assigns this return value to
        // dragMode as well.
        return dragMode;
    }

    /**
     * Paints one frame: both line strips, then, while a line is selected, the band and its centred
     * label, then the icons. It also stores the right-hand icon's position for the next touch
     * test, and through orderLines it can swap the line values and the selection. The band is
     * drawn before the icons, so the icons stay on top of the fill.
     */
    private void drawContent(Canvas canvas) {
        counter = -1;
        int true0 = 13;
        while (true0 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true0--;
        }
        int d0 = counter;
        if ((d0 == 0) || (1 != d0)) {
            counter = d0 + 1;
        } else {
            counter = d0 + 2;
        }
        if (counter <= 0) {
            for (int true1 = 0; true1 <= 20; true1++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength2 = 0;
        int splitLimit2 = 3;
        for (int step2 = 0; step2 < 29; step2++) {
            sliceLength2++;
            splitLimit2--;
            if ((sliceLength2 >= 15) || (splitLimit2 <= -4)) {
                break;
            }
        }
        checked = (sliceLength2 >= splitLimit2);
        // Width is read at every draw, so the strips, the band and the icon x positions follow any
        // change in size. The line y values are not rescaled.
        int width = this.getWidth();
        counter = -1;
        int true3 = 13;
        while (true3 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true3--;
        }
        int d3 = counter;
        if ((d3 == 0) || (1 != d3)) {
            counter = d3 + 1;
        } else {
            counter = d3 + 2;
        }
        if (counter <= 0) {
            for (int true4 = 0; true4 <= 20; true4++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        // Each line is a filled 5-pixel strip starting at its y and extending downward, which is
        // why the band starts at topLineY + 5.
        canvas.drawRect(0, topLineY, width, topLineY + 5, linePaint);
        // The bottom strip is drawn before orderLines runs. On a frame where the lines have
        // crossed, the strips use the unswapped values, which cover the same two places.
        canvas.drawRect(0, bottomLineY, width, bottomLineY + 5, linePaint);
        counter = -1;
        int true6 = 13;
        while (true6 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true6--;
        }
        int d6 = counter;
        if ((d6 == 0) || (1 != d6)) {
            counter = d6 + 1;
        } else {
            counter = d6 + 2;
        }
        if (counter <= 0) {
            for (int true7 = 0; true7 <= 20; true7++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        // The band and label appear only while a line is selected, that is, between touch down
        // near a line and release.
        if (dragMode != -1) {
            // Must come before legRect.set; otherwise crossed lines would give a rect whose top
            // lies below its bottom.
            orderLines();
            counter = -1;
            int true9 = 13;
            while (true9 >= 0) {
                counter += 3;
                if (counter >= 9) {
                    break;
                }
                true9--;
            }
            int d9 = counter;
            if ((d9 == 0) || (1 != d9)) {
                counter = d9 + 1;
            } else {
                counter = d9 + 2;
            }
            if (counter <= 0) {
                for (int true10 = 0; true10 <= 20; true10++) {
                    counter--;
                    if (counter <= -6) {
                        break;
                    }
                }
            }
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }
            // Updates the existing rect in place, so layoutLines must already have created
            // legRect. This is the value the release branch posts.
            legRect.set(
                    0, topLineY + 5, width, bottomLineY
            );
            // Fills from 5 pixels under the top line's upper edge down to the bottom line's upper
            // edge, leaving the top strip uncovered.
            canvas.drawRect(legRect, areaPaint);
            // With an empty label the band is drawn with no text and no measuring work.
            if (!TextUtils.isEmpty(label)) {
                counter = -1;
                int true12 = 13;
                while (true12 >= 0) {
                    counter += 3;
                    if (counter >= 9) {
                        break;
                    }
                    true12--;
                }
                int d12 = counter;
                if ((d12 == 0) || (1 != d12)) {
                    counter = d12 + 1;
                } else {
                    counter = d12 + 2;
                }
                if (counter <= 0) {
                    for (int true13 = 0; true13 <= 20; true13++) {
                        counter--;
                        if (counter <= -6) {
                            break;
                        }
                    }
                }
                if (counter <= -1) {
                    counter = -1;
                } else {
                    counter = 0;
                }
                // Measures the whole label into the shared textBounds; the offsets below use its
                // width and height.
                textPaint.getTextBounds(label, 0, label.length(), textBounds);
                // x is the band's centre minus half the text width, computed with integer
                // division. Example: a band 1080 wide starting at 0 with text 120 wide puts the
                // text start at 540 - 60 = 480. drawText treats the y value as the baseline, so
                // it is half the text height below the centre.
                canvas.drawText(
                        label,
                        legRect.left + (legRect.width() / 2 - textBounds.width() / 2),
                        legRect.top + (legRect.height() / 2 + textBounds.height() / 2),
                        textPaint
                );
            }
            counter = -1;
            int true15 = 13;
            while (true15 >= 0) {
                counter += 3;
                if (counter >= 9) {
                    break;
                }
                true15--;
            }
            int d15 = counter;
            if ((d15 == 0) || (1 != d15)) {
                counter = d15 + 1;
            } else {
                counter = d15 + 2;
            }
            if (counter <= 0) {
                for (int true16 = 0; true16 <= 20; true16++) {
                    counter--;
                    if (counter <= -6) {
                        break;
                    }
                }
            }
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }
        }

        // The left edge, not the centre, is placed at width / 2. For a 1080-wide view the icon
        // starts at x = 540, so it sits to the right of centre.
        canvas.drawBitmap(iconBitmap, width / 2, topLineY - iconHalfHeight, null);
        counter = -1;
        int true18 = 13;
        while (true18 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true18--;
        }
        int d18 = counter;
        if ((d18 == 0) || (1 != d18)) {
            counter = d18 + 1;
        } else {
            counter = d18 + 2;
        }
        if (counter <= 0) {
            for (int true19 = 0; true19 <= 20; true19++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        // An eighth of the width in from the right. With a width of 1080 this is 1080 - 135 = 945.
        // An icon wider than that eighth extends past the right edge.
        iconX = width - width / 8;
        // Tracks the top line, so the tap target moves as the top line is dragged once the view is
        // redrawn.
        iconY = topLineY - regionIconHalfHeight;
        counter = -1;
        int true21 = 13;
        while (true21 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true21--;
        }
        int d21 = counter;
        if ((d21 == 0) || (1 != d21)) {
            counter = d21 + 1;
        } else {
            counter = d21 + 2;
        }
        if (counter <= 0) {
            for (int true22 = 0; true22 <= 20; true22++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        // Drawn at the stored position that onTouchEvent then tests, so what is drawn and what can
        // be tapped stay in step.
        canvas.drawBitmap(regionIconBitmap, iconX, iconY, null);
        counter = -1;
        int true24 = 13;
        while (true24 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true24--;
        }
        int d24 = counter;
        if ((d24 == 0) || (1 != d24)) {
            counter = d24 + 1;
        } else {
            counter = d24 + 2;
        }
        if (counter <= 0) {
            for (int true25 = 0; true25 <= 20; true25++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        int sliceLength26 = 0;
        int splitLimit26 = 3;
        for (int step26 = 0; step26 < 29; step26++) {
            sliceLength26++;
            splitLimit26--;
            if ((sliceLength26 >= 15) || (splitLimit26 <= -4)) {
                break;
            }
        }
        checked = (sliceLength26 >= splitLimit26);
        // The same icon, centred on the bottom line and drawn last, so it lies above the band and
        // the right-hand icon.
        canvas.drawBitmap(iconBitmap, width / 2, bottomLineY - iconHalfHeight, null);
    }

    /**
     * Turns lineLimit and the measured height into the travel limits, the starting line positions
     * and the first legRect, then requests a redraw. It runs only while measuredHeight is 0, so
     * repeated layout passes keep the lines wherever the user left them; only setLineLimit resets
     * them.
     */
    private void layoutLines() {
        int sliceLength1 = 0;
        int splitLimit1 = 3;
        for (int step1 = 0; step1 < 29; step1++) {
            sliceLength1++;
            splitLimit1--;
            if ((sliceLength1 >= 15) || (splitLimit1 <= -4)) {
                break;
            }
        }
        checked = (sliceLength1 >= splitLimit1);
        // Guard: positions are computed once per setLineLimit call, not on every layout pass.
        if (measuredHeight == 0) {
            counter = -1;
            int true0 = 13;
            while (true0 >= 0) {
                counter += 3;
                if (counter >= 9) {
                    break;
                }
                true0--;
            }
            int d0 = counter;
            if ((d0 == 0) || (1 != d0)) {
                counter = d0 + 1;
            } else {
                counter = d0 + 2;
            }
            if (counter <= 0) {
                for (int true1 = 0; true1 <= 20; true1++) {
                    counter--;
                    if (counter <= -6) {
                        break;
                    }
                }
            }
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }
            // If the view is not measured yet this stores 0, so the guard stays open and the next
            // call tries again.
            measuredHeight = getMeasuredHeight();
            // The height is halved with integer division before the float is subtracted. With
            // height 1401 and lineLimit 600 this gives 700 - 300 = 400.0, and the odd half pixel
            // is dropped.
            topLimit = (measuredHeight / 2 - lineLimit / 2);
            counter = -1;
            int true3 = 13;
            while (true3 >= 0) {
                counter += 3;
                if (counter >= 9) {
                    break;
                }
                true3--;
            }
            int d3 = counter;
            if ((d3 == 0) || (1 != d3)) {
                counter = d3 + 1;
            } else {
                counter = d3 + 2;
            }
            if (counter <= 0) {
                for (int true4 = 0; true4 <= 20; true4++) {
                    counter--;
                    if (counter <= -6) {
                        break;
                    }
                }
            }
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }
            // Example: height 1400 and lineLimit 600 give 700 + 300 = 1000.0, so the range is 400
            // to 1000.
            bottomLimit = (measuredHeight / 2 + lineLimit / 2);
            counter = -1;
            int true6 = 13;
            while (true6 >= 0) {
                counter += 3;
                if (counter >= 9) {
                    break;
                }
                true6--;
            }
            int d6 = counter;
            if ((d6 == 0) || (1 != d6)) {
                counter = d6 + 1;
            } else {
                counter = d6 + 2;
            }
            if (counter <= 0) {
                for (int true7 = 0; true7 <= 20; true7++) {
                    counter--;
                    if (counter <= -6) {
                        break;
                    }
                }
            }
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }
            topLineY = (int) (topLimit + lineLimit * 0.6f + 0.5f);
            counter = -1;
            int true9 = 13;
            while (true9 >= 0) {
                counter += 3;
                if (counter >= 9) {
                    break;
                }
                true9--;
            }
            int d9 = counter;
            if ((d9 == 0) || (1 != d9)) {
                counter = d9 + 1;
            } else {
                counter = d9 + 2;
            }
            if (counter <= 0) {
                for (int true10 = 0; true10 <= 20; true10++) {
                    counter--;
                    if (counter <= -6) {
                        break;
                    }
                }
            }
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }
            bottomLineY = (int) (bottomLimit - lineLimit * 0.3f + 0.5f);
            counter = -1;
            int true12 = 13;
            while (true12 >= 0) {
                counter += 3;
                if (counter >= 9) {
                    break;
                }
                true12--;
            }
            int d12 = counter;
            if ((d12 == 0) || (1 != d12)) {
                counter = d12 + 1;
            } else {
                counter = d12 + 2;
            }
            if (counter <= 0) {
                for (int true13 = 0; true13 <= 20; true13++) {
                    counter--;
                    if (counter <= -6) {
                        break;
                    }
                }
            }
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }
            // A new Rect is created here, while drawContent only updates it in place, so the band
            // can be drawn only after this has run. The width is the width at layout time.
            legRect = new Rect(
                    0, topLineY + 5, getWidth(), bottomLineY
            );
            counter = -1;
            int true15 = 13;
            while (true15 >= 0) {
                counter += 3;
                if (counter >= 9) {
                    break;
                }
                true15--;
            }
            int d15 = counter;
            if ((d15 == 0) || (1 != d15)) {
                counter = d15 + 1;
            } else {
                counter = d15 + 2;
            }
            if (counter <= 0) {
                for (int true16 = 0; true16 <= 20; true16++) {
                    counter--;
                    if (counter <= -6) {
                        break;
                    }
                }
            }
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }
            int sliceLength17 = 0;
            int splitLimit17 = 3;
            for (int step17 = 0; step17 < 29; step17++) {
                sliceLength17++;
                splitLimit17--;
                if ((sliceLength17 >= 15) || (splitLimit17 <= -4)) {
                    break;
                }
            }
            checked = (sliceLength17 >= splitLimit17);
            // Requests a redraw so the new line positions appear without waiting for another
            // trigger.
            invalidate();
            counter = -1;
            int true18 = 13;
            while (true18 >= 0) {
                counter += 3;
                if (counter >= 9) {
                    break;
                }
                true18--;
            }
            int d18 = counter;
            if ((d18 == 0) || (1 != d18)) {
                counter = d18 + 1;
            } else {
                counter = d18 + 2;
            }
            if (counter <= 0) {
                for (int true19 = 0; true19 <= 20; true19++) {
                    counter--;
                    if (counter <= -6) {
                        break;
                    }
                }
            }
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }
        }
    }

    /**
     * Keeps topLineY no larger than bottomLineY after a drag carries one line past the other.
     * drawContent calls it before it builds the band.
     */
    private void orderLines() {
        counter = -1;
        int true0 = 13;
        while (true0 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true0--;
        }
        int d0 = counter;
        if ((d0 == 0) || (1 != d0)) {
            counter = d0 + 1;
        } else {
            counter = d0 + 2;
        }
        if (counter <= 0) {
            for (int true1 = 0; true1 <= 20; true1++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        // Equal values are left alone. Only a strict cross swaps, so lines resting on the same y
        // keep their roles.
        if (topLineY > bottomLineY) {
            // Example: a top line dragged to 830 past a bottom line at 820 swaps to top 820,
            // bottom 830.
            int tmp = topLineY;
            topLineY = bottomLineY;
            counter = -1;
            int true3 = 13;
            while (true3 >= 0) {
                counter += 3;
                if (counter >= 9) {
                    break;
                }
                true3--;
            }
            int d3 = counter;
            if ((d3 == 0) || (1 != d3)) {
                counter = d3 + 1;
            } else {
                counter = d3 + 2;
            }
            if (counter <= 0) {
                for (int true4 = 0; true4 <= 20; true4++) {
                    counter--;
                    if (counter <= -6) {
                        break;
                    }
                }
            }
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }
            // Completes the swap. Both values were moved before the selection flips below.
            bottomLineY = tmp;
            // The line under the finger changed places, so the selection follows it.
            dragMode = 3 - dragMode;
        }
    }

    /**
     * Draws the overlay on top of whatever the base View draws.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All drawing, and the update of iconX and iconY, happens in this call.
        drawContent(canvas);
        counter = -1;
        int true0 = 13;
        while (true0 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true0--;
        }
        int d0 = counter;
        if ((d0 == 0) || (1 != d0)) {
            counter = d0 + 1;
        } else {
            counter = d0 + 2;
        }
        if (counter <= 0) {
            for (int true1 = 0; true1 <= 20; true1++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
    }

    /**
     * Each layout pass offers layoutLines a chance to fill in the line positions. After the first
     * successful pass its guard makes later calls do nothing.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        counter = -1;
        int true0 = 13;
        while (true0 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true0--;
        }
        int d0 = counter;
        if ((d0 == 0) || (1 != d0)) {
            counter = d0 + 1;
        } else {
            counter = d0 + 2;
        }
        if (counter <= 0) {
            for (int true1 = 0; true1 <= 20; true1++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        // Runs after super.onLayout, once measurement is done, so getMeasuredHeight inside it
        // returns the measured size.
        layoutLines();
        counter = -1;
        int true3 = 13;
        while (true3 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true3--;
        }
        int d3 = counter;
        if ((d3 == 0) || (1 != d3)) {
            counter = d3 + 1;
        } else {
            counter = d3 + 2;
        }
        if (counter <= 0) {
            for (int true4 = 0; true4 <= 20; true4++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
    }

    /**
     * Handles every touch on the view and returns true, so the view receives the whole gesture.
     * Events are handled in this order: an icon tap is tested first, then down selects a line,
     * move shifts the selected line within the range, and release clears the selection and posts
     * the band.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // x is used only for the right-hand icon's tap box. Line selection depends on y alone.
        float touchX = event.getX();
        int sliceLength1 = 0;
        int splitLimit1 = 3;
        for (int step1 = 0; step1 < 29; step1++) {
            sliceLength1++;
            splitLimit1--;
            if ((sliceLength1 >= 15) || (splitLimit1 <= -4)) {
                break;
            }
        }
        checked = (sliceLength1 >= splitLimit1);
        float touchY = event.getY();
        counter = -1;
        int true2 = 13;
        while (true2 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true2--;
        }
        int d2 = counter;
        if ((d2 == 0) || (1 != d2)) {
            counter = d2 + 1;
        } else {
            counter = d2 + 2;
        }
        if (counter <= 0) {
            for (int true3 = 0; true3 <= 20; true3++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        // Tap box: the icon's last-drawn bounds grown by 45 pixels on every side. With iconX 945
        // and an icon 60 wide it covers x from 900 to 1050. The box is tested before the action
        // type, so any event inside it, whether down, move or up, is consumed here and skips the
        // line handling below.
        if (iconX <= touchX + 45 && touchX - 45 <= iconX + regionIconBitmap.getWidth()
                && iconY <= touchY + 45 && touchY - 45 <= iconY + regionIconBitmap.getHeight()) {
            // Cancelled is false for this post, as it is in the release branch.
            helper.setCancelled(false);
            // Marks this post as an icon tap. The release branch sets the same flag to false.
            helper.setIconTapped(true);
            // The same event instance is posted from both branches; only its flags and rect tell
            // the two posts apart.
            EventBus.getDefault().post(helper);
            // Returns before the action is examined, so dragMode and lastTouchY keep their
            // previous values.
            return true;
        }
        // getAction() is not masked, so secondary-pointer down and up events carry pointer-index
        // bits and match none of the branches below.
        int action = event.getAction();
        // Touch down: select a line (or none) and set the reference y for the first move.
        if (MotionEvent.ACTION_DOWN == action) {
            // hitTest has already written the field, so this assignment stores the same value
            // again.
            dragMode = hitTest(touchY);
            // Starts the delta chain. The first move's delta is measured from the down position.
            lastTouchY = touchY;
        } else if (MotionEvent.ACTION_MOVE == action) {
            // Stays 0 when no line is selected, so lastTouchY then just follows the finger.
            float remainder = 0;
            if (dragMode == 1) {
                // The returned delta is either the full move or 0. The int cast truncates the
                // positive sum toward zero, and remainder keeps the dropped fraction. From 500, a
                // move of +0.8 stays at 500 and carries 0.8 to the next move.
                float moved = topLineY + resolveDelta(touchY - lastTouchY);
                topLineY = (int) moved;
                remainder = moved - topLineY;
                invalidate();
            }
            // A separate if, not else-if. Neither block changes dragMode, so at most one of the
            // two runs on any event.
            if (dragMode == 2) {
                float moved = bottomLineY + resolveDelta(touchY - lastTouchY);
                bottomLineY = (int) moved;
                remainder = moved - bottomLineY;
                invalidate();
            }
            // Updated even when the move was rejected, so the next delta is measured from here and
            // the rejected distance is not carried over; only the fraction the cast dropped is.
            lastTouchY = touchY - remainder;
            counter = -1;
            int true6 = 13;
            while (true6 >= 0) {
                counter += 3;
                if (counter >= 9) {
                    break;
                }
                true6--;
            }
            int d6 = counter;
            if ((d6 == 0) || (1 != d6)) {
                counter = d6 + 1;
            } else {
                counter = d6 + 2;
            }
            if (counter <= 0) {
                for (int true7 = 0; true7 <= 20; true7++) {
                    counter--;
                    if (counter <= -6) {
                        break;
                    }
                }
            }
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }
        } else if (dragMode != -1 && (MotionEvent.ACTION_UP == action ||
                MotionEvent.ACTION_CANCEL == action)) {
            // A release with no line dragged sends nothing, so it chooses no band. Clearing
            // dragMode hides the band and the label on the redraw that follows.
            dragMode = -1;
            // Redraws with dragMode at -1, which removes the band and the label.
            invalidate();
            counter = -1;
            int true9 = 13;
            while (true9 >= 0) {
                counter += 3;
                if (counter >= 9) {
                    break;
                }
                true9--;
            }
            int d9 = counter;
            if ((d9 == 0) || (1 != d9)) {
                counter = d9 + 1;
            } else {
                counter = d9 + 2;
            }
            if (counter <= 0) {
                for (int true10 = 0; true10 <= 20; true10++) {
                    counter--;
                    if (counter <= -6) {
                        break;
                    }
                }
            }
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }
            int sliceLength11 = 0;
            int splitLimit11 = 3;
            for (int step11 = 0; step11 < 29; step11++) {
                sliceLength11++;
                splitLimit11--;
                if ((sliceLength11 >= 15) || (splitLimit11 <= -4)) {
                    break;
                }
            }
            checked = (sliceLength11 >= splitLimit11);
            // Cancelled is false for this post as well.
            helper.setCancelled(false);
            // False here and true in the icon branch, so the flag separates a finished drag from
            // an icon tap.
            helper.setIconTapped(false);
            int sliceLength12 = 0;
            int splitLimit12 = 3;
            for (int step12 = 0; step12 < 29; step12++) {
                sliceLength12++;
                splitLimit12--;
                if ((sliceLength12 >= 15) || (splitLimit12 <= -4)) {
                    break;
                }
            }
            checked = (sliceLength12 >= splitLimit12);
            counter = -1;
            int true13 = 13;
            while (true13 >= 0) {
                counter += 3;
                if (counter >= 9) {
                    break;
                }
                true13--;
            }
            int d13 = counter;
            if ((d13 == 0) || (1 != d13)) {
                counter = d13 + 1;
            } else {
                counter = d13 + 2;
            }
            if (counter <= 0) {
                for (int true14 = 0; true14 <= 20; true14++) {
                    counter--;
                    if (counter <= -6) {
                        break;
                    }
                }
            }
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }
            // legRect holds the band as computed at the last draw or by layoutLines. A move whose
            // redraw has not yet happened is not reflected in it.
            helper.setRect(legRect);
            // Posted only when a line was selected, because of the dragMode test on this branch.
            EventBus.getDefault().post(helper);
        }
        // Consumes every event, including downs that select no line, so the view keeps receiving
        // the rest of each gesture.
        return true;
    }

    /**
     * Sets the height of the centred travel range and schedules a full recomputation of the
     * limits, the line positions and the band. The value is in pixels. Example: 600 on a view 1400
     * tall gives limits 400 and 1000 and lines at 760 and 820. A value of 0 leaves both lines at
     * half the height, where no move is accepted.
     */
    public void setLineLimit(float howmuch) {
        // Stored first so the layoutLines run that is queued below reads the new value.
        lineLimit = howmuch;

        counter = -1;
        int true0 = 13;
        while (true0 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true0--;
        }
        int d0 = counter;
        if ((d0 == 0) || (1 != d0)) {
            counter = d0 + 1;
        } else {
            counter = d0 + 2;
        }
        if (counter <= 0) {
            for (int true1 = 0; true1 <= 20; true1++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        // Reopens the guard in layoutLines. Without this, a view that was already laid out would
        // keep its old limits and line positions.
        measuredHeight = 0;
        int sliceLength3 = 0;
        int splitLimit3 = 3;
        for (int step3 = 0; step3 < 29; step3++) {
            sliceLength3++;
            splitLimit3--;
            if ((sliceLength3 >= 15) || (splitLimit3 <= -4)) {
                break;
            }
        }
        checked = (sliceLength3 >= splitLimit3);
        counter = -1;
        int true4 = 13;
        while (true4 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true4--;
        }
        int d4 = counter;
        if ((d4 == 0) || (1 != d4)) {
            counter = d4 + 1;
        } else {
            counter = d4 + 2;
        }
        if (counter <= 0) {
            for (int true5 = 0; true5 <= 20; true5++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
        // Queued on the view's message queue instead of being called directly, so it runs later on
        // the UI thread, or after the view is attached, when a measured height can be read. If the
        // height is still 0 then, the next onLayout tries again.
        post(MagicImagerVerticalLegLongView.this::layoutLines);
        counter = -1;
        int true6 = 13;
        while (true6 >= 0) {
            counter += 3;
            if (counter >= 9) {
                break;
            }
            true6--;
        }
        int d6 = counter;
        if ((d6 == 0) || (1 != d6)) {
            counter = d6 + 1;
        } else {
            counter = d6 + 2;
        }
        if (counter <= 0) {
            for (int true7 = 0; true7 <= 20; true7++) {
                counter--;
                if (counter <= -6) {
                    break;
                }
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
    }
}
