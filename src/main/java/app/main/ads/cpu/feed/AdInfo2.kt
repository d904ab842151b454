/*
 * Turns a batch of Baidu native CPU feed entries into HotItem objects for the news feed, and
 * reports the load outcome once through a callback. The SDK calls AdListener. On the first
 * successful load, convertList2 maps each IBasicCPUData to a HotItem, updateItems stores the list,
 * and the callback receives this instance. On a first error, the callback receives an error state
 * instead. Each item except type 5 carries a viewTracker that registers its views with the SDK and
 * attaches a NativeStatusCallback, which passes some of that item's performance events to
 * StatsTracker.
 */
package app.main.ads.cpu.feed

import app.crypt.codec.text.impl.TextCipher
import app.main.ads.cpu.stats.StatsTracker
import app.nav.fragments.SettingsStore
import app.sdk.log.DefaultLogTag
import app.hotnews.model.HotItem
import app.media.request.model.LoadRequest
import app.core2.ItemState
import app.core2.ValueConsumer
import app.common.util.AppHolder
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.d.wa.StringDecoder
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The place id is both passed to the base class and returned by getPlaceId.
 */
class AdInfo2(private val adPlaceId: String) : AdConfigManager(adPlaceId) {

    override fun getPlaceId(): String = adPlaceId

    /**
     * Returns an empty list, never null, for null or empty input. Entries of the keep-alive-gated
     * type are dropped while the setting is off, so the result can be shorter than the input. The
     * item type follows the entry type: 3 with one thumbnail, 4 with full images (small ones as
     * fallback), 5 with no image list. Any other entry gets 1 if it has an image URL, else 0. For
     * example, an unmatched entry with no full URLs and two small ones gets type 1 and those two
     * URLs.
     */
    private fun convertList2(adItems: List<IBasicCPUData>?): List<HotItem> {
        val output = ArrayList<HotItem>()
        if (adItems == null || adItems.isEmpty()) return output

        for (entry in adItems) {
            DefaultLogTag.DEFAULT.info(
                StringDecoder.decrypt(byteArrayOf(), 86),
                StringDecoder.decrypt(byteArrayOf(), 200) + entry.title +
                    TextCipher.decrypt2(byteArrayOf(), 173) + entry.type
            )

            val entryType = entry.type

            // Items of this type are skipped unless keep-alive is enabled in the settings
            val requiresKeepAlive = entryType == StringDecoder.decrypt(byteArrayOf(), 203)

            if (requiresKeepAlive && !SettingsStore.getInstance().keepAlive) {
                continue
            }

            val hotItem = HotItem().apply {
                title = entry.title
                desc = entry.desc
                author = entry.author
                updateTime = entry.updateTime
                jumpUrl = entry.contentClickUrl
                sdkType = StringDecoder.decrypt(byteArrayOf(), 223)
                isNeedDownload = entry.isNeedDownloadApp
                logoUrl = entry.baiduLogoUrl
                brandName = entry.brandName
                hotId = entry.hotId
                hotWord = entry.hotWord
                // The image is copied only when present, with a fixed prefix added; otherwise
                // hotImage keeps HotItem's default.
                entry.image?.let { image -> hotImage = TextCipher.decrypt2(byteArrayOf(), 9) + image }
                hotScore = entry.score
                // Qualified with this@AdInfo2 because inside apply the receiver is the HotItem.
                newsTab = this@AdInfo2.getNewsTab()
            }

            when (entryType) {
                StringDecoder.decrypt(byteArrayOf(), 115) ->
                    hotItem.apply {
                        type = 3
                        imgList = arrayListOf(entry.thumbUrl)
                    }

                TextCipher.decrypt2(byteArrayOf(), 28) ->
                    hotItem.apply {
                        // Falls back to smallImageUrls when imageUrls is null or empty; the
                        // fallback itself may also be null or empty.
                        imgList = if (entry.imageUrls.isNullOrEmpty()) {
                            entry.smallImageUrls
                        } else {
                            entry.imageUrls
                        }
                        type = 4
                    }

                TextCipher.decrypt2(byteArrayOf(), 208) -> hotItem.apply {
                    type = 5
                }
                else ->
                    hotItem.apply {
                        val urls = if (!entry.imageUrls.isNullOrEmpty()) entry.imageUrls else entry.smallImageUrls
                        // The count sets the type: a null or empty list gives 0, so the item is
                        // marked as having no image.
                        val count = urls?.size ?: 0
                        imgList = urls
                        type = if (count > 0) 1 else 0
                    }
            }

            // Type 5 items get no viewTracker, so this path never registers their views or
            // attaches a NativeStatusCallback for them.
            if (hotItem.type != 5) {
                // Runs when the feed UI supplies a bundle of views. The entry and a new
                // NativeStatusCallback are captured per item, so each registration reports against
                // its own HotItem.
                hotItem.viewTracker = ValueConsumer { bundle ->
                    entry.registerViewForInteraction(
                        bundle!!.view,
                        bundle.primaryViews,
                        bundle.secondaryViews,
                        NativeStatusCallback(hotItem)
                    )
                }
            }
            output.add(hotItem)
        }
        return output
    }

    /**
     * Turns SDK load callbacks into a single result for the caller. It is inner so it can reach
     * convertList2, updateItems and the outer ad source.
     */
    inner class AdListener(
        private val resultCallback: ValueConsumer<ItemState<AdConfigManager>>
    ) : NativeCPUManager.CPUAdListener {
        /**
         * Only the first of onAdLoaded or onAdError delivers a result; later calls of either send
         * nothing, though onAdError still logs.
         */
        private val notified = AtomicBoolean(false)

        override fun onAdLoaded(cpuAdData: MutableList<IBasicCPUData>?) {
            if (notified.compareAndSet(false, true)) {
                // A null or empty load counts as a failure and is sent as a labelled error state,
                // not as a success with no items.
                if (cpuAdData == null || cpuAdData.isEmpty()) {
                    resultCallback.accept(
                        ItemState.Factory.createWithKind(label = TextCipher.decrypt2(byteArrayOf(), 132))
                    )
                    return
                }
                val adItems = convertList2(cpuAdData)
                // The items are stored before the callback fires, so the success state is
                // delivered only after updateItems has run.
                updateItems(adItems)
                DefaultLogTag.DEFAULT.info(
                    TextCipher.decrypt2(byteArrayOf(), 126),
                    StringDecoder.decrypt(byteArrayOf(), 182) + adItems.size
                )
                // The success value is the outer AdInfo2 itself, not the converted list.
                resultCallback.accept(ItemState.Factory.createWithValue(this@AdInfo2))
            }
        }

        override fun onLpCustomEventCallBack(
            eventData: HashMap<String, Any>?,
            callback: NativeCPUManager.DataPostBackListener?
        ) {
            // Landing-page events are ignored unless one key holds a fixed value. After that, a
            // second key selects the event, and only one of its values leads to a report.
            if (eventData?.get(StringDecoder.decrypt(byteArrayOf(), 60)) != TextCipher.decrypt2(byteArrayOf(), 251)) return
            when (eventData?.get(TextCipher.decrypt2(byteArrayOf(), 99))) {
                StringDecoder.decrypt(byteArrayOf(), 125) -> {
                    StatsTracker.reportEvent(
                        this@AdInfo2.getAdSource(),
                        AppHolder.getContext(),
                        LoadRequest(StringDecoder.decrypt(byteArrayOf(), 163))
                    )
                }
            }
        }

        override fun onExitLp() {
            DefaultLogTag.DEFAULT.info(
                StringDecoder.decrypt(byteArrayOf(), 173),
                TextCipher.decrypt2(byteArrayOf(), 175)
            )
            // The exit is reported with a fresh, empty HotItem, so no data from any feed item goes
            // with it.
            StatsTracker.reportExit(this@AdInfo2.getAdSource(), AppHolder.getContext(), HotItem())
        }

        override fun onAdError(message: String?, code: Int) {
            DefaultLogTag.DEFAULT.info(
                TextCipher.decrypt2(byteArrayOf(), 249),
                StringDecoder.decrypt(byteArrayOf(), 29) + message +
                    StringDecoder.decrypt(byteArrayOf(), 221) + code
            )
            // Every error is logged, but the error state is sent only if no result has gone out
            // yet; a null message is replaced by fixed text.
            if (notified.compareAndSet(false, true)) {
                resultCallback.accept(
                    ItemState.Factory.createWithKind(code, message ?: TextCipher.decrypt2(byteArrayOf(), 210))
                )
            }
        }

        override fun onDisLikeAdClick(reason: Int, message: String?) {
            DefaultLogTag.DEFAULT.info(
                TextCipher.decrypt2(byteArrayOf(), 83),
                StringDecoder.decrypt(byteArrayOf(), 107) + reason +
                    TextCipher.decrypt2(byteArrayOf(), 158) + message
            )
        }

        override fun onVideoDownloadSuccess() {
            DefaultLogTag.DEFAULT.info(
                TextCipher.decrypt2(byteArrayOf(), 175),
                StringDecoder.decrypt(byteArrayOf(), 29)
            )
        }

        override fun onVideoDownloadFailed() {
            DefaultLogTag.DEFAULT.info(
                StringDecoder.decrypt(byteArrayOf(), 250),
                StringDecoder.decrypt(byteArrayOf(), 33)
            )
        }
    }

    /**
     * Keeps the HotItem it was created for, so status events can be tied to that item.
     */
    inner class NativeStatusCallback(
        private val adItem: HotItem
    ) : IBasicCPUData.CpuNativeStatusCB {
        override fun onAdStatusChanged(state: String?, progress: Int) {
            DefaultLogTag.DEFAULT.info(
                TextCipher.decrypt2(byteArrayOf(), 35),
                TextCipher.decrypt2(byteArrayOf(), 148) + state +
                    TextCipher.decrypt2(byteArrayOf(), 215) + progress
            )
        }

        /**
         * For one event value, type 4 items report a generic event and all other types report the
         * item itself. For a second value, only type 4 items report an action. Every event,
         * matched or not, is logged afterwards.
         */
        override fun onNotifyPerformance(event: String?) {
            when (event) {
                StringDecoder.decrypt(byteArrayOf(), 54) -> {
                    if (adItem.type == 4) {
                        StatsTracker.reportEvent(
                            this@AdInfo2.getAdSource(),
                            AppHolder.getContext(),
                            LoadRequest(StringDecoder.decrypt(byteArrayOf(), 97))
                        )
                    } else {
                        StatsTracker.reportItem(this@AdInfo2.getAdSource(), AppHolder.getContext(), adItem)
                    }
                }

                StringDecoder.decrypt(byteArrayOf(), 145) -> {
                    if (adItem.type == 4) {
                        StatsTracker.reportAction(
                            this@AdInfo2.getAdSource(),
                            AppHolder.getContext(),
                            LoadRequest(StringDecoder.decrypt(byteArrayOf(), 253))
                        )
                    }
                }
            }
            DefaultLogTag.DEFAULT.info(
                TextCipher.decrypt2(byteArrayOf(), 42),
                TextCipher.decrypt2(byteArrayOf(), 205) + event
            )
        }

        override fun onPermissionShow() {
            DefaultLogTag.DEFAULT.info(
                StringDecoder.decrypt(byteArrayOf(), 183),
                StringDecoder.decrypt(byteArrayOf(), 60)
            )
        }

        override fun onAdDownloadWindowShow() {
            DefaultLogTag.DEFAULT.info(
                StringDecoder.decrypt(byteArrayOf(), 218),
                StringDecoder.decrypt(byteArrayOf(), 76)
            )
        }

        override fun onPermissionClose() {
            DefaultLogTag.DEFAULT.info(
                TextCipher.decrypt2(byteArrayOf(), 130),
                TextCipher.decrypt2(byteArrayOf(), 140)
            )
        }

        override fun onPrivacyClick() {
            DefaultLogTag.DEFAULT.info(
                TextCipher.decrypt2(byteArrayOf(), 219),
                TextCipher.decrypt2(byteArrayOf(), 101)
            )
        }

        override fun onPrivacyLpClose() {
            DefaultLogTag.DEFAULT.info(
                TextCipher.decrypt2(byteArrayOf(), 237),
                StringDecoder.decrypt(byteArrayOf(), 108)
            )
        }
    }

    companion object {
        @JvmField
        val logTag: String = TextCipher.decrypt2(byteArrayOf(), 150)
    }
}
