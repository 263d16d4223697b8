/*
 * Tests the diamond ledger screen. It seeds ledger rows, opens the activity, and checks the two
 * balances and each list row's type, hour stamp, signed amount and icon. It also checks the info
 * popup, the jump to the wheel and the exit arrow. tearDown calls TestState.reset after every
 * test.
 */
package com.melvozo.magic.imager.ui;

import static com.melvozo.magic.imager.TestLedger.await;
import static com.melvozo.magic.imager.TestLedger.insert;
import static com.melvozo.magic.imager.TestLedger.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.TestState;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.popup.DiamondsPopupWindow;

@RunWith(RobolectricTestRunner.class)
public class UserStickChangeActivityTest {

    @After
    public void tearDown() throws Exception {
        TestState.reset();
    }

    private static String text(UserStickChangeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertRow(RecyclerView list, int position, String type, long time, String amount,
                                  int icon) {
        // Reads the holder bound at the given position. It is null when that row has not been laid
        // out, and the next line then throws NullPointerException.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertEquals(type, ((TextView) holder.itemView.findViewById(R.id.useUseTypeText)).getText().toString());
        // The expected stamp is month-day and hour in the default time zone, so it matches however
        // the screen renders the same instant.
        assertEquals(new SimpleDateFormat("MM-dd HH").format(new Date(time)),
                ((TextView) holder.itemView.findViewById(R.id.userDayText)).getText().toString());
        assertEquals(amount, ((TextView) holder.itemView.findViewById(R.id.userRepNumberText)).getText().toString());
        ImageView image = holder.itemView.findViewById(R.id.coupImages);
        // The icon is identified by the resource id its drawable was created from, not by its
        // pixels.
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void showsWhatIsLeftAndTheLedger() throws Exception {
        // Three rows are seeded: a sign-in of 20 diamonds and 2 draws, a lucky draw using 1 draw,
        // and a share using 5 diamonds. The expected balances are therefore 20 − 5 = 15 diamonds
        // and 2 − 1 = 1 draw.
        insert(row(20, 0, 2, 0, 1_000_000L, R.string.locin_type),
                row(0, 0, 0, 1, 2_000_000L, R.string.luck_type),
                row(0, 5, 0, 0, 3_000_000L, R.string.magic_shear));
        UserStickChangeActivity activity = Robolectric.buildActivity(UserStickChangeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.userStickRecycleView);
        // Waits for the balance text and for all three list rows, since the balances and the
        // ledger list may fill at different times.
        await("the balances and the ledger", () -> text(activity, R.id.oneText).equals("15")
                && list.getAdapter() != null && list.getChildCount() == 3);
        assertEquals("1", text(activity, R.id.twoText));
        // Rows keep insertion order. Sign-in gains show a plus sign and the diamond icon, the draw
        // shows −1 with the coupon icon, and the share shows −5 with the diamond icon.
        assertRow(list, 0, "Daily sign-in", 1_000_000L, "+20", R.mipmap.fragment_home_dimoicon);
        assertRow(list, 1, "Lucky draw", 2_000_000L, "-1", R.mipmap.fragment_home_coup);
        assertRow(list, 2, "Share reward", 3_000_000L, "-5", R.mipmap.fragment_home_dimoicon);
    }

    @Test
    public void infoShowsThePopupLuckOpensTheWheelExitCloses() {
        UserStickChangeActivity activity = Robolectric.buildActivity(UserStickChangeActivity.class).setup().get();

        assertTrue(activity.findViewById(R.id.endSaveImageView).isShown());
        // The save-position icon opens a DiamondsPopupWindow, seen only after the main looper is
        // idled.
        activity.findViewById(R.id.endSaveImageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof DiamondsPopupWindow);
        assertTrue(popup.isShowing());

        activity.findViewById(R.id.toLuckView).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TurntableActivity.class.getName(), started.getComponent().getClassName());

        activity.findViewById(R.id.titleExitImageView).performClick();
        assertTrue(activity.isFinishing());
    }
}
