// Stand-in for the Tencent GDT ad SDK: only the members the tree uses.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import com.qq.e.ads.AdPlaceholder;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import java.util.HashMap;

/** Stand-in for the Tencent GDT ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;
    private ADRewardListener rewardListener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) { super(posId); this.listener = listener; }

    public void setVideoOption(VideoOption option) {}
    public void setMinVideoDuration(int seconds) {}
    public void setMaxVideoDuration(int seconds) {}
    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {}
    public void setRewardListener(ADRewardListener rewardListener) { this.rewardListener = rewardListener; }
    public int getAdPatternType() { return 1; }

    public void loadAD() {
        listener.onADReceive();
        if (AdPlaceholder.renderFails()) listener.onRenderFail(); else listener.onRenderSuccess();
    }
    public void loadFullScreenAD() { loadAD(); }

    /** Covers the activity with the placeholder; a click on it reports the click and the close. */
    public void show(Activity activity) {
        cover(activity, () -> {
            listener.onADClicked();
            if (rewardListener != null) rewardListener.onReward(new HashMap<>());
            listener.onADClosed();
        });
        listener.onADOpened();
        listener.onADExposure();
    }

    public void showFullScreenAD(Activity activity) { show(activity); }
    public void close() {}
    public void destroy() {}
}
