/*
 * Gson model for a JSON reply whose top-level "info" object holds one record of campaign and click
 * fields. Gson fills these fields by matching each SerializedName key, and every field stores its
 * value as a plain string with no parsing or validation.
 */
package app.spread.model

import com.google.gson.annotations.SerializedName

class SpreadResponse {
    @SerializedName("info")
    var info: SpreadInfo? = null

    class SpreadInfo {
        /**
         * Every field defaults to "" so a missing key reads as empty, but an explicit JSON null
         * still overwrites the default with null.
         */
        @SerializedName("result")
        var result: String = ""

        @SerializedName("spreadurl")
        var spreadUrl: String = ""

        @SerializedName("spreadname")
        var spreadName: String = ""

        @SerializedName("channel")
        var channel: String = ""

        /**
         * Kept as raw text, so any date or number parsing is left to callers.
         */
        @SerializedName("clicktime")
        var clickTime: String = ""

        @SerializedName("ua")
        var ua: String = ""

        @SerializedName("uip")
        var uip: String = ""

        @SerializedName("planid")
        var planId: String = ""

        @SerializedName("groupid")
        var groupId: String = ""

        @SerializedName("csite")
        var cSite: String = ""

        @SerializedName("ctype")
        var cType: String = ""

        @SerializedName("creativeid")
        var creativeId: String = ""

        @SerializedName("subchannel")
        var subChannel: String = ""

        @SerializedName("planname")
        var planName: String = ""

        @SerializedName("groupname")
        var groupName: String = ""

        @SerializedName("creativename")
        var creativeName: String = ""

        @SerializedName("vid")
        var vid: String = ""

        @SerializedName("accountid")
        var accountId: String = ""
    }
}
