package app.chooser

import java.util.concurrent.ConcurrentHashMap

/** Which result each request (or ranked copy) of a navigation belongs to, until it is released. */
object LifecycleBinding {
    private val results = ConcurrentHashMap<NavigationRequest, FragmentRequest>()

    fun bind(request: NavigationRequest, result: FragmentRequest) {
        results[request] = result
    }

    @JvmStatic
    fun releaseMember(request: NavigationRequest, reason: String) {
        results.remove(request)?.release(reason)
    }
}
