/*
 * Resolves colors from the current theme. Each getter looks up an attribute through
 * resolveThemeAttr and loads the color when that yields a resource ID. Otherwise it falls back to
 * parsing a decoded color string or to a fixed color resource.
 */
package app.packages

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.d.wa.StringDecoder
import com.shjdha.android.R
import kotlin.jvm.JvmStatic

/**
 * 主题颜色工具类
 */
object ThemeColors {

    /** 获取主色调 */
    @JvmStatic
    fun getPrimaryColor(context: Context): Int {
        // The attribute is resolved twice: once to test for 0 and once to load the color. A 0
        // means the attribute is unset or holds an inline value rather than a resource reference.
        return if (resolveThemeAttr(context, R.attr.vp0) != 0) {
            ContextCompat.getColor(context, resolveThemeAttr(context, R.attr.vp0))
        } else {
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 243))
        }
    }

    /** 获取主色调资源 ID */
    @JvmStatic
    fun getPrimaryColorResId(context: Context): Int {
        val resId = resolveThemeAttr(context, R.attr.vai)
        return if (resId != 0) resId else R.color.q0w
    }

    /** 获取辅助色调 */
    @JvmStatic
    fun getSecondaryColor(context: Context): Int {
        return if (resolveThemeAttr(context, R.attr.m0p) != 0) {
            ContextCompat.getColor(context, resolveThemeAttr(context, R.attr.m0p))
        } else {
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 112))
        }
    }

    /** 获取文本颜色 */
    @JvmStatic
    fun getTextColor(context: Context): Int {
        return if (resolveThemeAttr(context, R.attr.vai) != 0) {
            ContextCompat.getColor(context, resolveThemeAttr(context, R.attr.vai))
        } else {
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 18))
        }
    }

    /** 解析主题属性对应的资源 ID，未设置时返回 0 */
    @JvmStatic
    fun resolveThemeAttr(context: Context, attr: Int): Int {
        val value = TypedValue()
        // The boolean result is ignored; when the attribute is not found, the fresh TypedValue
        // keeps resourceId at 0.
        context.theme.resolveAttribute(attr, value, true)
        return value.resourceId
    }
}
