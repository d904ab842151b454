package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Stand-in for the Pangle/CSJ ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public interface CSJSplashAd extends TTClientBidding {
    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    interface SplashCardListener {
        void onSplashCardReadyToShow(CSJSplashAd ad);
        void onSplashCardClick();
        void onSplashCardClose();
    }

    interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);
        void onSplashClickEyeClick();
        void onSplashClickEyeClose();
    }

    View getSplashView();
    int getInteractionType();
    void setSplashAdListener(SplashAdListener listener);
}
