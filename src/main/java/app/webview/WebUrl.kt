/*
 * Holds a page address that reaches WebFragment through ThreadCache. applyTo copies url into the
 * fragment, and equality, hash code and text form all depend only on url.
 */
package app.webview

import app.crypt.text.codec.core.StringCipher

class WebUrl {

    /**
     * Because this is lateinit, applyTo, hashCode, toString and equals against another instance
     * throw if url was never assigned.
     */
    lateinit var url: String;

    fun applyTo(fragment: WebFragment) {
        fragment.setUrl(url)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebUrl) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "${StringCipher.decrypt2(byteArrayOf(), 214)}${url})"
    }
}
