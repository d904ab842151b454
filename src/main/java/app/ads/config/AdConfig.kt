/*
 * Describes ad placements for up to four tabs, each an optional AdSlot2 filled by Gson; a tab
 * stays null when its key is missing or null. Slots compare by value on four of their fields, and
 * the companion object holds decoded text constants computed once when the class is first used.
 */
package app.ads.config

import app.crypt.StringDecoder
import com.google.gson.annotations.SerializedName

class AdConfig {
    @SerializedName("tab1")
    var tab1: AdSlot2? = null

    @SerializedName("tab2")
    var tab2: AdSlot2? = null

    @SerializedName("tab3")
    var tab3: AdSlot2? = null

    @SerializedName("tab4")
    var tab4: AdSlot2? = null

    class AdSlot2 {
        @SerializedName("type")
        var type: String = ""

        @SerializedName("sdkType")
        var sdkType: String = ""

        @SerializedName("sdkAppid")
        var sdkAppid: String = ""

        @SerializedName("sdkCode")
        var sdkCode: String = ""

        @SerializedName("promoteld")
        var promoteld: String = ""

        /**
         * Two slots are equal when type, sdkType, sdkAppid and sdkCode all match; promoteld is
         * ignored, so slots that differ only there count as equal. Any argument that is not an
         * AdSlot2 falls through to identity comparison, which yields false.
         */
        override fun equals(other: Any?): Boolean {
            if (other is AdSlot2) {
                return this.type == other.type
                        && this.sdkType == other.sdkType
                        && this.sdkAppid == other.sdkAppid
                        && this.sdkCode == other.sdkCode
            }
            return super.equals(other)
        }

        override fun hashCode(): Int {
            // Combines the same four fields as equals with the usual 31 multiplier, so equal slots
            // always get equal hash codes.
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppid.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }

        override fun toString(): String {
            // Builds a label-and-value string of all five fields, including promoteld, with
            // decoded text pieces between the values.
            return com.d.wa.StringDecoder.decode(byteArrayOf(), 86) + type + com.d.wa.StringDecoder.decode(byteArrayOf(), 202) +
                    sdkType + com.d.wa.StringDecoder.decode(byteArrayOf(), 209) +
                    sdkAppid + com.d.wa.StringDecoder.decode(byteArrayOf(), 76) +
                    sdkCode + StringDecoder.decode(byteArrayOf(), 149) +
                    promoteld + StringDecoder.decode(byteArrayOf(), 192)
        }

    }

    companion object {
        @JvmField
        val text123 = StringDecoder.decode(byteArrayOf(), 123)
        @JvmField
        val text209 = StringDecoder.decode(byteArrayOf(), 209)
        @JvmField
        val text204 = StringDecoder.decode(byteArrayOf(), 204)
        @JvmField
        val text58 = com.d.wa.StringDecoder.decode(byteArrayOf(), 58)
        @JvmField
        val text85 = StringDecoder.decode(byteArrayOf(), 85)
        @JvmField
        val text213 = com.d.wa.StringDecoder.decode(byteArrayOf(), 213)
    }
}
