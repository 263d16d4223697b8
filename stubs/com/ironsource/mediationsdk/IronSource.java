package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the IronSource ad mediation SDK, which is not served here. init is only written to
 * the log under the tag "IronSource"; no ad is ever loaded.
 */
public final class IronSource {

    private IronSource() {
    }

    public enum AD_UNIT {
        REWARDED_VIDEO
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        Log.i("IronSource", "init " + appKey + " " + Arrays.toString(adUnits));
    }
}
