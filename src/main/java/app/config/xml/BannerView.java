package app.config.xml;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import ads.sdk.internal.launch.SdkManager;

/** Placement facts for the app's banners and popups: the screen orientation they are laid out for. */
public final class BannerView {
    private static final BannerView INSTANCE = new BannerView();

    public static BannerView getInstance() { return INSTANCE; }

    /** The app's current orientation as an ActivityInfo value: landscape (0) or portrait (1). */
    public int getOrientation() {
        Context context = SdkManager.getInstance().getContext();
        boolean landscape = context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        return landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
