/*
 * Turns an incoming intent's data path into navigation. After an analytics event, the path is
 * split. With at least three parts, the second part selects a ReplacementKind, and its key, the
 * third part and the query are forwarded to a fixed route. Shorter paths go to
 * ReplacementMap.replaceIn, whose callback navigates to a non-empty result URL. The first branch
 * finishes at once, while the replacement path finishes only inside that callback.
 */
package com.galdelia.content

import app.bootstrap.AnalyticsTracker
import app.lifecycle.startup.BaseFragmentActivity
import app.logging.AppLogger
import app.routing.core.api.launcher.Router
import app.router.extensions.RouterContext
import app.strings.StringCipher
import app.text.replace.ReplacementKind
import app.text.replace.ReplacementMap
import com.core.base.common.arch.store.AdJsonFetcher
import com.d.wa.StringDecoder

class RouterActivity : BaseFragmentActivity() {

    override fun countEntries() {
        val scheme = intent.data?.path
        val query = intent.data?.query
        // A missing data URI or an empty path ends the activity with nothing routed.
        if (scheme.isNullOrEmpty()) {
            router.debug(StringDecoder.decode(byteArrayOf(), 110))
            finish()
            return
        }
        AnalyticsTracker.logEvent(
            StringCipher.decode(byteArrayOf(), 243),
            mapOf(StringCipher.decode(byteArrayOf(), 57) to StringDecoder.decode(byteArrayOf(), 6))
        )
        router.info(StringDecoder.decode(byteArrayOf(), 39) + scheme)
        val appkCodes = scheme.split(*arrayOf<String>())
        // Parts 1 and 2 are read, so at least three are required; part 0 is not used.
        if (appkCodes.size >= 3) {
            router.info(
                StringDecoder.decode(byteArrayOf(), 19) + appkCodes[1] +
                    StringCipher.decode(byteArrayOf(), 170) + appkCodes[2]
            )
            val appKey = ReplacementKind.values()
                .firstOrNull { it.listAll() == appkCodes[1] }
            if (appKey != null) {
                Router.lazyInstance().build(StringDecoder.decode(byteArrayOf(), 116))
                    .withString(StringCipher.decode(byteArrayOf(), 217), appKey.listAll())
                    .withString(StringCipher.decode(byteArrayOf(), 124), appkCodes[2])
                    .withString(StringDecoder.decode(byteArrayOf(), 11), query).navigation()
                finish()
            } else {
                router.info(StringCipher.decode(byteArrayOf(), 226) + scheme)
                finish()
            }
        } else {
            val replacementMap = ReplacementMap.instance
            replacementMap.replaceIn(scheme, query) { url ->
                // 成功后跳转其他页面，关闭前面页面
                if (url.isNotEmpty()) {
                    AdJsonFetcher.getLazyInstance().countEntries(StringDecoder.decode(byteArrayOf(), 205), true)
                    val routerContext = RouterContext(this@RouterActivity)
                    val postcard = routerContext.router.build(url)
                    // The activity finishes before navigation, which goes through
                    // routerContext.baseContext.
                    finish()
                    postcard.navigation(routerContext.baseContext)
                }
            }
        }
    }

    companion object {
        /**
         * A getter, so AppLogger.getInstance runs on every use of router.
         */
        private val router get() = AppLogger.getInstance(StringCipher.decode(byteArrayOf(), 168))
    }

}
