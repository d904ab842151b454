/*
 * Turns battery readings and integer codes into display text. getBatteryLevelText builds on
 * getBatteryCapacity, which reads the charge percentage from BatteryManager on API 21 and later.
 * It returns 0 on older platforms, when the property is unsupported, or on any exception.
 * getPowerText reflectively builds an instance of a class with the Context and turns the Double
 * returned by one of its methods into text with a suffix. The remaining functions map integer
 * codes to resource strings, each with a decoded default.
 */
package device.battery

import android.annotation.SuppressLint
import android.content.Context
import android.os.BatteryManager
import android.os.Build
import com.d.wa.StringDecoder
import com.shjdha.android.R
import device.core.res.ResourceStrings
import device.text.codec.LiteralDecoder

/**
 * Battery and power related queries.
 */
object BatteryInfo {
    fun getBatteryLevelText(context: Context): String {
        val capacity = getBatteryCapacity(context)
        // A capacity of 0 covers both an empty battery and an unreadable one, so both show the
        // resource text; 57 shows as "57".
        return if (capacity == 0) context.getString(R.string.y3w) else capacity.toString()
    }

    /**
     * Codes 1 to 5 map to resource strings; any other value gets the decoded default.
     */
    fun getLevelLabel(type: Int): String = when (type) {
        1 -> ResourceStrings.getString(R.string.y3w)
        2 -> ResourceStrings.getString(R.string.y3d)
        3 -> ResourceStrings.getString(R.string.y3q)
        4 -> ResourceStrings.getString(R.string.mgl)
        5 -> ResourceStrings.getString(R.string.dl6)
        else -> LiteralDecoder.decode(byteArrayOf(), 65)
    }

    fun getBatteryCapacity(context: Context): Int {
        return try {
            if (Build.VERSION.SDK_INT >= 21) {
                // The service name is decoded at runtime; a failed cast or lookup is caught below
                // and yields 0.
                val bm = context.getSystemService(StringDecoder.decode(byteArrayOf(), 222)) as BatteryManager
                val value = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                // The extreme int values mean the property is not supported
                if (value == Int.MIN_VALUE || value == Int.MAX_VALUE) 0 else value
            } else {
                0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    @SuppressLint("PrivateApi")
    fun getPowerText(context: Context?): String {
        return try {
            // Reads a double value reflectively from a hidden class
            val clsString = StringDecoder.decode(byteArrayOf(), 23)
            val profileClass = Class.forName(clsString)
            // The context is passed to the constructor as given, even when null.
            val profile = profileClass.getConstructor(Context::class.java).newInstance(context)
            // The method takes no arguments; its Double result is truncated, not rounded, so
            // 3000.9 becomes "3000" before the suffix.
            val m = Class.forName(clsString).getMethod(StringDecoder.decode(byteArrayOf(), 241))
            (m.invoke(profile) as Double).toInt().toString() + StringDecoder.decode(byteArrayOf(), 189)
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure the text is "0" with the same suffix as the success path.
            0.toString() + StringDecoder.decode(byteArrayOf(), 189)
        }
    }

    /**
     * Status 3 and unknown codes share the decoded default.
     */
    fun getStatusText(context: Context, status: Int): String = when (status) {
        1 -> context.getString(R.string.a99)
        2 -> context.getString(R.string.n1v)
        4 -> context.getString(R.string.br8)
        else -> StringDecoder.decode(byteArrayOf(), 93)
    }

    fun getTypeName(type: Int): String = when (type) {
        1 -> ResourceStrings.getString(R.string.y3w)
        2 -> ResourceStrings.getString(R.string.eku)
        3 -> ResourceStrings.getString(R.string.l4o)
        4 -> ResourceStrings.getString(R.string.cwu)
        5 -> ResourceStrings.getString(R.string.wpm)
        6 -> ResourceStrings.getString(R.string.nat)
        7 -> ResourceStrings.getString(R.string.ls_)
        else -> StringDecoder.decode(byteArrayOf(), 208)
    }
}
