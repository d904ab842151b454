/*
 * Orders events so that isAtLeast can compare them and maps some of them onto AdLoadState;
 * EventType is another name for the same enum.
 */
package app.ad.view2

import app.media.request.model.AdLoadState

typealias EventType = AdEvent

enum class AdEvent {
    INITIAL, IDLE, LISTEN, REQUEST, REQUESTED, OPEN, INFO, START, STARTED, READY, SHOW, CLICK, CLOSE, CLOSED,
    PAUSED, RESUMED, STOPPED, HALTED, CANCEL, CANCELLED, DISCONNECT, RETRY, TIMEOUT, ERROR, FAILED, FAILURE,
    SUCCESS, COMPLETED, FINISHED, DESTROYED, addToLongCount, checkCountCondition,
    meetsThreshold, sessionSeconds, managers, buildJsonPayload;

    /**
     * Compares declaration positions, so reordering the entries changes results: CLOSED (13)
     * isAtLeast SHOW (10) is true, while SHOW isAtLeast CLICK (11) is false.
     */
    fun isAtLeast(event: AdEvent): Boolean = ordinal >= event.ordinal

    /** The state reported to the request's listeners, or null when the event reports none. */
    fun toLoadState(): AdLoadState? = when (this) {
        READY, SUCCESS, sessionSeconds, meetsThreshold -> AdLoadState.LOADED
        OPEN, SHOW -> AdLoadState.SHOWN
        ERROR, FAILED, FAILURE, TIMEOUT, checkCountCondition, managers -> AdLoadState.FAILED
        CANCEL, CANCELLED -> AdLoadState.CANCELLED
        DISCONNECT -> AdLoadState.DISMISSED
        CLOSE, CLOSED -> AdLoadState.CLOSED
        DESTROYED -> AdLoadState.DESTROYED
        else -> null
    }
}
