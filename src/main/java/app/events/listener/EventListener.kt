/*
 * Fourteen callbacks, each handed the LoadRequest concerned. The top-level ObserverBridge takes
 * this type, while AdEventListener declares a separate nested listener of the same name.
 */
package app.events.listener

import app.media.request.model.LoadRequest

/** Receives the life-cycle events of an ad load request. */
interface EventListener {
    fun onStart(request: LoadRequest)
    fun onStop(request: LoadRequest)
    fun onPause(request: LoadRequest)
    fun onResume(request: LoadRequest)
    fun onCreate(request: LoadRequest)
    fun onDestroy(request: LoadRequest)
    fun onError(request: LoadRequest)
    fun onWarning(request: LoadRequest)
    fun onInfo(request: LoadRequest)
    fun onDebug(request: LoadRequest)
    fun onTrace(request: LoadRequest)
    fun onMessage(request: LoadRequest)
    fun onConnect(request: LoadRequest)
    fun onDisconnect(request: LoadRequest)
}
