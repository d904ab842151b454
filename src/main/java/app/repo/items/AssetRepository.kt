package app.repo.items

import app.common.util.AppHolder
import app.nav.fragments.SettingsStore
import app.hotnews.model.ChannelEntry
import app.hotnews.model.HotItem
import app.sdk.log.DefaultLogTag as LogTag
import app.core2.ItemState
import ads.cpu.feed.BaseItem
import ads.cpu.feed.ListBuilder
import api.channel.ChannelService
import app.news.feed.cpu.channel.api.baidu.AdHost as CpuAdProvider
import app.cpu.ads.request.PageCacheRepository
import widget.action.WidgetActions
import app.strings.common.codec.internal.TextDecoder
import com.d.wa.StringDecoder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader

/**
 * Singleton that keeps no state of its own; each call picks a ChannelService afresh through
 * getService, so a change to the stored setting takes effect on the next call.
 */
class AssetRepository private constructor() {

    /**
     * The anonymous-style subclass keeps List<HotItem> as a real generic type, so Gson builds
     * HotItem elements instead of plain maps.
     */
    private class ItemListType : TypeToken<List<HotItem>>()

    suspend fun fetchItems(force: Int): ItemState<List<ChannelEntry>> {
        return getService().listChannels(force)
    }

    suspend fun queryWith(config: ChannelEntry?): BaseItem {
        // A null config is replaced by a default ChannelEntry built from two decoded strings, so
        // fetchChannel always receives an entry.
        val channelConfig = config ?: ChannelEntry(
            StringDecoder.decode(byteArrayOf(), 71),
            TextDecoder.decode(byteArrayOf(), 36)
        )
        return getService().fetchChannel(channelConfig)
    }

    fun getService(): ChannelService {
        // The stored value is compared with a decoded constant; a match routes every call to
        // CpuAdProvider, and any other value, including the fallback from readStoredValue, goes to
        // PageCacheRepository.
        return if (readStoredValue() == TextDecoder.decode(byteArrayOf(), 196)) {
            CpuAdProvider.getInstance()
        } else {
            PageCacheRepository.getInstance()
        }
    }

    fun readStoredValue(): String {
        // Falls back to a decoded default when there is no current item or its apiKey is null.
        return SettingsStore.getInstance().currentItem?.apiKey ?: StringDecoder.decode(byteArrayOf(), 75)
    }

    suspend fun resolveEntry(page: String, item: ChannelEntry?, dir: Int): ItemState<BaseItem> {
        // With an entry the service fetches that entry's messages; without one it fetches the page
        // alone.
        var result: ItemState<BaseItem> = if (item != null) {
            getService().fetchMessages(page, item, dir)
        } else {
            getService().fetchPage(page, dir)
        }

        // The bundled asset list is read only when the fetch produced a result and dir is 1.
        if (!result.isNone() && dir == 1) {
            // Replace the result with the bundled list; read failures keep the original result
            try {
                val gson = Gson()
                val stream = AppHolder.getContext().getAssets()
                    .open(TextDecoder.decode(byteArrayOf(), 245))
                stream.use { input ->
                    val builder = ListBuilder(StringDecoder.decode(byteArrayOf(), 144))
                    val items: List<HotItem> = gson.fromJson(
                        JsonReader(InputStreamReader(input, Charsets.UTF_8)),
                        ItemListType().type
                    )
                    // Each item gets a binder from the same builder before the list is attached,
                    // so the binders belong to the builder that is returned.
                    items.forEach { hotItem ->
                        hotItem.viewTracker = builder.ViewClickBinder(hotItem)
                    }
                    builder.entry = item
                    builder.items = items
                    result = ItemState.createWithValue(builder)
                }
            } catch (e: Exception) {
            }
        }

        // The notified flag reflects the final result, after any replacement from the asset.
        WidgetActions.notifyState(1, result.isNone())
        val resultItem = result.payload

        // The subscription check runs only for dir 1 with a non-null payload; its outcome is only
        // logged and never changes the returned result.
        if (dir != 1 || resultItem == null) {
            return result
        }

        val checkResult = getService().checkSubscription(resultItem)
        LogTag.DEFAULT.log(
            StringDecoder.decode(byteArrayOf(), 38),
            StringDecoder.decode(byteArrayOf(), 62) + checkResult
        )

        return result
    }

    companion object {

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still create a
         * single instance.
         */
        private val sharedInstance: AssetRepository by lazy { AssetRepository() }

        @JvmStatic
        val instance: AssetRepository
            get() = sharedInstance

        @JvmField
        val presetValue: String = TextDecoder.decode(byteArrayOf(), 253)
    }
}
