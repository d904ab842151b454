/*
 * Each test opens WebViewActivity with the same https reward URL under the same extra key. The
 * first calls the JavaScript bridge directly to check that giveReward sets RESULT_REWARD and
 * goback finishes. The second reads the WebView's mixed-content mode. The third feeds a main-frame
 * host-lookup error into the client the activity installed and expects the retry layout to show.
 */
package com.talmetec.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.util.Collections;
import java.util.Map;
import com.shjdha.android.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void jsBridgeRewardSetsTheResultAndGobackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("StringDecoder.decode#119", "https://example.com/reward");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // JsBridge is an inner class, so it is created through the activity instance; calling its
        // methods directly needs no page or JavaScript.
        WebViewActivity.JsBridge bridge = activity.new JsBridge();
        bridge.giveReward("https://example.com/done");
        assertEquals(WebViewActivity.RESULT_REWARD, shadowOf(activity).getResultCode());
        bridge.goback();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secureRewardPagesLoadNoPlainHttpContent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("StringDecoder.decode#119", "https://example.com/reward");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.q85);
        // MIXED_CONTENT_NEVER_ALLOW stops an https page from loading http subresources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
    }

    @Test
    public void aMainFrameLoadErrorShowsTheRetryLayout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("StringDecoder.decode#119", "https://example.com/reward");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.q85);
        // isForMainFrame returns true so the error stands for a failure of the page itself, the
        // case this test covers.
        WebResourceRequest request = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse("https://example.com/reward"); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        WebResourceError error = new WebResourceError() {
            // ERROR_HOST_LOOKUP with this description mimics a host name that cannot be resolved.
            @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        // Robolectric's shadow returns the WebViewClient the activity set, so the call reaches the
        // activity's own handler without any network.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request, error);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fum).getVisibility());
    }
}
