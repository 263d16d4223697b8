package com.melvozo.magic.imager.ui;

import android.app.Activity;
import android.os.Bundle;

import app.databinding.PictureListBinding;

/**
 * Gallery picker: the device's images, one of which is opened in the tool that asked for it.
 */
public class MagicPictureActivity extends Activity {

    private PictureListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = PictureListBinding.inflate(getLayoutInflater())).getRootView());
    }
}
