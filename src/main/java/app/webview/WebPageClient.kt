/*
 * A WebViewClient that tracks whether the current load hit an error and reports that state when a
 * page finishes. The error callbacks set the flag, and the request-based shouldOverrideUrlLoading
 * clears it on each navigation. onPageFinished then passes the flag to the onPageLoaded hook,
 * which does nothing here. The URL-based override additionally refuses any address that matches
 * neither of two decoded prefixes.
 */
package app.webview

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.crypt.text.codec.core.StringCipher
import com.d.wa.StringDecoder

class WebPageClient : WebViewClient() {

    /**
     * Holds 1 after an error and 0 otherwise; only setError writes it.
     */
    private var errorFlag: Int = 0

    fun setError(error: Boolean) {
        errorFlag = if (error) {
            1
        } else {
            0
        }
    }

    fun isError(): Boolean {
        return errorFlag != 0
    }


    // Only URLs starting with one of the two prefixes are loaded by the WebView
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?
    ): Boolean {
        // A null url is not overridden, so the WebView handles it itself.
        if (url == null) {
            return false
        }
        // The negation turns a prefix match into false, which lets the WebView proceed. A url
        // matching neither prefix yields true and is not loaded.
        return !(url.startsWith(StringDecoder.decode(byteArrayOf(), 197))
            || url.startsWith(StringCipher.decrypt2(byteArrayOf(), 220)))
    }



    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Clears any earlier failure so it is not reported for the next page, and leaves the
        // navigation decision to the superclass.
        setError(false)
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        super.onPageFinished(view, url)
        // A null view or url skips onPageLoaded entirely, so the hook never receives nulls.
        if (view == null) {
            return;
        }
        if (url == null) {
            return;
        }
        onPageLoaded(view, url, isError())
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        // Only main-frame failures mark the load as failed. Errors in subresources such as images
        // or scripts leave the flag untouched.
        if (request.isForMainFrame()) {
            super.onReceivedError(
                view,
                error.getErrorCode(),
                error.getDescription().toString(),
                request.getUrl().toString()
            )
            setError(true)
        }
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // This older callback has no main-frame check, so any reported error sets the flag.
        setError(true)
    }

    open fun onPageLoaded(view: WebView, url: String, error: Boolean) {
    }

}
