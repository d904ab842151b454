package app.nav.launch

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Told when a web page has finished loading, and whether it failed. */
fun interface AppState {
    fun onPageLoaded(url: String?, loadError: Boolean)
}

/** A web view client that tracks load errors of the main page and reports the finished load. */
open class BaseWebViewClient(private val listener: AppState?) : WebViewClient() {
    var loadError = false

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        loadError = false
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request?.isForMainFrame == true) loadError = true
        super.onReceivedError(view, request, error)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageLoaded(view, url, loadError)
    }

    open fun onPageLoaded(view: WebView?, url: String?, loadError: Boolean) {
        listener?.onPageLoaded(url, loadError)
    }

    @Deprecated("WebViewClient's")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = false
}
