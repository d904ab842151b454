/*
 * Keeps one shared map of configuration values gathered from every AdHost registered in
 * ServiceRegistry, filled when the object is first accessed.
 */
package config.registry

import app.core5.Logger2
import app.services.ServiceRegistry
import com.d.wa.StringDecoder

object ConfigRegistry {
    @JvmField
    val configs: HashMap<String, Any> = HashMap()

    init {
        loadConfigs()
    }

    /**
     * Returns null for an absent key, and the cast to T is not checked here.
     */
    fun <T> get(key: String): T {
        return configs.get(key) as T
    }

    // Merges the config maps of every registered AdHost into one map.
    fun loadConfigs() {
        val adHosts = ServiceRegistry.getLazyInstance(AdHost::class.java)
        for (adHost in adHosts) {
            val config = adHost.config
            // putAll lets a later host's value replace an earlier one's for the same key.
            configs.putAll(config)
        }
        Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 132) + configs)
    }

}
