package com.torvitec

/** Joins a text and a suffix into the normalized form the app signs and compares. */
object TextTransformer {
    @JvmStatic
    fun transform(text: String, suffix: String): String = text.trim() + suffix
}
