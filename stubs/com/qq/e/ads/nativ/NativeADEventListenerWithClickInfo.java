package com.qq.e.ads.nativ;

import android.view.View;

/** Stand-in for the Tencent GDT ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public abstract class NativeADEventListenerWithClickInfo implements NativeADEventListener {
    @Override
    public final void onADClicked() { onADClicked(null); }

    public abstract void onADClicked(View adView);
}
