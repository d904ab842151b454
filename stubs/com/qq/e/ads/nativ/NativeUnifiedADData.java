// Stand-in for the Tencent GDT ad SDK: only the members the tree uses.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.qq.e.ads.AdPlaceholder;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Tencent GDT ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class NativeUnifiedADData extends LiteAbstractAD {
    private NativeADEventListener listener;

    public NativeUnifiedADData(String posId) { super(posId); }

    public String getTitle() { return "Ad"; }
    public String getDesc() { return "Ad"; }
    public String getIconUrl() { return null; }
    public String getImgUrl() { return null; }
    public List<String> getImgList() { return new ArrayList<>(); }
    public boolean isAppAd() { return false; }
    public int getAdPatternType() { return 1; }
    public int getAppStatus() { return 0; }
    public int getProgress() { return 0; }
    public int getPictureWidth() { return 0; }
    public int getPictureHeight() { return 0; }
    public void setNativeAdEventListener(NativeADEventListener listener) { this.listener = listener; }

    /** Shows the placeholder in the container; a click on it or on a click view reports the click. */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
        View.OnClickListener click = v -> { if (listener != null) listener.onADClicked(); };
        if (container.getChildCount() == 0) container.addView(AdPlaceholder.create(context, click));
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(click);
        if (listener != null) listener.onADExposed();
    }

    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener mediaListener) {}
    public void startVideo() {}
    public void pauseVideo() {}
    public void destroy() {}
    public void setVideoMute(boolean mute) {}
}
