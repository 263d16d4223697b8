/*
 * Shows the image whose path arrives in the launching intent, loads it on a worker thread and
 * takes the loaded or saved result from EventBus on the main thread. onCreate needs a non-empty
 * path, then registers for events and starts the load. The shared view binding backs every
 * control: the start button frames the shown bitmap in place, tapping the photo opens a signing
 * dialog whose card is captured and saved on a worker thread, and the save icon hands the path to
 * the editor.
 */
package com.melvozo.magic.imager.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.melvozo.magic.imager.R;

import org.greenrobot.eventbus.EventBus;

import app.databinding.PolaroidLayoutBinding;
import app.databinding.PolaroidViewBinding;

import app.image.BitmapLoader;

import app.image.ImageSaver;

import app.image.LabelledImage;

import app.crop.ImageWarper;

import app.image3.ImageUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PolaroidActivity extends Activity {

    private PolaroidViewBinding binding;
    private WeakReference<Activity> activityRef;

    /**
     * Set once in onCreate from the "edit_image_path" extra and passed on unchanged to the editor.
     */
    private String imagePath;

    /**
     * Created on the first load and reused after that; each load sets a new path on it and runs it
     * on a fresh thread.
     */
    private BitmapLoader loadTask;

    public PolaroidActivity() {
    }

    /**
     * Returns null when nothing is shown yet or when the drawable is not a BitmapDrawable, because
     * the failed cast is caught.
     */
    private Bitmap getImageBitmap() {
        try {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) binding.photoViews.getDrawable();
            if (bitmapDrawable == null) {
                return null;
            }
            return bitmapDrawable.getBitmap();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    private void openEditor(View v) {

        // Uses the same extra key that onCreate reads, and finishes this screen so Back from the
        // editor does not return here.
        Intent intent = new Intent(activityRef.get(), MagicImagerEditorActivity.class);
        intent.putExtra("edit_image_path", imagePath);
        startActivity(intent);
        finish();
    }

    private void applyEffect(View view) {
        // Works on the bitmap that is shown now, so each further tap builds on the previous
        // result; before the load completes, a null bitmap is passed.
        Bitmap bitmap = ImageUtils.composeFrame(activityRef.get(), getImageBitmap(), true);
        binding.photoViews.setImageBitmap(bitmap);
    }

    // The shown photo on the polaroid card, signed with the typed name; the card is saved as shown,
    // but an empty name saves without its hint.
    private void openSignedPolaroid() {
        Dialog dialog = new Dialog(this, R.style.AppTheme);
        PolaroidLayoutBinding polaroid = PolaroidLayoutBinding.inflate(getLayoutInflater());
        dialog.setContentView(polaroid.getRootView());
        polaroid.photoViews.setImageBitmap(getImageBitmap());
        polaroid.titleBar.titleExitImageView.setOnClickListener(v -> dialog.dismiss());
        polaroid.startButton.setOnClickListener(v -> {
            ImageSaver saver = new ImageSaver(this);
            CharSequence hint = polaroid.clickEnterSignName.getHint();
            // The hint is cleared only for the capture and restored right after it, so the dialog
            // still shows it; the captured bitmap is ready before the save thread starts.
            polaroid.clickEnterSignName.setHint(null);
            saver.setBitmap(ImageUtils.captureView(getResources(), polaroid.photoLayoutView));
            polaroid.clickEnterSignName.setHint(hint);
            new Thread(saver).start();
        });
        dialog.show();
    }

    private void startLoading(String path) {
        if (loadTask == null) {
            loadTask = new BitmapLoader(ImageWarper.getScreenWidth(activityRef.get()),
                    ImageWarper.getScreenHeight(activityRef.get()));
        }
        loadTask.setPath(path);
        new Thread(loadTask).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = PolaroidViewBinding.inflate(getLayoutInflater())).getRootView());
        binding.titleBar.titleText.setText(R.string.polaroid_text_title);
        activityRef = new WeakReference<>(this);
        Intent intent = getIntent();
        if (intent != null) {
            imagePath = intent.getStringExtra("edit_image_path");
        }
        // Covers both a missing extra and an empty string.
        if (TextUtils.isEmpty(imagePath)) {
            Toast.makeText(activityRef.get(), R.string.picture_path_empty, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Registered before the load starts, so its answer can't arrive before there is a listener.
        EventBus.getDefault().register(this);
        binding.titleBar.titleExitImageView.setOnClickListener(v -> finish());
        binding.titleBar.endSaveImageView.setOnClickListener(this::openEditor);
        binding.titleBar.endSaveImageView.setVisibility(View.VISIBLE);
        startLoading(imagePath);
        binding.startButton.setOnClickListener(this::applyEffect);
        binding.photoViews.setOnViewTapListener((view, x, y) -> openSignedPolaroid());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no events reach this screen after it is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    // Receives the result of the background load or save task.
    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onMagicBusLoadSaveImageRun(LabelledImage image) {
        if (image == null) {
            return;
        }
        try {
            // If visible and not enabled, the event carries a loaded bitmap to show; if visible
            // and enabled, it reports a successful save; if not visible, it reports a failure.
            if (image.isVisible()) {
                if (!image.isEnabled()) {
                    binding.photoViews.setImageBitmap(image.getImage());
                    return;
                }
                Toast.makeText(activityRef.get(), R.string.save_picture_success, Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(activityRef.get(), R.string.maci_picture_fail, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
