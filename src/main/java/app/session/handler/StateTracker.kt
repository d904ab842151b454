/*
 * Records ad session lifecycle events by sending each applyEvent call through dispatchOnMain, so
 * the handling runs on the main thread, then checking a per-kind AtomicBoolean so that only the
 * first event of each kind reaches updateState. CLOSED skips that check. STOPPED/HALTED share one
 * flag, as do FINISHED/COMPLETED. The flags back the public is* getters, and state holds whatever
 * updateState last stored. The delay timer comes from AdConfig.
 */
package app.session.handler

import android.os.Handler
import android.os.Looper
import app.ad.view2.AdEvent
import app.core2.ValueConsumer
import app.crypt.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Tracks lifecycle events of an ad session.
 *
 * Each event kind is applied at most once (a close event is always applied),
 * and the last applied event is kept in [state].
 *
 * ## Thread safety
 * [applyEvent] can be called from any thread; the event is handled on the main thread.
 */
abstract class StateTracker : AdConfig() {

    /**
     * Bound to the main looper, so work posted from background threads runs on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Captured at construction from wall-clock time, so elapsedMillis shifts if the system clock
     * is changed.
     */
    private val createdAt = System.currentTimeMillis()
    /** Last applied event */
    var state: AdEvent = AdEvent.INITIAL
        private set

    /**
     * Each flag goes from false to true at most once through compareAndSet and is never reset
     * here, so one tracker instance covers a single session.
     */
    private val startedFlag = AtomicBoolean(false)
    private val pausedFlag = AtomicBoolean(false)
    private val stoppedFlag = AtomicBoolean(false)
    private val resumedFlag = AtomicBoolean(false)
    private var finishedFlag = AtomicBoolean(false)
    private var errorFlag = AtomicBoolean(false)
    private var closedFlag = AtomicBoolean(false)
    private var cancelledFlag = AtomicBoolean(false)
    private var readyFlag = AtomicBoolean(false)

    val isFinished: Boolean
        get() = finishedFlag.get()
    val isErrored: Boolean
        get() = errorFlag.get()
    val isClosed: Boolean
        get() = closedFlag.get()
    val isResumed: Boolean
        get() = resumedFlag.get()
    val isReady: Boolean
        get() = readyFlag.get()
    val isCancelled: Boolean
        get() = cancelledFlag.get()
    val isPaused: Boolean
        get() = pausedFlag.get()
    val isStopped: Boolean
        get() = stoppedFlag.get()

    val elapsedMillis: Long
        get() = System.currentTimeMillis() - createdAt

    /**
     * Runs the callback inline when already on the main thread and posts it otherwise; the
     * callback always receives true.
     */
    fun dispatchOnMain(callback: ValueConsumer<Boolean>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.accept(true)
        } else {
            mainHandler.post { callback.accept(true) }
        }
    }

    fun applyEvent(event: AdEvent, meta: String = "") {
        dispatchOnMain(object : ValueConsumer<Boolean> {
            override fun accept(done: Boolean) {
                when (event) {
                    AdEvent.STARTED ->
                        if (startedFlag.compareAndSet(false, true)) {
                            updateState(event, meta)
                        }

                    AdEvent.PAUSED ->
                        if (pausedFlag.compareAndSet(false, true)) {
                            updateState(event, meta)
                        }

                    // Both kinds share one flag, so after STOPPED a later HALTED is dropped, and
                    // the reverse also holds.
                    AdEvent.STOPPED, AdEvent.HALTED ->
                        if (stoppedFlag.compareAndSet(false, true)) {
                            updateState(event, meta)
                        }

                    AdEvent.RESUMED ->
                        if (resumedFlag.compareAndSet(false, true)) {
                            updateState(event, meta)
                        }

                    // The same sharing applies here: a COMPLETED after FINISHED never reaches
                    // updateState.
                    AdEvent.FINISHED, AdEvent.COMPLETED ->
                        if (finishedFlag.compareAndSet(false, true)) {
                            updateState(event, meta)
                        }

                    AdEvent.ERROR ->
                        if (errorFlag.compareAndSet(false, true)) {
                            updateState(event, meta)
                        }

                    // Not gated: every CLOSED event calls updateState again, so overrides can see
                    // it more than once.
                    AdEvent.CLOSED -> {
                        closedFlag.set(true)
                        updateState(event, meta)
                    }

                    AdEvent.CANCELLED ->
                        if (cancelledFlag.compareAndSet(false, true)) {
                            updateState(event, meta)
                        }

                    AdEvent.READY ->
                        if (readyFlag.compareAndSet(false, true)) {
                            updateState(event, meta)
                        }

                    else -> { /* No state transition for this event */
                    }
                }
            }
        })
    }

    /**
     * The only place state changes, reached on the main thread from applyEvent; an override that
     * does not call super leaves state unchanged.
     */
    open fun updateState(event: AdEvent, meta: String = "") {
        state = event
    }

    companion object {
        @JvmField
        val label = StringDecoder.decrypt2(byteArrayOf(), 221)
    }
}
