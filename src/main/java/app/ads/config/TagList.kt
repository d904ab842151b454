package app.ads.config

import app.config.ConfigStore
import app.settings.core.remote.keys.ConfigKeys
import com.d.wa.StringDecoder
import app.config.JsonUtil
import app.config.ParamFillBase
import java.util.Locale

class TagList : ParamFillBase() {

    init {
        loadTags()
    }

    private fun loadTags() {
        refresh()
    }

    // Reads the stored JSON list of keys and lower-cases each entry.
    override fun getActiveKeys(): List<String> {
        val jsonStr = ConfigStore.instance.getString(ConfigKeys.instance.tagListKey()) ?: ""
        return if (jsonStr.isNullOrEmpty()) {
            emptyList()
        } else {
            JsonUtil
                .parseList(jsonStr, String::class.java)
                ?.map { it.lowercase(Locale.getDefault()) }
                ?: emptyList()
        }
    }

    // Lists every key by its label, followed by a mark for its cached value.
    override fun toString(): String =
        getKeys().joinToString { key ->
            val label = getLabelMap()[key] ?: key
            val value = getCachedValue(key)
            val mark = if (value == StringDecoder.decode(byteArrayOf(), 255))
                app.crypt.core.text.codec.StringDecoder.decrypt(byteArrayOf(), 45)
            else
                app.crypt.core.text.codec.StringDecoder.decrypt(byteArrayOf(), 178)
            "$label:$mark"
        }
}
