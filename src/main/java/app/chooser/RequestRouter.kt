/*
 * Builds or starts the target named by the host, stores any fragment or view on the result, then
 * releases the request from LifecycleBinding, which counts the result down toward its callback.
 * Any exception on the way sets status 500, but the request is still released; an unknown kind
 * makes nothing and is released at once.
 */
package app.chooser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.view.AdHost

/** Opens a request's target by its kind: 1 activity, 2 fragment, 3 view, 4 handler. */
object RequestRouter {
    @JvmStatic
    fun route(request: NavigationRequest, host: AdHost, result: FragmentRequest, callback: ChooserCallback?) {
        val context = request.getContext()
        try {
            when (host.getKind()) {
                1 -> {
                    val intent = host.intent ?: Intent().setClassName(context, host.getName())
                    intent.putExtras(request.getExtras())
                    // A start from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
                    // startActivity throws.
                    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
                2 -> result.fragment = (Class.forName(host.getName()).getDeclaredConstructor().newInstance() as Fragment)
                    .apply { arguments = request.getExtras() }
                3 -> result.view = Class.forName(host.getName()).getConstructor(Context::class.java).newInstance(context) as View
                4 -> {
                    val handler = Class.forName(host.getName()).getDeclaredConstructor().newInstance() as RequestHandler
                    handler.handle(request) { LifecycleBinding.releaseMember(request, "complete") }
                    // Returns early so the release waits for the handler's callback instead of
                    // happening below.
                    return
                }
            }
        } catch (e: Exception) {
            result.statusCode = 500
        }
        LifecycleBinding.releaseMember(request, "complete")
    }
}
