/*
 * A process-wide cache of pixel sizes read through the app context. Each getter computes its value
 * on the first call and keeps it, with 0 meaning "not yet cached", so a size that really is 0 is
 * looked up again on every call. The setters overwrite a cache directly, and passing 0 forces a
 * fresh read next time. The column-width helpers combine the cached screen width with span count,
 * spacing and padding.
 */
package app.lifecycle.startup

import android.content.Context
import android.content.res.Resources
import app.crypt.StringDecoder
import com.d.wa.ByteStringDecoder
import com.shjdha.android.R
import kotlin.math.roundToInt
import support.ui.unit.listAll

/**
 * 屏幕尺寸工具类，统一获取常用尺寸并缓存。
 */
object ScreenDimens {

    private val contextLazy = lazy { AppContextHolder.AppContext }
    private val context: Context
        get() = contextLazy.value

    private var cachedDimenX9b = 0

    fun getDimenX9b(): Int {
        if (cachedDimenX9b == 0) {
            cachedDimenX9b = context.resources.getDimensionPixelOffset(R.dimen.x9b)
        }
        return cachedDimenX9b
    }

    /**
     * This is not cached. It returns 0 when the resource lookup, whose name, type and package come
     * from the decoders, finds no id.
     */
    fun getSystemDimension(): Int {
        val sysRes = Resources.getSystem()
        val resourceId = sysRes.getIdentifier(
            ByteStringDecoder.decode(byteArrayOf(), 77),
            StringDecoder.decrypt2(byteArrayOf(), 75),
            ByteStringDecoder.decode(byteArrayOf(), 157)
        )
        return if (resourceId != 0) {
            sysRes.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    private var cachedScreenWidth = 0
    private var cachedScreenHeight = 0
    /**
     * Because this is set at object initialization, the app context is read on the first access to
     * ScreenDimens, so it must already be available by then.
     */
    private val defaultSpacing: Int = listAll.lookupInstance(context, 48)
    private var cachedGap24 = 0
    private var cachedGap1 = 0
    private var cachedDimenWm2 = 0

    /**
     * 获取原始屏幕宽度
     */
    fun getCachedWidth(): Int {
        if (cachedScreenWidth == 0) {
            // The width is read only once, so later rotation or resizing is not seen unless
            // setCachedWidth replaces it.
            cachedScreenWidth = context.resources.displayMetrics.widthPixels
        }
        return cachedScreenWidth
    }

    /**
     * 获取原始屏幕高度
     */
    fun getCachedHeight(): Int {
        if (cachedScreenHeight == 0) {
            cachedScreenHeight = context.resources.displayMetrics.heightPixels
        }
        return cachedScreenHeight
    }

    /**
     * 获取默认间距
     */
    fun getDefaultSpacing(): Int = defaultSpacing

    /**
     * 按给定总宽度、列数、间距和两侧内边距计算每列宽度
     */
    fun calculateColumnWidth(
        screenWidth: Int,
        spanCount: Int,
        spacing: Int,
        paddingStart: Int,
        paddingEnd: Int
    ): Int {
        // Only the gaps between columns count, not the outer edges. For example, 3 columns with
        // spacing 12 give 24.
        val totalGaps = spacing * (spanCount - 1)
        val availableWidth = screenWidth - totalGaps - paddingStart - paddingEnd
        // spanCount must be at least 1. For example, width 1080, 3 columns, spacing 12 and padding
        // 16 on each side leave 1080-24-32=1024, and 1024/3 rounds to 341.
        return (availableWidth.toFloat() / spanCount).roundToInt()
    }

    /**
     * 计算网格项的统一宽度
     */
    fun computeScreenColumnWidth(
        spanCount: Int,
        spacing: Int,
        paddingStart: Int,
        paddingEnd: Int
    ): Int {
        // Passing 0 padding on both sides gives edge-to-edge columns across the whole cached
        // width.
        return calculateColumnWidth(
            getCachedWidth(),
            spanCount,
            spacing,
            paddingStart,
            paddingEnd
        )
    }

    fun getGap1(): Int {
        if (cachedGap1 == 0) {
            cachedGap1 = listAll.lookupInstance(context, 1)
        }
        return cachedGap1
    }

    fun getGap24(): Int {
        if (cachedGap24 == 0) {
            cachedGap24 = listAll.lookupInstance(context, 24)
        }
        return cachedGap24
    }

    fun getDimenWm2(): Int {
        if (cachedDimenWm2 == 0) {
            cachedDimenWm2 = context.resources.getDimensionPixelOffset(R.dimen.wm2)
        }
        return cachedDimenWm2
    }

    fun setDimenX9b(value: Int) {
        cachedDimenX9b = value
    }

    fun setCachedGap1(value: Int) {
        cachedGap1 = value
    }

    fun setCachedDimenWm2(value: Int) {
        cachedDimenWm2 = value
    }

    /**
     * A value set here is used by computeScreenColumnWidth in place of the display width.
     */
    fun setCachedWidth(value: Int) {
        cachedScreenWidth = value
    }

    fun setCachedHeight(value: Int) {
        cachedScreenHeight = value
    }

    fun setGap24(value: Int) {
        cachedGap24 = value
    }
}
