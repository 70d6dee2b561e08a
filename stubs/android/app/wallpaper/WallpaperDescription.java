// Stand-in: an empty Android 16 class that Robolectric 4.18.1's WallpaperManager shadow names in
// its methods and the SDK 35 jar lacks; without it WallpaperManager fails to load.
package android.app.wallpaper;

public class WallpaperDescription {
}
