/*
 * Wraps a Context for ARouter navigation: navigateTo builds a Postcard for a path, lets the caller
 * configure it, then navigates.
 */
package app.router.extensions

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.launcher.ARouter as Router
import com.alibaba.android.arouter.facade.Postcard

class RouterContext(context: Context) : ContextWrapper(context) {
    val router: Router = Router.getInstance()
    
    fun navigateTo(path: String, configure: (Postcard) -> Unit): Any? {
        val postcard = router.build(path)
        configure(postcard)
        // Navigates with the wrapped base context rather than this wrapper, and returns whatever
        // the navigation call yields.
        return postcard.navigation(baseContext)
    }
}
