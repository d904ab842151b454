/*
 * Looks up string resources through the application held by AppHolder.
 */
package app.binding.main2

import androidx.annotation.StringRes
import app.core5.AppHolder

object ResourceUtils {
    @JvmStatic
    fun getString(@StringRes id: Int): String = AppHolder.application.getString(id)
}
