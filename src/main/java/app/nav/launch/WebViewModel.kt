/*
 * Configures a WebView and keeps the state its pages report in LiveData: load progress, a
 * page-finished flag and the current URL. configureWebView installs one of two inner
 * WebViewClients and a WebChromeClient. The chrome client posts progress and, at 100, evaluates
 * the supplied script. File chooser requests from the page are stored in fileCallback and launched
 * through openFileChooser. They are answered when the host forwards onActivityResult. reload and
 * goBackIfPossible act on whatever WebView the caller passes in, with reload reading the url
 * LiveData.
 */
package app.nav.launch

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.d.wa.StringDecoder

import io.reactivex.rxjava3.functions.Consumer

import java.util.Locale

import app.lifecycle.bridge.OptionalValue
import app.lifecycle.bridge.OptionalValue.AbsentValue
import app.lifecycle.bridge.OptionalValue.NamedValue
import app.lifecycle.bridge.OptionalValue.PresentValue
import app.lifecycle.startup.AppContextHolder
import app.lifecycle.startup.context.findAppCompatActivity
import app.logging.Logger2
import app.binding.common.mapper.UriLauncher
import app.strings.ByteDecoder

@Suppress("DEPRECATION")
class WebViewModel : ViewModel() {
    /**
     * Pending chooser callback from onShowFileChooser; set back to null once answered so no later
     * result reaches it twice.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Tags the chooser launch in openFileChooser; onActivityResult only delivers a picked file
     * when the returned request code equals this.
     */
    private val requestCode = 36865
    val pageFinished = MutableLiveData<OptionalValue<Boolean>>(PresentValue(true))
    val progress = MutableLiveData<OptionalValue<Int>>(NamedValue(ByteDecoder.decode(byteArrayOf(), 148)))
    val url = MutableLiveData<OptionalValue<String>>(NamedValue(StringDecoder.decode(byteArrayOf(), 170)))
    /**
     * Matched against URL schemes after they are lowercased, so an entry only matches when written
     * in lowercase.
     */
    val allowedSchemes: List<String> = mutableListOf<String>()

    private fun runScript(script: String?, view: WebView) {
        script?.let {
            // An empty or null script is skipped; otherwise the fixed prefix is added unless the
            // code already starts with the decoded marker.
            if (it.isNotEmpty()) {
                val jsCode: String =
                    if (it.startsWith(StringDecoder.decode(byteArrayOf(), 47))) {
                        it
                    } else {
                        ByteDecoder.decode(byteArrayOf(), 124) + it
                    }
                // The completion callback only logs; the value the script returns is discarded.
                view.evaluateJavascript(
                    jsCode
                ) {
                    Logger2.log(StringDecoder.decode(byteArrayOf(), 234) + url)
                }
            }
        }
    }

    /** Error free reloading */
    fun reload(view: WebView) {
        // On API 26 and up a BaseWebViewClient has its loadError flag cleared before reloading;
        // other clients and older APIs skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (view.webViewClient as? BaseWebViewClient)?.let {
                it.loadError = false
            }
        }
        // Nothing loads when the url LiveData holds no OptionalValue or one whose value is null.
        url.value?.value?.let {
            view.loadUrl(it)
        }
    }

    fun goBackIfPossible(view: WebView?): Boolean =
        view?.let {
            // True only when history existed and goBack ran; a null view or empty history gives
            // false so the caller can handle the back press itself.
            if (it.canGoBack()) {
                it.goBack()
                true
            } else false
        } ?: false

    /** Delivers the picked file to the pending file chooser callback. */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // A RESULT_OK for another request code leaves the callback pending; a missing
                // intent or data URI is delivered as null.
                if (requestCode == this.requestCode) {
                    fileCallback?.onReceiveValue(
                        intent?.data
                            ?.takeIf { resultCode == Activity.RESULT_OK }
                            ?.let { arrayOf(it) }
                    )
                    fileCallback = null
                }
            }

            // Cancellation answers the callback with null whatever the request code; result codes
            // other than OK and CANCELED are ignored.
            Activity.RESULT_CANCELED -> {
                fileCallback?.onReceiveValue(null)
                fileCallback = null
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView(
        webView: WebView,
        script: String?,
        listener: AppState?,
        filtered: Boolean
    ) {
        val settings = webView.settings
        webView.settings.blockNetworkImage = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Pages are always fetched fresh, and on API 21 and up insecure subresources on secure
        // pages are blocked.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        webView.webViewClient =
            if (filtered) FilteredWebViewClient(listener) // client with launch filter
            else SchemeFilterClient(listener)
        webView.setDownloadListener(DownloadHandler())
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The finished load is posted as PresentValue and every lower value as
                // AbsentValue, so observers can tell them apart; the script runs each time
                // progress reaches 100.
                if (newProgress == 100) {
                    progress.postValue(PresentValue(newProgress))
                    runScript(script, webView)
                } else progress.postValue(AbsentValue(newProgress))
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                view: WebView?,
                callback: ValueCallback<Array<Uri>>?,
                params: FileChooserParams?,
            ): Boolean {
                // The view's context must resolve to an AppCompatActivity, otherwise the non-null
                // assertions throw.
                fileCallback = callback
                val activity: AppCompatActivity = view!!.context!!.findAppCompatActivity()!!
                openFileChooser(activity)
                // Returning true tells the WebView the app will answer the stored callback.
                return true
            }
        }
    }

    @Suppress("DEPRECATION")
    fun openFileChooser(activity: Activity): Boolean =  ///Without Activity Result API
        try {
            // Started with requestCode so its result comes back through onActivityResult; if
            // starting fails a toast is shown and false returned.
            activity.startActivityForResult(
                Intent.createChooser(
                    Intent(ByteDecoder.decode(byteArrayOf(), 244)).apply {
                        addCategory(ByteDecoder.decode(byteArrayOf(), 157))
                        type = ByteDecoder.decode(byteArrayOf(), 8)
                    },
                    ByteDecoder.decode(byteArrayOf(), 252)
                ),
                requestCode
            )
            true
        } catch (ex: Exception) {
            Toast.makeText(AppContextHolder.lazyInstance, StringDecoder.decode(byteArrayOf(), 73), Toast.LENGTH_SHORT).show()
            false
        }

    inner class FilteredWebViewClient(listener: AppState?) : BaseWebViewClient(listener) {
        private val consumer =  UriConsumer()
        private val filter = UriLauncher(consumer)

        // Loads inside the WebView only when the launcher handled the URL and accepted it as a web URI
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            if (view == null) return true
            if (url == null) return true
            // Cleared before each URL so acceptance left from an earlier URL cannot carry over.
            consumer.reset()
            return filter.openUri(url).let {
                // For example, openUri returning 0 returns true at once and never consults the
                // consumer.
                if (it == 0) true
                else {
                    if (consumer.isAccepted()) {
                        super.shouldOverrideUrlLoading(view, url)
                    }
                    else true
                }
            }
        }

        inner class UriConsumer : Consumer<Uri> {
            private var accepted = false

            fun reset() {
                accepted = false
            }

            fun setAccepted(value: Boolean) {
                accepted = value
            }

            override fun accept(t: Uri) {
                // Acceptance reflects the last Uri this consumer received, judged by the same
                // launcher's isWebUri.
                accepted = filter.isWebUri(t)
            }

            fun isAccepted() = accepted
        }
    }

    inner class SchemeFilterClient(listener: AppState?) : BaseWebViewClient(listener) {
        override fun onPageLoaded(
            view: WebView?,
            url: String?,
            loadError: Boolean
        ) {
            super.onPageLoaded(view, url, loadError)
            // On a load error observers still get true, wrapped in a NamedValue with a decoded
            // label instead of a PresentValue.
            if (!loadError) pageFinished.postValue(PresentValue(true))
            else pageFinished.postValue(NamedValue(StringDecoder.decode(byteArrayOf(), 112), true))
        }

        // URLs whose scheme is in allowedSchemes load inside the WebView; a URL without a scheme is not overridden
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            view ?: return true
            url ?: return true
            val scheme = Uri.parse(url).scheme ?: return false
            return !allowedSchemes.contains(scheme.lowercase(Locale.getDefault()))
        }
    }
}
