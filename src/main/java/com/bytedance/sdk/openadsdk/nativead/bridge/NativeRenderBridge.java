/*
 * Adapts a TTNativeAd.ExpressRenderListener to the Bridge interface by unpacking the render result
 * for event code 142101 from the call's ValueSet and passing it to onRenderSuccess. Other codes,
 * and every call made while the listener is null, do nothing and return null.
 */
package com.bytedance.sdk.openadsdk.nativead.bridge;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import guard.bridge.proto.value.shared.defaults.ValueSetDefaults;

/**
 * Forwards express render results received through the bridge to the listener.
 */
public class NativeRenderBridge implements Bridge {
    /**
     * Shared default ValueSet, fixed in the constructor and returned by values().
     */
    private ValueSet valueSet;
    private final TTNativeAd.ExpressRenderListener renderListener;

    public NativeRenderBridge(TTNativeAd.ExpressRenderListener renderListener) {
        super();
        this.renderListener = renderListener;
        valueSet = ValueSetDefaults.defaultValueSet;

    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (renderListener == null) {
            return null;
        }
        switch (i) {
            case 142101:
                // Argument layout: slot 0 is the rendered View, 1 the width, 2 the height and 3
                // the express flag; these slots must match the order the sender packs them in.
                View view = valueSet.objectValue(0, View.class);
                float width = valueSet.floatValue(1);
                float height = valueSet.floatValue(2);
                boolean isExpress = valueSet.booleanValue(3);
                renderListener.onRenderSuccess(view, width, height, isExpress);
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
