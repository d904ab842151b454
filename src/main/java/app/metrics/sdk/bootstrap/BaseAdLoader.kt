/*
 * Holds integer code constants, an enabled flag, three keys taken from ConfigKeys and a decoded
 * tag, alongside static methods that do no work: the code methods ignore their argument and every
 * boolean query returns false, regardless of ENABLED_FLAG.
 */
package app.metrics.sdk.bootstrap

import android.content.Context
import app.lifecycle.core.config.keys.ConfigKeys
import com.d.wa.StringDecoder
import kotlin.jvm.JvmStatic

object BaseAdLoader {
    // ======================= 静态属性 =======================

    const val CODE_1 = 1
    const val CODE_2 = 2
    const val CODE_3 = 3
    const val CODE_4 = 4
    const val CODE_5 = 5
    const val CODE_6 = 6
    const val CODE_7 = 7
    const val CODE_8 = 8
    const val CODE_9 = 9
    const val CODE_10 = 10
    const val CODE_11 = 11
    const val CODE_13 = 13
    const val CODE_14 = 14
    const val CODE_15 = 15

    /** 启用标志 */
    const val ENABLED_FLAG = true

    /**
     * Evaluated once, on first access to the object; the ConfigKeys call is not repeated
     * afterwards.
     */
    val primaryKey = ConfigKeys.primaryKey()

    val secondaryKey = ConfigKeys.secondaryKey()

    val tertiaryKey = ConfigKeys.tertiaryKey()

    private val counts by lazy { HashMap<String, Long>() }

    @JvmField
    val cryptTag = StringDecoder.decode(byteArrayOf(), 68)

    // ======================= 核心方法 =======================
    // 以下方法均为空实现

    @JvmStatic
    fun recordCode(code: Int) {
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return false
    }

    /**
     * The context is not read; the answer is false for any device.
     */
    @JvmStatic
    fun isSupported(context: Context): Boolean {
        return false
    }

    @JvmStatic
    fun sendCode(code: Int) {
    }

    @JvmStatic
    fun updateCode(code: Int) {
    }

    @JvmStatic
    fun isActive(): Boolean {
        return false
    }
}
