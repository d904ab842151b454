/*
 * Sets up the push module in the main process. The module is enabled only when the DeviceInfo
 * preference equals 1. A listener is installed that turns each key/value event into an
 * EventDispatcher event, and then the module is initialized. start logs and runs this setup, while
 * stop only logs.
 */
package com.app.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.device.DeviceInfo;
import com.util.text.StringDecoder;

import java.util.HashMap;

import app.sdk.event.EventDispatcher;
import sdk.core.platform.common.util.LogUtil;
import app.util.ProcessUtil;
import app.event.dispatch.EventListener;
import app.event.dispatch.PushModule;
import sdk.text.codec.base.impl.StringCipher;

public class SdkInitializer {
    public void start(Context context) {
        LogUtil.debugTraced(StringDecoder.decode(new byte[]{},1), StringDecoder.decode(new byte[]{},46));
        initSdk(context);
    }

    public void stop(Context context) {
        LogUtil.debugTraced(StringCipher.decrypt(new byte[]{},176), StringDecoder.decode(new byte[]{},178));
    }

    private void initSdk(Context ctx) {
        // Other processes skip the whole setup, so the listener and init are never applied there.
        if (!ProcessUtil.isMainProcess(ctx)) {
            return;
        }
        int mNow = DeviceInfo.getPreferenceInt();
        // Any value other than 1, including 0 or a negative value, leaves the module disabled, but
        // the listener is still set and init still runs.
        boolean isOk = mNow == 1;
        String msgOk = StringDecoder.decode(new byte[]{},78) + isOk;
        LogUtil.debugTraced(StringDecoder.decode(new byte[]{},217), msgOk);
        PushModule.Companion companion = PushModule.companion;
        companion.getModule().setEnabled(isOk);
        companion.getModule().setListener(new EventListener() {
            @Override
            public void onEvent(@NonNull String key, @NonNull String value) {
                String msgEvent = StringDecoder.decode(new byte[]{},233) + key + StringCipher.decrypt(new byte[]{},113) + value;
                LogUtil.debugTraced(StringDecoder.decode(new byte[]{},16), msgEvent);
                // A new two-entry map is built for each event, holding the key and the value under
                // fixed decoded names.
                HashMap<String, String> params = new HashMap<>();
                params.put(StringCipher.decrypt(new byte[]{},88), key);
                params.put(StringCipher.decrypt(new byte[]{},135), value);
                // The prefix of value decides which of two decoded event names is sent; both
                // events carry the same params.
                if (!value.startsWith(StringDecoder.decode(new byte[]{},7))) {
                    LogUtil.debugTraced(StringDecoder.decode(new byte[]{},235), StringDecoder.decode(new byte[]{},192));
                    EventDispatcher.getInstance().event(ctx, StringDecoder.decode(new byte[]{},184), params);
                } else {
                    LogUtil.debugTraced(StringDecoder.decode(new byte[]{},152), StringDecoder.decode(new byte[]{},232));
                    EventDispatcher.getInstance().event(ctx, StringCipher.decrypt(new byte[]{},67), params);
                }
            }
        });
        // init runs even when isOk is false; in that case the module has only been set to
        // disabled.
        companion.getModule().init(ctx);
        LogUtil.debugTraced(StringCipher.decrypt(new byte[]{},87), StringDecoder.decode(new byte[]{},127));
    }
}
