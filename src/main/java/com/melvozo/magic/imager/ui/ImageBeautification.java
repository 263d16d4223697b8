/*
 * Shows the picked photo at the edit_image_path extra and sends that same path to the editor when
 * its button is tapped. Without a path, it shows a toast and closes.
 */
package com.melvozo.magic.imager.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melvozo.magic.imager.R;

import app.databinding.ImageBeautificationBinding;

/**
 * Shows a picked photo, opened with edit_image_path, on its way to the editor.
 */
public class ImageBeautification extends Activity {

    private ImageBeautificationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = ImageBeautificationBinding.inflate(getLayoutInflater())).getRootView());
        String imagePath = getIntent().getStringExtra("edit_image_path");
        // This catches both a missing extra and an empty string. The return is needed because
        // finish does not stop onCreate, so Glide and the listeners would otherwise set up with no
        // path.
        if (TextUtils.isEmpty(imagePath)) {
            Toast.makeText(this, R.string.picture_path_empty, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Glide.with(this).load(imagePath).into(binding.photoView);
        binding.titleView.titleExitImageView.setOnClickListener(v -> finish());
        binding.imageText.setOnClickListener(v -> {
            // This screen is not finished here, so going back from the editor returns to it.
            Intent intent = new Intent(this, MagicImagerEditorActivity.class);
            intent.putExtra("edit_image_path", imagePath);
            startActivity(intent);
        });
    }
}
