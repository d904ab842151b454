package support.ui.unit

import android.content.Context

/** Converts dp to px for the screen a context shows on. */
object listAll {
    @JvmStatic
    fun lookupInstance(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
