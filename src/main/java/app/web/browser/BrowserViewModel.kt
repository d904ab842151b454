/*
 * Backs a WebView screen by publishing the page title, a loading flag, load progress and a
 * page-state flag as LiveData that the WebView callbacks update as pages load. bindWebView
 * installs a client that keeps URLs matching two decoded prefixes inside the view and hands every
 * other URL, and every download, to an external activity through an Intent. configureSettings and
 * applyTextZoom adjust WebSettings, and loadUrl only forwards to the view. Call bindWebView and
 * configureSettings before loadUrl so the first page already reports its state and uses these
 * settings.
 */
package app.web.browser

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.sdk.log.DefaultLogTag
import app.analytics.RequestController
import app.feed.cards.model.StateEvent
import app.media.request.model.LoadRequest
import app.tag.target.ViewGroupTarget
import app.core2.ValueConsumer
import app.common.util.AppHolder
import app.viewmodel.BaseViewModel
import app.ad.nativeview2.NativeAdViewFd7
import app.guard.strings.codec.impl.StringDecoder
import com.textguard.runtime.TextCipher

class BrowserViewModel : BaseViewModel() {
  /**
   * Set from view.title each time a page finishes loading.
   */
  val titleData = MutableLiveData<String>()
  val loading = MutableLiveData<Boolean>()
  val progress = MutableLiveData<Int>()
  // 页面开始加载时为 true，主框架加载出错时为 false
  val error = MutableLiveData<Boolean>()
  /**
   * Last URL that shouldOverrideUrlLoading let the WebView open; stays null until then and is not
   * set by loadUrl.
   */
  var currentUrl: String? = null

  /**
   * Passes a decoded placement, the layout as target, a NativeAdViewFd7 and the size 360 by 0 to
   * RequestController; results go to EmptyConsumer and are dropped.
   */
  fun showBanner(activity: FragmentActivity, layout: FrameLayout) {
    val placement = StringDecoder.decrypt2(byteArrayOf(), 39)
    RequestController.getInstance().showWithSize(placement, ViewGroupTarget(layout), activity, NativeAdViewFd7(), 360, 0, EmptyConsumer)
  }

  fun bindWebView(view: WebView) {
    view.webViewClient =
        object : WebViewClient() {
          override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            DefaultLogTag.log(TextCipher.decode(byteArrayOf(), 234), StringDecoder.decrypt2(byteArrayOf(), 21))
            loading.setValue(false)
            // The title is published only when the callback supplies a view.
            if (view != null) titleData.setValue(view.title)
          }

          override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            DefaultLogTag.log(StringDecoder.decrypt2(byteArrayOf(), 133), TextCipher.decode(byteArrayOf(), 177))
            loading.setValue(true)
            // Each new page load resets the flag to true, clearing a false left by an earlier
            // failed load.
            error.setValue(true)
          }

          override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
            super.onReceivedError(view, request, e)
            // errorCode and description on WebResourceError need API 23, so logging is limited to
            // those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
              DefaultLogTag.log(StringDecoder.decrypt2(byteArrayOf(), 59), StringDecoder.decrypt2(byteArrayOf(), 220) + e?.errorCode + " " + e?.description)
            }
            // Only main-frame failures change the flag; failed images or scripts are logged and
            // otherwise ignored.
            if (request?.isForMainFrame == true) {
              error.setValue(false)
            }
          }

          override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            DefaultLogTag.log(StringDecoder.decrypt2(byteArrayOf(), 173), StringDecoder.decrypt2(byteArrayOf(), 189) + url)
            // Returning super's result lets the WebView load the URL itself; returning true stops
            // it from loading.
            if (view == null || url == null) return super.shouldOverrideUrlLoading(view, url)
            if (url.startsWith(StringDecoder.decrypt2(byteArrayOf(), 97)) ||
                url.startsWith(TextCipher.decode(byteArrayOf(), 25))) {
              currentUrl = url
              return super.shouldOverrideUrlLoading(view, url)
            } else {
              try {
                // FLAG_ACTIVITY_NEW_TASK is required because the application context is not an
                // Activity; if no app can handle the URL the exception is caught and true is still
                // returned, so the WebView does not load it.
                val intent = Intent(TextCipher.decode(byteArrayOf(), 90), Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                AppHolder.getContext().startActivity(intent)
              } catch (e: Exception) {
                e.printStackTrace()
              }
            }
            return true
          }
        }
    view.webChromeClient =
        object : WebChromeClient() {
          override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // newProgress runs from 0 to 100.
            progress.setValue(newProgress)
          }
        }
    view.setDownloadListener(DownloadStarter)
  }

  fun configureSettings(view: WebView) {
    val settings: WebSettings = view.settings
    settings.javaScriptEnabled = true
    settings.useWideViewPort = true
    settings.loadWithOverviewMode = true
    settings.cacheMode = WebSettings.LOAD_DEFAULT
    settings.allowFileAccess = true
    settings.javaScriptCanOpenWindowsAutomatically = true
    settings.loadsImagesAutomatically = true
    settings.defaultTextEncodingName = TextCipher.decode(byteArrayOf(), 168)
    settings.domStorageEnabled = true
    // Keeps network images loading alongside loadsImagesAutomatically.
    view.settings.blockNetworkImage = false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // mixedContentMode exists only from API 21.
      settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }
  }

  fun loadUrl(view: WebView, url: String) {
    view.loadUrl(url)
  }

  fun applyTextZoom(view: WebView, zoomPreset: Int) {
    val settings: WebSettings = view.settings
    // Maps a preset to a text-zoom percentage: 1 gives 120, 2 gives 140, and any other value, such
    // as 0 or -1, gives 100.
    val zoom = when (zoomPreset) {
      1 -> 120
      2 -> 140
      else -> 100
    }
    settings.textZoom = zoom
  }

  /**
   * Receives the banner request's state events and ignores them.
   */
  private object EmptyConsumer : ValueConsumer<StateEvent<LoadRequest>> {
    override fun accept(stateEvent: StateEvent<LoadRequest>) {
      // 空实现
    }
  }

  /**
   * Only the URL is used; user agent, content disposition, MIME type and length are ignored, and a
   * failed launch is caught and printed.
   */
  private object DownloadStarter : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long) {
      try {
        val intent = Intent(StringDecoder.decrypt2(byteArrayOf(), 220), Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addCategory(TextCipher.decode(byteArrayOf(), 238))
        AppHolder.getContext().startActivity(intent)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  companion object {
    @JvmField
    val LOG_TAG = StringDecoder.decrypt2(byteArrayOf(), 171)
  }
}
