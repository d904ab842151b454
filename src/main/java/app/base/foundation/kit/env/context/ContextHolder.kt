/*
 * Returns AppHolder's Application typed as a plain Context, as a static method for Java callers.
 */
package app.base.foundation.kit.env.context

import android.content.Context
import app.core5.AppHolder

object ContextHolder {
    @JvmStatic
    fun getContext(): Context = AppHolder.application
}
