package com.torvitec

/** Makes text safe for a request header: every character outside printable ASCII becomes [replacement]. */
object TextTransformer {
    @JvmStatic
    fun transform(text: String, replacement: String): String =
        buildString { text.forEach { if (it in ' '..'~') append(it) else append(replacement) } }
}
