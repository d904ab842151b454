package app.session.handler

import app.ad.view2.AdEvent

/** Base of the ad engine's load and show callbacks: each callback becomes an [AdEvent], with a load timeout. */
abstract class AdHost : StateTracker() {

    private var timeoutMs = 0L
    private var status = AdEvent.INITIAL
    private var opened = false

    fun setTimeout(timeoutMs: Long) {
        this.timeoutMs = timeoutMs
    }

    fun startTimer() = scheduleAfter(timeoutMs)

    fun getStatus(): AdEvent = status

    fun getHostName(): String = javaClass.simpleName

    fun isOpened(): Boolean = opened

    fun isActive(): Boolean = !isClosed && !isCancelled && !isStopped

    fun sendEvent(event: AdEvent, message: String = "") {
        if (event == AdEvent.REQUEST) opened = true
        status = event
        applyEvent(event, message)
        postStatus(event, message)
    }

    // Each event goes to the session's status handling; requests handle it themselves, callbacks in onMessage.
    open fun postStatus(event: AdEvent, message: String) = onMessage(event, message)

    open fun onMessage(code: AdEvent, tag: String) {}
}
