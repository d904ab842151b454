/*
 * Steers a WebView's navigation and page events through a ClientConfig. shouldOverrideUrlLoading
 * checks the config's time window, then an optional UrlInterceptor, then tryHandleUrl.
 * tryHandleUrl lets some prefixes load, sends others to an Activity intent, and routes the rest to
 * handleDownload or swallows them; only URLs declined by all of these reach the parent's handling.
 * Page start, finish and errors record load stages with LoadStatReporter under the inherited
 * mUniqueId and are forwarded to the config's PageListener. While clientConfig is null, every
 * navigation is blocked and listeners are skipped, so setClientConfig comes before loading.
 */
package com.kwad.sdk.core.webview.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.d.wa.ifExeE;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogInfo;
import com.kwad.sdk.core.download.deeplink.DeepLinkOpener;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.cache.LoadStatReporter;

import app.crypt.ooooOooo;

public class AdWebViewClient extends com.kwad.sdk.core.webview.client.HybridWebViewClient {

    /**
     * Null until setClientConfig; every use below checks for null first.
     */
    private com.kwad.sdk.core.webview.client.AdWebViewClient.ClientConfig clientConfig;

    /**
     * Returns the opener's raw code. A code of 1 notifies onSuccess and reports a deep-link
     * success. Any other code notifies onFailed, and only -1 also reports a failure, so a code of
     * 0 leaves no report.
     */
    public static int handleDownload(@NonNull com.kwad.sdk.core.webview.client.AdWebViewClient.ClientConfig clientConfig, String url) {
        int openDeepLink = DeepLinkOpener.openDeepLink(clientConfig.getContext(), url);
        if (openDeepLink == 1) {
            if (clientConfig.getDownloadListener() != null) {
                clientConfig.getDownloadListener().onSuccess();
            }
            AdLogReporter.reportDeepLinkSuccess(clientConfig.getAdTemplate(), "", 2, null);
        } else {
            if (clientConfig.getDownloadListener() != null) {
                clientConfig.getDownloadListener().onFailed();
            }
            if (openDeepLink == -1) {
                AdLogReporter.reportDeepLinkFailure(clientConfig.getAdTemplate(), "", 2, null);
            }
        }
        return openDeepLink;
    }

    // Returns true when the url was handled here and must not be loaded by the WebView.
    private boolean tryHandleUrl(String url) {
        try {
            // These two prefixes return false so the WebView's own loading handles them.
            if (url.startsWith(ifExeE.ooooOooo(new byte[]{}, 186)) || url.startsWith(ooooOooo.ooooOooo(new byte[]{}, 68))) {
                return false;
            }
            if (url.startsWith(ifExeE.ooooOooo(new byte[]{}, 17)) || url.startsWith(ifExeE.ooooOooo(new byte[]{}, 2))) {
                // The action and URI go out as an implicit intent. If no config is set, the URL is
                // still consumed without launching anything.
                Intent intent = new Intent(ifExeE.ooooOooo(new byte[]{}, 42), Uri.parse(url));
                com.kwad.sdk.core.webview.client.AdWebViewClient.ClientConfig clientConfig = this.clientConfig;
                if (clientConfig != null) {
                    // Exceptions from startActivity, such as no matching Activity, are caught
                    // below and make the method return false, so the WebView tries the URL
                    // instead.
                    clientConfig.getContext().startActivity(intent);
                }
                return true;
            }
            com.kwad.sdk.core.webview.client.AdWebViewClient.ClientConfig config = this.clientConfig;
            if (config != null) {
                // With auto-download on, every remaining URL is consumed by handleDownload,
                // whatever code it returns.
                if (config.isAutoDownloadEnabled()) {
                    handleDownload(this.clientConfig, url);
                    return true;
                } else if (isSupportedScheme(url)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Also catches the NullPointerException that a null url raises in startsWith, so such
            // a URL yields false.
            Logger.printStackTrace(e);
        }
        return false;
    }

    /**
     * True for a non-empty URL starting with any of four prefixes; null or empty gives false.
     */
    private static boolean isSupportedScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!url.startsWith(ooooOooo.ooooOooo(new byte[]{}, 202)) && !url.startsWith(ifExeE.ooooOooo(new byte[]{}, 103)) && !url.startsWith(ooooOooo.ooooOooo(new byte[]{}, 243))) {
            if (url.startsWith(ooooOooo.ooooOooo(new byte[]{}, 1))) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * mUniqueId is inherited and keys every LoadStatReporter record made by the page callbacks, so
     * set it before the page loads.
     */
    public final void setUniqueId(String uniqueId) {
        this.mUniqueId = uniqueId;
    }

    public final ClientConfig getClientConfig() {
        return this.clientConfig;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // The parent runs first, then the finish stage is recorded, then the listener is told.
        super.onPageFinished(webView, url);
        LoadStatReporter.recordValue(this.mUniqueId, ifExeE.ooooOooo(new byte[]{}, 219));
        ClientConfig clientConfig = this.clientConfig;
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            this.clientConfig.getPageListener().onPageFinished();
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        LoadStatReporter.recordValue(this.mUniqueId, ifExeE.ooooOooo(new byte[]{}, 255));
        ClientConfig clientConfig = this.clientConfig;
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            this.clientConfig.getPageListener().onPageStart();
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // This is the legacy four-argument overload. The error goes to the listener's
        // onReceivedHttpError, and the failure is reported to LoadStatReporter even when no config
        // is set.
        super.onReceivedError(webView, errorCode, description, failingUrl);
        Logger.d(ooooOooo.ooooOooo(new byte[]{}, 44), ifExeE.ooooOooo(new byte[]{}, 135) + errorCode);
        ClientConfig clientConfig = this.clientConfig;
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            this.clientConfig.getPageListener().onReceivedHttpError(errorCode, description, failingUrl);
        }
        LoadStatReporter.reportLoadFailure(failingUrl, description);
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        // Returning true tells the system the crash was handled, so the app process survives.
        // didCrash exists only on API 26 and up, and a render process that was killed rather than
        // crashed is left to the parent's decision.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && renderProcessGoneDetail != null && renderProcessGoneDetail.didCrash()) || super.onRenderProcessGone(webView, renderProcessGoneDetail)) {
            return true;
        }
        return false;
    }

    public final void setClientConfig(ClientConfig clientConfig) {
        this.clientConfig = clientConfig;
        // Dereferences the argument, so a null config throws NullPointerException; the config's
        // hybrid-load flag is pushed into the parent via setNeedHybridLoad.
        setNeedHybridLoad(clientConfig.isNeedHybridLoad());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Logger.w(ooooOooo.ooooOooo(new byte[]{}, 87), ifExeE.ooooOooo(new byte[]{}, 20) + url);
        // Logged and recorded before any decision, so blocked navigations are counted too.
        LoadStatReporter.recordValue(this.mUniqueId, ooooOooo.ooooOooo(new byte[]{}, 161));
        ClientConfig clientConfig = this.clientConfig;
        // Returning true cancels the load. A missing config or an expired window blocks it, as
        // does an interceptor that claims the URL or a true result from tryHandleUrl. Example:
        // with the time limit on, a start of 1000 ms and now 1700 ms give 700 > 600, so the URL is
        // blocked.
        if (clientConfig != null && clientConfig.isWithinTimeLimit()) {
            if (this.clientConfig.getUrlInterceptor() == null || !this.clientConfig.getUrlInterceptor().shouldOverrideUrlLoading(webView, url)) {
                if (!tryHandleUrl(url)) {
                    return super.shouldOverrideUrlLoading(webView, url);
                }
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Holds the client's settings and listeners, and the setters return this for chaining except
     * setLoadStartTime. By default auto-download, loading and hybrid load are on and the time
     * limit is off.
     */
    public static final class ClientConfig {
        private final Context mContext;
        private boolean clickableEnabled;
        private KsAdWebView.DownloadListener downloadListener;
        private boolean forceBackup;
        private int adStyle;
        private boolean autoDownloadEnabled = true;
        private boolean loadingEnabled = true;
        private AdTemplate mAdTemplate;
        private boolean needHybridLoad = true;
        /**
         * Zero means not started: with the time limit on, isWithinTimeLimit stays false until a
         * positive start is set.
         */
        private long loadStartTime = 0;
        private boolean timeLimitEnabled = false;
        /**
         * A fixed 600 ms window, which no setter changes.
         */
        private long timeLimitMillis = 600;
        private KsAdWebView.UrlInterceptor urlInterceptor;
        private KsAdWebView.PageListener pageListener;
        private KsAdWebView.WebViewListener webViewListener;

        public ClientConfig(Context context) {
            this.mContext = context;
        }

        private boolean isTimeLimited() {
            return this.timeLimitEnabled;
        }

        public final KsAdWebView.UrlInterceptor getUrlInterceptor() {
            return urlInterceptor;
        }

        public final boolean isAutoDownloadEnabled() {
            return this.autoDownloadEnabled;
        }

        public final boolean isNeedHybridLoad() {
            return this.needHybridLoad;
        }

        public final boolean isLoadingEnabled() {
            return this.loadingEnabled;
        }

        public final boolean isForceBackup() {
            return this.forceBackup;
        }

        /**
         * Compares System.currentTimeMillis against the start, so setLoadStartTime must use the
         * same wall clock. Example: a start of 1000 and now 1500 give 500 ≤ 600, so true; now 1601
         * gives 601, so false.
         */
        public final boolean isWithinTimeLimit() {
            if (!isTimeLimited()) {
                return true;
            }
            long currentTimeMillis = System.currentTimeMillis();
            return this.loadStartTime > 0 && currentTimeMillis - this.loadStartTime <= this.timeLimitMillis;
        }

        public final ClientConfig setUrlInterceptor(KsAdWebView.UrlInterceptor urlInterceptor) {
            this.urlInterceptor = urlInterceptor;
            return this;
        }

        public final void setLoadStartTime(long loadStartTime) {
            this.loadStartTime = loadStartTime;
        }

        public final ClientConfig setPageListener(KsAdWebView.PageListener pageListener) {
            this.pageListener = pageListener;
            return this;
        }

        public final ClientConfig setLoadingEnabled(boolean loadingEnabled) {
            this.loadingEnabled = loadingEnabled;
            return this;
        }

        // The argument is ignored; calling this always enables it.
        public final ClientConfig enableForceBackup(boolean enabled) {
            this.forceBackup = true;
            return this;
        }

        // The argument is ignored; calling this always enables it.
        public final ClientConfig enableTimeLimit(boolean enabled) {
            this.timeLimitEnabled = true;
            return this;
        }

        // The argument is ignored; calling this always enables it.
        public final ClientConfig enableClickable(boolean enabled) {
            this.clickableEnabled = true;
            return this;
        }

        public final ClientConfig setAutoDownloadEnabled(boolean autoDownloadEnabled) {
            this.autoDownloadEnabled = autoDownloadEnabled;
            return this;
        }

        public final ClientConfig setWebViewListener(KsAdWebView.WebViewListener webViewListener) {
            this.webViewListener = webViewListener;
            return this;
        }

        public final ClientConfig setAdStyle(int adStyle) {
            this.adStyle = adStyle;
            return this;
        }

        public final ClientConfig setAdTemplate(AdTemplate adTemplate) {
            this.mAdTemplate = adTemplate;
            return this;
        }

        public final AdTemplate getAdTemplate() {
            return this.mAdTemplate;
        }

        public final Context getContext() {
            return this.mContext;
        }

        public final KsAdWebView.PageListener getPageListener() {
            return this.pageListener;
        }

        public final KsAdWebView.DownloadListener getDownloadListener() {
            return this.downloadListener;
        }

        public final AdLogInfo buildAdLogParams() {
            // Clickable is sent as 1 or 0, and adStyle is 0 unless setAdStyle was called.
            return AdLogInfo.obtain().withAdStyle(this.adStyle).withClickable(this.clickableEnabled ? 1 : 0);
        }

        public final KsAdWebView.WebViewListener getWebViewListener() {
            return this.webViewListener;
        }

        public final ClientConfig setDownloadListener(KsAdWebView.DownloadListener downloadListener) {
            this.downloadListener = downloadListener;
            return this;
        }
    }
}
