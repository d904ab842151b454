package app.feed.cards.model

import android.content.Context
import android.view.View
import app.common.text.codec.strings.TextDecoder
import app.core2.ValueConsumer
import app.log.LogPrinter
import app.media.request.model.AdLoadState
import app.media.request.model.LoadRequest
import app.media.request.model.NamedValue
import app.sdk.log.DefaultLogTag
import com.d.wa.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

abstract class BasePresenter(context: Context) {

    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decode(byteArrayOf(), 134)
    }

    lateinit var state: FeedCard
    var disposed: AtomicBoolean = AtomicBoolean(false)
    private var view: View? = null
    lateinit var info: NamedValue
    lateinit var childPresenter: LoadRequest
    var eventSubject: ValueConsumer<StateEvent<LoadRequest>>? = null

    /**
     * Returns whether this presenter has been disposed
     */
    fun isDisposed(): Boolean {
        return disposed.get()
    }

    /**
     * Binds the presenter to its config and state and creates the child request
     * @param config config whose name is used for the child request
     * @param state feed card state
     */
    fun bind(config: NamedValue, state: FeedCard) {
        this.info = config
        this.state = state
        this.childPresenter = LoadRequest(config.name)
    }

    /**
     * Attach current presenter to a view
     * @param v view
     * @param sub listener for state events
     */
    fun attach(v: View, sub: app.core2.ValueConsumer<StateEvent<LoadRequest>>) {
        this.view = v
        this.eventSubject = sub
    }

    /**
     * Logs the event, disposes and hides the view when it is closed or removed,
     * and forwards the event to the subscriber
     * @param event type of an event
     */
    fun postEvent(event: AdLoadState, message: String) {
        LogPrinter.log(
            DefaultLogTag.TAG,
            TextDecoder.decrypt2(byteArrayOf(), 85),
            TextDecoder.decrypt2(byteArrayOf(), 91) + event +
                    TextDecoder.decrypt2(byteArrayOf(), 182) + message
        )
        val subject = this.eventSubject
        when (event) {
            AdLoadState.CLOSED, AdLoadState.REMOVED -> {
                dispose()
                view?.visibility = View.GONE
            }
            else -> {}
        }
        subject?.accept(StateEvent(childPresenter, event, message))
    }

    abstract fun release()

    /**
     * Marks the presenter disposed and drops the view and the subscriber
     */
    open fun dispose() {
        disposed.set(true)
        eventSubject = null
        view = null
    }
}
