/*
 * Adapts TTNativeExpressAd.ExpressVideoAdListener to Bridge, turning event ids 152101 to 152108
 * passed to call into the listener's video callbacks. Only the error and progress events read
 * arguments from the ValueSet; the rest ignore it. call returns null in every case, and unmatched
 * ids or a null listener do nothing. values returns the ValueSet set in the constructor.
 */
package com.bytedance.sdk.openadsdk.a.yw.yw.yw;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import protect.constants.proto.values.defaults.shared.getLazyInstance;

public class ub implements Bridge {
    private final TTNativeExpressAd.ExpressVideoAdListener lq;
    private ValueSet yw;

    public ub(TTNativeExpressAd.ExpressVideoAdListener listener) {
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
            case 152101: {
                lq.onVideoLoad();
                break;
            }
            case 152102: {
                // The two error ints come from indices 0 and 1, in the order onVideoError takes
                // them.
                int arg1 = values.intValue(0);
                int arg2 = values.intValue(1);
                lq.onVideoError(arg1, arg2);
                break;
            }
            case 152103: {
                lq.onVideoAdStartPlay();
                break;
            }
            case 152104: {
                lq.onVideoAdPaused();
                break;
            }
            case 152105: {
                lq.onVideoAdContinuePlay();
                break;
            }
            case 152106: {
                // Progress arrives as two longs at indices 0 and 1 and is forwarded in the same
                // order.
                long arg1 = values.longValue(0);
                long arg2 = values.longValue(1);
                lq.onProgressUpdate(arg1, arg2);
                break;
            }
            case 152107: {
                lq.onVideoAdComplete();
                break;
            }
            case 152108: {
                lq.onClickRetry();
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
