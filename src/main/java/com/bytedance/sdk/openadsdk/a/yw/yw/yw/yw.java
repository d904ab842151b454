/*
 * Adapts TTNativeExpressAd.AdInteractionListener to Bridge, using the same event ids and argument
 * layout as lq for clicks, shows and render results, plus 151105 for dismissal. call unpacks
 * positional values from the ValueSet, forwards them, and returns null in every case. Unknown ids
 * and a null listener are ignored. values returns the ValueSet set in the constructor.
 */
package com.bytedance.sdk.openadsdk.a.yw.yw.yw;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import protect.constants.proto.values.defaults.shared.getLazyInstance;

public class yw implements Bridge {
    private final TTNativeExpressAd.AdInteractionListener lq;
    private ValueSet yw;

    public yw(TTNativeExpressAd.AdInteractionListener listener) {
        this.lq = listener;
        this.yw = getLazyInstance.label;
    }

    @Override
    public <T> T call(int type, ValueSet values, Class<T> returnType) {
        if (lq == null) {
            return null;
        }

        // dispatches the event id to the matching listener callback
        switch (type) {
            case 151101: {
                View view = values.objectValue(0, View.class);
                int arg2 = values.intValue(1);
                lq.onAdClicked(view, arg2);
                break;
            }
            case 151102: {
                View view = values.objectValue(0, View.class);
                int arg2 = values.intValue(1);
                lq.onAdShow(view, arg2);
                break;
            }
            case 151103: {
                View view = values.objectValue(0, View.class);
                // A render failure carries a String at index 1 and an int at index 2, after the
                // view.
                String arg2 = values.objectValue(1, String.class);
                int arg3 = values.intValue(2);
                lq.onRenderFail(view, arg2, arg3);
                break;
            }
            case 151104: {
                View view = values.objectValue(0, View.class);
                // A render success carries two floats at indices 1 and 2, forwarded in that order.
                float arg2 = values.floatValue(1);
                float arg3 = values.floatValue(2);
                lq.onRenderSuccess(view, arg2, arg3);
                break;
            }
            case 151105: {
                // Dismissal reads nothing from values; it only forwards the event.
                lq.onAdDismiss();
                break;
            }
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return yw;
    }
}
