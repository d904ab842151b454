package app.fetch.params

/** The start-up fetch settings the Application supplies. */
interface FetchConfig {
    fun readyOnStart(): Boolean
}

/** Holds the fetch settings set at start-up. */
class ConfigBuilder private constructor() {
    var config: FetchConfig? = null
        private set

    fun withConfig(fetchConfig: FetchConfig) = apply { config = fetchConfig }

    companion object {
        private val builder = ConfigBuilder()

        @JvmStatic
        fun instance() = builder
    }
}
