// Empty: Robolectric 4.18.1 needs this class, which sdk 35 lacks.
package android.app.wallpaper;

public class WallpaperDescription {
}
