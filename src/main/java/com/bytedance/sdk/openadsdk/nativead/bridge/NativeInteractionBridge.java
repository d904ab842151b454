/*
 * Adapts a TTNativeAd.AdInteractionListener to the Bridge interface. The other side invokes call
 * with an integer event code and a ValueSet of arguments, and call unpacks those arguments and
 * forwards them to the matching listener method. Any Bridge found among the arguments is wrapped
 * in an AdInteractionObject before delivery, and values() exposes the shared default ValueSet.
 */
package com.bytedance.sdk.openadsdk.nativead.bridge;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.adimpl.bridge.wrapper.AdInteractionObject;

import guard.bridge.proto.value.shared.defaults.ValueSetDefaults;

/**
 * Forwards native ad interaction events received through the bridge to the listener.
 */
public class NativeInteractionBridge implements Bridge {
    /**
     * Set once in the constructor to the shared default ValueSet and returned by values(); it is a
     * separate object from the per-call valueSet parameter of call.
     */
    private ValueSet valueSet;
    private final TTNativeAd.AdInteractionListener interactionListener;

    public NativeInteractionBridge(TTNativeAd.AdInteractionListener interactionListener) {
        super();
        this.interactionListener = interactionListener;
        valueSet = ValueSetDefaults.defaultValueSet;

    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // With no listener every event is dropped, and call returns null whether or not the code
        // matched.
        if (interactionListener == null) {
            return null;
        }
        switch (i) {
            // Click layout: slot 0 holds the View and slot 1 the ad object's Bridge; 141102 reads
            // the same slots but goes to onAdCreativeClick.
            case 141101:
                View view1 = valueSet.objectValue(0, View.class);
                AdInteractionObject interactionObject1 = new AdInteractionObject(valueSet.objectValue(1, Bridge.class));
                interactionListener.onAdClicked(view1, interactionObject1);
                break;
            case 141102:
                View view2 = valueSet.objectValue(0, View.class);
                AdInteractionObject interactionObject2 = new AdInteractionObject(valueSet.objectValue(1, Bridge.class));
                interactionListener.onAdCreativeClick(view2, interactionObject2);
                break;
            // The show event carries no View, so its Bridge sits in slot 0 rather than slot 1.
            case 141103:
                AdInteractionObject interactionObject3 = new AdInteractionObject(valueSet.objectValue(0, Bridge.class));
                interactionListener.onAdShow(interactionObject3);
                break;
        }
        // Unknown codes fall through the switch and are ignored.
        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
