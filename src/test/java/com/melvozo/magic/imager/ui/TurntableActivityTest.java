/*
 * Tests the lucky-draw wheel screen against ledger rows seeded through TestLedger. open stores one
 * sign-in row with the given diamonds and draws, builds the activity, and waits until the diamond
 * balance is shown, so every test starts from known balances. Spins are judged by the draw count
 * text, the hub animation and the segment under the top pointer. Pauses are judged by the
 * luck-type rows written back to the ledger.
 */
package com.melvozo.magic.imager.ui;

import static com.melvozo.magic.imager.TestLedger.await;
import static com.melvozo.magic.imager.TestLedger.insert;
import static com.melvozo.magic.imager.TestLedger.row;
import static com.melvozo.magic.imager.TestLedger.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.TestState;
import com.melvozo.magic.imager.localmagic.DiamondsBean;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.popup.ImagerPopup;

@RunWith(RobolectricTestRunner.class)
public class TurntableActivityTest {

    @After
    public void tearDown() throws Exception {
        TestState.reset();
    }

    private static String text(TurntableActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The segment under the pointer at the top once the wheel has stopped. */
    private static int segmentAtTop(TurntableActivity activity) {
        // Four seconds on the main looper lets the spin animation run to its end before the
        // rotation is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        float rotation = activity.findViewById(R.id.weekSurfViews).getRotation();
        // Maps the final rotation onto eight 45° segments, counting back from the top. A rotation
        // of 3690° gives 3690 % 360 = 90, then (360 − 90) % 360 = 270, and 270 / 45 = segment 6. A
        // rotation of 0° gives segment 0.
        return (int) (((360f - rotation % 360f) % 360f) / 45f);
    }

    private static List<DiamondsBean> luckRows() {
        String luckType = RuntimeEnvironment.getApplication().getString(R.string.luck_type);
        // Keeps only the rows whose type equals the luck_type string resource, which are the rows
        // a spin writes.
        return rows().stream().filter(bean -> luckType.equals(bean.getUseOrInsertDiamondsType())).toList();
    }

    private static ActivityController<TurntableActivity> open(int luckDraws, int diamonds) throws Exception {
        insert(row(diamonds, 0, luckDraws, 0, 1_000_000L, R.string.locin_type));
        ActivityController<TurntableActivity> controller = Robolectric.buildActivity(TurntableActivity.class).setup();
        // Loading is awaited through the diamond text, compared against the seeded count, before
        // any test clicks.
        await("the balances", () -> text(controller.get(), R.id.oneText).equals("" + diamonds));
        return controller;
    }

    @Test
    public void spinUsesOneDrawTurnsTheWheelToAPrizeAndPauseSavesIt() throws Exception {
        ActivityController<TurntableActivity> controller = open(2, 7);
        TurntableActivity activity = controller.get();
        assertEquals("2", text(activity, R.id.twoText));

        // One spin with 2 draws and 7 diamonds: the draw count drops to 1 at once and the hub
        // animation is running. The wheel then stops on segment 1, 4, 5, 6 or 7, and diamonds stay
        // at 7.
        activity.findViewById(R.id.beginLucyDraw).performClick();
        assertEquals("1", text(activity, R.id.twoText));
        ImageView hub = activity.findViewById(R.id.lucyRunImage);
        assertTrue(((AnimationDrawable) hub.getDrawable()).isRunning());
        assertTrue(Arrays.asList(1, 4, 5, 6, 7).contains(segmentAtTop(activity)));
        assertEquals("7", text(activity, R.id.oneText));

        // The used draw is written only on pause, as one luck row with 1 draw and 0 diamonds used.
        controller.pause();
        await("the used draw saved", () -> luckRows().size() == 1);
        DiamondsBean saved = luckRows().get(0);
        assertEquals(1, saved.getUseLuckDrawNumber());
        assertEquals(0, saved.getUseDiamondsNumber());
    }

    @Test
    public void closeVideoAndInfoViews() throws Exception {
        TurntableActivity activity = Robolectric.buildActivity(TurntableActivity.class).setup().get();

        // The video button must write exactly one log line under the IronSource tag.
        activity.findViewById(R.id.beginVideoPlayer).performClick();
        assertEquals(1, ShadowLog.getLogsForTag("IronSource").size());

        // The info icon opens an ImagerPopup, its OK button closes it, and the back arrow finishes
        // the screen.
        activity.findViewById(R.id.endInfoImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof ImagerPopup);
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.lucnInfoOk).performClick();
        assertFalse(popup.isShowing());

        activity.findViewById(R.id.titleExitImageView).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoDrawLeftItSaysSoAndDoesNotSpin() throws Exception {
        ActivityController<TurntableActivity> controller = open(0, 5);
        TurntableActivity activity = controller.get();

        // With no draws left, the click only shows a toast: the count stays 0, the hub does not
        // animate, and the wheel stays on segment 0.
        activity.findViewById(R.id.beginLucyDraw).performClick();
        assertEquals("No lucky draws left", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(activity, R.id.twoText));
        ImageView hub = activity.findViewById(R.id.lucyRunImage);
        assertFalse(((AnimationDrawable) hub.getDrawable()).isRunning());
        assertEquals(0, segmentAtTop(activity));
    }

    @Test
    public void eachPauseSavesOnlyTheDrawsUsedSinceTheLastOne() throws Exception {
        ActivityController<TurntableActivity> controller = open(3, 0);
        TurntableActivity activity = controller.get();
        activity.findViewById(R.id.beginLucyDraw).performClick();
        // The first pause stores one row. A second pause with no new spin must store nothing; the
        // 300 ms sleep gives any background write time to appear before the count is checked.
        controller.pause();
        await("the first draw saved", () -> luckRows().size() == 1);

        controller.resume().pause();
        Thread.sleep(300);
        assertEquals(1, luckRows().size());

        controller.resume();
        activity.findViewById(R.id.beginLucyDraw).performClick();
        activity.findViewById(R.id.beginLucyDraw).performClick();
        assertEquals("0", text(activity, R.id.twoText));
        // Two further spins use the last two draws, and the next pause stores them together as a
        // single row of 2, not the running total of 3.
        controller.pause();
        await("the next draws saved", () -> luckRows().size() == 2);
        assertEquals(2, luckRows().get(1).getUseLuckDrawNumber());
    }
}
