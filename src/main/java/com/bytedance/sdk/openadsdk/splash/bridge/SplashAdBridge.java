/*
 * Adapts a CSJSplashAd.SplashAdListener to the Bridge interface. Each call carries an event code
 * and a ValueSet; the Bridge in slot 0 is wrapped in an AdObjectBridge and handed to the show,
 * click or close callback that the code selects. values() returns the shared default ValueSet set
 * in the constructor.
 */
package com.bytedance.sdk.openadsdk.splash.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.adimpl.bridge.wrapper.AdObjectBridge;

import guard.bridge.proto.value.shared.defaults.ValueSetDefaults;

/**
 * Forwards splash ad events received through the bridge to the listener.
 */
public class SplashAdBridge implements Bridge {
    private ValueSet valueSet;
    private final CSJSplashAd.SplashAdListener splashAdListener;

    public SplashAdBridge(CSJSplashAd.SplashAdListener splashAdListener) {
        super();
        this.splashAdListener = splashAdListener;
        valueSet = ValueSetDefaults.defaultValueSet;

    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // A null listener means events are dropped and null is returned.
        if (splashAdListener == null) {
            return null;
        }
        switch (i) {
            // Show and click read only slot 0, the ad's Bridge, and each event gets its own
            // AdObjectBridge wrapper.
            case 111101:
                AdObjectBridge adObjectBridge = new AdObjectBridge(valueSet.objectValue(0, Bridge.class));
                splashAdListener.onSplashAdShow(adObjectBridge);
                break;
            case 111102:
                AdObjectBridge adObjectBridge2 = new AdObjectBridge(valueSet.objectValue(0, Bridge.class));
                splashAdListener.onSplashAdClick(adObjectBridge2);
                break;
            // The close event adds an int in slot 1, passed through unchanged as the finish type.
            case 111103:
                AdObjectBridge adObjectBridge3 = new AdObjectBridge(valueSet.objectValue(0, Bridge.class));
                int finishType = valueSet.intValue(1);
                splashAdListener.onSplashAdClose(adObjectBridge3, finishType);
                break;
        }
        // The result is null for every code, including the unknown ones that the switch ignores.
        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
