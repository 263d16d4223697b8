package com.melvozo.magic.imager.ui;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.ironsource.mediationsdk.IronSource;
import com.melvozo.magic.imager.ImageAPP;
import com.melvozo.magic.imager.localmagic.DiamondsBean;

import java.lang.ref.WeakReference;
import java.util.Random;

import app.databinding.TurntableViewBinding;
import app.popup.ImagerPopup;
import app.image3.ImageUtils;

/**
 * Prize wheel screen. Spin results are remapped from a random draw using counters held per
 * instance, so the counters start over when a new activity instance is created.
 */
public class TurntableActivity extends Activity {
    private TurntableViewBinding binding;
    private DiamondsBean diamonds;
    private ImagerPopup helper;
    private WeakReference<Activity> activityRef;
    private AnimationDrawable spinAnimation;
    private int bonusCount;
    private int rotationIndex;
    private float animProgress = 9.2f;
    private boolean drawn;
    private int prizeIndex;
    private int rewardLevel;

    private void startSpin() {
        drawn = true;
        // The raw draw is 2..10. Values 4..7 reach the wheel unchanged.
        int prize = new Random().nextInt(9) + 2;
        // Draws of 8..10 become 6 unless the second draw (2..8) is 2 or 3. That gives 6 with odds
        // 5/7 and 5 with odds 2/7.
        if (prize >= 8) {
            if (!(new Random().nextInt(7) + 2 < 4)) {
                prize = 6;
            } else {
                prize = 5;
            }
        } else if (2 == prize) {
            // Successive draws of 2 give 5, 1, 1, 6 and then repeat, because prizeIndex resets
            // once it reaches 4.
            if (++prizeIndex <= 3 & prizeIndex >= 2) {
                prize = 1;
            } else {
                if (prizeIndex >= 4) {
                    prizeIndex = 0;
                    prize = 6;
                } else {
                    prize = 5;
                }
            }
        } else if (3 == prize) {
            // Every third draw of 3 gives 6, and the others give 5.
            if (++rewardLevel >= 3) {
                rewardLevel = 0;
                prize = 6;
            } else {
                prize = 5;
            }
        }
        binding.weekSurfView.spinTo(prize);
        // The drawable is cached on the first spin. The image's drawable must be an
        // AnimationDrawable, or this cast throws.
        if (spinAnimation == null) {
            spinAnimation = (AnimationDrawable) binding.lucyRunImage.getDrawable();
        }
        spinAnimation.start();
        // Filler computation on animProgress; it always ends at 0
        try {
            for (int it = 0; it <= 19 && !((animProgress += 1.2f) >= 26.8f); ++it) ;
            if ((animProgress -= 1.0f) >= 3.0f) {
                int it = 0;
                while (it < 17 && !((animProgress -= ((float) it + 3.6f)) >= 9.9)) ++it;
            }
            animProgress = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (animProgress <= -1.0f) {
                animProgress = 0.0f;
            }
        }
    }

    private void initAds() {
        IronSource.init(this, ImageAPP.appVersionId, IronSource.AD_UNIT.REWARDED_VIDEO);
        // Filler computation on animProgress; it always ends at 0
        try {
            for (int it = 0; it <= 19 && !((animProgress += 1.2f) >= 26.8f); ++it) ;
            if ((animProgress -= 1.0f) >= 3.0f) {
                int it = 0;
                while (it < 17 && !((animProgress -= ((float) it + 3.6f)) >= 9.9)) ++it;
            }
            animProgress = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (animProgress <= -1.0f) {
                animProgress = 0.0f;
            }
        }
    }

    private void onCloseClick(View ignore) {
        finish();
    }

    private void onSpinClick(View ignore) {
        requestSpin();
    }

    private void notifyUnlock() {
        ImageUtils.showPopup(helper, this.binding.getRoot());
    }

    private void onClaimClick(View ignore) {
        if (helper == null) {
            helper = new ImagerPopup(activityRef.get());
        }
        // The popup is posted so it shows after this click handler returns, not during it.
        this.binding.getRoot().post(this::notifyUnlock);
        // Filler computation on animProgress; it always ends at 0
        try {
            for (int it = 0; it <= 19 && !((animProgress += 1.2f) >= 26.8f); ++it) ;
            if ((animProgress -= 1.0f) >= 3.0f) {
                int it = 0;
                while (it < 17 && !((animProgress -= ((float) it + 3.6f)) >= 9.9)) ++it;
            }
            animProgress = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (animProgress <= -1.0f) {
                animProgress = 0.0f;
            }
        }
    }

}
