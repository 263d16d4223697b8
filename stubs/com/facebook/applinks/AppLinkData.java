package com.facebook.applinks;

import android.content.Context;

/**
 * Stand-in for Facebook's deferred app link lookup. No attribution service is reached: the answer
 * is "no deferred link" (null), unless the system property "facebook.deferred_app_link" is set,
 * and then a deferred link is handed back.
 */
public class AppLinkData {

    private AppLinkData() {
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        boolean linked = System.getProperty("facebook.deferred_app_link") != null;
        completionHandler.onDeferredAppLinkDataFetched(linked ? new AppLinkData() : null);
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
