/*
 * Converts dp to pixels as an unrounded float: 10 dp at density 1.5 gives 15.0.
 */
package lib.util.display

import android.content.Context

/** Display-size conversions. */
object DisplayUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float = dp * context.resources.displayMetrics.density
}
