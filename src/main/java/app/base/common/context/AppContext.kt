/*
 * Returns the Application that AppHolder holds, as a static method for Java callers.
 */
package app.base.common.context

import android.app.Application
import app.core5.AppHolder

object AppContext {
    @JvmStatic
    fun getContext(): Application = AppHolder.application
}
