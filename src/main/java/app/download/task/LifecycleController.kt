/*
 * Ties an ad load task to an Android lifecycle and drives it through AdEvent states. bind resets
 * the flags, attaches the key to the helper and registers for lifecycle events, or tries to resume
 * at once when there is no owner. ON_RESUME calls start only when the state is at least READY and
 * the host has a loader. start passes three guards (destroyed, already started, owner not RESUMED)
 * before asking the subclass through canStart. transition stores the new state, restarts on
 * REQUESTED and closes on the stopping states, and close blocks further starts until reset clears
 * the flags.
 */
package app.download.task

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ad.view2.AdEvent
import app.ad.view2.OverlayHost
import app.ad.core.service.manager.handle.Handle
import app.ad.core.service.manager.handle.Key
import app.ads.loading.task.BaseAdTask
import app.core.util.text.codec.StringCodec
import app.log.LogPrinter
import com.d.wa.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Subclasses supply host, canStart and onStartWork; owner may be null, and getOwner then falls
 * back to the helper's lifecycle owner.
 */
abstract class LifecycleController(private val owner: LifecycleOwner?) : Handle, LifecycleObserver {
    var helper = OverlayHost()
    /**
     * Holds the last canStart result; while true, later start calls return early until reset
     * clears it.
     */
    private val started = AtomicBoolean(false)
    var state = AdEvent.IDLE
    /**
     * Set by close and by the first ON_DESTROY, and cleared only by reset, which bind calls.
     */
    private val destroyed = AtomicBoolean(false)
    abstract val host: BaseAdTask

    open fun start() {
        LogPrinter.DEFAULT.debug(
            StringCodec.decode(byteArrayOf(), 28),
            StringCodec.decode(byteArrayOf(), 168)
        )
        if (destroyed.get()) {
            LogPrinter.DEFAULT.debug(
                StringCodec.decode(byteArrayOf(), 213),
                StringCodec.decode(byteArrayOf(), 121)
            )
            return
        }
        if (started.get()) {
            LogPrinter.DEFAULT.debug(
                StringCodec.decode(byteArrayOf(), 96),
                StringDecoder.decode(byteArrayOf(), 162)
            )
            return
        }
        val lifecycle = getOwner()?.lifecycle
        // A missing lifecycle passes this guard, so an ownerless controller can start; an owner
        // that is not RESUMED returns without touching started.
        if (lifecycle != null && lifecycle.currentState != Lifecycle.State.RESUMED) {
            LogPrinter.DEFAULT.debug(
                StringCodec.decode(byteArrayOf(), 161),
                StringDecoder.decode(byteArrayOf(), 98) + lifecycle.currentState + "]"
            )
            return
        }
        try {
            val start: Boolean = canStart()
            // A false result leaves started false, so the next ON_RESUME tries again.
            started.set(start)
            LogPrinter.DEFAULT.debug(
                StringDecoder.decode(byteArrayOf(), 245),
                StringDecoder.decode(byteArrayOf(), 155) + start + "]"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // ERROR falls into the else branch of transition, so a failing canStart does not close
            // the controller.
            transition(AdEvent.ERROR, e.message ?: "")
            LogPrinter.DEFAULT.debug(
                StringCodec.decode(byteArrayOf(), 31),
                StringDecoder.decode(byteArrayOf(), 158) + e.message
            )
        }
    }

    abstract fun canStart():Boolean;


    /** True when the state is one of the closing/requested states and no content is held yet. */
    fun isActiveState(): Boolean {
        val b = when (state) {
            AdEvent.REQUESTED,
            AdEvent.STOPPED,
            AdEvent.PAUSED,
            AdEvent.CANCELLED,
            AdEvent.DESTROYED -> {
                true
            }

            else -> false
        }
        val needClearCache = host.loader == null
        LogPrinter.DEFAULT.debug(
            StringDecoder.decode(byteArrayOf(), 186),
            StringCodec.decode(byteArrayOf(), 0) + state + StringCodec.decode(byteArrayOf(), 96) + needClearCache
        )
        // For example, PAUSED with a null loader gives true, and PAUSED with a loader gives false.
        return b && needClearCache
    }

    fun getOwner(): LifecycleOwner? {
        // The constructor owner wins, and the helper's owner is used only when it is null.
        return this.owner ?: helper.lifecycleOwner
    }

    fun getStarted(): AtomicBoolean {
        return this.started
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        LogPrinter.DEFAULT.debug(
            StringDecoder.decode(byteArrayOf(), 84),
            StringDecoder.decode(byteArrayOf(), 176)
                    + isActiveState()
        )
        if (isActiveState()) {
            onStartWork()
        }
    }

    abstract fun onStartWork()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        LogPrinter.DEFAULT.debug(
            StringDecoder.decode(byteArrayOf(), 58),
            StringDecoder.decode(byteArrayOf(), 56) + state
        )
        // compareAndSet lets only the first destroy event move the state to DESTROYED, and that
        // transition then calls close.
        if (destroyed.compareAndSet(false, true)) {
            transition(AdEvent.DESTROYED)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {

        val start = canResume()
        LogPrinter.DEFAULT.debug(
            StringCodec.decode(byteArrayOf(), 89),
            StringDecoder.decode(byteArrayOf(), 213) + start
        )
        if (start) {
            start()
        }
    }

    fun canResume(): Boolean {
        // Both conditions are needed: the state must be at or past READY as AdEvent.isAtLeast
        // orders it, and the host must already hold a loader.
        val active: Boolean = state.isAtLeast(AdEvent.READY)
        val ready = host.loader != null
        LogPrinter.DEFAULT.debug(
            StringCodec.decode(byteArrayOf(), 32),
            StringDecoder.decode(byteArrayOf(), 27) + state + StringDecoder.decode(byteArrayOf(), 35) + ready
        )
        return active && ready
    }

    open fun reset() {
        destroyed.set(false)
        // The helper is disposed between the two flag resets, so a rebind starts from an empty
        // helper.
        helper.dispose()
        started.set(false)
    }

    open fun transition(newState: AdEvent, s: String = "") {
        state = newState
        when (newState) {
            // This start call can fail and call transition(ERROR) re-entrantly, which then
            // overwrites the state just set.
            AdEvent.REQUESTED -> start()
            AdEvent.STOPPED,
            AdEvent.PAUSED,
            AdEvent.CANCELLED,
            AdEvent.DESTROYED -> close()

            else -> {}
        }
    }

    override fun bind(key: Key): Boolean {
        reset()
        key.setOwnerTag(toString())
        helper.setHost(key)
        val lifecycle = getOwner()?.lifecycle
        if (lifecycle != null) {
            // Removing before adding keeps repeated binds to the same owner from registering this
            // observer twice.
            lifecycle.removeObserver(this)
            lifecycle.addObserver(this)
        } else {
            // With no lifecycle to send ON_RESUME, the resume check runs immediately.
            onResume()
        }
        return true
    }

    override fun close() {
        LogPrinter.DEFAULT.debug(
            StringCodec.decode(byteArrayOf(), 214),
            StringCodec.decode(byteArrayOf(), 0)
        )
        destroyed.set(true)
        // The observer is unregistered, so later lifecycle events are not delivered until bind
        // adds it again.
        getOwner()?.lifecycle?.removeObserver(this)
        helper.dispose()
    }

    companion object {
        @JvmField
        val TAG: String =
            StringCodec.decode(byteArrayOf(), 229)
    }

}
