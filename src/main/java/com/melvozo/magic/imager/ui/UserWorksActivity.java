package com.melvozo.magic.imager.ui;

import android.app.Activity;
import android.os.Bundle;

import app.databinding.UserWorksBinding;

/**
 * My works: the saved pictures and the AI results.
 */
public class UserWorksActivity extends Activity {

    private UserWorksBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = UserWorksBinding.inflate(getLayoutInflater())).getRootView());
    }
}
