package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Baidu mobads SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class XNativeView extends FrameLayout {
    public XNativeView(Context context) { super(context); }

    public void setNativeItem(NativeResponse response) {}
    public void setNativeVideoListener(INativeVideoListener listener) {}
    public void setVideoMute(boolean mute) {}
    public void setShowProgress(boolean show) {}
    public void setProgressBarColor(int color) {}
    public void setProgressBackgroundColor(int color) {}
    public void setProgressHeightInDp(int dp) {}

    public void render() {
        if (getChildCount() == 0) addView(AdPlaceholder.create(getContext(), null));
    }

    public void pause() {}
}
