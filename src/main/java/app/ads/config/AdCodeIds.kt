/*
 * Holds one set of ad SDK identifiers that Gson fills from JSON keys named like the fields; any
 * key left out keeps its empty-string default.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName

class AdCodeIds {
    @SerializedName("sdkAppid")
    var sdkAppid: String = ""

    @SerializedName("minAdCodeId")
    var minAdCodeId: String = ""

    @SerializedName("interstitialCodeId")
    var interstitialCodeId: String = ""

    @SerializedName("bannerCodeId")
    var bannerCodeId: String = ""

    @SerializedName("excitingAdCodeId")
    var excitingAdCodeId: String = ""

    @SerializedName("preAdCodeId")
    var preAdCodeId: String = ""
}
