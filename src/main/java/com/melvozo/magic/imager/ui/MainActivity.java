/*
 * Runs the app's main screen: two tabs swapped into one frame, diamond and luck-draw balances
 * pushed over EventBus, and rewards handed out on resume. onCreate inflates the binding, wires the
 * click listeners, registers for bus events, launches the splash activity and starts the
 * deferred-link setup. onResume reads timestamps kept in ShearPrefs, and each reward it grants
 * pairs a popup posted to the main thread with a ledger insert on a new thread, both stamped by
 * nextRewardTime. Camera and gallery results come back through onActivityResult and open an
 * editor, with cameraImagePath kept in saved state so it survives recreation while the camera is
 * in front.
 */
package com.melvozo.magic.imager.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.prirara.foto.com.magic.foto.mm.MetaInit;
import com.prirara.foto.ui.SplashAdActivity;
import com.melvozo.magic.imager.ImageAPP;
import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.db.DiamondBusEntity;
import com.melvozo.magic.imager.localmagic.DiamondsBean;

import app.databinding.ActivityMainBinding;
import app.image3.ImageUtils;
import app.image3.ShearPrefs;
import app.popup.CouponPopup;
import app.popup.HomeFragment;
import app.popup.WorksFragment;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Objects;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {



    private double scratchValue;
    private int scratchCounter;
    private float scratchRatio;
    private boolean scratchFlag;
    private ActivityMainBinding binding;
    /**
     * Created on first use and reused, so switching tabs back and forth keeps one instance of each
     * fragment.
     */
    private HomeFragment homeFragment;
    private WorksFragment secondFragment;
    private ShearPrefs preferences;
    /**
     * Created lazily in onResume before any popup is posted, and the applyLuckDraw,
     * grantDailyDiamonds and grantSignInReward methods rely on it being non-null by then.
     */
    private CouponPopup diamondHelper;
    /**
     * Set by shareApp and cleared in onResume, so returning from the share chooser triggers a
     * single check for the share reward.
     */
    private boolean shareLaunched = false;
    private Intent userStickIntent;
    /**
     * Written by createCameraImageUri and read when the camera result (request code 3) arrives; it
     * is saved and restored so the path is not lost if the activity is recreated meanwhile.
     */
    private String cameraImagePath;
    /**
     * Static so all instances share it; only nextRewardTime reads or writes it, under the class
     * lock.
     */
    private static long lastRewardTime;



    public MainActivity() {

    }

    /**
     * A value of 1 shows the home fragment and any other value shows the works fragment; both tab
     * views' selected states are flipped together so the highlight always matches the shown
     * fragment.
     */
    private void showTab(int show) {
        if (1 == show) {
            if (null == homeFragment) {
                homeFragment = new HomeFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(binding.frameLayout.getId(), homeFragment).commit();
            binding.checkOneFragment.setSelected(true);
            binding.checkTwoFragment.setSelected(false);
            binding.oneFragImage.setSelected(true);
            binding.twoFragmentImage.setSelected(false);
        } else {
            if (null == secondFragment) {
                secondFragment = new WorksFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(binding.frameLayout.getId(), secondFragment).commit();
            binding.checkOneFragment.setSelected(false);
            binding.checkTwoFragment.setSelected(true);
            binding.oneFragImage.setSelected(false);
            binding.twoFragmentImage.setSelected(true);
        }
    }

    /**
     * Copies the persisted flag into ImageAPP.sdkReady and returns at once if it is set; otherwise
     * it starts the Facebook SDK and asks for deferred app link data, whose callback does the rest
     * only when data is non-null.
     */
    private void initSdks() {
        ImageAPP.sdkReady = preferences.isShearInstalled();
        if (ImageAPP.sdkReady) {
            return;
        }
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        AppLinkData.fetchDeferredAppLinkData(getApplicationContext(), new AppLinkData.CompletionHandler() {

            @Override
            public void onDeferredAppLinkDataFetched(final AppLinkData appLinkData) {
                if (null != appLinkData) {
                    // Checked again inside the callback because the flag may have been set after
                    // the early check at the top.
                    if (ImageAPP.sdkReady) {
                        return;
                    }
                    ImageAPP.sdkReady = true;
                    MetaInit.init(getApplicationContext());
                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "mainfb", null);
                    // Persisting the mark makes every later launch take the early return in
                    // initSdks.
                    preferences.markShearInstalled();
                }
            }
        });
    }

    /**
     * A stored -1 means no time was ever recorded, so the reward is due; otherwise it is due once
     * 43,200,000 ms (12 hours) have passed. Example: last 1,000,000 and now 40,000,000 give
     * 39,000,000, below the limit, so false.
     */
    private boolean isDailyRewardDue() {
        long lastTime = preferences.getDayFirstAppTime();
        if (-1 == lastTime) {
            return true;
        }
        if (System.currentTimeMillis() - lastTime < 43200000) {
            return false;
        }
        return true;
    }

    /**
     * Unlike the daily check, this one treats 0 as never recorded; it is due once 54,000,000 ms
     * (15 hours) have passed since the stored time.
     */
    private boolean isWeeklyRewardDue() {
        long lastTime = preferences.getMagicShearTime();
        if (0 == lastTime) {
            return true;
        }
        if (System.currentTimeMillis() - lastTime < 54000000) {
            return false;
        }
        return true;
    }

    private static void onEmptyClick(View view) {

    }

    /**
     * Sends the app's text plus the store link for this package through a chooser, then sets
     * shareLaunched so the next onResume can grant the share reward.
     */
    private void shareApp(View view) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.this_photo_app) + "https://play.google.com/store/apps/details?id=" + getPackageName());
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, getString(R.string.this_shear_to)));
        shareLaunched = true;
    }

    /**
     * This and the next three handlers all open the same page through openUserStickPage.
     */
    private void onStickButtonClick(View view) {
        openUserStickPage();
    }

    private void onEditButtonClick(View view) {
        openUserStickPage();
    }

    private void onSecondStickClick(View view) {
        openUserStickPage();
    }

    private void onThirdStickClick(View view) {
        openUserStickPage();
    }

    /**
     * Touches the popup's views, so onResume posts it to the main thread instead of calling it
     * directly.
     */
    private void applyLuckDraw(int count) {
        ImageUtils.showPopup(diamondHelper, binding.getRoot());
        diamondHelper.setCount(count);
    }

    /** The ledger's key for a reward: now, or one past the last reward's, so two rewards never share it. */
    private static synchronized long nextRewardTime() {
        // Example: lastRewardTime 5000 and a clock reading 5000 yield 5001, so two rewards stamped
        // within the same millisecond still get distinct keys.
        return lastRewardTime = Math.max(System.currentTimeMillis(), lastRewardTime + 1);
    }

    /**
     * Runs on a background thread started by onResume; it writes one ledger row with the luck-draw
     * count under the locin_type label, then triggers a report.
     */
    private void recordLuckDraw(int count) {
        DiamondsBean DiamondsBean = new DiamondsBean();
        DiamondsBean.setInsertLuckDrawNumber(count);
        DiamondsBean.setUseOrInsertDiamondsTime(nextRewardTime());
        DiamondsBean.setUseOrInsertDiamondsType(getResources().getString(R.string.locin_type));
        MagicDataBase.getDatabase(this).getDiamondsDao().insert(DiamondsBean);
        MagicDataBase.reportAsync(this);
    }

    /**
     * Shows the popup with the icon state on and a count of 2; the ledger entry for this reward is
     * written separately by grantRandomReward.
     */
    private void grantDailyDiamonds() {
        ImageUtils.showPopup(diamondHelper, binding.getRoot());
        diamondHelper.setIconState(true);
        diamondHelper.setCount(2);
    }

    private void grantRandomReward() {
        DiamondsBean DiamondsBean = new DiamondsBean();
        DiamondsBean.setInsertDiamondsNumber(15);
        // nextInt(5) + 1 yields 1 to 5 and only 5 passes the test, so one share reward in five
        // also adds a luck draw.
        int randomChance = new Random().nextInt(5) + 1;
        if (randomChance > 4) {
            DiamondsBean.setInsertLuckDrawNumber(1);
        }
        DiamondsBean.setUseOrInsertDiamondsTime(nextRewardTime());
        DiamondsBean.setUseOrInsertDiamondsType(getResources().getString(R.string.magic_shear));
        MagicDataBase.getDatabase(this).getDiamondsDao().insert(DiamondsBean);
        MagicDataBase.reportAsync(this);
    }

    /**
     * Shows the same popup as grantDailyDiamonds; the matching ledger row of 20 diamonds and 2
     * luck draws comes from grantBonusReward.
     */
    private void grantSignInReward() {
        ImageUtils.showPopup(diamondHelper, binding.getRoot());
        diamondHelper.setIconState(true);
        diamondHelper.setCount(2);
    }

    private void grantBonusReward() {
        DiamondsBean DiamondsBean = new DiamondsBean();
        DiamondsBean.setInsertDiamondsNumber(20);
        DiamondsBean.setInsertLuckDrawNumber(2);
        DiamondsBean.setUseOrInsertDiamondsTime(nextRewardTime());
        DiamondsBean.setUseOrInsertDiamondsType(getResources().getString(R.string.locin_type));
        MagicDataBase.getDatabase(this).getDiamondsDao().insert(DiamondsBean);
        MagicDataBase.reportAsync(this);
    }

    /**
     * The intent is built once and reused for every later launch of the page.
     */
    private void openUserStickPage() {
        if (null == userStickIntent) {
            userStickIntent = new Intent(this, UserStickChangeActivity.class);
        }
        startActivity(userStickIntent);
    }

    public boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Creates and returns a camera image URI; the File path is saved in {@link #cameraImagePath}.
     */
    public Uri createCameraImageUri() {
        // Stays null when the directory string is empty or any step throws, so callers must check
        // before handing it to a camera intent.
        Uri uri = null;
        try {
            String directory = ImageUtils.getMagicDirectory(this, 2, -1);
            if (!TextUtils.isEmpty(directory)) {
                // The name is fixed, so each capture overwrites the previous one at the same path.
                File file = new File(directory + File.separator + "mageImageCamera.jpg");
                cameraImagePath = file.getAbsolutePath();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".MagicImagerFile", file);
                } else {
                    uri = Uri.fromFile(file);
                }
            }
        } catch (Exception ignored) {
        }
        return uri;
    }

    /**
     * Requests the camera permission required for capturing images.
     */
    public void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 3);
    }

    /**
     * Requests the storage permission.
     */
    public void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through and do nothing.
        if (RESULT_OK == resultCode) {
            // Request code 3 is treated as a camera capture and opens the editor on the path
            // stored by createCameraImageUri.
            if (3 == requestCode) {
                Intent intent = new Intent(MainActivity.this, MagicImagerEditorActivity.class);
                intent.putExtra("edit_image_path", cameraImagePath);
                startActivity(intent);
                return;
            }
            Cursor cursor = null;
            // Stays empty if the pick has no data, the query fails or the column is missing. The
            // editor is not opened with an empty path.
            String photoPath = "";
            try {
                if (null != data) {
                    Uri selectedImageUri = data.getData();
                    if (null != selectedImageUri) {
                        // Any other request code is treated as a gallery pick, whose content URI
                        // is queried for its file path.
                        cursor = getContentResolver().query(selectedImageUri, null, null, null, null);
                        if ((null != cursor) && cursor.moveToFirst()) {
                            // getColumnIndexOrThrow throws when the column is missing; the catch
                            // below leaves photoPath empty in that case.
                            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            photoPath = cursor.getString(columnIndex);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closed in finally so the cursor is released even when the query or read throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (TextUtils.isEmpty(photoPath)) {
                return;
            }
            // Gallery picks go to ImageBeautification while camera captures go to
            // MagicImagerEditorActivity.
            Intent intent = new Intent(MainActivity.this, ImageBeautification.class);
            intent.putExtra("edit_image_path", photoPath);
            startActivity(intent);
        }
    }

    @Override
    @SuppressLint("IntentReset")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("camera_image_path");
        }
        binding = ActivityMainBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // requireNonNull throws if the theme supplies no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();

        showTab(1);
        binding.leftLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(1);
            }
        });
        binding.rightLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(2);
            }
        });

        // Must be assigned before initSdks below and before onResume, which runs after onCreate,
        // since both read it.
        preferences = ShearPrefs.getInstance(this);

        binding.dimaImage.setOnClickListener(view -> onEmptyClick(view));
        binding.shareImage.setOnClickListener(view -> shareApp(view));
        binding.oneImage.setOnClickListener(view -> onStickButtonClick(view));
        binding.oneText.setOnClickListener(view -> onEditButtonClick(view));
        binding.twoImage.setOnClickListener(view -> onSecondStickClick(view));
        binding.twoText.setOnClickListener(view -> onThirdStickClick(view));

        // Paired with the unregister in onDestroy; onMagicBusDiamonds receives events only between
        // the two.
        EventBus.getDefault().register(this);

        // Launches the splash activity over this screen, with the "is_to" extra set to true and
        // the new-task and clear-top flags.
        Intent intent = new Intent(this, SplashAdActivity.class);
        intent.putExtra("is_to", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        initSdks();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_image_path", cameraImagePath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering stops the bus from delivering events to a destroyed activity and its
            // binding.
            EventBus.getDefault().unregister(this);
            scratchCounter = 0;
            scratchRatio = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMagicBusDiamonds(DiamondBusEntity entity) {
        if (null != entity) {
            try {
                int luckDrawNumber = entity.getLuckDrawNumber() - entity.getUseLuckDrawNumber();
                if (luckDrawNumber <= 0) {
                    luckDrawNumber = 0;
                }
                binding.twoText.setText("" + luckDrawNumber);
                int insertDiamondsNumber = entity.getInsertDiamondsNumber() - entity.getUseDiamondsNumber();
                if (insertDiamondsNumber <= 0) {
                    insertDiamondsNumber = 0;
                }
                binding.oneText.setText("" + insertDiamondsNumber);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The share reward needs both a return from shareApp and at least 15 hours since the last
        // one.
        if (shareLaunched) {
            shareLaunched = false;
            if (isWeeklyRewardDue()) {
                if (null == diamondHelper) {
                    diamondHelper = new CouponPopup(this);
                }
                // The popup is posted to the root view so it runs on the main thread after layout,
                // while the database insert runs on its own thread.
                binding.getRoot().post(() -> grantDailyDiamonds());
                // The time is stored at once, so a resume that comes before the insert thread
                // finishes does not grant the reward again.
                preferences.setMagicShearTime(System.currentTimeMillis());
                new Thread(() -> grantRandomReward()).start();
            }
        }
        // The first-open grant takes priority, and the else-if keeps the daily draw from firing on
        // the same resume.
        boolean isMagicFirstOpen = ShearPrefs.getInstance(this).isMagicFirstOpen();
        if (isMagicFirstOpen) {
            if (null == diamondHelper) {
                diamondHelper = new CouponPopup(this);
            }
            binding.getRoot().post(() -> grantSignInReward());
            preferences.setDayFirstAppTime(System.currentTimeMillis());
            new Thread(() -> grantBonusReward()).start();
            ShearPrefs.getInstance(this).setMagicFirstOpen(false);
        } else if (isDailyRewardDue()) {
            if (null == diamondHelper) {
                diamondHelper = new CouponPopup(this);
            }
            // The value from ImageUtils.randomOffset is clamped to 1 through 3. Example: 0 becomes
            // 1 and 5 becomes 3.
            int randomLuckDraw = ImageUtils.randomOffset();
            if (0 >= randomLuckDraw) {
                randomLuckDraw = 1;
            }
            if (randomLuckDraw >= 4) {
                randomLuckDraw = 3;
            }
            // One final copy is captured by both lambdas, so the popup and the ledger row show the
            // same count.
            final int luckDrawNumber = randomLuckDraw;
            binding.getRoot().post(() -> applyLuckDraw(luckDrawNumber));
            new Thread(() -> recordLuckDraw(luckDrawNumber)).start();
            preferences.setDayFirstAppTime(System.currentTimeMillis());
            MagicDataBase.reportAsync(this);
        }

        // Runs on every resume, whether or not a reward was granted.
        MagicDataBase.reportAsync(this);
    }

    /**
     * Verifies whether the app has permission to write to external storage.
     * Requests permission if it has not been granted yet.
     *
     * @return {@code true} when the permission is already granted, otherwise {@code false}
     */
    public boolean checkStoragePermission() {
        // Unlike hasStoragePermission, this asks for the permission when it is missing, so false
        // means a request has just been started.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestStoragePermission();
        return false;
    }

}
