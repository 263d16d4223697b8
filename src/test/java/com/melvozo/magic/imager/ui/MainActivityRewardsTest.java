/*
 * Tests MainActivity's reward handling by running the activity through Robolectric lifecycles.
 * Each test seeds ShearPrefs and diamond rows, builds or resumes the activity, then checks the
 * popup, the two balance text views and the rows stored. Database reads and writes go through
 * offMain on a separate thread, while await and settle give the activity's own background writes
 * time to land. The last two tests check start-up SDK work through ShadowLog output and static
 * fields. tearDown clears the deferred-link property and TestState so no state carries into the
 * next test.
 */
package com.melvozo.magic.imager.ui;

import static com.melvozo.magic.imager.TestLedger.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvozo.magic.imager.ImageAPP;
import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.TestState;
import com.melvozo.magic.imager.localmagic.DiamondsBean;
import com.prirara.foto.com.magic.foto.mm.MetaInit;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import app.image3.ShearPrefs;

/** MainActivity's balance, rewards, sharing and start-up SDK calls, on a real Room database. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityRewardsTest {

    /**
     * One hour in milliseconds (60 * 60 * 1000), used to push stored times twelve or fifteen hours
     * into the past.
     */
    private static final long HOUR = 3600000L;

    /**
     * JUnit builds a new instance for each test method, so these are fetched again for every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShearPrefs prefs = ShearPrefs.getInstance(app);

    @After
    public void tearDown() throws Exception {
        // Set only by the deferred-link test; clearing it makes every other test start with no
        // deferred link.
        System.clearProperty("facebook.deferred_app_link");
        TestState.reset();
    }

    /**
     * Runs work on a fresh thread and blocks for at most 5 seconds, so database calls never run on
     * the thread driving the main looper. get rethrows a failure inside work as an
     * ExecutionException, or throws TimeoutException if the limit passes.
     */
    private static <T> T offMain(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get(5, TimeUnit.SECONDS);
    }

    /**
     * Turns any failure or timeout into an AssertionError, so callers, including await conditions,
     * need no throws clause and a stuck query still fails the test.
     */
    private List<DiamondsBean> rows() {
        try {
            return offMain(() -> MagicDataBase.getDatabase(app).getDiamondsDao().getAll());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Each call stores one ledger row; the balance the activity shows is the inserted minus the
     * used totals over all rows. The small time values only keep rows distinct.
     */
    private void insert(int diamonds, int usedDiamonds, int draws, int usedDraws, long time) throws Exception {
        DiamondsBean bean = new DiamondsBean();
        bean.setInsertDiamondsNumber(diamonds);
        bean.setUseDiamondsNumber(usedDiamonds);
        bean.setInsertLuckDrawNumber(draws);
        bean.setUseLuckDrawNumber(usedDraws);
        bean.setUseOrInsertDiamondsTime(time);
        offMain(() -> {
            MagicDataBase.getDatabase(app).getDiamondsDao().insert(bean);
            return null;
        });
    }

    /** Gives the reward threads time to write, for tests that check nothing was written. */
    private static void settle() throws InterruptedException {
        // The 300 ms wait is real time for the reward threads; the looper idle then runs any UI
        // updates they posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PopupWindow popup() {
        // The reward popup may be shown from a posted task, so the looper is drained before asking
        // for the latest window, which is null when none was ever shown.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getLatestPopupWindow();
    }

    private static String count(PopupWindow popup) {
        return ((TextView) popup.getContentView().findViewById(R.id.countText)).getText().toString();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** An earlier open: the first-open coupons and today's luck draws already given. */
    private void openedToday() {
        prefs.setMagicFirstOpen(false);
        prefs.setDayFirstAppTime(System.currentTimeMillis());
    }

    @Test
    public void eachResumeShowsTheBalanceLeftAndItsViewsOpenTheStickPage() throws Exception {
        openedToday();
        // Diamonds are 30 - 12 + 5 - 0 = 23 and draws are 3 - 1 + 1 - 0 = 3, the values awaited
        // below.
        insert(30, 12, 3, 1, 1L);
        insert(5, 0, 1, 0, 2L);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        await("the balance", () -> "23".equals(text(activity, R.id.oneText)) && "3".equals(text(activity, R.id.twoText)));

        // Using 20 diamonds and 2 draws leaves 23 - 20 = 3 and 3 - 2 = 1. The pause and resume
        // make the activity read the ledger again.
        insert(0, 20, 0, 2, 3L);
        controller.pause().resume();
        await("the new balance", () -> "3".equals(text(activity, R.id.oneText)) && "1".equals(text(activity, R.id.twoText)));

        // Drops the activity started during setup, so each click below is matched against its own
        // started intent.
        shadowOf(activity).getNextStartedActivity();
        for (int id : new int[]{R.id.oneImage, R.id.oneText, R.id.twoImage, R.id.twoText}) {
            activity.findViewById(id).performClick();
            assertEquals(UserStickChangeActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aBalanceUsedPastWhatWasGivenShowsZero() throws Exception {
        openedToday();
        // Totals come to 10 - 14 = -4 diamonds and 1 - 3 = -2 draws; both text views must clamp to
        // 0 rather than show a negative number.
        insert(10, 14, 1, 3, 1L);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("the balance", () -> "0".equals(text(activity, R.id.oneText)) && "0".equals(text(activity, R.id.twoText)));
    }

    @Test
    public void firstOpenGivesTheCouponsOnceAndNotTheDailyDrawsToo() throws Exception {
        // Taken before setup, so the daily time the first open stores must be at or after it.
        long before = System.currentTimeMillis();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        ImageView icon = popup.getContentView().findViewById(R.id.icon);
        assertEquals(R.mipmap.fragment_home_coup, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The popup shows +2 while the stored row holds 20 diamonds and 2 draws.
        assertEquals("+2", count(popup));
        assertFalse(prefs.isMagicFirstOpen());
        assertTrue(prefs.getDayFirstAppTime() >= before);

        // After the first row appears, settle leaves time for a second write. Exactly one row
        // proves the daily draws were not also given on the first open.
        await("the coupons", () -> !rows().isEmpty());
        settle();
        List<DiamondsBean> rows = rows();
        assertEquals(1, rows.size());
        assertEquals(20, rows.get(0).getInsertDiamondsNumber());
        assertEquals(2, rows.get(0).getInsertLuckDrawNumber());
        assertEquals(app.getString(R.string.locin_type), rows.get(0).getUseOrInsertDiamondsType());

        // A dismissed popup plus a resume must neither show the popup again nor add a row.
        popup.dismiss();
        controller.pause().resume();
        settle();
        assertFalse(popup().isShowing());
        assertEquals(1, rows().size());
    }

    @Test
    public void twelveHoursAfterTheLastDrawsOneToThreeMoreAreGiven() throws Exception {
        prefs.setMagicFirstOpen(false);
        // Exactly twelve hours since the last draws, so the draws are due on this start.
        prefs.setDayFirstAppTime(System.currentTimeMillis() - 12 * HOUR);
        long before = System.currentTimeMillis();
        Robolectric.buildActivity(MainActivity.class).setup();
        String shown = count(popup());
        // Any of +1, +2 or +3 is allowed. The row check below ties the shown number to the stored
        // draw count.
        assertTrue(shown, shown.matches("\\+[123]"));
        assertTrue(prefs.getDayFirstAppTime() >= before);

        await("the draws", () -> rows().size() == 1);
        DiamondsBean row = rows().get(0);
        assertEquals("+" + row.getInsertLuckDrawNumber(), shown);
        assertEquals(0, row.getInsertDiamondsNumber());
        assertEquals(app.getString(R.string.locin_type), row.getUseOrInsertDiamondsType());
    }

    @Test
    public void sharingTheAppGivesFifteenDiamondsOnReturn() throws Exception {
        openedToday();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Clears the start-up activity so the next started intent is the share chooser.
        shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.shareImage).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(app.getString(R.string.this_photo_app)
                        + "https://play.google.com/store/apps/details?id=com.melvozo.magic.imager",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // The reward is not given on the click; it comes only when the activity resumes after
        // sharing.
        assertNull(popup());

        long before = System.currentTimeMillis();
        controller.pause().resume();
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        assertEquals("+2", count(popup));
        // The share time is stamped on the resume that grants the reward, at or after the time
        // taken just before it.
        assertTrue(prefs.getMagicShearTime() >= before);
        await("the share reward", () -> rows().size() == 1);
        DiamondsBean row = rows().get(0);
        assertEquals(15, row.getInsertDiamondsNumber());
        // The share reward stores 15 diamonds plus either 0 or 1 draws.
        assertTrue(row.getInsertLuckDrawNumber() == 0 || row.getInsertLuckDrawNumber() == 1);
        assertEquals(app.getString(R.string.magic_shear), row.getUseOrInsertDiamondsType());
    }

    /** Instrumented, MainActivity reads Robolectric's clock, which stands still: both rewards get one millisecond. */
    @Test
    @Config(instrumentedPackages = "com.melvozo.magic.imager.ui.MainActivity")
    public void aShareRewardAndTheDrawsDueOnOneReturnAreBothStored() throws Exception {
        prefs.setMagicFirstOpen(false);
        // The daily time is taken from the clock the instrumented activity reads. Advancing that
        // clock by twelve hours below makes the draws due on the same resume as the share reward.
        prefs.setDayFirstAppTime(SystemClock.uptimeMillis());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.shareImage).performClick();
        ShadowSystemClock.advanceBy(Duration.ofHours(12));
        controller.pause().resume();
        await("both rewards", () -> rows().size() == 2);
        // Fresh preferences and an empty ledger mean the balance is exactly the two new rows: 15
        // diamonds and the sum of their draws.
        int draws = rows().get(0).getInsertLuckDrawNumber() + rows().get(1).getInsertLuckDrawNumber();
        await("their balance", () -> "15".equals(text(activity, R.id.oneText))
                && String.valueOf(draws).equals(text(activity, R.id.twoText)));
    }

    @Test
    public void rewardsWaitTheirFullIntervals() throws Exception {
        long now = System.currentTimeMillis();
        // Both times sit one minute short of their intervals. The day time is 11 h 59 min old
        // against twelve hours, and the share time is 14 h 59 min old against fifteen, so neither
        // reward may fire.
        long dayTime = now - 12 * HOUR + 60000;
        long shareTime = now - 15 * HOUR + 60000;
        prefs.setMagicFirstOpen(false);
        prefs.setDayFirstAppTime(dayTime);
        prefs.setMagicShearTime(shareTime);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.shareImage).performClick();
        controller.pause().resume();
        settle();
        assertNull(popup());
        assertTrue(rows().isEmpty());
        // Neither stored time may move, so the wait is not restarted by an early attempt.
        assertEquals(dayTime, prefs.getDayFirstAppTime());
        assertEquals(shareTime, prefs.getMagicShearTime());
    }

    /**
     * Counts log entries for tag whose message starts with message. ShadowLog keeps entries for
     * the whole test, so the counts below add up across every activity started in it.
     */
    private static int logged(String tag, String message) {
        int found = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(message)) {
                found++;
            }
        }
        return found;
    }

    @Test
    public void withNoDeferredLinkEachStartFetchesAgainAndNothingMore() {
        // With no deferred link, each of the two starts runs the Facebook initialisation once.
        // Nothing goes to AppsFlyer and neither the configuration nor the installed flag is set.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, logged("FacebookSdk", "fullyInitialize"));
        assertEquals(0, ShadowLog.getLogsForTag("AppsFlyerLib").size());
        assertNull(MetaInit.configuration);
        assertFalse(prefs.isShearInstalled());
        assertFalse(ImageAPP.sdkReady);
    }

    @Test
    public void aDeferredLinkInitsOnceLogsMainfbAndLaterStartsSkipTheFetch() {
        // A deferred link is present, so the first start stores the configuration and marks the
        // app as installed.
        System.setProperty("facebook.deferred_app_link", "fb://test");
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertNotNull(MetaInit.configuration);
        assertTrue(prefs.isShearInstalled());
        // Reset so the next assertion proves the second start sets the flag again on its own.
        ImageAPP.sdkReady = false;

        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ImageAPP.sdkReady);
        // One initialisation and one mainfb event across both starts, so the second start fetched
        // nothing.
        assertEquals(1, logged("FacebookSdk", "fullyInitialize"));
        assertEquals(1, logged("AppsFlyerLib", "logEvent mainfb"));
    }
}
