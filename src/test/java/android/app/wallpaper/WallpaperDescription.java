// Host shim, not app code: Robolectric's WallpaperManager shadow names this API 36 class, which the
// SDK 35 android-all lacks; an empty class lets WallpaperManager load under sdk=35.
package android.app.wallpaper;

public final class WallpaperDescription {
}
