/*
 * Resolves a string key to a config item in the current ClientConfig response, then acts on that
 * item: it counts what is available, starts a load, binds a session handle, or builds a view
 * state. Each item-based method first checks that the response is non-null, then calls
 * findItem(key, 0). If either is missing it logs an error, and where a consumer is passed it sends
 * one FAILED StateEvent rather than throwing. Pause, resume, stop, reset and delete pass straight
 * to the SdkManager, RemoteConfigLoader and AdHub singletons. startTaskById reuses startTask with
 * FailureLogger, which only logs each event.
 */
package app.download.task

import android.content.Context
import android.text.TextUtils
import app.log.LogPrinter
import app.analytics.ClientConfig
import app.ad.core.service.manager.TaskController
import app.analytics.TaskManager
import app.ad.config.AdConfig
import app.ad.core.service.manager.handle.Handle
import app.ad.core.service.manager.handle.Key
import app.ad.view2.AdSlot2
import app.feed.cards.model.BasePresenter
import app.feed.cards.model.StateEvent
import app.media.request.model.AdLoadState
import app.media.request.model.LoadRequest
import app.core2.ItemState
import app.core2.ValueConsumer
import app.common.util.AppHolder
import app.sdk.ui.ad.lifecycle.LifecycleBinder
import app.rule.registry.AdHost as RuleRegistry
import app.rule.registry.TaskLauncher
import app.crypt.strings.codec.impl.StringDecoder
import ad.bridge.AdHub
import ad.bridge.RemoteConfigLoader
import ads.sdk.internal.launch.SdkManager
import app.util.PrefsHelper
import com.text.cipher.StringCipher

class TaskManagerImpl : TaskController {
    /**
     * Returns 0 when the response or the item is missing. Otherwise it returns RuleRegistry's
     * countAvailable for the item, so a missing key and a key with nothing available both read as
     * 0.
     */
    override fun getTaskId(key: String): Int {
        var taskId = 0
        val response = ClientConfig.instance.response
        if (response == null) {
            LogPrinter.logError(
                AdConfig.TAG,
                StringCipher.decrypt(byteArrayOf(), 232),
                StringDecoder.decrypt2(byteArrayOf(), 249)
            )
        } else {
            val item = response.findItem(key, 0)
            if (item == null) {
                LogPrinter.logError(
                    AdConfig.TAG,
                    StringCipher.decrypt(byteArrayOf(), 95),
                    StringDecoder.decrypt2(byteArrayOf(), 62)
                )
            } else {
                taskId = RuleRegistry.instance.countAvailable(item)
            }
        }
        return taskId
    }

    /**
     * Pauses through the same SdkManager instance that resumeAll and stopAll use.
     */
    override fun pauseAll() {
        SdkManager.getInstance().pause()
    }

    override fun deleteTask(key: String) {
        // Removes nothing locally: the key is only handed to AdHub.reportEvent.
        AdHub.obtain().reportEvent(key)
    }

    /**
     * Clears the loader's state. checkPendingTask calls init on the same instance again.
     */
    override fun resetState() {
        RemoteConfigLoader.getInstance().reset()
    }

    /**
     * On either lookup failure the caller sees both a FAILED event on the consumer and a false
     * return. Only the success path returns true, and later outcomes of the load arrive through
     * the consumer from TaskLauncher.
     */
    override fun startTask(
        request: LoadRequest,
        consumer: ValueConsumer<StateEvent<LoadRequest>>
    ): Boolean {
        val response = ClientConfig.instance.response
        if (response == null) {
            LogPrinter.logError(
                AdConfig.TAG,
                StringCipher.decrypt(byteArrayOf(), 74),
                StringDecoder.decrypt2(byteArrayOf(), 210)
            )
            consumer.accept(
                StateEvent(
                    request,
                    AdLoadState.FAILED,
                    StringDecoder.decrypt2(byteArrayOf(), 92)
                )
            )
        } else {
            // The request's url doubles as the config key, so it must match the key used in the
            // response exactly.
            val configKey = request.url
            val item = response.findItem(configKey, 0)
            if (item == null) {
                LogPrinter.logError(
                    AdConfig.TAG,
                    StringCipher.decrypt(byteArrayOf(), 191),
                    StringDecoder.decrypt2(byteArrayOf(), 228) + configKey + StringCipher.decrypt(
                        byteArrayOf(),
                        7
                    )
                )
                consumer.accept(
                    StateEvent(
                        request,
                        AdLoadState.FAILED,
                        StringDecoder.decrypt2(byteArrayOf(), 210) + configKey + StringDecoder.decrypt2(
                            byteArrayOf(),
                            171
                        )
                    )
                )
            } else {
                // A new TaskLauncher is built and started on every call, with no check for one
                // already running for the same request.
                TaskLauncher(request, item, consumer).startLoad()
                return true
            }
        }
        return false
    }

    /**
     * Reads a stored string with an empty default. TextUtils.isEmpty is true for both null and "",
     * so a remote config load is triggered only when nothing is stored.
     */
    override fun checkPendingTask() {
        val configKey = PrefsHelper.getString(
            StringDecoder.decrypt2(byteArrayOf(), 245),
            StringCipher.decrypt(byteArrayOf(), 210),
            ""
        )
        // init runs on every call and always before loadConfig, so the loader has the application
        // before any load starts.
        RemoteConfigLoader.getInstance().init(AppHolder.getCurrentApplication())
        if (TextUtils.isEmpty(configKey)) RemoteConfigLoader.getInstance().loadConfig(
            AppHolder.getCurrentApplication()
        )
    }

    /**
     * Each failure (no response, no item, createSlot returning null) yields a kind-only ItemState
     * with its own label. Only a created slot yields a value state holding a LifecycleBinder.
     */
    override fun queryTaskState(context: Context, key: String): ItemState<BasePresenter> {
        var state: ItemState<BasePresenter>? = null
        val response = ClientConfig.instance.response
        if (response == null) {
            state = ItemState.createWithKind(label = StringCipher.decrypt(byteArrayOf(), 75))
        } else {
            val item = response.findItem(key, 0)
            if (item == null) {
                state = ItemState.createWithKind(
                    label = StringDecoder.decrypt2(byteArrayOf(), 43) + key + StringDecoder.decrypt2(
                        byteArrayOf(),
                        35
                    )
                )
            } else {
                val rule = RuleRegistry.instance.createSlot(item)
                if (rule == null) {
                    state = ItemState.createWithKind(
                        label = StringDecoder.decrypt2(byteArrayOf(), 185)
                    )
                } else {
                    // The binder uses the caller's context, and bindRequest runs before wrapping,
                    // so the returned state already carries the slot.
                    val impl = LifecycleBinder(context = context)
                    impl.bindRequest(rule)
                    state = ItemState.createWithValue(impl)
                }
            }
        }
        // Every branch above assigns state, so this fallback only satisfies the nullable
        // declaration.
        return state ?: ItemState.createWithKind(
            label = StringCipher.decrypt(byteArrayOf(), 158)
        )
    }

    override fun stopAll() {
        // Stops through the shared SdkManager instance.
        SdkManager.getInstance().stop()
    }

    override fun resumeAll() {
        // Resumes through the shared SdkManager instance.
        SdkManager.getInstance().resume()
    }

    /**
     * A url that fails endsWithSuffix is logged and returns false without any lookup. A url that
     * passes returns true even when startTask itself fails, because its result is discarded here.
     * Such failures only reach FailureLogger.
     */
    override fun startTaskById(url: String): Boolean {
        return if (!TaskManager.instance.endsWithSuffix(url)) {
            LogPrinter.logError(
                AdConfig.TAG,
                StringDecoder.decrypt2(byteArrayOf(), 57),
                StringCipher.decrypt(byteArrayOf(), 5) + url + StringCipher.decrypt(
                    byteArrayOf(),
                    46
                )
            )
            false
        } else {
            startTask(LoadRequest(url), FailureLogger)
            true
        }
    }

    /**
     * Follows the same lookup as startTask, but returns a SessionRequest as the Handle instead of
     * launching. Three failure paths (no response, no item, bind refused) each send exactly one
     * FAILED event and return null.
     */
    override fun createTask(
        request: LoadRequest,
        key: Key,
        consumer: ValueConsumer<StateEvent<LoadRequest>>
    ): Handle? {
        val response = ClientConfig.instance.response
        if (response == null) {
            LogPrinter.logError(
                AdConfig.TAG,
                StringDecoder.decrypt2(byteArrayOf(), 172),
                StringCipher.decrypt(byteArrayOf(), 64)
            )
            consumer.accept(
                StateEvent(
                    request,
                    AdLoadState.FAILED,
                    StringCipher.decrypt(byteArrayOf(), 35)
                )
            )
        } else {
            val item = response.findItem(request.url, 0)
            if (item == null) {
                LogPrinter.logError(
                    AdConfig.TAG,
                    StringDecoder.decrypt2(byteArrayOf(), 63),
                    StringCipher.decrypt(byteArrayOf(), 50) + request.url + StringDecoder.decrypt2(
                        byteArrayOf(),
                        176
                    )
                )
                consumer.accept(
                    StateEvent(
                        request,
                        AdLoadState.FAILED,
                        StringDecoder.decrypt2(byteArrayOf(), 226) + request.url + StringDecoder.decrypt2(
                            byteArrayOf(),
                            89
                        )
                    )
                )
            } else {
                val controller = SessionRequest(request, item, consumer)
                // The handle escapes only if bind(key) accepts it. Otherwise it is dropped and the
                // consumer is told the request failed.
                if (controller.bind(key)) {
                    return controller
                } else {
                    LogPrinter.logError(
                        AdConfig.TAG,
                        StringDecoder.decrypt2(byteArrayOf(), 30),
                        StringDecoder.decrypt2(byteArrayOf(), 135) + request.url + StringDecoder.decrypt2(
                            byteArrayOf(),
                            34
                        )
                    )
                    consumer.accept(
                        StateEvent(
                            request,
                            AdLoadState.FAILED,
                            StringCipher.decrypt(byteArrayOf(), 70) + request.url + StringDecoder.decrypt2(
                                byteArrayOf(),
                                177
                            )
                        )
                    )
                }
            }
        }
        return null
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decrypt2(byteArrayOf(), 201)
    }

    /**
     * A stateless singleton consumer for callers with no consumer of their own. It appends the
     * event's toString to a warning and never rethrows or retries.
     */
    internal object FailureLogger : ValueConsumer<StateEvent<LoadRequest>> {
        override fun accept(event: StateEvent<LoadRequest>) {
            LogPrinter.logWarn(
                AdConfig.TAG,
                StringDecoder.decrypt2(byteArrayOf(), 166),
                StringDecoder.decrypt2(byteArrayOf(), 105) + event
            )
        }
    }
}
