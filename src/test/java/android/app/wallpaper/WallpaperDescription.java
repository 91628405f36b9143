package android.app.wallpaper;

/**
 * Robolectric 4.18's ShadowWallpaperManager names this Android 16 class in its methods, which android-all 35 lacks;
 * with it on the test class path the shadow loads under SDK 35. Never used.
 */
public final class WallpaperDescription {
}
