// Test-only stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class, which the SDK 35 jar lacks.
package android.app.wallpaper;

import android.util.SparseArray;

public final class WallpaperDescription {
    public SparseArray<?> getCropHints() {
        return null;
    }
}
