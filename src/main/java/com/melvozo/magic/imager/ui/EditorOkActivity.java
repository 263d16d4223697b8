/*
 * Shows the photo the editor saved, decoded from the edit_image_path file, with a rate popup over
 * it. Every button that leads on passes the same path to its next screen, so each path carries one
 * saved file to the detail, editor and AI effect screens.
 */
package com.melvozo.magic.imager.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import app.databinding.EditorOkBinding;
import app.image3.ImageUtils;
import app.popup.RatePopup;

/** The editor's result screen, opened with the saved photo at edit_image_path. */
public class EditorOkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A file that cannot be decoded gives a null bitmap, which leaves the image empty.
        EditorOkBinding binding = EditorOkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String path = getIntent().getStringExtra("edit_image_path");
        binding.okImage.setImageBitmap(BitmapFactory.decodeFile(path));
        ImageUtils.showPopup(new RatePopup(this), binding.getRoot());
        // CLEAR_TOP with SINGLE_TOP returns to a MainActivity already in the task and finishes the
        // screens above it, rather than stacking a new copy.
        binding.homeIcon.setOnClickListener(v -> startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)));
        binding.shareText.setOnClickListener(v -> ImageUtils.shareImage(this, path));
        binding.detailButton.setOnClickListener(v -> startActivity(
                new Intent(this, PictureDetailsActivity.class).putExtra("edit_image_path", path)));
        binding.editorText.setOnClickListener(v -> startActivity(
                new Intent(this, MagicImagerEditorActivity.class).putExtra("edit_image_path", path)));
        // The three AI buttons differ only in the type code openNetEdit adds.
        binding.magiarText.setOnClickListener(v -> openNetEdit(path, 4));
        binding.oldPhotoText.setOnClickListener(v -> openNetEdit(path, 1));
        binding.repairPhotoText.setOnClickListener(v -> openNetEdit(path, 2));
    }

    /** The AI effect screen with the saved photo: type 1 old photo, 2 repair, 4 portrait. */
    private void openNetEdit(String path, int type) {
        startActivity(new Intent(this, NetEditPhotoActivity.class).putExtra("edit_image_path", path)
                .putExtra("netEditPhotoType", type));
    }
}
