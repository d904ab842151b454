package app.config.xml;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ads.sdk.internal.launch.SdkManager;

/** How ads lay out on this app's screen: its orientation, and the default view shown under a splash. */
public final class BannerView {
    private static final BannerView INSTANCE = new BannerView();
    private boolean hasBanner;

    public static BannerView getInstance() {
        return INSTANCE;
    }

    public void setHasBanner(boolean hasBanner) {
        this.hasBanner = hasBanner;
    }

    /** ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE (0) or SCREEN_ORIENTATION_PORTRAIT (1), from the app's configuration. */
    public int getOrientation() {
        android.content.Context context = SdkManager.getInstance().getContext();
        boolean landscape = context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        return landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public int getMarginPx() {
        return getOrientation();
    }

    /** The app's icon on a plain background, shown until the splash ad draws; dark when asked. */
    public View createDefaultView(Activity activity, boolean dark) {
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackgroundColor(dark ? Color.BLACK : Color.WHITE);
        ImageView icon = new ImageView(activity);
        icon.setImageDrawable(activity.getApplicationInfo().loadIcon(activity.getPackageManager()));
        frame.addView(icon, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }
}
