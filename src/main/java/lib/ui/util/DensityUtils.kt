/*
 * Converts dp to whole pixels by adding 0.5 before truncating: 10 dp at density 1.5 gives 15.5,
 * which becomes 15.
 */
package lib.ui.util

import android.content.Context

object DensityUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
