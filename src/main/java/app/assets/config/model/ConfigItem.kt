package app.assets.config.model

import com.google.gson.annotations.SerializedName

/** A contact of the app config's contact group: its name and status (the diagnostics screen lists them). */
class ConfigItem {
    @SerializedName("name") private var name: String = ""
    @SerializedName("status") private var status: String = ""

    fun name() = name

    fun status() = status
}

/** The app config's contact group: whether it is on, and its contacts. */
class ContactGroup {
    @SerializedName("enabled") private var enabled: Boolean = false
    @SerializedName("contacts") private var contacts: List<ConfigItem>? = null

    fun isEnabled() = enabled

    fun contacts() = contacts
}

/** The server section of the app config: the version of the config it served. */
class ServerConfig {
    @SerializedName("configVersion") private var configVersion: String? = null

    fun configVersion() = configVersion
}

/** The stats section of the app config: how events are reported. */
class StatsConfig {
    @SerializedName("reportMode") private var reportMode: String? = null

    fun reportMode() = reportMode
}
