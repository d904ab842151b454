/*
 * Turns the ad SDK's callback-based content load into a suspending call that yields an ItemState
 * of BaseItem. loadDefault and loadPage run on the IO dispatcher, read the current item from
 * SettingsStore, check its auth result and app id, and return a labelled ItemState when either is
 * missing. Otherwise they call loadCpuAd with a fixed channel entry and scene number. Every
 * request carries a custom user id kept in SharedPrefsFacade.
 */
package app.cpu.ads.request

import app.common.util.AppHolder
import app.core2.ItemState
import app.core2.ValueConsumer
import app.hotnews.model.ChannelEntry
import app.nav.fragments.SettingsStore
import app.prefs.api.SharedPrefsFacade
import ads.cpu.feed.BaseItem
import ads.cpu.feed.CpuFeedAdapter
import api.channel.ApiEventService
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.d.wa.StringDecoder
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CpuAdRepository : ApiEventService {

    /**
     * Suspends until the adapter's listener delivers an ItemState. count is passed to loadAd as
     * its first argument, and loadPage passes its page number here.
     */
    suspend fun loadCpuAd(count: Int, config: String, channelId: String, entry: ChannelEntry, scene: Int, keyword: String?): ItemState<BaseItem>  =
        suspendCoroutine { continuation ->
            val adAdapter = CpuFeedAdapter(StringDecoder.decode(
                byteArrayOf((-31).toByte()), 10)).also { it.entry = entry }
            // Resumes the suspended call with the first result delivered by the ad listener
            val adListener = adAdapter.Listener(object : ValueConsumer<ItemState<BaseItem>> {
                override fun accept(itemState: ItemState<BaseItem>) {
                    continuation.resume(itemState)
                }
            })

            val context = AppHolder.getContext()
            // The callers pass the auth result's app id as channelId, so the manager is built from
            // that app id with the listener that resumes this call.
            val adRequest = NativeCPUManager(context, channelId, adListener)
            val request = CPUAdRequest.Builder().apply {
                setDownloadAppConfirmPolicy(1)
                // Reuse the stored user id, or create and store a new 16-character one
                setCustomUserId(SharedPrefsFacade.getString2(app.crypt.StringDecoder.decrypt2(byteArrayOf(), 11), "").ifEmpty {
                    // A UUID string has 36 characters; after the replacement the first 16 are kept
                    // and written back to preferences.
                    UUID.randomUUID().toString().replace(StringDecoder.decode(byteArrayOf(), 216), "").substring(0, 16).also {
                        SharedPrefsFacade.putString(app.crypt.StringDecoder.decrypt2(byteArrayOf(), 232), it)
                    }
                })
                setListScene(scene)
                // A null or empty keyword leaves the keywords unset.
                keyword?.let { if (it.isNotEmpty()) setKeyWords(it) }
                addExtra(app.crypt.StringDecoder.decrypt2(byteArrayOf(), 123), app.crypt.StringDecoder.decrypt2(
                    byteArrayOf(), 182))
                // Font level 1 maps to LARGE and 2 to EXTRA_LARGE; 0 or any other value falls back
                // to REGULAR.
                setLpFontSize(when (SettingsStore.getInstance().getFontLevel2()) {
                    1 -> CpuLpFontSize.LARGE; 2 -> CpuLpFontSize.EXTRA_LARGE; else -> CpuLpFontSize.REGULAR
                })
                setSubChannelId(config)
            }.build()
            // The request parameters must be set before loadAd, and the timeout gives the SDK 10
            // seconds to answer.
            adRequest.setRequestParameter(request); adRequest.setRequestTimeoutMillis(10000)
            // A channel that is not a number, such as "news", falls back to 1022.
            adRequest.loadAd(count, entry.channel.toIntOrNull() ?: 1022, true)
        }

    /**
     * Each missing value (item, auth result, app id) returns its own labelled state without making
     * a request.
     */
    override suspend fun loadDefault(): ItemState<BaseItem> = withContext(Dispatchers.IO) {
        val item = SettingsStore.getInstance().currentItem ?: return@withContext ItemState.createWithKind(label = StringDecoder.decode(
            byteArrayOf(), 120))
        val auth = item.authResult ?: return@withContext ItemState.createWithKind(label = app.crypt.StringDecoder.decrypt2(byteArrayOf(), 77))
        val appId = auth.appId
        if (appId.isNullOrEmpty()) return@withContext ItemState.createWithKind(label = StringDecoder.decode(byteArrayOf(), 156))
        // Requests 1 with defaultParams, scene 19 and no keyword.
        loadCpuAd(1, auth.code, appId, defaultParams, 19, null)
    }

    override suspend fun loadPage(keyword: String, page: Int): ItemState<BaseItem> = withContext(Dispatchers.IO) {
        val item = SettingsStore.getInstance().currentItem ?: return@withContext ItemState.createWithKind(label = StringDecoder.decode(
            byteArrayOf(), 196))
        val auth = item.authResult ?: return@withContext ItemState.createWithKind(label = StringDecoder.decode(
            byteArrayOf(), 100))
        val appId = auth.appId
        if (appId.isNullOrEmpty()) return@withContext ItemState.createWithKind(label = app.crypt.StringDecoder.decrypt2(byteArrayOf(), 90))
        // Uses fallbackParams with scene 15 and passes the search keyword through.
        loadCpuAd(page, auth.code, appId, fallbackParams, 15, keyword)
    }
    companion object {
        /**
         * defaultParams is the channel entry for loadDefault, and fallbackParams is the one for
         * loadPage.
         */
        @JvmStatic
        val defaultParams = ChannelEntry(StringDecoder.decode(byteArrayOf(), 226), app.crypt.StringDecoder.decrypt2(
            byteArrayOf(), 133))
        @JvmStatic
        val fallbackParams = ChannelEntry(StringDecoder.decode(byteArrayOf(), 114), StringDecoder.decode(
            byteArrayOf(), 28))
        @JvmField
        val CONFIG_KEY = StringDecoder.decode(byteArrayOf(), 118)

    }
}
