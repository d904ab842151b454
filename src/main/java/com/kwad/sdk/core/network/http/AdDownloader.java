/*
 * Runs a single download through one process-wide HTTP proxy and turns its outcome into a boolean
 * plus an error message. The first call picks the proxy: ProxyProvider's proxy when the app config
 * service reports the HTTP proxy as enabled, otherwise a DefaultHttpProxy. That choice is cached
 * in a static field for all later calls.
 */
package com.kwad.sdk.core.network.http;

import com.strings.decoder.StringDecoder;
import com.kwad.framework.base.FrameworkConfig;
import com.kwad.sdk.ProxyProvider;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.proxy.CustomHttpProxy;
import com.kwad.sdk.core.network.proxy.DefaultHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;

import app.diagnostics.StackTraceUtils;

import java.io.OutputStream;

public final class AdDownloader {

    /**
     * Set only while null. Later changes to the proxy setting have no effect once this holds a
     * proxy.
     */
    private static AdHttpProxy proxy;

    /**
     * Returns false when no AppConfigService is registered, so a missing service falls back to
     * DefaultHttpProxy.
     */
    private static boolean isProxyEnabled() {
        AppConfigService service = ServiceProvider.get(AppConfigService.class);
        return service != null && service.isHttpProxyEnabled();
    }

    public static boolean downloadToStream(String url, OutputStream os, DownloadResult result, long downloadSize, boolean isApkType, AdHttpResponseListener listener) {
        boolean isProxy = isProxyEnabled();
        if (proxy == null) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 199), app.crypt.StringDecoder.decode(new byte[]{}, 234) + isProxy);
            if (isProxy) {
                proxy = ProxyProvider.getHttpProxy();
            } else {
                proxy = new DefaultHttpProxy();
            }
        }
        if (FrameworkConfig.isDebug) {
            if (proxy instanceof CustomHttpProxy) {
                Logger2.debug(app.crypt.StringDecoder.decode(new byte[]{}, 104), StringDecoder.decode(new byte[]{}, 36));
            } else {
                Logger2.debug(app.crypt.StringDecoder.decode(new byte[]{}, 70), app.crypt.StringDecoder.decode(new byte[]{}, 147));
            }
        }
        try {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 250), app.crypt.StringDecoder.decode(new byte[]{}, 130) + downloadSize + StringDecoder.decode(new byte[]{}, 113) + url);
            // Any exception from the proxy is swallowed below.
            proxy.downloadUrlToStream(url, os, downloadSize, isApkType, listener);
            return true;
        } catch (Exception e) {
            Logger2.debug(app.crypt.StringDecoder.decode(new byte[]{}, 166), StackTraceUtils.getStackTraceString(e));
            // On failure, result receives the exception message, so result must be non-null
            // whenever the proxy may throw. On success result is left untouched.
            result.msg = e.getMessage();
            return false;
        }
    }

    /**
     * Out-parameter whose msg is written only on a failed download.
     */
    public static final class DownloadResult {

        public String msg;
    }
}
