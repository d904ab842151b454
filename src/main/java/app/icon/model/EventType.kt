package app.icon.model

import app.crypt.StringDecoder
import com.crypt.text.TextDecoder

// Locates an icon inside a zip archive: name is the archive path, category the entry path.
class EventType private constructor(
    val name: String,       val category: String      ) {

        override fun equals(other: Any?): Boolean {
        val meta = other as? EventType ?: return false
        return this.name == meta.name && this.category == meta.category
    }

        override fun hashCode(): Int = name.hashCode() * 31 + category.hashCode()

        override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 10) + name + TextDecoder.decode(byteArrayOf(), 221) + category

    companion object {
                @JvmStatic
        fun create(label: String, metaLabel: String): EventType = EventType(label, metaLabel)
    }
}
