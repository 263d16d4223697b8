package android.app.wallpaper;

/**
 * Test-only: the Android 16 class that Robolectric's ShadowWallpaperManager names in its
 * signatures; android-all 35 lacks it, so WallpaperManager fails to load without this.
 */
public final class WallpaperDescription {
}
