package config.registry

/** A provider of app config entries, found through ServiceRegistry (META-INF/services) and merged by ConfigRegistry. */
interface AdHost {
    val config: Map<String, Any>
}
