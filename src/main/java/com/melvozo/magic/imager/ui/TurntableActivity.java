/*
 * A lucky-draw wheel screen that shows the user's luck-draw and diamond balances, spins a wheel to
 * a prize slot, and records the draws it spends. Balances arrive as DiamondBusEntity events on the
 * main thread. Each spin lowers the shown draw count and adds to counter. onPause writes that
 * unsaved count to MagicDataBase in one DiamondsBean and then zeroes it, so the next event's
 * balance stays right. Other buttons close the screen, start the IronSource SDK for rewarded
 * video, or show an ImagerPopup.
 */
package com.melvozo.magic.imager.ui;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import com.ironsource.mediationsdk.IronSource;
import com.melvozo.magic.imager.ImageAPP;
import com.melvozo.magic.imager.localmagic.DiamondsBean;
import java.lang.ref.WeakReference;
import java.util.Random;
import app.databinding.TurntableViewBinding;
import app.popup.ImagerPopup;
import app.image3.ImageUtils;
import android.util.Log;
import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.db.DiamondBusEntity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The draw counters are plain fields, so they reset whenever the activity is recreated.
 */
public class TurntableActivity extends Activity {
    private TurntableViewBinding binding;
    private DiamondsBean diamonds;
    private ImagerPopup helper;
    /**
     * The popup is built from this weak reference, not from this directly.
     */
    private WeakReference<Activity> activityRef;
    private AnimationDrawable spinAnimation;
    /**
     * Draws the user can still spend here. It is derived from the last event minus counter, and
     * requestSpin lowers it by one per spin.
     */
    private int bonusCount;
    private int rotationIndex;
    private float animProgress = 9.2f;
    private boolean drawn;
    /**
     * Counts spins whose first roll was 2, cycling 1, 2, 3, 4, then back to 0.
     */
    private int prizeIndex;
    /**
     * Counts spins whose first roll was 3, cycling 1, 2, then 3, which resets it to 0.
     */
    private int rewardLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TurntableViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activityRef = new WeakReference<>(this);
        // Each button goes to a method reference or lambda. The video button only initializes the
        // ad SDK.
        binding.titleExitImage.setOnClickListener(this::onCloseClick);
        binding.lucyDrawStart.setOnClickListener(this::onSpinClick);
        binding.videoPlayerStart.setOnClickListener(view -> initAds());
        binding.endInfoImage.setOnClickListener(this::onClaimClick);
        // Registered here and unregistered in onDestroy, so balance events reach this activity
        // only while it exists.
        EventBus.getDefault().register(this);
        MagicDataBase.reportAsync(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the default bus would keep holding the destroyed activity and keep calling
        // onMagicBusDiamonds on its stale binding.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the balances as MainActivity does; bonusCount keeps the luck draws left, less the ones
     * used here and not saved yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMagicBusDiamonds(DiamondBusEntity entity) {
        // Subtracting counter keeps unsaved spins from being counted twice. For example, 5 draws,
        // 1 used in the database and 2 spent here gives 2. With 3 used and 4 spent, the result is
        // negative and clamps to 0.
        bonusCount = Math.max(entity.getLuckDrawNumber() - entity.getUseLuckDrawNumber() - counter, 0);
        binding.twoText.setText("" + bonusCount);
        binding.oneText.setText("" + Math.max(entity.getInsertDiamondsNumber() - entity.getUseDiamondsNumber(), 0));
    }

    /**
     * Uses one luck draw and spins; counter holds the draws used until onPause saves them.
     */
    private void requestSpin() {
        // With no draws left, a toast appears and nothing is spun or counted.
        if (bonusCount > 0) {
            bonusCount--;
            counter++;
            binding.twoText.setText("" + bonusCount);
            startSpin();
        } else {
            Toast.makeText(this, R.string.luck_none_left, Toast.LENGTH_SHORT).show();
        }
    }

    private void startSpin() {
        drawn = true;
        // The first roll is from 2 to 10, and each case below remaps it.
        int prize = new Random().nextInt(9) + 2;
        if (prize >= 8) {
            // The inner roll is from 2 to 8, and only 2 or 3 pass the less-than-4 test. So a first
            // roll of 8 to 10 lands on 5 with chance 2/7 and on 6 with chance 5/7.
            if (!(new Random().nextInt(7) + 2 < 4)) {
                prize = 6;
            } else {
                prize = 5;
            }
        } else if (2 == prize) {
            // Over successive rolls of 2, prizeIndex goes 1, 2, 3, 4, which gives prizes 5, 1, 1,
            // 6 before the counter resets.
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
            // Over successive rolls of 3, the prizes go 5, 5, 6 and then repeat.
            if (++rewardLevel >= 3) {
                rewardLevel = 0;
                prize = 6;
            } else {
                prize = 5;
            }
        }
        // Rolls of 4 to 7 are left unchanged, so the wheel only ever gets 1, 4, 5, 6 or 7.
        binding.weekSurfView.spinTo(prize);
        // The frame animation is fetched from the image once and cached, so later spins restart
        // the same AnimationDrawable.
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
        // Initializes the SDK with the app key from ImageAPP for the rewarded-video ad unit. No ad
        // is shown here.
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
        // Hands the lazily built popup and the root view to ImageUtils.
        ImageUtils.showPopup(helper, this.binding.getRoot());
    }

    private void onClaimClick(View ignore) {
        // The popup is created once and reused on later taps.
        if (helper == null) {
            helper = new ImagerPopup(activityRef.get());
        }
        // Posting defers the popup to a later pass of the main-thread message queue rather than
        // showing it inside the click handler.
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

    /**
     * Draws spent since the last save. requestSpin adds to it, and onPause writes it and then
     * zeroes it.
     */
    private int counter;
    /**
     * Diamonds used and not yet saved. It is saved and zeroed together with counter.
     */
    private int diamondsNumber;
    private String logTag;

    // Event calls onPause().
    @Override
    protected void onPause() {
        super.onPause();
        Log.i( logTag, "onPause" );
        float widen = 1.2f;
        // This loop and the steps after it leave animProgress at 0 and do not touch the counts
        // that are saved next.
        for (int x = 0;x<20;x++) {
            if (animProgress >= 26.8f) {
                break;
            } else {
                animProgress += widen;
            }
        }
        animProgress -= 1.0f;
        if (animProgress >= 3.0f) {
            float limit = 3.6f;
            for (int m = 0;m<18;m++) {
                if (animProgress >= 9.9f) {
                    break;
                } else {
                    animProgress -= (m+limit);
                }
            }
        }
        try {
            animProgress = -1.0f;
        } finally {
            if (animProgress <= -1.0f) {
                animProgress = 0.0f;
            }
        }
        // A save happens only when something was spent, so a pause with no spins writes no record.
        if (counter > 0 || diamondsNumber > 0) {
            // One record per save, as the save thread stamps the bean it is given.
            diamonds = new DiamondsBean();
            // Clamp negative counts to zero before saving
            if (counter <= 0) {
                try {
                    animProgress = -1.0f;
                } finally {
                    if (animProgress <= -1.0f) {
                        animProgress = 0.0f;
                    }
                }
                counter = 0;
            }

            if (diamondsNumber <= 0) {
                try {
                    animProgress = -1.0f;
                } finally {
                    if (animProgress <= -1.0f) {
                        animProgress = 0.0f;
                    }
                }
                diamondsNumber = 0;
            }
            try {
                animProgress = -1.0f;
            } finally {
                if (animProgress <= -1.0f) {
                    animProgress = 0.0f;
                }
            }
            // Together with counter, this removes the spent draws from the balance that the next
            // event computes.
            diamonds.setUseLuckDrawNumber( counter );
            try {
                animProgress = -1.0f;
            } finally {
                if (animProgress <= -1.0f) {
                    animProgress = 0.0f;
                }
            }
            diamonds.setUseDiamondsNumber( diamondsNumber );
            try {
                animProgress = -1.0f;
            } finally {
                if (animProgress <= -1.0f) {
                    animProgress = 0.0f;
                }
            }
            // The text from the luck_type string resource labels this record as luck-draw use.
            diamonds.setUseOrInsertDiamondsType( getString( R.string.luck_type) );
            try {
                animProgress = -1.0f;
            } finally {
                if (animProgress <= -1.0f) {
                    animProgress = 0.0f;
                }
            }

            //save data
            MagicDataBase.saveAsync( activityRef.get(), diamonds );
            // Saved once: a later pause stores only what is used after this one.
            counter = 0;
            diamondsNumber = 0;
            try {
                animProgress = -1.0f;
            } finally {
                if (animProgress <= -1.0f) {
                    animProgress = 0.0f;
                }
            }
        }
        // Runs after the save and again leaves animProgress at 0.
        float xMove = 1.2f;
        for (int n = 0;n<20;n++) {
            if (animProgress >= 26.8f) {
                break;
            } else {
                animProgress += xMove;
            }
        }
        animProgress -= 1.0f;
        if (animProgress >= 3.0f) {
            float xLimit = 3.6f;
            for (int o = 0;o<18;o++) {
                if (animProgress >= 9.9f) {
                    break;
                } else {
                    animProgress -= (o+xLimit);
                }
            }
        }
        try {
            animProgress = -1.0f;
        } finally {
            if (animProgress <= -1.0f) {
                animProgress = 0.0f;
            }
        }
    }

    // Event calls onResume().
    @Override
    protected void onResume() {
        // Only logs. The balances refresh when the next DiamondBusEntity arrives.
        super.onResume();
        Log.i( logTag, "onResume" );
    }
}
