package com.melvozo.magic.imager;

import android.app.Application;

/**
 * The application. Holds the start-up state shared by the screens.
 */
public class ImageAPP extends Application {

    /**
     * True once the deferred app link has been handled, in this process or an earlier one.
     */
    public static boolean sdkReady;

    /**
     * App key of the rewarded-video service. No real key exists for this build: a placeholder.
     */
    public static String appVersionId = "placeholder-app-key";
}
