/*
 * Shows a page in a WebView and reports ad clicks to SurveyManager. onCreate reads the URL from
 * the intent and then calls setupWebView. That method configures the view, exposes a JsBridge to
 * page scripts and loads the URL. With no URL, it shows a language-dependent toast and closes. The
 * page calls JsBridge.showDescription to record whether an ad was clicked, and onPause reports a
 * non-click if no click was recorded.
 */
package com.velvomex.webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.codec.strings.TextDecoder;
import com.shjdha.android.R;
import com.vimedia.game.SurveyManager;

import java.util.Locale;

import app.core.bridge.api.log.Logger2;
import app.crypt.text.codec.impl.StringDecoder;

public class WebViewActivity extends AppCompatActivity {
    private String logTag = StringDecoder.decrypt(new byte[]{}, 73);
    private String url;
    private WebView webView;
    /**
     * Set by JsBridge and read in onPause. It is cleared at the end of onCreate.
     */
    private boolean adClicked = false;

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        //设置交互接口
        webView.addJavascriptInterface(new JsBridge(), StringDecoder.decrypt(new byte[]{}, 103));
        webView.getSettings().setDomStorageEnabled(true);
        webView.requestFocus();
        webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webView的大小
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // setSafeBrowsingEnabled exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(true);
        }

        if (url != null) {
            webView.loadUrl(url);
        } else {
            String tip = StringDecoder.decrypt(new byte[]{}, 224);
            // Picks the alternate tip text when the device language matches a decoded code.
            // Otherwise the first tip is shown.
            Locale locale = getResources().getConfiguration().locale;
            String language = locale.getLanguage();
            if (language.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 76))) {
                tip = StringDecoder.decrypt(new byte[]{}, 152);
            }
            Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
            // Closes the activity because there is nothing to show. The client below is still
            // attached first.
            finish();
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every navigation inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onReceivedError(WebView view, final int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                super.onPageStarted(view, url, facIcon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page finishes, a second decoded address is loaded into the same view.
                view.loadUrl(TextDecoder.decode(new byte[]{}, 94));
                super.onPageFinished(view, url);
            }


        });

    }


    private void initViews() {
        webView = findViewById(R.id.web_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initViews();
        // The target URL comes from an intent extra, and a missing extra leaves url null.
        url = getIntent().getStringExtra(TextDecoder.decode(new byte[]{}, 81));
        setupWebView();
        adClicked = false;
    }

    /**
     * Objects of this class are registered with the WebView so that the page's scripts can call
     * into the activity.
     */
    public final class JsBridge {
        @JavascriptInterface
        public void showDescription(String str) {
            Logger2.debug(logTag, StringDecoder.decrypt(new byte[]{}, 9) + url + TextDecoder.decode(new byte[]{}, 141) + str);
            // Only an exact match with the decoded value counts as a click. Any other string
            // clears the flag, and every call reports the result.
            if (str.equals(TextDecoder.decode(new byte[]{}, 101))) {
                adClicked = true;
            } else
                adClicked = false;

            SurveyManager.getInstance().surveyAdClickExposure(adClicked);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A false report is sent on pause only when no click was recorded. This avoids a false
        // report after a true one.
        if (!adClicked) {
            SurveyManager.getInstance().surveyAdClickExposure(false);
        }
    }
}
