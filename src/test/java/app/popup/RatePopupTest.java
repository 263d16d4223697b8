/*
 * Checks RatePopup as EditorOkActivity shows it. Four stars start a VIEW intent for the app's
 * store page and dismiss the popup, while three stars or the close view only dismiss it. show
 * builds a host and takes the application's latest popup window. rate reaches the target rating
 * with one key step, so the change counts as the user's.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RatingBar;

import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.TestState;
import com.melvozo.magic.imager.ui.EditorOkActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** RatePopup as the editor's result screen shows it once a photo is saved. */
@RunWith(RobolectricTestRunner.class)
public class RatePopupTest {

    @After
    public void tearDown() throws Exception {
        TestState.reset();
    }

    private Activity host;

    private RatePopup show() {
        host = Robolectric.buildActivity(EditorOkActivity.class).setup().get();
        // The cast expects the application's latest popup to be the RatePopup opened during setup;
        // any other popup throws ClassCastException here.
        return (RatePopup) shadowOf(host.getApplication()).getLatestPopupWindow();
    }

    /** Sets the stars below the user's one (set in code, so ignored), then the user adds one. */
    private static void rate(RatePopup popup, int stars) {
        RatingBar bar = popup.getContentView().findViewById(R.id.ratingBar);
        // For 4 stars this sets 3.0, and one DPAD_RIGHT then makes 4.0; the assertion below
        // confirms that one key step adds exactly one star.
        bar.setRating(stars - 1);
        // The rating set in code must leave the popup open.
        assertTrue(popup.isShowing());
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(stars, bar.getRating(), 0f);
    }

    @Test
    public void fourStarsOpenTheStorePage() {
        RatePopup popup = show();
        rate(popup, 4);
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.melvozo.magic.imager",
                store.getDataString());
        // Launching the store page also dismisses the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void threeStarsOrTheCloseViewOnlyDismiss() {
        RatePopup popup = show();
        rate(popup, 3);
        // Three stars start nothing, yet still dismiss the popup.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertFalse(popup.isShowing());

        // A fresh host and popup, since the first popup was already dismissed.
        popup = show();
        popup.getContentView().findViewById(R.id.closeButton).performClick();
        assertFalse(popup.isShowing());
    }
}
