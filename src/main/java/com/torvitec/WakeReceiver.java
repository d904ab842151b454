/*
 * Receives the push library's wake callback, logs the wake type, and reports an event whose name
 * ends with that numeric type.
 */
package com.torvitec;

import cn.jpush.android.service.WakedResultReceiver;

import com.d.wa.StringDecoder;

import app.crypt.text.codec.impl.TextDecoder;
import app.push.sdk.PushSdk;
import app.push.core.service.wake.dispatch.EventTriggerManager;
import app.push.core.service.wake.dispatch.PushLogger;

public final class WakeReceiver extends WakedResultReceiver {
    /**
     * 被拉活后的回调
     */
    @Override
    public void onWake(int wakeType) {
        super.onWake(wakeType);
        PushLogger.logInfoDefault(PushLogger.instance, PushSdk.instance.getTag(), StringDecoder.decode(new byte[]{}, 39) + wakeType, null, 4, null);
        // wakeType is appended as decimal text to a decoded prefix, so each wake type reports
        // under its own event name.
        EventTriggerManager.getLazyInstance().report(PushSdk.getContext(), TextDecoder.decrypt2(new byte[]{}, 89) + wakeType);
    }
}
