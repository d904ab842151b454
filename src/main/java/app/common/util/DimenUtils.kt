/*
 * Converts between px, dp and sp using the system display metrics rather than any activity's
 * resources. It also measures views outside a layout pass. Conversions add 0.5 before truncating,
 * so positive results round to the nearest integer.
 */
package app.common.util

import android.content.res.Resources
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.util.TypedValue.COMPLEX_UNIT_IN
import android.util.TypedValue.COMPLEX_UNIT_MM
import android.util.TypedValue.COMPLEX_UNIT_PT
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import android.view.ViewGroup

object DimenUtils {
    /**
     * sp 转 px
     */
    fun spToPx(sp: Float) : Int {
        val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
        // For example, 10sp at scaledDensity 2.75 is 27.5; adding 0.5 gives 28.0, which truncates
        // to 28.
        return (sp * scaledDensity + 0.5f).toInt()
    }

    /**
     * px 转 sp
     */
    fun pxToSp(pxValue: Float) : Int {
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }

    /**
     * 测量 View 的宽高，未设置 LayoutParams 时按 MATCH_PARENT / WRAP_CONTENT 处理
     * @return [宽, 高]
     */
    fun measureView(v: View): IntArray {
        var p: ViewGroup.LayoutParams? = v.layoutParams
        if (p == null) {
            p = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // With a zero, UNSPECIFIED parent spec, a positive fixed width is measured EXACTLY, while
        // MATCH_PARENT and WRAP_CONTENT leave the width unconstrained.
        val childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width)
        val lpHeight = p.height
        // Unlike the width, a height of 0 also falls to UNSPECIFIED, because only values above 0
        // are taken as exact.
        val childHeightSpec = if (lpHeight > 0) View.MeasureSpec.makeMeasureSpec(
            lpHeight,
            View.MeasureSpec.EXACTLY
        ) else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // This overwrites the view's measuredWidth and measuredHeight as a side effect.
        v.measure(childWidthSpec, childHeightSpec)
        return intArrayOf(v.measuredWidth, v.measuredHeight)
    }

    /**
     * 获取 View 的高度
     */
    fun getViewHeight(v : View) = measureView(v)[1]

    /**
     * 获取 View 的宽度
     */
    fun getViewWidth(v: View) = measureView(v)[0]

    /**
     * px 转 dp
     */
    fun pxToDp(pxValue: Float): Int {
        // For example, 100px at density 2.0 is 50; adding 0.5 gives 50.5, which truncates to 50.
        val scale = Resources.getSystem().displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * dp 转 px
     */
    fun dpToPx(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 按 TypedValue 的单位换算为 px，未知单位返回 0
     */
    fun applyDimension(value: Float, unit: Int): Float {
        val metrics = Resources.getSystem().displayMetrics
        return when (unit) {
            COMPLEX_UNIT_PX -> value
            COMPLEX_UNIT_DIP -> value * metrics.density
            COMPLEX_UNIT_SP -> value * metrics.scaledDensity
            // Points are 1/72 inch, so 36pt at xdpi 320 gives 160px. Every physical unit here uses
            // xdpi and never ydpi.
            COMPLEX_UNIT_PT -> value * metrics.xdpi * (1.0f / 72)
            COMPLEX_UNIT_IN -> value * metrics.xdpi
            COMPLEX_UNIT_MM -> value * metrics.xdpi * (1.0f / 25.4f)
            else -> 0f
        }
    }
}
