/*
 * Sets up the WebView used by WebFragment. configure enables JavaScript and DOM storage, turns off
 * caching, refuses mixed content and installs a new WebPageClient and ChromeClient. The nested
 * Factory creates the ViewModel for ViewModelProvider and throws for any class that a WebViewModel
 * cannot be assigned to.
 */
package app.webview

import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.d.wa.StringDecoder
import app.viewmodel.BaseViewModel

class WebViewModel : BaseViewModel() {

    class Factory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts WebViewModel or any supertype of it, such as ViewModel, so
            // the unchecked cast that follows holds.
            return if (modelClass.isAssignableFrom(WebViewModel::class.java)) {
                WebViewModel() as T
            } else {
                throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 84))
            }
        }
    }

    fun configure(view: WebView) {
        val holder = view
        val settings = holder.settings

        holder.settings.blockNetworkImage = false

        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // LOAD_NO_CACHE fetches every resource from the network, so pages stay current but cannot
        // load offline.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // mixedContentMode exists only from API 21, which is why the check is needed. NEVER_ALLOW
        // stops HTTPS pages from loading HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // Each configure call creates its own client, so error state is never shared between
        // WebViews.
        holder.webViewClient = WebPageClient()
        holder.webChromeClient = ChromeClient()
    }

    class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(
            view: WebView,
            newProgress: Int
        ) {
            // Adds nothing beyond the default behaviour.
            super.onProgressChanged(view, newProgress)
        }
        // Claims every file chooser request without showing a chooser
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
            return true
        }

    }
}
