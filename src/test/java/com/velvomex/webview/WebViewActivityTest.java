/*
 * Builds WebViewActivity from an intent that carries a page URL under the extra key
 * TextDecoder.decode returns for key 81. It then inspects the web_view WebView through its
 * Robolectric shadow. One test checks that the URL is loaded and that a JavaScript interface is
 * registered under the name StringDecoder.decrypt returns for key 103. The other checks that mixed
 * content is never allowed.
 */
package com.velvomex.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import app.crypt.text.codec.impl.StringDecoder;
import com.codec.strings.TextDecoder;
import com.shjdha.android.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheUrlFromItsExtrasWithTheSurveyBridgeInstalled() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(TextDecoder.decode(new byte[]{}, 81), "https://example.com/survey");
        // setup takes the activity through create, start and resume, so the page load and the
        // WebView settings are in place before the asserts.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("https://example.com/survey", shadowOf(webView).getLastLoadedUrl());
        // The shadow returns null when no object was added under that name, so assertNotNull fails
        // if the bridge is missing.
        assertNotNull(shadowOf(webView).getJavascriptInterface(StringDecoder.decrypt(new byte[]{}, 103)));
    }

    @Test
    public void secureSurveyPagesLoadNoPlainHttpContent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(TextDecoder.decode(new byte[]{}, 81), "https://example.com/survey");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
    }
}
