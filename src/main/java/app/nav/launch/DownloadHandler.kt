/*
 * Forwards WebView download URLs to a loader found through the router, after checking that the URL
 * is non-empty and the reported length is positive; each failed check logs an error instead.
 */
package app.nav.launch

import android.webkit.DownloadListener
import app.crypt.core.base.text.TextDecoder
import app.lifecycle.core.base.log.util.Logger
import com.crypto.text.StringDecoder
import app.nav.launch.ScriptLoader as EventTriggerManager

class DownloadHandler : DownloadListener {
    /**
     * NavigatorProvider runs once, on first read; a null result is cached too, so a loader missing
     * then stays missing for this handler.
     */
    private val navigator: EventTriggerManager? by lazy(NavigatorProvider)

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // Branches are tried in order, so an empty URL is the only error logged even when the
        // length is also zero.
        when {
            (url.isNullOrEmpty() == true) -> {
                Logger.error(TextDecoder.decode(byteArrayOf(), 157))
            }
            (contentLength <= 0) -> {
                Logger.error(TextDecoder.decode(byteArrayOf(), 172))
            }
            (navigator != null) -> {
                Logger.debug(StringDecoder.decode(byteArrayOf(), 136) + url + "]")
                navigator?.requestLoad(url)
            }
            else -> {
                Logger.error(StringDecoder.decode(byteArrayOf(), 88))
            }
        }
    }
}
