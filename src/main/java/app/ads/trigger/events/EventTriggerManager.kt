/*
 * Builds the step factories (functions returning FlowConfig) that a state flow runs, and drives ad
 * show-and-load requests for named scenes. Most factories hand back a provider object, several of
 * them given this manager so they can reach its private members through the companion functions.
 * createTimedTask builds its config inline: it records lastTimestamp, logs an analytics event,
 * asks LifecycleAdFacade to show four ads, and returns a FlowConfig whose flow carries the result
 * PermissionCallback posts into a LiveData. refreshAsync waits, then chains two showAndLoad calls
 * through DelayedRefresh, and the caller's consumer receives true after the second one.
 */
package app.ads.trigger.events

import android.content.Context
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.init.AppStarter
import app.analytics.RequestController
import app.events.listener.DefaultEventHandler
import app.ads.lifecycle.LifecycleAdFacade
import app.permission.flow.DefaultStateProvider
import app.permission.flow.FlowConfig
import app.permission.flow.GateStateProvider
import app.permission.flow.OnResumeStateProvider
import app.analytics.event.report.AnalyticsTracker
import app.logging.core.api.output.manager.LogManager
import app.util.strings.codec.impl.TextCipher
import com.codec.text.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventTriggerManager {
    /**
     * Each instance decodes these once and reuses them as ad scene names; buildTag may add a
     * prefix to them.
     */
    private val logTag: String = StringDecoder.decode(byteArrayOf(), 27)
    private val eventName: String = TextCipher.decrypt2(byteArrayOf(), 209)

    /**
     * Starts at 0 and is only set when a createTimedTask function runs or through
     * setLastTimestamp.
     */
    private var lastTimestamp: Long = 0L

    /**
     * Only when RequestController has nothing cached for the scene does it log and send an
     * analytics event keyed by the scene. In both cases it then launches ShowAndLoadTask, so the
     * consumer is answered later and this call returns at once.
     */
    private fun showAndLoad(scene: String, lifecycleOwner: LifecycleOwner, consumer: Consumer<Boolean>) {
        val requestController = RequestController.getInstance()
        val isCached = requestController.isCached(scene)
        if (!isCached) {
            val log = getLogger()
            val prefix = StringDecoder.decode(byteArrayOf(), 225)
            val suffix = TextCipher.decrypt2(byteArrayOf(), 233)
            log.log(prefix + scene + suffix)
            val eventType = TextCipher.decrypt2(byteArrayOf(), 239)
            val params = mapOf<String, Any>(StringDecoder.decode(byteArrayOf(), 104) + scene to StringDecoder.decode(byteArrayOf(), 121))
            AnalyticsTracker.logEvent(eventType, params)
        }
        // A new MainScope is made on each call and is not cancelled here, so the launched task is
        // not bound to this manager's lifetime.
        val scope = MainScope()
        val block = ShowAndLoadTask(lifecycleOwner, scene, consumer)
        scope.launch(block = block)
    }

    /**
     * After waiting delayMillis on Dispatchers.Default, it starts the first load and returns once
     * that load is launched, not when the consumer is called; the first load's result goes to
     * DelayedRefresh, which starts the second.
     */
    private suspend fun refreshAsync(isTimer: Boolean, delayMillis: Long, lifecycleOwner: LifecycleOwner, consumer: Consumer<Boolean>) {
        getLogger().log(StringDecoder.decode(byteArrayOf(), 197) + delayMillis)
        withContext(Dispatchers.Default) {
            delay(delayMillis)
            // isTimer chooses both scenes: true uses the fixed timer scenes for both loads, false
            // uses logTag first and eventName second.
            val sceneToUse = if (isTimer) StringDecoder.decode(byteArrayOf(), 147) else getLogTag(this@EventTriggerManager)
            runShowAndLoad(
                this@EventTriggerManager,
                sceneToUse,
                lifecycleOwner,
                Consumer<Boolean> { result ->
                    DelayedRefresh.notifyWithFlag(this@EventTriggerManager, isTimer, lifecycleOwner, consumer, result)
                }
            )
        }
    }

    // Prefixes the name when the activity was started with the intent extra
    private fun prefixIfExtra(s: String, activity: FragmentActivity): String {
        if (hasIntentExtra(activity)) {
            return TextCipher.decrypt2(byteArrayOf(), 65) + s
        }
        return s
    }

    private fun getLogger(): LogManager.Logger2 = LogManager.getLogger(
        TextCipher.decrypt2(byteArrayOf(), 234)
    )

    /**
     * Each create function returns a function that the flow calls later to get its FlowConfig;
     * creating one does no work by itself.
     */
    fun createActivityTask(activity: FragmentActivity): () -> FlowConfig {
        return OnResumeStateProvider(activity)
    }

    fun createFragmentTask(target: Fragment): () -> FlowConfig {
        return FragmentTaskProvider(target, this)
    }

    fun createEmptyTask(): () -> FlowConfig {
        return EmptyStateProvider.instance
    }

    fun createTimedTask(activity: FragmentActivity): () -> FlowConfig {
        // All work happens each time the returned function is invoked, so every invocation repeats
        // the timestamp, the analytics event and the four showAd calls.
        return {
            lastTimestamp = System.currentTimeMillis()
            // Timeout in seconds, 15 when unset or not a number
            val delayMs = AppStarter.getLazyInstance().decodeText(StringDecoder.decode(byteArrayOf(), 245)).toLongOrNull() ?: 15L
            val liveData = MutableLiveData<Boolean>()
            val tag = TextCipher.decrypt2(byteArrayOf(), 123) + buildTag(this, logTag, activity)
            val entry = tag to StringDecoder.decode(byteArrayOf(), 38)
            val value = mapOf(entry)
            AnalyticsTracker.logEvent(StringDecoder.decode(byteArrayOf(), 163), value)
            val facade = LifecycleAdFacade.getInstance()
            // Only this first showAd receives the callback bound to liveData, so only that ad's
            // outcome reaches the returned flow; the other three use DefaultEventHandler.
            val safe = PermissionCallback(liveData)
            val tagForLoad = buildTag(this, logTag, activity)
            facade.showAd(activity, tagForLoad, safe)
            val facade2 = LifecycleAdFacade.getInstance()
            val triggerTag = buildTag(this, eventName, activity)
            facade2.showAd(activity, triggerTag, DefaultEventHandler())
            val facade3 = LifecycleAdFacade.getInstance()
            val actStr = TextCipher.decrypt2(byteArrayOf(), 226)
            facade3.showAd(activity, actStr, DefaultEventHandler())
            val facade4 = LifecycleAdFacade.getInstance()
            val fragStr = TextCipher.decrypt2(byteArrayOf(), 41)
            facade4.showAd(activity, fragStr, DefaultEventHandler())
            // liveData.asFlow() emits nothing until PermissionCallback sets a value, so the flow
            // waits on the first ad.
            FlowConfig(StringDecoder.decode(byteArrayOf(), 110), delayMs * 1000L, false, liveData.asFlow())
        }
    }

    fun createFragmentSessionTask(parent: Fragment): () -> FlowConfig {
        return PermissionStateFactory(parent, this)
    }

    fun createDefaultTask(): () -> FlowConfig {
        return NoopStateProvider.instance
    }

    fun createContextTask(context: Context): () -> FlowConfig {
        return DefaultStateProvider
    }

    fun createActivityCheckTask(activity: FragmentActivity): () -> FlowConfig {
        return GateStateProvider(activity, this)
    }

    /**
     * A missing extra and an empty string both count as absent; any non-empty value counts as
     * present.
     */
    fun hasIntentExtra(activity: FragmentActivity): Boolean {
        val value = activity.intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 2))
        return !value.isNullOrEmpty()
    }

    fun createNullTask(): () -> FlowConfig {
        return NullStateProvider.instance
    }

    fun createActivityWatchTask(activity: FragmentActivity): () -> FlowConfig {
        return ResumeCheckStateFactory(activity, this)
    }

    /**
     * These static bridges forward to the private members of the given receiver, which lets
     * providers holding a manager trigger loads and read or set its names and timestamp.
     */
    companion object {
        @JvmStatic
        fun runShowAndLoad(receiver: EventTriggerManager, scene: String, owner: LifecycleOwner, consumer: Consumer<Boolean>) = receiver.showAndLoad(scene, owner, consumer)

        @JvmStatic
        suspend fun runRefreshAsync(receiver: EventTriggerManager, isTimer: Boolean, delayMillis: Long, owner: LifecycleOwner, consumer: Consumer<Boolean>) = receiver.refreshAsync(isTimer, delayMillis, owner, consumer)

        @JvmStatic
        fun buildTag(receiver: EventTriggerManager, base: String, activity: FragmentActivity): String = receiver.prefixIfExtra(base, activity)

        @JvmStatic
        fun getLogTag(receiver: EventTriggerManager): String = receiver.logTag

        @JvmStatic
        fun getEventName(receiver: EventTriggerManager): String = receiver.eventName

        @JvmStatic
        fun setLastTimestamp(receiver: EventTriggerManager, time: Long) { receiver.lastTimestamp = time }

        @JvmStatic
        fun getLastTimestamp(receiver: EventTriggerManager): Long = receiver.lastTimestamp

        @JvmStatic
        fun loggerOf(receiver: EventTriggerManager): LogManager.Logger2 = receiver.getLogger()
    }

    private object DelayedRefresh {
        /**
         * The first load's result is not checked; the second load always starts once the first
         * answers.
         */
        fun notifyWithFlag(receiver: EventTriggerManager, isTimer: Boolean, lifecycleOwner: LifecycleOwner, consumer: Consumer<Boolean>, result: Boolean?) {
            // A true isTimer picks the second timer scene; otherwise eventName is used without the
            // intent-extra prefix.
            val scene = if (isTimer) TextCipher.decrypt2(byteArrayOf(), 195) else getEventName(receiver)
            runShowAndLoad(receiver, scene, lifecycleOwner, Consumer<Boolean> { innerResult ->
                acceptTrue(consumer, innerResult)
            })
        }

        // Reports success whatever the second load's result is
        fun acceptTrue(consumer: Consumer<Boolean>, result: Boolean?) {
            consumer.accept(true)
        }
    }
}
