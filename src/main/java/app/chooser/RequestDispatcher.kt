package app.chooser

import app.view.AdHost
import java.util.concurrent.CopyOnWriteArrayList

/** Runs a request through the handlers in turn; a handler that does not go on stops it. */
object RequestDispatcher {
    private val handlers = CopyOnWriteArrayList<RequestHandler>()

    @JvmStatic
    fun register(handler: RequestHandler) {
        handlers.add(handler)
    }

    /** Through the handlers every request passes. */
    @JvmStatic
    fun dispatchRest(request: NavigationRequest, callback: RequestHandler.RequestCallback) = run(request, handlers, 0, callback)

    /** Through the handlers of one target. */
    @JvmStatic
    fun dispatchOne(request: NavigationRequest, host: AdHost, callback: RequestHandler.RequestCallback) =
        run(request, host.handlers, 0, callback)

    private fun run(request: NavigationRequest, chain: List<RequestHandler>, index: Int, callback: RequestHandler.RequestCallback) {
        if (index >= chain.size) {
            callback.onComplete()
            return
        }
        chain[index].handle(request) { run(request, chain, index + 1, callback) }
    }
}
