package app.image3;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored flags and times: install mark, first open, last daily reward and last share
 * reward.
 */
public class ShearPrefs {

    private final SharedPreferences preferences;

    private ShearPrefs(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("magic_imager_prefs", Context.MODE_PRIVATE);
    }

    /**
     * A light handle on the one preferences file, which the framework itself caches.
     */
    public static ShearPrefs getInstance(Context context) {
        return new ShearPrefs(context);
    }

    public boolean isShearInstalled() {
        return preferences.getBoolean("shear_installed", false);
    }

    public void markShearInstalled() {
        preferences.edit().putBoolean("shear_installed", true).apply();
    }

    /**
     * -1 when no daily reward was given yet.
     */
    public long getDayFirstAppTime() {
        return preferences.getLong("day_first_app_time", -1);
    }

    public void setDayFirstAppTime(long time) {
        preferences.edit().putLong("day_first_app_time", time).apply();
    }

    /**
     * 0 when no share reward was given yet.
     */
    public long getMagicShearTime() {
        return preferences.getLong("magic_shear_time", 0);
    }

    public void setMagicShearTime(long time) {
        preferences.edit().putLong("magic_shear_time", time).apply();
    }

    public boolean isMagicFirstOpen() {
        return preferences.getBoolean("magic_first_open", true);
    }

    public void setMagicFirstOpen(boolean firstOpen) {
        preferences.edit().putBoolean("magic_first_open", firstOpen).apply();
    }

    /**
     * The launcher offers the welcome coupons until the first open has granted them.
     */
    public boolean shouldShowPopup() {
        return isMagicFirstOpen();
    }
}
