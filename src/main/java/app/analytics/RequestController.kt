/*
 * Funnels feed and ad load requests into one shared TaskController, reached through a process-wide
 * singleton. Several methods log their input, then build or take a LoadRequest and forward it to
 * the controller from getOrCreate(). The enqueue methods call startTask with the caller's callback
 * unchanged. The display methods all converge on show(), which calls createTask and wraps the
 * callback so that listeners registered in ClientConfig also see each event. The remaining methods
 * pass commands such as stop, pause, resume, reset and flush straight to the controller.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ad.nativeview.AdNode
import app.ad.core.service.manager.TaskController
import app.ad.core.service.manager.handle.Handle
import app.ad.core.service.manager.handle.Key as DisplayTarget
import app.feed.cards.model.BasePresenter as LoadResult
import app.analytics.logging.LogScope
import app.core.AdLog
import app.core2.ItemState
import app.core2.ValueConsumer
import app.crypt.StringDecryptor
import app.feed.cards.model.StateEvent
import app.lazy.LazyHolder
import app.download.task.TaskManagerImpl
import app.media.request.model.LoadRequest
import app.tag.target.ActivityTarget
import app.tag.target.ViewGroupTarget
import com.d.wa.StringDecoder

/**
 * The private constructor means instances come only from getInstance(), and the TaskController
 * type argument fixes what create() must produce.
 */
class RequestController private constructor() : LazyHolder<TaskController>() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance() still
         * yield a single RequestController.
         */
        private val instanceLazy: Lazy<RequestController> = lazy { RequestController() }

        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), 50)

        @JvmStatic
        fun getInstance(): RequestController = instanceLazy.value
    }

    /**
     * Supplies TaskManagerImpl as this holder's TaskController implementation.
     */
    override fun create(): TaskController = TaskManagerImpl()

    /**
     * Uses RequestLogger as the callback, so state events from this load are only written to the
     * debug log and reach no caller.
     */
    fun enqueueDefault(feedUrl: String): Boolean = enqueueUrl(feedUrl, RequestLogger)

    fun enqueueUrl(url: String, callback: ValueConsumer<StateEvent<LoadRequest>>): Boolean {
        AdLog.d(
            LogScope.AD,
            StringDecryptor.decrypt(byteArrayOf(), 2),
            StringDecoder.decode(byteArrayOf(), 67) + url
        )
        return getOrCreate().startTask(LoadRequest(url), callback)
    }

    fun enqueueWithTimeout(
        url: String,
        timeoutMs: Long,
        callback: ValueConsumer<StateEvent<LoadRequest>>,
    ): Boolean {
        AdLog.d(
            LogScope.AD,
            StringDecryptor.decrypt(byteArrayOf(), 107),
            StringDecoder.decode(byteArrayOf(), 80) + url +
                StringDecoder.decode(byteArrayOf(), 180) +
                timeoutMs
        )
        // The timeout is set on the new LoadRequest before startTask receives it; apart from that,
        // this matches enqueueUrl.
        return getOrCreate().startTask(
            LoadRequest(url).apply { this.timeoutMs = timeoutMs },
            callback,
        )
    }

    fun start(context: Context, url: String): ItemState<LoadResult> {
        AdLog.d(
            LogScope.AD,
            StringDecryptor.decrypt(byteArrayOf(), 82),
            StringDecoder.decode(byteArrayOf(), 202) + url
        )
        // Builds no LoadRequest; it returns the ItemState that queryTaskState reports for url in
        // the given context.
        return getOrCreate().queryTaskState(context, url)
    }

    fun enqueue(request: LoadRequest, callback: ValueConsumer<StateEvent<LoadRequest>>): Boolean {
        AdLog.d(
            LogScope.AD,
            StringDecryptor.decrypt(byteArrayOf(), 47),
            StringDecryptor.decrypt(byteArrayOf(), 172) + request.url
        )
        return getOrCreate().startTask(request, callback)
    }

    fun show(
        request: LoadRequest,
        target: DisplayTarget,
        callback: ValueConsumer<StateEvent<LoadRequest>>,
    ): Handle? {
        AdLog.d(
            LogScope.AD,
            StringDecryptor.decrypt(byteArrayOf(), 58),
            StringDecoder.decode(byteArrayOf(), 157) + request
        )
        // Wrapping the callback in ListenerDispatcher is what lets ClientConfig listeners observe
        // display events, which the enqueue methods do not route to them.
        return getOrCreate().createTask(request, target, ListenerDispatcher(callback))
    }

    /**
     * prepare runs on the new LoadRequest, built with owner, before show, so it can set fields
     * such as width or timeoutMs first.
     */
    fun createWithListeners(
        feedUrl: String,
        target: DisplayTarget,
        owner: LifecycleOwner,
        prepare: (LoadRequest) -> Unit,
        callback: ValueConsumer<StateEvent<LoadRequest>>,
    ): Handle? = show(LoadRequest(feedUrl, owner).also(prepare), target, callback)

    fun remove(feedUrl: String) {
        getOrCreate().deleteTask(feedUrl)
    }

    fun contains(feedUrl: String): Boolean {
        // The result comes from startTaskById(feedUrl) on the controller, not from a lookup kept
        // in this class.
        return getOrCreate().startTaskById(feedUrl)
    }

    fun getCount(feedUrl: String): Int {
        AdLog.d(
            LogScope.AD,
            StringDecoder.decode(byteArrayOf(), 122),
            StringDecryptor.decrypt(byteArrayOf(), 158) + feedUrl
        )
        // The value is whatever getTaskId returns for feedUrl, and isCached treats only positive
        // values as present.
        return getOrCreate().getTaskId(feedUrl)
    }

    fun stop() {
        getOrCreate().stopAll()
    }

    fun flush() {
        getOrCreate().checkPendingTask()
    }

    fun reset() {
        getOrCreate().resetState()
    }

    fun pause() {
        getOrCreate().pauseAll()
    }

    fun resume() {
        getOrCreate().resumeAll()
    }

    /**
     * True only for a positive count: a getCount of 0 or a negative number gives false, while 2
     * gives true.
     */
    fun isCached(feedUrl: String): Boolean = getCount(feedUrl) > 0

    fun showInActivity(
        feedUrl: String,
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        callback: ValueConsumer<StateEvent<LoadRequest>>,
    ): Handle? {
        return show(
            LoadRequest(feedUrl, lifecycleOwner),
            ActivityTarget(activity),
            callback,
        )
    }

    fun showInContainer(
        feedUrl: String,
        group: ViewGroup,
        lifecycleOwner: LifecycleOwner,
        callback: ValueConsumer<StateEvent<LoadRequest>>,
    ): Handle? {
        return show(
            LoadRequest(feedUrl, lifecycleOwner),
            ViewGroupTarget(group),
            callback,
        )
    }

    /**
     * Called with only feedUrl, target and callback, the request gets no owner or AdNode, width
     * 320 and height 0. Because callback follows the defaulted parameters, it must be passed by
     * name in that case.
     */
    fun showWithSize(
        feedUrl: String,
        target: DisplayTarget,
        lifecycleOwner: LifecycleOwner? = null,
        adNode: AdNode? = null,
        width: Int = 320,
        height: Int = 0,
        callback: ValueConsumer<StateEvent<LoadRequest>>,
    ): Handle? {
        val request = LoadRequest(feedUrl, lifecycleOwner, adNode)
        request.width = width
        request.height = height
        return show(request, target, callback)
    }

    fun showConfigured(
        feedUrl: String,
        target: DisplayTarget,
        lifecycleOwner: LifecycleOwner,
        configure: ValueConsumer<LoadRequest>,
        callback: ValueConsumer<StateEvent<LoadRequest>>,
    ): Handle? {
        val request = LoadRequest(feedUrl, lifecycleOwner)
        // configure changes the request in place before show, so its settings are already on the
        // request when createTask receives it.
        configure.accept(request)
        return show(request, target, callback)
    }

    // Passes each event to the caller's callback, then to every globally registered listener.
    private class ListenerDispatcher(
        private val listener: ValueConsumer<StateEvent<LoadRequest>>,
    ) : ValueConsumer<StateEvent<LoadRequest>> {
        /**
         * The caller's listener runs first; if it throws, the loop below is not reached and the
         * global listeners miss that event.
         */
        override fun accept(event: StateEvent<LoadRequest>) {
            listener.accept(event)
            ClientConfig.getInstance().listeners.forEach { global ->
                global.accept(event)
            }
        }
    }

    /**
     * Default callback for enqueueDefault; it only logs each event and keeps no state.
     */
    private object RequestLogger : ValueConsumer<StateEvent<LoadRequest>> {
        override fun accept(event: StateEvent<LoadRequest>) {
            AdLog.d(
                LogScope.AD,
                StringDecryptor.decrypt(byteArrayOf(), 151),
                StringDecoder.decode(byteArrayOf(), 249) + event
            )
        }
    }
}
