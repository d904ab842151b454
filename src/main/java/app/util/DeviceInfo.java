package app.util;

import android.content.Context;
import android.util.DisplayMetrics;

/** Facts about the device's display. */
public final class DeviceInfo {
    /** Screen width and height in pixels. */
    public static IntPair getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new IntPair(metrics.widthPixels, metrics.heightPixels);
    }
}
