// Stand-in for the Tencent GDT ad SDK: only the members the tree uses.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;
import com.qq.e.ads.AdPlaceholder;
import com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Tencent GDT ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();

    public NativeExpressADView(Context context, NativeExpressADListener listener) { super(context); this.listener = listener; }

    public interface BoundData {
        int getAdPatternType();
    }

    public BoundData getBoundData() { return () -> 1; }
    public int getECPM() { return AdPlaceholder.bidPrice(); }
    public String getApkInfoUrl() { return null; }
    public Map<String, Object> getExtraInfo() { return extraInfo; }
    public void sendWinNotification(int price) {}
    public void sendLossNotification(int price, int reason, String adnId) {}
    public void preloadVideo() {}
    public void setMediaListener(NativeExpressMediaListener mediaListener) {}

    /** Shows the placeholder; a click on it reports the click. */
    public void render() {
        removeAllViews();
        addView(AdPlaceholder.create(getContext(), v -> listener.onADClicked(this)));
        listener.onRenderSuccess(this);
        listener.onADExposure(this);
    }

    public void destroy() { removeAllViews(); }
}
