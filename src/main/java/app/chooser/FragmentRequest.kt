package app.chooser

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/** A request for the page registered under [name]: the name of its class; for a navigation, also its result. */
class FragmentRequest private constructor(private val name: String) {
    @JvmField var statusCode = 200
    var fragment: Fragment? = null
    var view: View? = null
    private var remaining = 0
    private var callback: ChooserCallback? = null

    /** The result of [request], done once each of its [count] branches is released (at the first release when count < 1). */
    constructor(request: NavigationRequest, branches: Collection<NavigationRequest>, count: Int, callback: ChooserCallback?) :
        this(request.getUri().toString()) {
        remaining = count
        this.callback = callback
        branches.forEach { LifecycleBinding.bind(it, this) }
    }

    @Synchronized
    internal fun release(reason: String) {
        if (--remaining <= 0) callback?.also { callback = null }?.onResult(this)
    }

    class Target(private val type: Class<*>) {
        fun createInstance(): Any = type.getDeclaredConstructor().newInstance()
    }

    fun resolve(context: Context, callback: (Target) -> Unit) {
        callback(Target(Class.forName(name, true, context.classLoader)))
    }

    companion object {
        @JvmStatic
        fun of(name: String) = FragmentRequest(name)
    }
}
