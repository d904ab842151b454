/*
 * Exercises the router, made of targets registered in TargetQuery under URI patterns, requests
 * built from a URI, and ChooserController. The controller collects the targets that match a
 * request and passes a FragmentRequest result to its callback. The tests cover four cases. A
 * registered fragment is created with the URI's query and the request's extras as arguments, after
 * its handler runs. No match gives status 404. An intent extra starts its activity with status
 * 200. Five competing registrations are narrowed to three ranked targets.
 */
package app.chooser

import android.content.Intent
import androidx.fragment.app.Fragment
import app.router.core.AppContext
import app.view.AdHost
import app.view.TargetQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A plain fragment that the router builds from its class name.
 */
class PageFragment : Fragment()

@RunWith(RobolectricTestRunner::class)
class ChooserControllerTest {

    /**
     * got is read right after start returns, so the helper sees only a result delivered
     * synchronously and otherwise returns null.
     */
    private fun navigate(uri: String, setup: (NavigationRequest) -> Unit = {}): FragmentRequest? {
        var got: FragmentRequest? = null
        val request = NavigationRequest.of(uri).also(setup)
        ChooserController.create(request) { got = it }.start()
        return got
    }

    @Test
    fun theRouterOpensTheRegisteredFragmentWithTheQueryAfterTheHandlers() {
        val steps = mutableListOf<String>()
        // A kind 2 target whose one handler records its step and then calls onComplete to let
        // routing go on.
        TargetQuery.register(AdHost.forKind(2).target("app://page/news", PageFragment::class.java.name)
            .apply { handlers.add(RequestHandler { _, next -> steps.add("host"); next.onComplete() }) })
        var found: Any? = null

        // The id=7 query parameter and the from extra both end up in the created fragment's
        // arguments.
        AppContext.getLazyInstance("app://page/news?id=7").putString("from", "tab")
            .start(RuntimeEnvironment.getApplication()) { found = it.resolvedObject() }

        val args = (found as PageFragment).requireArguments()
        assertEquals("7", args.getString("id"))
        assertEquals("tab", args.getString("from"))
        assertEquals(listOf("host"), steps)
    }

    @Test
    fun noTargetAnswers404() {
        assertEquals(404, navigate("app://nowhere/x")!!.statusCode)
    }

    @Test
    fun anIntentExtraStartsItsActivity() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW).setClassName(app, "com.welrovan.LaunchActivity")
        // The resolve info lets the package manager resolve the intent, so the shadow application
        // records it as started.
        shadowOf(app.packageManager).addResolveInfoForIntent(intent, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { name = "com.welrovan.LaunchActivity"; packageName = app.packageName }
        })

        // The intent travels in the request's extras under this key, which makes the router start
        // it.
        val result = navigate("app://any/thing") { it.getExtras().putParcelable("TextDecoder.decode#89", intent) }

        assertEquals(200, result!!.statusCode)
        assertEquals("com.welrovan.LaunchActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun onlyTheLowestKindAndEveryHandlerTargetAreKept() {
        listOf(3 to 0, 2 to 5, 2 to 9, 4 to 0, 4 to 1).forEach { (kind, priority) ->
            TargetQuery.register(AdHost.forKind(kind).target("rank://x/.*", "k$kind-p$priority", priority))
        }
        // Built with no callback, only to inspect how targets are collected and ranked.
        val controller = ChooserController.create(NavigationRequest.of("rank://x/y"), null)

        // Of the five registrations, the list keeps both kind 4 targets, priority 1 before 0, then
        // the kind 2 target with priority 9. The kind 3 target and the kind 2 target with priority
        // 5 are dropped.
        assertEquals(listOf("k4-p1", "k4-p0", "k2-p9"), controller.collectTargets().map { it.getName() })
        // several targets: each gets its own ranked copy of the request
        val copies = controller.buildTargetMap().keys.toList()
        // One copy per kept target, so three.
        assertEquals(3, copies.size)
        // Each copy's id begins with the id of the controller's original request.
        assertTrue(copies.all { it.getId().startsWith(ChooserController.getRequest(controller).getId()) })
    }
}
