// Stand-in for the Tencent GDT ad SDK: only the members the tree uses.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;
import com.qq.e.ads.AdPlaceholder;

/** Stand-in for the Tencent GDT ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) { super(activity); this.listener = listener; }

    public int getECPM() { return AdPlaceholder.bidPrice(); }
    public void sendWinNotification(int price) {}
    public void sendLossNotification(int price, int reason, String adnId) {}
    public void setRefresh(int seconds) {}
    public String getApkInfoUrl() { return null; }
    public java.util.Map<String, Object> getExtraInfo() { return new java.util.HashMap<>(); }
    public void destroy() { removeAllViews(); }

    /** Shows the placeholder; a click on it reports the click. */
    public void loadAD() {
        removeAllViews();
        addView(AdPlaceholder.create(getContext(), v -> listener.onADClicked()));
        listener.onADReceive();
        listener.onADExposure();
    }
}
