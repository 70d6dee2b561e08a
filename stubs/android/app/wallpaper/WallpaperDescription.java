// Stand-in: an empty Android 16 class that Robolectric's WallpaperManager shadow names and the
// SDK 35 jar lacks.
package android.app.wallpaper;

public class WallpaperDescription {
}
