package com.prirara.foto.com.magic.foto.mm;

import android.content.Context;

import config.Configuration;

/**
 * Holds the device configuration, read once from the app's resources.
 */
public final class MetaInit {

    /** Null until init has run. */
    public static volatile Configuration configuration;

    private MetaInit() {
    }

    /** Reads the configuration from the context's resources on the first call only. */
    public static synchronized void init(Context context) {
        if (configuration == null) {
            configuration = new Configuration(context);
        }
    }
}
