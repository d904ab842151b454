package app.ads.config

import com.google.gson.annotations.SerializedName

/** The app config's named slot with its labels (shown by the config report). */
class SlotConfig {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("labels")
    var labels: List<String>? = null
}
