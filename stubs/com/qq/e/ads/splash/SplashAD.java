// Stand-in for the Tencent GDT ad SDK: only the members the tree uses.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import com.qq.e.ads.AdPlaceholder;
import com.qq.e.ads.LiteAbstractAD;

/** Stand-in for the Tencent GDT ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class SplashAD extends LiteAbstractAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) { super(posId); this.listener = listener; }
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) { this(context, posId, listener); }

    public void fetchAdOnly() { listener.onADLoaded(System.currentTimeMillis() + 1800_000L); }

    public void fetchAndShowIn(ViewGroup container) { fetchAdOnly(); showAd(container); }

    /** Shows the placeholder; a click on it reports the click and dismisses the splash. */
    public void showAd(ViewGroup container) {
        container.removeAllViews();
        container.addView(AdPlaceholder.create(container.getContext(), v -> { listener.onADClicked(); listener.onADDismissed(); }));
        listener.onADPresent();
        listener.onADExposure();
    }
}
