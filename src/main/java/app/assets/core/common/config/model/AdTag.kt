package app.assets.core.common.config.model

import com.google.gson.annotations.SerializedName

/** A tag of the app config's tag list, counted by name in the config report. */
class AdTag {
    @SerializedName("name")
    var name: String = ""
}
