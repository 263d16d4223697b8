package com.melvozo.magic.imager.ui;

import android.app.Activity;
import android.os.Bundle;

import app.databinding.UserStickLayoutBinding;

/**
 * Coupons page: the diamonds and luck draws left and their history.
 */
public class UserStickChangeActivity extends Activity {

    private UserStickLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = UserStickLayoutBinding.inflate(getLayoutInflater())).getRootView());
    }
}
