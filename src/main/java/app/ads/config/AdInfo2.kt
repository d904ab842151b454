/*
 * Holds one advertising configuration record that Gson fills from JSON using the keys in the
 * SerializedName annotations; JsonKey is the same annotation imported under a second name. Most
 * fields default to strings built by StringDecoder calls. The read-only properties each compare
 * one field with another decoded string to give a flag, and toString joins some fields between
 * decoded separators.
 */
package app.ads.config

import com.d.wa.StringDecoder
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The first three parameters have no default, so code that builds this class directly must pass
 * tool, nameOne and optionOne. Every field is a var, so values can be replaced after parsing.
 */
data class AdInfo2(
    @SerializedName("tool") var tool: String?,
    @JsonKey("n1") var nameOne: String?,
    @JsonKey("o1") var optionOne: String?,
    @SerializedName("phone") var phone: String? = "",
    @SerializedName("ggl") var google: String? = "",
    @SerializedName("ccy") var currency: String? = "",
    @SerializedName("wd") var withdraw: String? = "",
    @SerializedName("lottery") var lottery: String? = "",
    @SerializedName("yx") var channel: String? = "",
    @JsonKey("p1") var paramOne: String? = "",
    @SerializedName("csy") var customerSupport: String? = "",
    @SerializedName("r_enable") var retryEnabled: String? = app.crypt.StringDecoder.decrypt2(byteArrayOf(), 114),
    @SerializedName("r_enable2") var retryEnabledSecondary: String? = app.crypt.StringDecoder.decrypt2(byteArrayOf(), 106),
    @SerializedName("r_report") var reportFlag: String? = StringDecoder.decrypt(byteArrayOf(), 156),
    @SerializedName("c_enable") var chargeEnable: String? = StringDecoder.decrypt(byteArrayOf(), 71),
    @SerializedName("z_enable") var zoneEnabled: String = StringDecoder.decrypt(byteArrayOf(), 52),
    @SerializedName("z_actType") var zoneActivityType: String = StringDecoder.decrypt(byteArrayOf(), 166),
) {
    /**
     * Kotlin's == on a String? is null-safe, so a null currency gives a result here instead of
     * throwing, as in the other plain comparisons below.
     */
    val isCurrencyDefault: Boolean get() = this.currency == app.crypt.StringDecoder.decrypt2(byteArrayOf(), 237)
    /**
     * A null retryEnabledSecondary counts as default and gives true; any other value must equal
     * the decoded string.
     */
    val isRetryEnabledSecondaryDefault: Boolean get() = this.retryEnabledSecondary?.let { it == StringDecoder.decrypt(byteArrayOf(), 36) } ?: true
    val isPhoneDefault: Boolean get() = this.phone == app.crypt.StringDecoder.decrypt2(byteArrayOf(), 23)
    /**
     * This is the negation of a match, so any zoneEnabled value other than the decoded string
     * reports disabled.
     */
    val isZoneDisabled: Boolean get() = !(zoneEnabled == app.crypt.StringDecoder.decrypt2(byteArrayOf(), 213))
    val isToolDefault: Boolean get() = this.tool == StringDecoder.decrypt(byteArrayOf(), 229)
    /**
     * takeIf turns an empty string into null before comparing, so an empty customerSupport is
     * treated the same as a null one.
     */
    val isCustomerSupportDefault: Boolean get() = this.customerSupport.takeIf { !it.isNullOrEmpty() } == StringDecoder.decrypt(byteArrayOf(), 58)
    val isGoogleDefault: Boolean get() = this.google == app.crypt.StringDecoder.decrypt2(byteArrayOf(), 137)
    val isReportFlagDefault: Boolean get() = this.reportFlag.takeIf { !it.isNullOrEmpty() } == StringDecoder.decrypt(byteArrayOf(), 99)
    /**
     * Like the secondary check above, a null retryEnabled gives true without any comparison.
     */
    val isRetryEnabledDefault: Boolean get() = this.retryEnabled?.let { it == StringDecoder.decrypt(byteArrayOf(), 232) } ?: true
    val isWithdrawDefault: Boolean get() = this.withdraw == StringDecoder.decrypt(byteArrayOf(), 16)
    val isNameOneDefault: Boolean get() = this.nameOne == StringDecoder.decrypt(byteArrayOf(), 46)
    /**
     * This is true for null or empty first; only a non-empty channel is compared with the decoded
     * string.
     */
    val isChannelDefault: Boolean get() = this.channel.isNullOrEmpty() || this.channel == StringDecoder.decrypt(byteArrayOf(), 253)
    val isChargeEnableDefault: Boolean get() = this.chargeEnable.takeIf { !it.isNullOrEmpty() } == app.crypt.StringDecoder.decrypt2(byteArrayOf(), 187)
    val isParamOneDefault: Boolean get() = this.paramOne == StringDecoder.decrypt(byteArrayOf(), 13)
    val isLotteryDefault: Boolean get() = this.lottery == app.crypt.StringDecoder.decrypt2(byteArrayOf(), 122)

    // Only a subset of the fields is included.
    override fun toString(): String =
        StringDecoder.decrypt(byteArrayOf(), 188) + tool +
            app.crypt.StringDecoder.decrypt2(byteArrayOf(), 241) + nameOne + StringDecoder.decrypt(byteArrayOf(), 176) + optionOne +
            app.crypt.StringDecoder.decrypt2(byteArrayOf(), 31) + phone + app.crypt.StringDecoder.decrypt2(byteArrayOf(), 80) + lottery +
            app.crypt.StringDecoder.decrypt2(byteArrayOf(), 16) + google + StringDecoder.decrypt(byteArrayOf(), 59) + currency +
            app.crypt.StringDecoder.decrypt2(byteArrayOf(), 113) + channel + StringDecoder.decrypt(byteArrayOf(), 120) + paramOne +
            StringDecoder.decrypt(byteArrayOf(), 123) + customerSupport
}
