package com.melvozo.magic.imager.ui;

import android.app.Activity;
import android.os.Bundle;

import app.databinding.NetEditPhotoBinding;

/**
 * AI photo effects on the photo at edit_image_path, of the kind netEditPhotoType names.
 */
public class NetEditPhotoActivity extends Activity {

    private NetEditPhotoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = NetEditPhotoBinding.inflate(getLayoutInflater())).getRootView());
    }
}
