package app.signing

/** The Retrofit service of the config server ([app.config.load.ServiceFactory]). */
interface CacheRepository
