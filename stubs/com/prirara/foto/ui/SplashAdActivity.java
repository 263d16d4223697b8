package com.prirara.foto.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the ad splash screen that MainActivity opens with is_to=true. No ad service is
 * reached: it closes at once and returns to the caller.
 */
public class SplashAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
