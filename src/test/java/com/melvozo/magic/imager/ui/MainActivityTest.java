/*
 * Tests MainActivity's layout after a full Robolectric setup. They cover which fragment fills
 * frameLayout and which bottom tab is selected as the two tabs are clicked. They also check that
 * the works view can be scrolled fully into sight and opens UserWorksActivity, and that creation
 * launches SplashAdActivity with the is_to extra set.
 */
package com.melvozo.magic.imager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.TestState;
import com.prirara.foto.ui.SplashAdActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.popup.HomeFragment;
import app.popup.WorksFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() throws Exception {
        TestState.reset();
    }


    /**
     * Fragment transactions commit through the main looper, so it is idled before asking which
     * fragment holds frameLayout.
     */
    private static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    @Test
    public void opensOnHomeAndTheTabsSwitchFragments() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The action bar must be hidden.
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue(shown(activity) instanceof HomeFragment);
        View homeTab = activity.findViewById(R.id.checkOneFragment);
        View toolsTab = activity.findViewById(R.id.checkTwoFragment);
        assertTrue(homeTab.isSelected());
        assertFalse(toolsTab.isSelected());

        // The right tab shows WorksFragment and moves the selection from the home tab to the tools
        // tab.
        activity.findViewById(R.id.rightLayoutView).performClick();
        assertTrue(shown(activity) instanceof WorksFragment);
        assertTrue(toolsTab.isSelected());
        assertFalse(homeTab.isSelected());

        activity.findViewById(R.id.leftLayoutView).performClick();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertTrue(homeTab.isSelected());
    }

    @Test
    public void theToolsTabScrollsMyWorksIntoViewAndItOpensTheWorks() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rightLayoutView).performClick();
        shown(activity);
        View works = activity.findViewById(R.id.worksNetView);
        // Asks the parents to scroll the whole works view on screen at once. The visible rect must
        // then cover its full height, not a clipped part.
        works.requestRectangleOnScreen(new Rect(0, 0, works.getWidth(), works.getHeight()), true);
        Rect visible = new Rect();
        assertTrue(works.getGlobalVisibleRect(visible));
        assertEquals(works.getHeight(), visible.height());
        // Setup has already started the splash, so pending starts are cleared before the click.
        shadowOf(activity).clearNextStartedActivities();
        works.performClick();
        assertEquals(UserWorksActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startsTheAdSplashOnCreate() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), splash.getComponent().getClassName());
        // The splash must receive is_to as true. The false default makes a missing extra fail.
        assertTrue(splash.getBooleanExtra("is_to", false));
    }
}
