package config;

import android.content.Context;

import java.util.Locale;

/**
 * The device configuration the services describe: app label, locale, screen and density.
 */
public class Configuration {

    public String label;
    public Locale locale;
    public float fontScale;
    public int mcc;
    public int mnc;
    public int screenLayout;
    public int smallestScreenWidthDp;
    /** The same value as smallestScreenWidthDp. */
    public int smallestWidthDp;
    public int screenWidthDp;
    public int screenHeightDp;
    public int densityDpi;
    /** The same value as densityDpi. */
    public int density;
    public int colorMode;
    public int uiMode;
    // The platform keeps its sequence numbers to itself, so these three stay 0.
    public int assetsSeq;
    public int assetSeq;
    public int seq;

    /**
     * Copies the context's current resource configuration; with a null context every field keeps
     * its default (0 or null).
     */
    public Configuration(Context context) {
        if (context == null) {
            return;
        }
        android.content.res.Configuration source = context.getResources().getConfiguration();
        label = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        locale = source.getLocales().isEmpty() ? Locale.getDefault() : source.getLocales().get(0);
        fontScale = source.fontScale;
        mcc = source.mcc;
        mnc = source.mnc;
        screenLayout = source.screenLayout;
        smallestScreenWidthDp = source.smallestScreenWidthDp;
        smallestWidthDp = source.smallestScreenWidthDp;
        screenWidthDp = source.screenWidthDp;
        screenHeightDp = source.screenHeightDp;
        densityDpi = source.densityDpi;
        density = source.densityDpi;
        colorMode = source.colorMode;
        uiMode = source.uiMode;
    }
}
