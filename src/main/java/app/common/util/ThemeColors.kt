/*
 * Resolves the theme's accent color: reads the resource id behind attribute R.attr.vai, falls back
 * to R.color.gbi when none is found, then turns that id into a color value.
 */
package app.common.util

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.shjdha.android.R
import kotlin.jvm.JvmStatic

object ThemeColors {
    @JvmStatic
    fun getThemeColorResId(context: Context): Int {
        val attrColor: Int = resolveAttrResourceId(context, R.attr.vai)
        // resourceId stays 0 when the theme lacks the attribute or defines it as a literal color
        // rather than a reference.
        return if (attrColor == 0) R.color.gbi else attrColor
    }

    @JvmStatic
    fun getThemeColor(context: Context): Int {
        return ContextCompat.getColor(context, getThemeColorResId(context))
    }

    @JvmStatic
    fun resolveAttrResourceId(context: Context, attr: Int): Int {
        val tv = TypedValue()
        context.theme.resolveAttribute(attr, tv, true)
        return tv.resourceId
    }
}
