package com.melvozo.magic.imager.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import app.databinding.EditorOkBinding;
import app.image3.ImageUtils;

/** The editor's result screen, opened with the saved photo at edit_image_path. */
public class EditorOkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditorOkBinding binding = EditorOkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String path = getIntent().getStringExtra("edit_image_path");
        binding.okImage.setImageBitmap(BitmapFactory.decodeFile(path));
        binding.homeIcon.setOnClickListener(v -> startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)));
        binding.shareText.setOnClickListener(v -> ImageUtils.shareImage(this, path));
    }
}
