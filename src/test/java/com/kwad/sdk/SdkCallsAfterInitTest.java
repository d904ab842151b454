/*
 * Initialises the ad SDK with an app id and then calls several parts that run after start. The
 * device info reply carries the SDK version code, the crash filter is asked about an exception and
 * a stack line, signing adds one header, and the action reporter is called three ways, which
 * passes as long as none of the calls throws.
 */
package com.kwad.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.commercial.action.ActionReporter;
import com.kwad.sdk.core.crypto.SignUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.handler.DeviceInfoHandler;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.crash.filter.CrashFilter;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkCallsAfterInitTest {
    @Test
    public void deviceInfoCrashFilterSigningAndReportsRunOnceTheSdkStarted() {
        // Init comes first, and each call below is checked only in this started state.
        KsAdSDK.init(RuntimeEnvironment.getApplication(), new SdkConfig.Builder().appId("90001").build());

        Object[] reply = new Object[1];
        new DeviceInfoHandler().handle("{}", new ResponseCallback() {
            @Override
            public void onSuccess(Object info) {
                reply[0] = info;
            }
        });
        assertEquals(3037200, ((DeviceInfoHandler.DeviceInfo) reply[0]).sdkVersionCode);

        // no class names are configured, so every stack counts as the app's
        assertTrue(CrashFilter.isAppException(new IllegalStateException()));
        assertTrue(CrashFilter.isAppStack("at com.example.Main"));

        Map<String, String> headers = new HashMap<>();
        // The URL has query parameters b and a and the body is {}, and exactly one header must be
        // added for them.
        SignUtils.addSign("http://127.0.0.1/api?b=2&a=1", headers, "{}");
        assertEquals(1, headers.size());

        AdTemplate template = new AdTemplate();
        // These three reports have no assertions; the test only needs them to return without
        // throwing.
        ActionReporter.reportClickEvent(template);
        ActionReporter.reportDurationMillis(template, 1200L);
        ActionReporter.reportInstallError(template, 1, "disk full");
    }
}
