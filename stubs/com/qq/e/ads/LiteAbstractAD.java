// Stand-in for the Tencent GDT ad SDK: only the members the tree uses.
package com.qq.e.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Tencent GDT ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class LiteAbstractAD {
    protected final String posId;
    private final Map<String, Object> extraInfo = new HashMap<>();

    protected LiteAbstractAD(String posId) { this.posId = posId; }

    public int getECPM() { return AdPlaceholder.bidPrice(); }
    public String getApkInfoUrl() { return null; }
    public Map<String, Object> getExtraInfo() { return extraInfo; }
    public void sendWinNotification(int price) {}
    public void sendLossNotification(int price, int reason, String adnId) {}

    /** Covers the activity with the placeholder until it is clicked. */
    protected static void cover(Activity activity, final Runnable onClick) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final View[] box = new View[1];
        box[0] = AdPlaceholder.create(activity, v -> { content.removeView(box[0]); onClick.run(); });
        content.addView(box[0], new FrameLayout.LayoutParams(-1, -1));
    }
}
