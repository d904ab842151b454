package ad.bridge

import android.content.Context

/** Starts the ad engine and has it load its ad configuration, once until [reset]. */
class RemoteConfigLoader private constructor() {

    private var initialized = false
    private var loaded = false

    fun init(context: Context) {
        if (initialized) return
        initialized = true
        AdManager.getInstance().init()
    }

    fun loadConfig(context: Context) {
        if (loaded) return
        loaded = true
        AdManager.getInstance().loadAllAD()
    }

    fun reset() {
        loaded = false
    }

    companion object {
        private val loader by lazy { RemoteConfigLoader() }

        @JvmStatic
        fun getInstance(): RemoteConfigLoader = loader
    }
}
