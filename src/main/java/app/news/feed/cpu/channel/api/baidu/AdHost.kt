package app.news.feed.cpu.channel.api.baidu

import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.d.wa.StringDecoder
import api.channel.ChannelService
import ads.cpu.feed.BaseItem
import ads.cpu.feed.CpuFeedAdapter
import app.common.util.AppHolder
import app.core2.ItemState
import app.core2.ValueConsumer
import app.hotnews.model.ChannelEntry
import app.hotnews.model.SdkConfig as ChannelState
import app.log.LogPrinter
import app.nav.fragments.SettingsStore
import app.prefs.api.SharedPrefsFacade
import app.sdk.log.DefaultLogTag as LogTag
import app.text.secure.codec.impl.TextDecoder
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 百度内容联盟 (CPU) 频道服务
 *
 * 功能说明:
 * 1. 使用 NativeCPUManager 加载原生信息流广告
 * 2. 以弱引用缓存已订阅的项目
 * 3. 提供固定的频道列表
 *
 * ⚠️ 单例模式，使用 lazy 初始化
 *
 * 依赖:
 * - NativeCPUManager (百度广告SDK)
 * - CpuFeedAdapter (广告适配器)
 * - CPUAdRequest (广告请求)
 * - ChannelService (频道服务接口)
 */
class AdHost : ChannelService {

    private val defaultSlot = ChannelEntry(
        TextDecoder.decode(byteArrayOf(), 76), StringDecoder.decode(byteArrayOf(), 174)
    )

    private val adRefs = HashMap<String, WeakReference<BaseItem>>()

    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    /**
     * Inner class: ResumeCallback
     * Implements ValueConsumer interface for callback handling
     */
    class ResumeCallback(
        private val continuation: Continuation<ItemState<BaseItem>>
    ) : ValueConsumer<ItemState<BaseItem>> {
        /**
         * Resume suspended coroutine with loaded ad state
         */
        override fun accept(value: ItemState<BaseItem>) {
            val target = continuation
            val output: ItemState<BaseItem> = value
            target.resumeWith(Result.success(output))
            return
        }
    }

    companion object {

        @JvmField
        val label: String = StringDecoder.decode(byteArrayOf(), 120)

        /**
         * Singleton instance using lazy initialization
         */
        private val instanceLazy: Lazy<AdHost> = lazy { AdHost() }

        private fun fetchInstance(): AdHost {
            val instance: AdHost = instanceLazy.value
            return instance
        }

        /**
         * Get singleton instance
         */
        @JvmStatic
        fun getInstance(): AdHost {
            return fetchInstance()
        }
    }

    /**
     * Request ad from Baidu SDK
     *
     * @param placeId Ad slot ID
     * @param count Value passed to NativeCPUManager.loadAd
     * @param appId Baidu ad app ID
     * @param code Subscription code
     * @param entry Channel entry metadata
     * @return ItemState with BaseItem or error
     */
    suspend fun requestAd(
        placeId: String,
        count: Int,
        appId: String,
        code: String,
        entry: ChannelEntry
    ): ItemState<BaseItem> = suspendCoroutine { cont ->
            val adapter: CpuFeedAdapter = CpuFeedAdapter(TextDecoder.decode(byteArrayOf(), 149))
            adapter.entry = entry

            // Create NativeCPUManager with callback
            val manager: NativeCPUManager = NativeCPUManager(
                AppHolder.getContext(),
                appId,
                adapter.Listener(ResumeCallback(cont))
            )

            // Configure ad request
            val builder: CPUAdRequest.Builder = CPUAdRequest.Builder()
            builder.setDownloadAppConfirmPolicy(1)

            // Get or generate custom user ID
            var userId: String = SharedPrefsFacade.getString2(StringDecoder.decode(byteArrayOf(), 136), "")
            if (userId.length == 0) {
                val uuid: String = UUID.randomUUID().toString()

                // Generate a 16-character id and persist it
                userId = uuid.replace(StringDecoder.decode(byteArrayOf(), 214), "").substring(0, 16)
                SharedPrefsFacade.putString(TextDecoder.decode(byteArrayOf(), 209), userId)
            }
            builder.setCustomUserId(userId)

            // Set font size based on user preference
            val fontLevel: Int = SettingsStore.getInstance().getFontLevel2()
            val fontSize: CpuLpFontSize = when (fontLevel) {
                0 -> CpuLpFontSize.REGULAR
                1 -> CpuLpFontSize.LARGE
                2 -> CpuLpFontSize.EXTRA_LARGE
                else -> CpuLpFontSize.REGULAR
            }
            builder.setLpFontSize(fontSize)

            // Log request parameters
            LogPrinter.log(
                LogTag.DEFAULT,
                StringDecoder.decode(byteArrayOf(), 206),
                StringDecoder.decode(byteArrayOf(), 6) + appId + StringDecoder.decode(byteArrayOf(), 249) + code
            )

            // Set subchannel ID from subscription code
            builder.setSubChannelId(code)

            // Execute ad request
            manager.setRequestParameter(builder.build())
            manager.setRequestTimeoutMillis(10000)

            // Load ads for the entry's channel, 1022 when it is not numeric
            val channelId: Int = entry.channel.toIntOrNull() ?: 1022
            manager.loadAd(count, channelId, true)
        }

    /**
     * Check if ad should be subscribed for auto-refresh
     *
     * @param item The ad item
     * @return true if subscribed
     */
    override suspend fun checkSubscription(item: BaseItem): Boolean {
        if (!SettingsStore.getInstance().autoRefresh) {
            return false
        }

        val itemEntry: ChannelEntry = item.entry ?: return false

        this.adRefs.put(itemEntry.channel, WeakReference<BaseItem>(item))
        return true
    }

    /**
     * Fetch ad page with default slot
     *
     * @param placeId Ad slot ID
     * @param count Value passed to NativeCPUManager.loadAd
     * @return ItemState with BaseItem or error
     */
    override suspend fun fetchPage(placeId: String, count: Int): ItemState<BaseItem> {
        return fetchMessages(placeId, defaultSlot, count)
    }

    /**
     * Fetch cached ad by channel
     *
     * 如果启用了 auto-refresh，从 adRefs 返回缓存的广告
     *
     * @param entry Channel entry
     * @return BaseItem or null
     */
    override suspend fun fetchChannel(entry: ChannelEntry): BaseItem? {
        if (!SettingsStore.getInstance().autoRefresh) {
            return null
        }

        val reference: WeakReference<BaseItem> = this.adRefs.get(entry.channel) ?: return null

        return reference.get()
    }

    /**
     * List available channels/subscriptions
     *
     * @param type Return type: 0=channels, 2=subscriptions
     * @return ItemState with list of ChannelEntry
     */
    override suspend fun listChannels(type: Int): ItemState<List<ChannelEntry>> {
        val entries: ArrayList<ChannelEntry> = ArrayList<ChannelEntry>()

        if (type != 0) {
            if (type != 2) {
                return ItemState.createWithValue(entries)
            }
            // Type 2: Subscription entries
            entries.add(ChannelEntry(TextDecoder.decode(byteArrayOf(), 47), TextDecoder.decode(byteArrayOf(), 69)))
            entries.add(ChannelEntry(StringDecoder.decode(byteArrayOf(), 188), TextDecoder.decode(byteArrayOf(), 88)))
            entries.add(ChannelEntry(TextDecoder.decode(byteArrayOf(), 31), TextDecoder.decode(byteArrayOf(), 52)))
            entries.add(ChannelEntry(StringDecoder.decode(byteArrayOf(), 219), TextDecoder.decode(byteArrayOf(), 122)))
            entries.add(ChannelEntry(TextDecoder.decode(byteArrayOf(), 154), StringDecoder.decode(byteArrayOf(), 51)))
            entries.add(ChannelEntry(TextDecoder.decode(byteArrayOf(), 103), StringDecoder.decode(byteArrayOf(), 138)))
            entries.add(ChannelEntry(StringDecoder.decode(byteArrayOf(), 217), StringDecoder.decode(byteArrayOf(), 103)))
            entries.add(ChannelEntry(StringDecoder.decode(byteArrayOf(), 159), StringDecoder.decode(byteArrayOf(), 190)))
        } else {
            // Type 0: Channel entries
            entries.add(ChannelEntry(StringDecoder.decode(byteArrayOf(), 3), TextDecoder.decode(byteArrayOf(), 128)))
            entries.add(ChannelEntry(StringDecoder.decode(byteArrayOf(), 170), TextDecoder.decode(byteArrayOf(), 160)))
            entries.add(ChannelEntry(StringDecoder.decode(byteArrayOf(), 161), TextDecoder.decode(byteArrayOf(), 55)))
            entries.add(ChannelEntry(TextDecoder.decode(byteArrayOf(), 110), TextDecoder.decode(byteArrayOf(), 205)))
            entries.add(ChannelEntry(StringDecoder.decode(byteArrayOf(), 185), StringDecoder.decode(byteArrayOf(), 24)))
            entries.add(ChannelEntry(TextDecoder.decode(byteArrayOf(), 193), StringDecoder.decode(byteArrayOf(), 210)))
            entries.add(ChannelEntry(StringDecoder.decode(byteArrayOf(), 205), StringDecoder.decode(byteArrayOf(), 203)))
            entries.add(ChannelEntry(TextDecoder.decode(byteArrayOf(), 41), StringDecoder.decode(byteArrayOf(), 253)))
            entries.add(ChannelEntry(StringDecoder.decode(byteArrayOf(), 236), StringDecoder.decode(byteArrayOf(), 176)))
            entries.add(ChannelEntry(StringDecoder.decode(byteArrayOf(), 32), StringDecoder.decode(byteArrayOf(), 190)))
            entries.add(ChannelEntry(TextDecoder.decode(byteArrayOf(), 48), StringDecoder.decode(byteArrayOf(), 172)))
        }

        return ItemState.createWithValue(entries)
    }

    /**
     * Fetch ad messages - main entry point
     *
     * 在 IO 调度器中读取当前项目的授权结果，取得 appId 后调用 requestAd()
     *
     * @param placeId Ad slot ID
     * @param entry Channel entry
     * @param count Value passed to NativeCPUManager.loadAd
     * @return ItemState with BaseItem or error
     */
    override suspend fun fetchMessages(
        placeId: String,
        entry: ChannelEntry,
        count: Int
    ): ItemState<BaseItem> {
        return withContext(Dispatchers.IO) {
            // Check authorization
            val currentItem: ChannelState? = SettingsStore.getInstance().currentItem
            if (currentItem == null) {
                return@withContext ItemState.createWithKind(label = TextDecoder.decode(byteArrayOf(), 88))
            }
            val auth: ChannelState.AuthResult? = currentItem.getAuthResult()
            if (auth == null) {
                return@withContext ItemState.createWithKind(label = StringDecoder.decode(byteArrayOf(), 14))
            }

            val appId: String? = auth.getAppId()
            if (appId == null || appId.length == 0) {
                return@withContext ItemState.createWithKind(label = StringDecoder.decode(byteArrayOf(), 182))
            }

            // Call requestAd with authorization data
            return@withContext this@AdHost.requestAd(
                placeId,
                count,
                appId,
                auth.getCode(),
                entry
            )
        }
            ?: ItemState.createWithKind(label = StringDecoder.decode(byteArrayOf(), 223))
    }
}
