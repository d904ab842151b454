/*
 * Hosts a WebView that shows either HTML text fetched through AssetLoader for certain launch
 * types, or a URL passed in the launching Intent, and reports outcomes to the caller through
 * setResult codes. onCreate configures the settings and reads the url, type and title extras. It
 * then picks the content source, and only when no HTML text was loaded does it install PageClient,
 * ChromeClient, DownloadHandler and the JsBridge interface. PageClient and the retry button share
 * pageState to decide whether the error layout stays visible after a load ends. ChromeClient
 * stores the page's file-chooser callback in filePathCallback, and onActivityResult later answers
 * and clears it.
 */
package com.talmetec.events;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.d.wa.StringDecoder;
import com.shjdha.android.R;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import app.download.work.WorkScheduler;
import app.util.AssetLoader;
import app.sdk.internal.core.util.Logger2;
import app.util.StringCodec;
import app.util.StringConfig;
import ads.sdk.internal.launch.SdkManager;
import app.config.model.ShareItem;

public class WebViewActivity extends Activity {
    /**
     * Result code set by onFreegetButtonClick, with no data, and by page script through
     * JsBridge.giveReward, with the URL in an extra.
     */
    public static final int RESULT_REWARD = 2;
    /**
     * Result code set only by JsBridge.jumpTo, together with the URL it was given.
     */
    public static final int RESULT_JUMP = 3;

    public static final String logPrefix = StringDecoder.decode(new byte[]{}, 49);

    /**
     * Request code that ties the picker started by openFileChooser to the branch in
     * onActivityResult that answers filePathCallback.
     */
    private static final int FILE_CHOOSER_REQUEST = 0x9001;

    private WebView webView;   // 网页容器
    private TextView retryButton;
    /**
     * Last value from ChromeClient.onProgressChanged, from 0 to 100; it is only written in this
     * class.
     */
    private int progress;

    /**
     * May be null if the layout has no such view, so every use below checks for null first.
     */
    public View loadingView = null;
    private RelativeLayout errorLayout;

    /**
     * Callback handed over by WebView in onShowFileChooser. It must be answered once, with a Uri
     * array or null, and is cleared afterwards so a later result cannot reach a stale callback.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * 0 while loading normally. The older onReceivedError sets it to 1, onPageFinished keeps the
     * error layout visible while it is 1, and the retry button puts it back to 0 before reloading.
     */
    private int pageState = 0;
    /**
     * Empty means no inline HTML, in which case onCreate falls back to the url extra.
     */
    public String htmlData = ""; // 网页 html 文本

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String trace = app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 241) + requestCode + app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 48);

        Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 3), trace);

        // Only RESULT_OK with FILE_CHOOSER_REQUEST delivers a Uri. RESULT_OK with any other
        // request code, and any result code other than OK or CANCELED, returns early and leaves
        // filePathCallback untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == FILE_CHOOSER_REQUEST) {
                if (null == filePathCallback) return;
                // A picker that returns no Intent or no data yields an array holding one null
                // entry, not a null array.
                Uri selectedImage = (data == null) ? null : data.getData();
                filePathCallback.onReceiveValue(new Uri[]{selectedImage});
            } else return;
        } else if (resultCode == RESULT_CANCELED) {
            if (null == filePathCallback) return;
            filePathCallback.onReceiveValue(null);
        } else return;

        // Reached only after the callback was answered, so a second result cannot invoke it again.
        filePathCallback = null;
    }

    @Override
    public void onBackPressed() {
        // 直接关闭换页
        finish();
    }

    /**
     * Has the single View parameter that layout click attributes need; it reuses onBackPressed so
     * closing and back behave the same.
     */
    public void onCloseButtonClick(View v) {
        onBackPressed();
    }

    /**
     * Unlike giveReward, this sets RESULT_REWARD with no data Intent and finishes at once.
     */
    public void onFreegetButtonClick(View v) {
        setResult(RESULT_REWARD);
        finish();
    }

    /**
     * Methods exposed to page script under the name given to addJavascriptInterface in onCreate;
     * WebView calls them on its own background thread, not the UI thread. giveReward and jumpTo
     * only record a result, which the caller receives once the activity finishes.
     */
    public final class JsBridge {
        @JavascriptInterface
        public void giveReward(String url) {
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(new byte[]{}, 169), url);
            // A later setResult, for example from jumpTo or onFreegetButtonClick, replaces this
            // result; the last call before finishing wins.
            setResult(RESULT_REWARD, intent);
        }

        @JavascriptInterface
        public void jumpTo(String url) {
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(new byte[]{}, 207), url);
            setResult(RESULT_JUMP, intent);
        }

        @JavascriptInterface
        public void openWeb(String url) {
            String webAction = StringDecoder.decode(new byte[]{}, 124);

            // Any failure while parsing or starting the activity, such as no app handling the
            // intent, is caught and dropped, so script never sees an error.
            try {
                Uri mUri = Uri.parse(url);
                Intent intent = new Intent(webAction, mUri);
                startActivity(intent);
            } catch (Exception e) {
                return;
            }
        }

        @JavascriptInterface
        public void goback() {
            // Same exit as the back key, so script can close the page.
            onBackPressed();
        }

        public void noop(String data) {
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getPackageName();
        // The layout and view ids are resource names as they stand; the lookups below assume these
        // views exist, and only loadingView, tvPolicy and the close button are checked for null.
        setContentView(R.layout.ijl);

        loadingView = findViewById(R.id.t4v);

        errorLayout = findViewById(R.id.fum);
        retryButton = findViewById(R.id.u20);
        errorLayout.setVisibility(View.GONE);

        TextView tvPolicy = findViewById(R.id.s3w);
        // The policy text is replaced only when the view exists and the device language differs
        // from the decoded language code.
        if (tvPolicy != null && !getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 204)))
            tvPolicy.setText(app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 86));

        webView = findViewById(R.id.q85);
        webView.setBackgroundColor(Color.WHITE);

        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are needed by pages that call JsBridge; cross-origin access
        // from file URLs stays off while plain file and content access stay on.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);

        // Wide viewport together with overview mode lays the page out at its declared width and
        // then zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDisplayZoomControls(false);

        // Mixed-content blocking exists only from API 21 and the Safe Browsing switch only from
        // API 26, hence the version checks.
        final int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        if (version >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(true);
        }

        final Intent intent = getIntent();

        // 获取 url
        final String url = intent.getStringExtra(StringDecoder.decode(new byte[]{}, 119));
        // type and title also steer orientation, zoom, the content source and the close button
        // further down.
        final String type = intent.getStringExtra(StringDecoder.decode(new byte[]{}, 141));
        final String title = intent.getStringExtra(StringDecoder.decode(new byte[]{}, 122));

        // An exception from the orientation lock is swallowed, so the page still opens in whatever
        // orientation the device has.
        if (type != null && type.equals(StringDecoder.decode(new byte[]{}, 70))) {
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (Exception er) {
            }
        }

        // Built-in pinch zoom is turned on only for two specific titles; any other title, and a
        // null or empty one, turns it off.
        if (!TextUtils.isEmpty(title)
                && (
                title.equals(StringDecoder.decode(new byte[]{}, 7))
                        || title.equals(StringDecoder.decode(new byte[]{}, 3))
        )
        ) {
            webSettings.setBuiltInZoomControls(true);
        } else {
            webSettings.setBuiltInZoomControls(false);
        }

        // Landscape keeps the default text zoom; only portrait with the matching title rescales
        // the text.
        int configN = getResources().getConfiguration().orientation;
        if (configN == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (configN == Configuration.ORIENTATION_PORTRAIT) {
            if (!TextUtils.isEmpty(title)
                    && (
                    title.equals(StringDecoder.decode(new byte[]{}, 47))
            )
            ) {
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // Example: a width of 720 px gives 720/860 = 0.837, which rounds to 0.84, and
                // textZoom becomes (int)(0.84*230) = 193. A width of 1080 px gives 1.26, which is
                // capped at 1.0, so textZoom is 230.
                float factor = displayMetrics.widthPixels / 860.0f;
                BigDecimal bigDecimal = new BigDecimal(factor);
                // scale width against 860px, capped at 1.0
                double scale = Math.min(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), 1.0);
                webSettings.setTextZoom((int) (scale * 230.0));
            }

        }

        // Reset before the lookup so that a failure inside the try leaves it empty and the URL
        // path is taken.
        htmlData = "";
        try {
            String html = "";
            // Two type values each select a different config name; any other type, or null, leaves
            // html empty and skips the asset lookup.
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 111), type)) {
                html = app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 245);
            } else if (TextUtils.equals(app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 172), type)) {
                html = StringDecoder.decode(new byte[]{}, 30);
            }
            Logger2.debug(StringDecoder.decode(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 49) + html);
            if (!TextUtils.isEmpty(html)) {
                 // The name is resolved through StringConfig and then used to load entries through
                 // AssetLoader from the SDK context; only the first entry is used, and a null or
                 // empty list leaves htmlData empty.
                 html = StringConfig.getInstance(this).resolve(html);
                Logger2.debug(StringDecoder.decode(new byte[]{}, 81), app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 207) + html);

                List<String> ss = AssetLoader.loadConfigs(SdkManager.getInstance().getContext(), "", html);
                if (ss != null && ss.size() > 0) {
                    htmlData = ss.get(0);
                    // Unless AssetLoader reports load state 3, the entry goes through
                    // StringCodec.decode twice before use; in state 3 it is used as stored.
                    if( AssetLoader.getLoadState() != 3)
                        htmlData = StringCodec.decode(StringCodec.decode(ss.get(0)));
                }
            }
        } catch (Throwable e) {
            // Every Throwable, errors included, is printed and swallowed, so the activity falls
            // back to the url extra.
            e.printStackTrace();
        }
        Logger2.debug(app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 92), app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 99) + htmlData.length());
        // Inline HTML takes priority over the url extra; with neither, a toast picked by device
        // language is shown and the activity finishes.
        if (!TextUtils.isEmpty(htmlData)) {
            if (loadingView != null) loadingView.setVisibility(View.GONE);
            // An empty base URL is passed along with the decoded MIME type and encoding, and no
            // history URL.
            webView.loadDataWithBaseURL("", htmlData, StringDecoder.decode(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 95), null);
        } else if (url != null) {
            webView.loadUrl(url);
        } else {
            Toast.makeText(this, getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 11)) ? StringDecoder.decode(new byte[]{}, 22) : app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 255), Toast.LENGTH_SHORT).show();

            // finish does not end onCreate, so the rest of the method still runs, with a null url.
            finish();
        }

        String logTag = StringDecoder.decode(new byte[]{}, 147);

        String logMessageLine = app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 239) + url;

        Logger2.debugMessage(logTag, logMessageLine);

        // Fades the button in over 300 ms as feedback, then hides the error layout. It reloads the
        // original url only when there is one; with an empty url, nothing is reloaded.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0.0f, 1.0f});
                animator.setDuration(300);
                animator.start();

                if (webView != null) {
                    errorLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(url)) {
                        if (loadingView != null)
                            loadingView.setVisibility(View.VISIBLE);
                        // Reset before reloading so that onPageFinished shows the error layout
                        // again only if a new error occurs.
                        pageState = 0;

                        webView.loadUrl(url);
                        return;
                    }

                }

            }
        });
        // The clients and the script bridge are attached only in URL mode; inline HTML gets no
        // JsBridge object, no download dialog and none of PageClient's error handling.
        if (TextUtils.isEmpty(htmlData)) {
            webView.setWebViewClient(new PageClient());

            webView.setWebChromeClient(new ChromeClient());

            webView.setDownloadListener(new DownloadHandler());

            webView.addJavascriptInterface(new JsBridge(), StringDecoder.decode(new byte[]{}, 224));
        }
        // Once a title extra is set, ChromeClient.onReceivedTitle no longer overwrites it with the
        // page's own title.
        if (title != null) {
            TextView tvTitle = findViewById(R.id.w01);
            tvTitle.setText(title);
        }
        // Any non-null type removes the close button. When that button exists, the WebView is also
        // set to MATCH_PARENT (-1) in both directions and placed below the view with id oug, since
        // rule 3 is RelativeLayout.BELOW.
        if (type != null) {
            ImageButton closeBtn = findViewById(R.id.q5g);
            if (closeBtn != null) {
                ViewGroup pb = ((ViewGroup) closeBtn.getParent());
                if (pb != null) {
                    pb.removeView(closeBtn);
                }

                RelativeLayout.LayoutParams wv_prm = new RelativeLayout.LayoutParams(-1, -1);
                wv_prm.addRule(3, R.id.oug);
                wv_prm.setMargins(0, 0, 0, 0);
                webView.setLayoutParams(wv_prm);
            }
        }
    }

    private void openFileChooser() {
        // Action, category and MIME type are decoded strings; wrapping the intent in a chooser
        // lets the user pick the app, and the answer comes back to onActivityResult under
        // FILE_CHOOSER_REQUEST.
        Intent i = new Intent(app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 36));
        i.addCategory(app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 211));
        i.setType(StringDecoder.decode(new byte[]{}, 44));
        startActivityForResult(Intent.createChooser(i, app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 109)), FILE_CHOOSER_REQUEST);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so WebView never goes back through its own history; every other
        // key falls through to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Turns a WebView download request into a confirmation dialog and, if confirmed, a
     * WorkScheduler task. At most one dialog is built at a time, and each new request overwrites
     * pendingUrl, so confirming downloads the most recent URL.
     */
    public class DownloadHandler implements DownloadListener {
        public String pendingUrl;
        public Dialog dialog;

        private DownloadHandler() {
        }

        private void showDownloadDialog(String url) {
            pendingUrl = url;
            // While a dialog is open, a new request only updates pendingUrl. Both button handlers
            // set dialog back to null, which lets the next request build a fresh dialog.
            if (dialog == null) {
                String title = app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 170);
                String msg = app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 56);
                String positive = app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 15);
                String negative = app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 225);

                // All four texts switch to the alternate set whenever the device language differs
                // from the decoded code.
                if (!WebViewActivity.this.getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 192))) {
                    title = StringDecoder.decode(new byte[]{}, 20);
                    msg = StringDecoder.decode(new byte[]{}, 191);
                    positive = app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 222);
                    negative = StringDecoder.decode(new byte[]{}, 144);
                }

                this.dialog = new AlertDialog.Builder(WebViewActivity.this)
                        .setTitle(title)
                        .setMessage(msg)
                        .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startDownloadTask(pendingUrl);
                                DownloadHandler.this.dialog = null;
                            }
                        })
                        .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DownloadHandler.this.dialog = null;
                            }
                        })
                        .show();
                // Taps outside the dialog are ignored, so the user has to choose a button.
                this.dialog.setCanceledOnTouchOutside(false);
            }
        }

        /**
         * The ShareItem only carries the url and a description chosen by language. The task is
         * keyed by url and grouped by that description, and its checksum is a decoded prefix plus
         * the current time in milliseconds, so two confirmations of the same URL get different
         * checksums.
         */
        private void startDownloadTask(String url) {
            ShareItem shareItem = new ShareItem();
            shareItem.height = 0;
            shareItem.shareType = 0;
            shareItem.orientation = 1;

            shareItem.description = WebViewActivity.this.getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 121)) ? app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 102) : StringDecoder.decode(new byte[]{}, 39);

            shareItem.url = url;
            shareItem.duration = 0;

            WorkScheduler scheduler = WorkScheduler.getInstance(WebViewActivity.this);
            WorkScheduler.TaskInfo ti = new WorkScheduler.TaskInfo(shareItem.url);
            ti.setGroupId(shareItem.description).setChecksum(app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 27) + System.currentTimeMillis());
            scheduler.addTask(ti);
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            showDownloadDialog(url);
        }
    }

    /**
     * Drives the loading and error views in URL mode, and hands links with schemes other than two
     * allowed prefixes to other apps.
     */
    public class PageClient extends WebViewClient {
        private PageClient() {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            String trace = app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 170);
            String msg = app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 230);
            Logger2.debugTraced(trace, msg);
            // Each new load hides the error layout and shows the loading view; onPageFinished
            // hides the loading view again.
            errorLayout.setVisibility(View.GONE);
            if (loadingView != null)
                loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            String trace = app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 2);
            String msg = StringDecoder.decode(new byte[]{}, 240);
            Logger2.debugTraced(trace, msg);

            if (loadingView != null)
                loadingView.setVisibility(View.GONE);


            // Loading the replacement page after an error fires onPageStarted, which hides the
            // error layout, so it is shown again here while pageState is still 1.
            if (pageState == 1) {
                if (errorLayout != null)
                    errorLayout.setVisibility(View.VISIBLE);

            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            String trace = StringDecoder.decode(new byte[]{}, 57);
            String errorDescriptionLog = app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 137) + description;

            Logger2.debugTraced(trace, errorDescriptionLog);

            String trace1 = app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 202);
            String errorUrlLog = StringDecoder.decode(new byte[]{}, 124) + failingUrl;

            Logger2.debugTraced(trace1, errorUrlLog);

            pageState = 1;

            if (loadingView != null)
                loadingView.setVisibility(View.GONE);

            if (view != null) {
                // Only PageClient is installed on webView, so view and the field are the same
                // WebView here, and the second load follows the first.
                view.loadUrl(StringDecoder.decode(new byte[]{}, 125));
                webView.loadUrl(app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 123) + app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 138));
            }

            if (errorLayout != null)
                errorLayout.setVisibility(View.VISIBLE);
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (error != null) {
                String trace = app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 240);

                String codeAndDescription = StringDecoder.decode(new byte[]{}, 4) + error.getErrorCode() + app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 66) + error.getDescription();

                Logger2.debugTraced(trace, codeAndDescription);
            }

            if (request != null) {
                String requestUrlLog = StringDecoder.decode(new byte[]{}, 251) + request.getUrl();
                Logger2.debugTraced(app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 201), requestUrlLog);

                String methodLog = StringDecoder.decode(new byte[]{}, 184) + request.getMethod();
                Logger2.debugTraced(app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 119), methodLog);

                Map<String, String> headers = request.getRequestHeaders();

                // Iterated without a null check, so this relies on WebView always supplying a
                // header map.
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    String headerLog = app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 205) + entry.getKey() + StringDecoder.decode(new byte[]{}, 189) + entry.getValue();
                    Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 6), headerLog);
                }
            }

            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 91), app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 23));

            if (errorResponse != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                {
                    String statusCodeLog = StringDecoder.decode(new byte[]{}, 17) + errorResponse.getStatusCode();

                    Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 176), statusCodeLog);
                }
                {
                    String reasonPhraseLog = app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 216) + errorResponse.getReasonPhrase();
                    Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 33), reasonPhraseLog);
                }
            }

            if (request != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String errorUrlLog = app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 25) + request.getUrl();
                Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 127), errorUrlLog);
            }

            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            String trace = app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 70);
            String msg = app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 58);
            Logger2.debugTraced(trace, msg + error.getPrimaryError());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 144), app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 80) + url);

            errorLayout.setVisibility(View.GONE);

            if (!url.startsWith(StringDecoder.decode(new byte[]{}, 193))
                    && !url.startsWith(StringDecoder.decode(new byte[]{}, 67))
            ) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 165), uri);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            return false;
        }
    }

    /**
     * Handles alerts, progress, page titles and file chooser requests for pages loaded in URL
     * mode.
     */
    public class ChromeClient extends WebChromeClient {
        private ChromeClient() {
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            String trace = StringDecoder.decode(new byte[]{}, 236);
            String msg = app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 76) + message;

            Logger2.debugTraced(trace, msg);

            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

            String title = app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 62);
            String ok = StringDecoder.decode(new byte[]{}, 15);

            // Title and button text switch to the alternate set whenever the device language
            // differs from the decoded code.
            if (!getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 108))) {
                title = StringDecoder.decode(new byte[]{}, 187);
                ok = StringDecoder.decode(new byte[]{}, 200);
            }

            builder.setTitle(title)
                    .setMessage(message).setPositiveButton(ok, null);

            builder.setOnKeyListener(new AlertDialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    String trace = StringDecoder.decode(new byte[]{}, 98), msg = app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 134) + keyCode + app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 231) + event;

                    Logger2.verbose(trace, msg);

                    return true;
                }
            });

            AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();

            result.confirm();

            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            String trace = StringDecoder.decode(new byte[]{}, 133);
            String msg = StringDecoder.decode(new byte[]{}, 14) + newProgress;

            Logger2.debugTraced(trace, msg);

            // Only stores the value; no view is updated from it.
            progress = newProgress;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            String trace = StringDecoder.decode(new byte[]{}, 189);
            String msg = StringDecoder.decode(new byte[]{}, 98) + title;

            Logger2.debugTraced(trace, msg);

            // Looked up under its own decoded key on each title change. The page title is shown
            // only when that extra is missing or empty.
            String extraTitle = getIntent().getStringExtra(app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 163));
            TextView tvTitle = findViewById(R.id.w01);
            if (extraTitle == null || extraTitle.length() == 0) {
                tvTitle.setText(title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePath, WebChromeClient.FileChooserParams fileChooserParams) {
            Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 144));

            filePathCallback = filePath;
            WebViewActivity.this.openFileChooser();
            return true;
        }
    }

}
