/*
 * Adapts a CSJSplashAd.SplashClickEyeListener to the Bridge interface. call maps code 113101 to
 * onSplashClickEyeReadyToShow, passing the slot-0 Bridge wrapped in an AdObjectBridge, and maps
 * 113102 and 113103 to the argument-free click and close callbacks. Unmatched codes and a null
 * listener leave call returning null with no effect.
 */
package com.bytedance.sdk.openadsdk.splash.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.adimpl.bridge.wrapper.AdObjectBridge;

import guard.bridge.proto.value.shared.defaults.ValueSetDefaults;

/**
 * Forwards splash click-eye events received through the bridge to the listener.
 */
public class SplashClickEyeBridge implements Bridge {
    private ValueSet valueSet;
    private final CSJSplashAd.SplashClickEyeListener splashClickEyeListener;

    public SplashClickEyeBridge(CSJSplashAd.SplashClickEyeListener splashClickEyeListener) {
        super();
        this.splashClickEyeListener = splashClickEyeListener;
        valueSet = ValueSetDefaults.defaultValueSet;

    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // A missing listener turns every event into a no-op.
        if (splashClickEyeListener == null) {
            return null;
        }
        switch (i) {
            // Only the ready-to-show event reads the ValueSet, taking the ad's Bridge from slot 0.
            case 113101:
                AdObjectBridge adObjectBridge = new AdObjectBridge(valueSet.objectValue(0, Bridge.class));
                splashClickEyeListener.onSplashClickEyeReadyToShow(adObjectBridge);
                break;
            case 113102:
                splashClickEyeListener.onSplashClickEyeClick();
                break;
            case 113103:
                splashClickEyeListener.onSplashClickEyeClose();
                break;

        }
        // null is returned for every code, since none of these events produces a reply.
        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
