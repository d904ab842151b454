package com.app.page;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The landing page of an ad the user tapped: shows the target url the ad facade passes. */
public class TargetActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(com.codec.text.StringDecoder.decode(new byte[]{}, 222));
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
