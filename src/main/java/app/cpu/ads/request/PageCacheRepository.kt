/*
 * Loads channel tabs and feed pages from a remote API, and caches feed item lists on disk with one
 * file per channel. Network methods run on the IO dispatcher and read credentials from the
 * AppStateManager delegate. A thrown error leaves the response null, and buildResult or
 * listChannels turns that into a labelled failure state. writeCachedPages stores items as JSON and
 * readCachedPages reads them back, both at the path cacheFile derives from the channel code. The
 * shared instance comes from getInstance.
 */
package app.cpu.ads.request

import api.tab.TabApi
import api.channel.ChannelService
import ads.cpu.feed.ApiResponse
import ads.cpu.feed.ApiResponse3 as ApiResponse2
import ads.cpu.feed.BaseItem
import ads.cpu.feed.FeedItem
import ads.cpu.feed.ListBuilder
import ads.cpu.feed.StatusInfo2
import app.core.AppStateManager
import app.nav.fragments.SettingsStore
import app.sdk.log.DefaultLogTag as LogTag
import app.hotnews.model.ChannelEntry
import app.hotnews.model.HotItem
import app.coroutines.HttpClientProvider
import app.core2.ItemState
import app.common.util.AppHolder
import app.common.util.DigestUtils
import app.common.util.FileUtils
import app.common.util.FileUtils2
import app.common.util.JsonUtils
import app.security.text.codec.impl.TextDecoder
import com.d.wa.StringDecoder
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PageCacheRepository : ChannelService {

    /**
     * Built on first use from the SettingsStore cacheKey, so that setting must be ready before the
     * first network call.
     */
    private val service: TabApi by lazy {
        HttpClientProvider.createService(SettingsStore.getInstance().cacheKey, TabApi::class.java)
    }

    // Cache file of a channel, named by the hash of its code
    private fun cacheFile(channelCode: String): File {
        val hash = DigestUtils.hashString3(channelCode)
        val dir = FileUtils.getCacheSubdir(AppHolder.getContext())
        return File(dir, hash)
    }

    private fun filterValidEntries(statuses: List<StatusInfo2>): List<ChannelEntry> {
        val out = ArrayList<ChannelEntry>()
        // Keeps only the statuses whose isOk is true, in their original order, mapping name and
        // code into a ChannelEntry.
        for (s in statuses) if (s.isOk) out.add(ChannelEntry(s.name, s.code))
        return out
    }

    /**
     * Separates three outcomes: no response at all, a response with a null or empty result (each
     * with its own failure label), and usable data, which is bound to the entry through a
     * ListBuilder and wrapped as a value.
     */
    private fun buildResult(entry: ChannelEntry, response: ApiResponse2<List<FeedItem>>?): ItemState<BaseItem> {
        if (response == null) return ItemState.createWithKind(label = StringDecoder.decode(byteArrayOf(), 183))
        val data = response.result
        if (data == null || data.isEmpty()) return ItemState.createWithKind(label = StringDecoder.decode(byteArrayOf(), 198))
        val listBuilder = ListBuilder(TextDecoder.decode(byteArrayOf(), 254))
        listBuilder.bindItems(entry, data)
        return ItemState.createWithValue(listBuilder)
    }

    /**
     * Checking a subscription here means writing the item's list to the cache, and the result is
     * the write result.
     */
    override suspend fun checkSubscription(item: BaseItem): Boolean = writeCachedPages(item)

    /**
     * Returns false when the list is null or empty, when the entry is null, or when serialization
     * yields null. Otherwise it returns what writeFile reports.
     */
    suspend fun writeCachedPages(item: BaseItem): Boolean = withContext(Dispatchers.IO) {
        var out = false
        val list = item.items
        if (!list.isNullOrEmpty()) {
            val e = item.entry
            if (e != null) {
                val json = JsonUtils.toJson2(list)
                if (json != null) {
                    out = FileUtils2.writeFile(cacheFile(e.channel).path, json)
                }
            }
        }
        out
    }

    override suspend fun fetchPage(prefix: String, page: Int): ItemState<BaseItem> = withContext(Dispatchers.IO) {
        val saved = SettingsStore.getInstance().currentItem
        if (saved == null) return@withContext ItemState.createWithKind(label = StringDecoder.decode(byteArrayOf(), 247))
        // A saved item is required, and it must also pass the isApiKey check. Each case gets its
        // own failure label.
        if (!saved.isApiKey(StringDecoder.decode(byteArrayOf(), 24))) return@withContext ItemState.createWithKind(label = StringDecoder.decode(byteArrayOf(), 84))

        // The !! sits outside the try, so a missing delegate throws NullPointerException out of
        // fetchPage instead of becoming a failure state.
        val info = AppStateManager.getInstance().delegate!!
        var response: ApiResponse2<List<FeedItem>>? = null
        try {
            response = service.getQihooChannels(info.secret, info.version, info.region, info.channel, info.appId).await()
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        // The entry is built from fixed decoded strings, not from the caller's arguments.
        buildResult(ChannelEntry(StringDecoder.decode(byteArrayOf(), 125), TextDecoder.decode(byteArrayOf(), 242)), response)
    }

    suspend fun readCachedPages(entry: ChannelEntry): BaseItem? = withContext(Dispatchers.IO) {
        var out: BaseItem? = null
        val text = FileUtils2.readFile(cacheFile(entry.channel).path)
        // A missing or empty file gives null. Text that parses to null still returns a BaseItem
        // whose items are null.
        if (!text.isNullOrEmpty()) {
            val type = object : TypeToken<List<HotItem>>() {}.type
            val list = JsonUtils.fromJsonWithType(text, type) as List<HotItem>?
            val base = BaseItem(TextDecoder.decode(byteArrayOf(), 37))
            base.entry = entry
            base.items = list
            out = base
        }
        out
    }

    override suspend fun fetchChannel(entry: ChannelEntry): BaseItem? {
        val enabled = SettingsStore.getInstance().autoRefresh
        LogTag.DEFAULT.debug(StringDecoder.decode(byteArrayOf(), 12), TextDecoder.decode(byteArrayOf(), 105) + enabled)
        // When autoRefresh is off, this returns null without touching the disk. readCachedPages
        // switches to IO itself.
        return if (enabled) readCachedPages(entry) else null
    }

    override suspend fun listChannels(flags: Int): ItemState<List<ChannelEntry>> = withContext(Dispatchers.IO) {
        // The three failure paths carry distinct labels: no current item, no response, and a null
        // or empty tab list.
        val state: ItemState<List<ChannelEntry>>? = if (SettingsStore.getInstance().currentItem == null) {
            ItemState.createWithKind(label = StringDecoder.decode(byteArrayOf(), 173))
        } else {
            val info = AppStateManager.getInstance().delegate!!
            var response: ApiResponse<List<StatusInfo2>>? = null
            try {
                response = service.getTabs(info.secret, info.version, info.region, info.channel, info.appId).await()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            if (response == null) {
                ItemState.createWithKind(label = StringDecoder.decode(byteArrayOf(), 1))
            } else {
                val list: List<StatusInfo2>? = response.data
                if (list.isNullOrEmpty()) ItemState.createWithKind(label = StringDecoder.decode(byteArrayOf(), 131))
                else ItemState.createWithValue(filterValidEntries(list))
            }
        }
        state ?: ItemState.createWithKind(label = StringDecoder.decode(byteArrayOf(), 82))
    }

    override suspend fun fetchMessages(uri: String, entry: ChannelEntry, page: Int): ItemState<BaseItem> = withContext(Dispatchers.IO) {
        val saved = SettingsStore.getInstance().currentItem
        if (saved == null) return@withContext ItemState.createWithKind(label = TextDecoder.decode(byteArrayOf(), 186))

        var response: ApiResponse2<List<FeedItem>>? = null
        try {
            // Unlike fetchPage, the delegate lookup is inside the try, so a missing delegate is
            // caught and ends in buildResult's no-response state. The entry's channel code is
            // passed as the channel parameter.
            val info = AppStateManager.getInstance().delegate!!
            response = service.getMessages(info.secret, info.version, entry.channel, info.region, info.channel, info.appId).await()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        buildResult(entry, response)
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance share
         * one instance.
         */
        private val instanceLazy: Lazy<PageCacheRepository> = lazy { PageCacheRepository() }
        @JvmStatic fun getInstance(): PageCacheRepository = instanceLazy.value
        @JvmField val TAG: String = TextDecoder.decode(byteArrayOf(), 3)
    }
}
