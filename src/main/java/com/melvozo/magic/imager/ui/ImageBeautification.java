package com.melvozo.magic.imager.ui;

import android.app.Activity;
import android.os.Bundle;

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
    }
}
