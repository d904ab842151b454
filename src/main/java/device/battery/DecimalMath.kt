/*
 * Multiplies and divides through BigDecimal built from each Double's string form, so results
 * follow the printed decimals rather than binary fractions.
 */
package device.battery

import com.d.wa.StringDecoder
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.jvm.JvmOverloads

/**
 * BigDecimal-based numeric helpers.
 */
object DecimalMath {
    fun multiply(a: Double?, b: Double?): Double {
        return BigDecimal(a!!.toString()).multiply(BigDecimal(b!!.toString())).toDouble()
    }

    @JvmOverloads
    fun divide(a: Double?, b: Double?, scale: Int = 2): Double {
        require(scale >= 0) { StringDecoder.decode(byteArrayOf(), 207).toString() }
        // Rounds half up to scale digits, e.g. divide(1.0, 3.0) gives 0.33; null arguments throw.
        return BigDecimal(a!!.toString()).divide(BigDecimal(b!!.toString()), scale, RoundingMode.HALF_UP).toDouble()
    }
}
