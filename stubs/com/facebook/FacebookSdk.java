package com.facebook;

import android.util.Log;

/**
 * Stand-in for the Facebook SDK's start-up calls, which need the maker's app id and the network.
 * It only records that it was asked, in the log under the tag "FacebookSdk".
 */
public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void setAutoInitEnabled(boolean enabled) {
        Log.i("FacebookSdk", "setAutoInitEnabled " + enabled);
    }

    public static void fullyInitialize() {
        Log.i("FacebookSdk", "fullyInitialize");
    }
}
