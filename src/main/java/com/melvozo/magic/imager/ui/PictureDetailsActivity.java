/*
 * Shows the picture whose path comes in the intent and acts on that same file: opens it in the
 * editor, deletes it and closes, sets it as wallpaper, or shares it. imagePath, read once in
 * onCreate, is the only state the handlers share.
 */
package com.melvozo.magic.imager.ui;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melvozo.magic.imager.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import app.databinding.PictureDetailsBinding;
import app.image3.ImageUtils;

/**
 * One saved picture, opened with its path at edit_image_path: edit, delete, wallpaper and share.
 */
public class PictureDetailsActivity extends Activity {

    private PictureDetailsBinding binding;
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = PictureDetailsBinding.inflate(getLayoutInflater())).getRootView());
        imagePath = getIntent().getStringExtra("edit_image_path");
        Glide.with(this).load(imagePath).into(binding.detailImage);
        binding.titleBar.titleExitImageView.setOnClickListener(view -> finish());
        binding.magicPictureEditIcon.setOnClickListener(this::openEditor);
        binding.magicToDelete.setOnClickListener(this::deletePicture);
        binding.magicToSet.setOnClickListener(this::setWallpaper);
        // Sharing hands the path to ImageUtils; this screen stays open.
        binding.magicToShear.setOnClickListener(view -> ImageUtils.shareImage(this, imagePath));
    }

    private void openEditor(View view) {
        Intent intent = new Intent(this, MagicImagerEditorActivity.class);
        intent.putExtra("edit_image_path", imagePath);
        startActivity(intent);
    }

    private void deletePicture(View view) {
        // The screen closes whether or not the file was removed. UserWorksActivity rereads the
        // disk on its resume, so its list shows what actually happened.
        new File(imagePath).delete();
        finish();
    }

    private void setWallpaper(View view) {
        // The stream is closed by try-with-resources after setStream. A missing file and a failed
        // write both end in the wallpaper_fail toast.
        try (FileInputStream stream = new FileInputStream(imagePath)) {
            WallpaperManager.getInstance(this).setStream(stream);
            Toast.makeText(this, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.wallpaper_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
