package app.sdk.ads

import app.config.ConfigStore

/** The ads section of the cached app config: whether it arrived, and its version tag. */
object AdsConfig {
    fun isReady() = ConfigStore.loadReader()?.fallbackCfg != null

    fun getVersion(): String = ConfigStore.loadReader()?.fallbackCfg?.versionTag.orEmpty()
}
