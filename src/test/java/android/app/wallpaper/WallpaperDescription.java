// Fills only a gap of the test host: Robolectric 4.18.1's ShadowWallpaperManager names this class,
// which android-all 15 lacks, so WallpaperManager would not load without it.
package android.app.wallpaper;

public class WallpaperDescription {
}
