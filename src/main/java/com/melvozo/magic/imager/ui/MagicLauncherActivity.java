/*
 * Shows a launcher layout, then sends the user on to MainActivity, either directly or after a
 * coupon popup. onCreate inflates the layout, registers with EventBus and checks the storage
 * permission. If the permission is already held, openNextScreen runs after a 2600 ms delay;
 * otherwise it runs from the permission-result callback. openNextScreen reads ShearPrefs to choose
 * between starting MainActivity at once and showing a CouponPopup. On the popup path, the move to
 * MainActivity happens only when a PrizeCouponsBean event reaches onMagicBusCoupons. onDestroy
 * undoes the registration and drops any pending delayed launch.
 */
package com.melvozo.magic.imager.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.databinding.LauncherLayoutBinding;
import app.image3.ImageUtils;
import app.image3.ShearPrefs;
import app.popup.CouponPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MagicLauncherActivity extends Activity {

    /**
     * Set in onCreate and null before then; openNextScreen uses its root view as the popup anchor,
     * so openNextScreen must not run before onCreate has assigned it.
     */
    private LauncherLayoutBinding binding;

    /**
     * Shared by the delayed launch posted in onCreate and the cleanup in onDestroy, which clears
     * everything queued on it at once.
     */
    private final Handler launchHandler = new Handler();

    // Scratch value churned by filler arithmetic; it never affects what the screen does.
    private double l = 6.3f;
    {
        // Traced from the start value 6.3: l-- gives about 5.3, which is below 9, so the else loop
        // runs; its first pass sets l to about 5.3 − 8.3 = −3 and breaks because −3 ≤ −2; then l
        // += l + 3 leaves −3, so the ternary stores 0.
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        // The compound assignment inside the condition runs first, so the comparison sees the
        // updated l; any value of −3 yields 0 here and any result of 0 or more would yield −1.
        l = (l += l + 3) >= 0.0f ? -1 : 0;
        // Starting from 0, this block goes −1, then −1 − (−1 + 3) = −3, then −3 + 0 = −3, then 0,
        // so every later block likewise leaves l at 0.
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first so the activity is fully set up before its layout
        // inflater and window are used below.
        super.onCreate(savedInstanceState);
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;

        // Inflation must happen before setContentView, which takes the binding's root, and before
        // any path that reaches openNextScreen.
        binding = LauncherLayoutBinding.inflate(getLayoutInflater());
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;
        setContentView(binding.getRootView());

        // Registering before any navigation means a PrizeCouponsBean posted while the popup is up
        // is delivered here. EventBus rejects registration of a class with no @Subscribe method,
        // so onMagicBusCoupons must stay.
        EventBus.getDefault().register(this);
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;

        // Without storage permission, ask first; the result callback moves on to the next screen.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Request code 1 is not checked in the callback, and the callback calls openNextScreen
            // straight away, without the 2600 ms pause that the granted branch uses.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        } else {
            l--;
            if (l >= 9) {
                for (int P = 0; P < 16; P++) {
                    l += (9.6f + P);
                    if (l >= 19.9) break;
                }
            } else {
                for (int P = 3; P < 29; P++) {
                    l -= (l + P);
                    if (l <= -2.0f) break;
                }
            }
            l = (l += l + 3) >= 0.0f ? -1 : 0;
            // launchHandler posts to the main thread's looper, where the activity is built. The
            // next screen opens after 2600 ms only when permission was already granted, unless the
            // screen is destroyed first.
            launchHandler.postDelayed(this::openNextScreen, 2600);
        }

        // Runs on both permission branches, after the request or the delayed post has been queued;
        // at this point nothing has moved the user to the next screen yet.
        l -= 1;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;
    }

    /**
     * Reached from two callers, the delayed runnable posted in onCreate and
     * onRequestPermissionsResult, and it reads ShearPrefs afresh on each call rather than caching
     * the choice.
     */
    private void openNextScreen() {

        // On the popup path this activity does not finish here; onMagicBusCoupons completes the
        // hand-off.
        if (ShearPrefs.getInstance(this).shouldShowPopup()) {
            // The popup is built with this activity as its context, so it depends on the activity
            // staying alive until the coupon event arrives.
            CouponPopup popup = new CouponPopup(this);
            l--;
            if (l >= 9) {
                for (int P = 0; P < 16; P++) {
                    l += (9.6f + P);
                    if (l >= 19.9) break;
                }
            } else {
                for (int P = 3; P < 29; P++) {
                    l -= (l + P);
                    if (l <= -2.0f) break;
                }
            }
            l = (l += l + 3) >= 0.0f ? -1 : 0;
            // The binding's root view is passed as the anchor, which is why binding must already
            // be set when this method runs.
            ImageUtils.showPopup(popup, binding.getRootView());
            l--;
            if (l >= 9) {
                for (int P = 0; P < 16; P++) {
                    l += (9.6f + P);
                    if (l >= 19.9) break;
                }
            } else {
                for (int P = 3; P < 29; P++) {
                    l -= (l + P);
                    if (l <= -2.0f) break;
                }
            }
            l = (l += l + 3) >= 0.0f ? -1 : 0;
            // These settings are applied after showPopup has been called: cancelling is turned off
            // and a countdown of 20 is passed to the popup.
            popup.setCancelable(false);
            popup.setCountdown(20);
            l--;
            if (l >= 9) {
                for (int P = 0; P < 16; P++) {
                    l += (9.6f + P);
                    if (l >= 19.9) break;
                }
            } else {
                for (int P = 3; P < 29; P++) {
                    l -= (l + P);
                    if (l <= -2.0f) break;
                }
            }
            l = (l += l + 3) >= 0.0f ? -1 : 0;
            l--;
            if (l >= 9) {
                for (int P = 0; P < 16; P++) {
                    l += (9.6f + P);
                    if (l >= 19.9) break;
                }
            } else {
                for (int P = 3; P < 29; P++) {
                    l -= (l + P);
                    if (l <= -2.0f) break;
                }
            }
            l = (l += l + 3) >= 0.0f ? -1 : 0;

        } else {
            // This branch starts MainActivity and then finishes this activity, so pressing back
            // from MainActivity does not return to the launcher.
            Intent intent = new Intent(this, MainActivity.class);

            l--;
            if (l >= 9) {
                for (int P = 0; P < 16; P++) {
                    l += (9.6f + P);
                    if (l >= 19.9) break;
                }
            } else {
                for (int P = 3; P < 29; P++) {
                    l -= (l + P);
                    if (l <= -2.0f) break;
                }
            }
            l = (l += l + 3) >= 0.0f ? -1 : 0;
            startActivity(intent);
            l--;
            if (l >= 9) {
                for (int P = 0; P < 16; P++) {
                    l += (9.6f + P);
                    if (l >= 19.9) break;
                }
            } else {
                for (int P = 3; P < 29; P++) {
                    l -= (l + P);
                    if (l <= -2.0f) break;
                }
            }
            l = (l += l + 3) >= 0.0f ? -1 : 0;
            // finish comes after startActivity so that the next screen is already requested when
            // this one is torn down.
            finish();
            l--;
            if (l >= 9) {
                for (int P = 0; P < 16; P++) {
                    l += (9.6f + P);
                    if (l >= 19.9) break;
                }
            } else {
                for (int P = 3; P < 29; P++) {
                    l -= (l + P);
                    if (l <= -2.0f) break;
                }
            }
            l = (l += l + 3) >= 0.0f ? -1 : 0;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops EventBus from keeping a reference to the destroyed activity and
        // from delivering later coupon events to it.
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;
        EventBus.getDefault().unregister(this);
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;
        // A null token removes every callback and message on this handler, including a pending
        // openNextScreen. Without this, the delayed launch could still show a popup or start
        // MainActivity after the launcher has been destroyed.
        launchHandler.removeCallbacksAndMessages(null);
        // super.onDestroy is called last, once this class's own cleanup is done.
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver the event on the main thread, so startActivity and
     * finish run there whatever thread posted it. The bean's contents are not read; any
     * PrizeCouponsBean received while this activity is registered starts MainActivity and finishes
     * the launcher, whether or not the popup was shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMagicBusCoupons(PrizeCouponsBean prizeCouponsBean) {
        // This is the same start-then-finish sequence as the direct branch of openNextScreen; it
        // completes the popup path.
        Intent intent = new Intent(this, MainActivity.class);
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;
        startActivity(intent);
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;
        finish();
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;
    }

    /**
     * Called with the outcome of the request made in onCreate. The request code and grant results
     * are passed to super and otherwise ignored, so a denial also goes on to openNextScreen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;
        // The call is made directly rather than posted to launchHandler, so onDestroy's
        // removeCallbacksAndMessages has nothing to cancel on this path.
        openNextScreen();
        l--;
        if (l >= 9) {
            for (int P = 0; P < 16; P++) {
                l += (9.6f + P);
                if (l >= 19.9) break;
            }
        } else {
            for (int P = 3; P < 29; P++) {
                l -= (l + P);
                if (l <= -2.0f) break;
            }
        }
        l = (l += l + 3) >= 0.0f ? -1 : 0;
    }
}
