/*
 * Adapts a CSJSplashAd.SplashCardListener to the Bridge interface, turning event codes passed to
 * call into listener callbacks. The click and close codes carry no arguments, while the
 * ready-to-show code wraps the Bridge found in slot 0 in an AdObjectBridge.
 */
package com.bytedance.sdk.openadsdk.splash.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.adimpl.bridge.wrapper.AdObjectBridge;

import guard.bridge.proto.value.shared.defaults.ValueSetDefaults;

/**
 * Forwards splash card events received through the bridge to the listener.
 */
public class SplashCardBridge implements Bridge {
    private ValueSet valueSet;
    private final CSJSplashAd.SplashCardListener cardListener;

    public SplashCardBridge(CSJSplashAd.SplashCardListener cardListener) {
        super();
        this.cardListener = cardListener;
        valueSet = ValueSetDefaults.defaultValueSet;

    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // Without a listener nothing is delivered and null is returned.
        if (cardListener == null) {
            return null;
        }
        switch (i) {
            // Click and close ignore the ValueSet entirely, so any argument set the sender passes
            // for them is unused.
            case 112102:
                cardListener.onSplashCardClick();
                break;
            case 112103:
                cardListener.onSplashCardClose();
                break;
            // This code starts with 121, while click and close start with 112; it must match
            // exactly what the sender emits when the card is ready.
            case 121201:
                AdObjectBridge adObjectBridge = new AdObjectBridge(valueSet.objectValue(0, Bridge.class));
                cardListener.onSplashCardReadyToShow(adObjectBridge);
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
