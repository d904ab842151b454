/*
 * Builds news-feed fragments from the DPSdk widget factory and starts that SDK with a token
 * resolved from the current settings item. createFragment attaches a shared listener whose
 * callbacks only log each feed event. fetchNewsIfAllowed returns early when the bootstrap's init
 * result is true. Otherwise it resolves the active item's token through a lazily built KeyResolver
 * and caches the outcome in lastResult. It then passes the outcome to DpSdkBootstrap.initSdk.
 */
package app.news.tabs

import androidx.fragment.app.Fragment
import app.common.crypto.StringCipher
import app.common.util.AppHolder
import app.core.AdLog
import app.nav.fragments.SettingsStore
import app.sdk.log.DefaultLogTag
import app.store.loader.KeyResolver
import app.viewmodel.BaseViewModel
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import com.bytedance.sdk.dp.IDPWidget
import com.d.wa.StringDecoder
import widget.action.DpSdkBootstrap

class NewsTabProvider : BaseViewModel() {
    private val providerLazy = lazy { KeyResolver() }

    /**
     * Each callback calls the superclass method first, then writes a log entry; none of them reads
     * the event map.
     */
    private val listener = object : IDPNewsListener() {
        override fun onDPNewsDetailEnter(map: Map<String, Any?>) {
            super.onDPNewsDetailEnter(map)
            AdLog.i(
                DefaultLogTag.DEFAULT,
                StringCipher.decrypt(byteArrayOf(), 165),
                StringDecoder.decrypt(byteArrayOf(), 66)
            )
        }

        override fun onDPNewsDetailExit(map: Map<String, Any?>) {
            super.onDPNewsDetailExit(map)
            AdLog.i(
                DefaultLogTag.DEFAULT,
                StringDecoder.decrypt(byteArrayOf(), 138),
                StringCipher.decrypt(byteArrayOf(), 25)
            )
        }

        override fun onDPNewsItemClick(map: Map<String, Any?>) {
            super.onDPNewsItemClick(map)
            AdLog.i(
                DefaultLogTag.DEFAULT,
                StringDecoder.decrypt(byteArrayOf(), 59),
                StringCipher.decrypt(byteArrayOf(), 104)
            )
        }

        override fun onDPVideoPlay(map: Map<String, Any?>) {
            super.onDPVideoPlay(map)
            AdLog.i(
                DefaultLogTag.DEFAULT,
                StringDecoder.decrypt(byteArrayOf(), 2),
                StringDecoder.decrypt(byteArrayOf(), 171)
            )
        }

        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            AdLog.i(
                DefaultLogTag.DEFAULT,
                StringDecoder.decrypt(byteArrayOf(), 28),
                StringDecoder.decrypt(byteArrayOf(), 153)
            )
        }
    }

    fun createFragment(tabType: Int): Fragment {
        //使用该DPWidgetNewsParams配置新闻SDK需要的功能
        val params = DPWidgetNewsParams.obtain().apply {
            //允许详情页显示锁定
            allowDetailShowLock(true)
            //注册事件监听
            listener(listener)
        }
        //创建新闻Tabs挂件
        val widget : IDPWidget = when (tabType) {
            // Only tabType 1 yields the single-tab widget; any other value, such as 0 or 2, falls
            // through to the multi-tab widget.
            1 -> DPSdk.factory().createNewsOneTab(params)
            else -> DPSdk.factory().createNewsTabs(params)
        }
        //从IDPWidget获取Fragment完成之后使用
        return widget.fragment
    }

    fun fetchNewsIfAllowed() {
        // A null init result counts as false, so fetching goes ahead until the value is explicitly
        // true.
        if (DpSdkBootstrap.initResult.value ?: false) return

        getLazyInstance {
            val active = SettingsStore.getInstance().currentItem
            val token = active?.token
            // stays null when there is no token to resolve
            var result: String? = null
            if (token.isNullOrEmpty()) {
                AdLog.i(
                    DefaultLogTag.DEFAULT,
                    StringDecoder.decrypt(byteArrayOf(), 3),
                    StringDecoder.decrypt(byteArrayOf(), 198)
                )
            } else {
                // The first call here creates the KeyResolver through providerLazy; later calls
                // reuse it.
                result = resolveProvider.resolveToken(token)
                // lastResult changes only on this branch, so an empty or missing token leaves the
                // previous value in place.
                lastResult = result   // ← cache it
            }
            // initSdk runs in both branches, receiving null when the token was null or empty.
            DpSdkBootstrap.initSdk(AppHolder.getContext(), result)
        }
    }

    private val resolveProvider : KeyResolver get() = providerLazy.value
    var lastResult: String? = null
        private set
    companion object {
        @JvmField
        val tag: String = StringDecoder.decrypt(byteArrayOf(), 121)
    }
}
