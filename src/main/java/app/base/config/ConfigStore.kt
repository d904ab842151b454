package app.base.config

import com.tencent.mmkv.MMKV

/** The config values the app receives at run time (key/value pairs), kept across starts. */
class ConfigStore private constructor() {
    private val mmkv: MMKV = MMKV.defaultMMKV()

    fun put(key: String, value: String) {
        mmkv.encode(key, value)
    }

    companion object {
        private val store: ConfigStore by lazy { ConfigStore() }
        @JvmStatic fun getInstance() = store
    }
}
