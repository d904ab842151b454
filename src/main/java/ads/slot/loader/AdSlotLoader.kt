/*
 * Schedules the ads of one slot: results enter a shared queue through offerAd or removeAd, and
 * showAd polls one and either binds it to a slot config from RuleRegistry or starts a load through
 * AdHub. The loading flag is the shared state between these paths. It is set in loadAd and cleared
 * only when ResultCallback receives buildJsonPayload, which then calls showAd again. Because
 * attachAd and logAndShow also call showAd, a successful bind keeps draining the queue until it is
 * empty or an item needs loading.
 */
package ads.slot.loader

import app.analytics.ClientConfig
import app.ad.config.AdConfig
import app.log.LogPrinter.Companion.log
import app.ad.view2.AdSlot2 as AdSlot
import app.ad.view2.AdEvent as EventType
import app.sdk.ui.ad.lifecycle.ConcurrentQueue
import app.session.handler.ChannelHandler
import app.rule.registry.AdHost as RuleRegistry
import app.rule.registry.TaskLauncher
import app.ads.loading.task.AdLoadTask
import app.ads.loading.task.AdResult
import ad.bridge.AdHub
import app.text.codec.decode.impl.TextDecoder
import com.d.wa.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 单个广告位的调度管理类
 * <p>
 * 每个 `AdSlotLoader` 对应一个广告位 ID，负责维护待展示队列与加载状态，
 * 为广告绑定广告槽配置，并在需要时启动广告加载。
 */
class AdSlotLoader(
    // 对应广告位的唯一标识，用于区分不同广告槽位
    private val tag: String
) {
    // 广告加载待展示队列，用于顺序展示已准备好的广告任务对象
    private val adQueue = ConcurrentQueue<AdResult>()

    // 当前是否处于广告加载中的状态，防止重复加载
    private var loading = AtomicBoolean(false)

    // 输出日志使用的标签，包含广告位 ID，便于调试和跟踪
    private val logTag =TextDecoder.decode(byteArrayOf(),80) + tag + "]"

    /**
     * 从队列中移除指定的广告对象
     *
     * @param result 待移除的广告对象
     */
    fun enqueueAd(result: AdResult) {
        // Takes the given result out of the queue without triggering showAd.
        adQueue.removeItem(result)
    }
    /**
     * 将广告任务加入队列，并尝试触发展示
     * <p>
     * 入队后调用 [showAd]，依次从待展示队列中取出广告并进行展示。
     *
     * @param result 已加载完成的广告
     */
    fun offerAd(result: AdResult) {
        adQueue.offer(result)
        // showAd polls whatever the queue yields, so the result shown next need not be the one
        // just offered.
        showAd()
    }

    /**
     * 判断指定广告是否在队列中
     *
     * @param result 待检查的广告对象
     * @return true 表示该广告在队列中，false 表示不在队列中
     */
    fun containsAd(result: AdResult): Boolean {
        return adQueue.contains(result)
    }


    /**
     * 核心展示方法：取出待展示广告并绑定广告槽配置，必要时启动加载
     *
     * @param forceLoad 队列为空时是否从规则注册器获取该广告位的广告
     */
    fun showAd(forceLoad: Boolean = false) {
        val logger = AdConfig
        log(
            logger, logTag,
            StringDecoder.decrypt(byteArrayOf(),75) + forceLoad + StringDecoder.decrypt(byteArrayOf(),124) + adQueue.size() + TextDecoder.decode(
                byteArrayOf(),143) + tag + "]"
        )

        // 1. 获取当前广告对象（优先从队列获取，之后考虑从注册器获取）
        var currentResult = getCurrentAd()
        // The registry is consulted only when forceLoad is true, so with an empty queue and
        // forceLoad false the method logs and returns.
        if (currentResult == null) currentResult = findAdForSlot(forceLoad)
        if (currentResult == null) {
            log(logger, logTag, TextDecoder.decode(byteArrayOf(),72))
            return
        }

        var needLoad = true
        // Only AdLoadTask results can be bound to a slot; any other result skips binding and
        // always goes down the loading path.
        val isAdQueue = (currentResult is AdLoadTask)
        if (!isAdQueue) {
            log(logger, logTag, TextDecoder.decode(byteArrayOf(),235))
        } else {
            // 2. 查找对应广告槽配置，找到后绑定到广告对象上
            val slot = RuleRegistry.instance.createSlot(currentResult.adData)
            if (slot == null) {
                log(logger, logTag, TextDecoder.decode(byteArrayOf(),229))
            } else {
                // attachAd recurses into showAd before needLoad is cleared, so later queued items
                // are handled first; on return, needLoad false stops a load for this result.
                attachAd(currentResult, slot)
                needLoad = false
            }
        }

        log(logger, logTag, StringDecoder.decrypt(byteArrayOf(),179) + needLoad + TextDecoder.decode(
            byteArrayOf(),71) + loading.get())

        // 3. 未绑定广告槽时：正在加载则放回队列或上报状态，否则启动加载流程
        if (needLoad) {
            // While a load is running, AdLoadTask results go back into the queue to be retried
            // after the callback clears the flag, while other results only get a status posted and
            // are not kept.
            if (loading.get()) {
                log(logger, logTag, StringDecoder.decrypt(byteArrayOf(),10))
                if (isAdQueue) adQueue.enqueue(currentResult) else
                    currentResult.postStatus(EventType.checkCountCondition, StringDecoder.decrypt(byteArrayOf(),57))
            } else {
                loadAd(currentResult)
            }
        }
    }

    /**
     * 将广告放入队列，并尝试触发展示
     *
     * @param result 广告对象
     */
    fun removeAd(result: AdResult) {
        // Adds the result to the queue and immediately runs a showAd pass without forcing a
        // registry lookup.
        adQueue.enqueue(result)
        showAd()
    }

    /**
     * 检查广告加载队列中是否存在待加载的广告任务对象
     *
     * @return 如果队列中存在待加载的广告任务，返回 `true`；否则返回 `false`
     */
    private fun hasQueuedAds(): Boolean = adQueue.hasItems()

    /**
     * 为特定的广告槽查找广告任务对象
     *
     * @param forceLoad 是否从规则注册器获取广告任务
     * @return 返回符合条件的广告任务对象，如果没有找到则返回 `null`
     */
    private fun findAdForSlot(forceLoad: Boolean): AdResult? {
        return if (forceLoad) RuleRegistry.instance.openSlot(tag) else null
    }

    /**
     * 启动广告加载流程
     *
     * @param result 广告任务对象
     */
    private fun loadAd(result: AdResult) {
        val adData = result.adData
        val logger = AdConfig

        log(logger, logTag, TextDecoder.decode(byteArrayOf(),121) + adData)
        // 1. 满足客户端配置与规则条件时跳过加载
        if (result is TaskLauncher) {
            val clientConfig = ClientConfig.getInstance().response
            // When the client config accepts the data and the registry allows it, no network load
            // happens: completion statuses are posted and scheduling moves on without touching the
            // loading flag.
            if (clientConfig != null && clientConfig.isKindA(adData)) {
                if (RuleRegistry.instance.isAllowed(adData)) {
                    log(logger, logTag, TextDecoder.decode(byteArrayOf(),226))
                    result.postStatus(EventType.meetsThreshold, TextDecoder.decode(byteArrayOf(),35))
                    result.postStatus(EventType.buildJsonPayload)
                    logAndShow(false)
                    return
                }
            }
        }

        // 2.调用负责广告加载的流程
        loading.set(true)
        // The loading flag set just above makes concurrent showAd calls park AdLoadTask results
        // until ResultCallback clears it.
        val width = result.width
        val height = result.height
        log(logger, logTag, StringDecoder.decrypt(byteArrayOf(),249) + width + StringDecoder.decrypt(byteArrayOf(),55) + height)
        // 3.未指定尺寸时按默认方式加载，否则按指定尺寸加载
        if (width <= 0 && height <= 0) {
            // The default load is used only when both sizes are at most zero; for example width
            // 320 with height 0 still takes the sized branch.
            AdHub.obtain().loadAd(adData.name, ResultCallback(result))
        } else {
            AdHub.obtain().loadAdWithSize(adData.name, ResultCallback(result), width, height)
        }
    }


    /**
     * 将广告槽配置绑定到广告对象上，并继续调度展示。
     *
     * @param result 准备好的广告数据
     * @param slot 广告槽配置
     */
    private fun attachAd(result: AdResult, slot: AdSlot) {
        log(
            AdConfig,
            logTag,
            TextDecoder.decode(byteArrayOf(),8) + slot.placementId + StringDecoder.decrypt(byteArrayOf(),240) + slot.templateId
        )

        // The bound result is marked with sessionSeconds and buildJsonPayload, then showAd runs
        // with forceLoad true for AdLoadTask results, so an empty queue can pull the next ad from
        // the registry.
        result.attachLoader(slot)
        result.postStatus(EventType.sessionSeconds)
        result.postStatus(EventType.buildJsonPayload)
        logAndShow(result is AdLoadTask)
    }

    /**
     * 从队列中获取一个广告任务对象
     *
     * @return 返回从队列中获取的广告任务对象，如果队列为空则返回 `null`
     */
    private fun getCurrentAd(): AdResult? {
        return adQueue.poll()
    }

    /**
     * 记录日志后继续调度展示
     *
     * @param clean 传给 [showAd] 的 forceLoad 参数
     */
    private fun logAndShow(clean: Boolean) {
        val logger = AdConfig
        log(logger, logTag, StringDecoder.decrypt(byteArrayOf(),184) + clean + "[" + tag + "]")
        // Re-enters showAd, so every caller of this method continues the scheduling loop
        // recursively.
        showAd(clean)
    }

    /**
     * 广告加载回调，同步广告状态并在加载结束后继续调度展示
     */
    inner class ResultCallback(private val result: AdResult) :
        ChannelHandler(result.adData) {

        override fun onMessage(event: EventType, payload: String) {
            super.onMessage(event, payload)
            // Each event is mirrored to the result before the scheduling reactions below.
            result.postStatus(event, payload)

            when (event) {
                // For a TaskLauncher, scheduling continues here while the loading flag stays set,
                // so AdLoadTask items keep being requeued.
                EventType.sessionSeconds -> if (result is TaskLauncher) {
                    logAndShow(false)
                }
                EventType.buildJsonPayload -> {
                    // Ends the load: the flag is cleared, the listener for this ad name is
                    // replaced with null, and the next pass forces a registry lookup only if
                    // isStopped is true and the result is an AdLoadTask.
                    loading.set(false)
                    AdHub.obtain().registerListener(result.adData.name, null)
                    logAndShow(isStopped && result is AdLoadTask)
                }
                else -> {}
            }


        }
    }
}
