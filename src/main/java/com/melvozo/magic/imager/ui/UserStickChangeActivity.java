/*
 * Shows the diamonds and luck draws left, a history list, an info popup and a link to the prize
 * wheel. Each resume calls MagicDataBase.reportAsync and starts a DiamondHistoryLoader on a new
 * thread. Their results arrive on the main thread as DiamondBusEntity and ItemHolder events, which
 * fill the two counters and the list. The popup is built on the first tap and reused.
 */
package com.melvozo.magic.imager.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melvozo.magic.imager.db.DiamondBusEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.databinding.UserStickLayoutBinding;
import app.image3.ImageUtils;
import app.popup.DiamondsPopupWindow;
import app.selection.DiamondHistoryAdapter;
import app.selection.DiamondHistoryLoader;
import app.selection.ItemHolder;

/**
 * Coupons page: the diamonds and luck draws left and their history.
 */
public class UserStickChangeActivity extends Activity {

    private UserStickLayoutBinding binding;
    private DiamondsPopupWindow diamondsPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = UserStickLayoutBinding.inflate(getLayoutInflater())).getRootView());
        binding.titleExitImageView.setOnClickListener(view -> finish());
        // The title bar's end icon serves as the info button here and is made visible for that.
        binding.endSaveImageView.setOnClickListener(view -> showInfo());
        binding.endSaveImageView.setVisibility(View.VISIBLE);
        binding.toLuckView.setOnClickListener(view -> startActivity(new Intent(this, TurntableActivity.class)));
        // Registered in onCreate, before the first onResume starts any loading, so no result is
        // missed.
        EventBus.getDefault().register(this);
    }

    /**
     * Refreshes on each resume, so the page shows what the prize wheel used.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MagicDataBase.reportAsync(this);
        new Thread(new DiamondHistoryLoader(this)).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showInfo() {
        // Created on first use and kept, so later taps show the same popup.
        if (diamondsPopup == null) {
            diamondsPopup = new DiamondsPopupWindow(this);
        }
        ImageUtils.showPopup(diamondsPopup, binding.getRootView());
    }

    /**
     * Counts shown are the remainder after use, floored at 0, as on the main screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMagicBusDiamonds(DiamondBusEntity entity) {
        // Worked example: 5 inserted and 7 used gives max(-2, 0) = 0; 8 inserted and 3 used shows
        // 5.
        binding.oneText.setText("" + Math.max(entity.getInsertDiamondsNumber() - entity.getUseDiamondsNumber(), 0));
        binding.twoText.setText("" + Math.max(entity.getLuckDrawNumber() - entity.getUseLuckDrawNumber(), 0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiamondHistory(ItemHolder holder) {
        // Each event installs a new adapter, replacing the whole history list.
        binding.userStickRecycleView.setAdapter(new DiamondHistoryAdapter(this, holder.getItems()));
    }
}
