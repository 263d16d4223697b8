/*
 * Tests the launcher's start-up on Robolectric's main looper, advancing its clock with
 * idle(Duration). Without storage access it asks for it, and any answer leads on to a coupon
 * popup. With access granted, the popup appears between 2.5 and 2.7 s and holds until tapped,
 * which opens MainActivity. When ShearPrefs marks the app as not on first open, MainActivity opens
 * after the delay with no popup. A launcher destroyed before the delay starts nothing.
 */
package com.melvozo.magic.imager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.TestState;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import app.image3.ShearPrefs;

@RunWith(RobolectricTestRunner.class)
public class MagicLauncherActivityTest {

    @After
    public void tearDown() throws Exception {
        TestState.reset();
    }


    private static void idle(Duration duration) {
        // Runs every task due within the duration; Duration.ZERO runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static void grantStorage() {
        // Granted before the activity is built, so no permission request is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void withoutStorageItAsksAndAnyAnswerGoesOnToTheCouponPopup() {
        MagicLauncherActivity activity = Robolectric.buildActivity(MagicLauncherActivity.class).setup().get();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // No popup while the request is unanswered, even after 5 s.
        idle(Duration.ofSeconds(5));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // A denial still goes on to the popup.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle(Duration.ZERO);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void couponPopupHoldsUntilTappedThenOpensMain() {
        grantStorage();
        MagicLauncherActivity activity = Robolectric.buildActivity(MagicLauncherActivity.class).setup().get();
        // No popup at 2.5 s, one by 2.7 s, so it is scheduled in between.
        idle(Duration.ofMillis(2500));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        idle(Duration.ofMillis(200));

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Not cancelable: back is not taken by it and outside taps don't reach it.
        assertFalse(popup.isFocusable());
        assertFalse(popup.isOutsideTouchable());
        TextView countText = popup.getContentView().findViewById(R.id.countText);
        idle(Duration.ofSeconds(5));
        int left = Integer.parseInt(countText.getText().toString());
        // After 5 s the count, which starts at 20, reads 14 to 16, which is about one step a
        // second. Nothing has been started yet.
        assertTrue("counting down from 20: " + left, left >= 14 && left <= 16);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Tapping the click area dismisses the popup, starts MainActivity and finishes the
        // launcher.
        popup.getContentView().findViewById(R.id.clickArea).performClick();
        idle(Duration.ZERO);
        assertFalse(popup.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutPopupItOpensMainAfterTheDelay() {
        grantStorage();
        // Marks the app as not on first open, so the launcher skips the popup.
        ShearPrefs.getInstance(RuntimeEnvironment.getApplication()).setMagicFirstOpen(false);
        MagicLauncherActivity activity = Robolectric.buildActivity(MagicLauncherActivity.class).setup().get();
        idle(Duration.ofMillis(2600));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLauncherDestroyedBeforeTheDelayOpensNothing() {
        grantStorage();
        ShearPrefs.getInstance(RuntimeEnvironment.getApplication()).setMagicFirstOpen(false);
        ActivityController<MagicLauncherActivity> launcher = Robolectric.buildActivity(MagicLauncherActivity.class).setup();
        // Destroying the launcher before 2.6 s cancels the delayed start.
        launcher.pause().stop().destroy();
        idle(Duration.ofMillis(2600));
        assertNull(shadowOf(launcher.get()).getNextStartedActivity());
    }
}
