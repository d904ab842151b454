// Stand-in for the Tencent GDT ad SDK: only the members the tree uses.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import com.qq.e.ads.LiteAbstractAD;
import java.util.HashMap;

/** Stand-in for the Tencent GDT ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class RewardVideoAD extends LiteAbstractAD {
    private final RewardVideoADListener listener;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) { super(posId); this.listener = listener; }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {}

    public void loadAD() { listener.onADLoad(); listener.onVideoCached(); }

    public boolean hasShown() { return shown; }

    /** Covers the activity with the placeholder; a click on it reports the click, the reward and the close. */
    public void showAD(Activity activity) {
        shown = true;
        cover(activity, () -> { listener.onADClick(); listener.onVideoComplete(); listener.onReward(new HashMap<>()); listener.onADClose(); });
        listener.onADShow();
        listener.onADExpose();
    }
}
