/*
 * Mutable two-value holder whose equality and hash depend only on its two values.
 */
package app.fragment.util

import app.strings.TextDecoder
import com.strings.decoder.StringDecoder

/**
 * Holds two values (generic pair).
 */
class ValuePair <A, B>(var first: A, var second: B) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ValuePair<*, *>) {
            // Matches any ValuePair whatever its type arguments, comparing both components with
            // ==.
            return this.first == other.first && this.second == other.second
        }
        return false
    }

    override fun hashCode(): Int {
        // A null component counts as 0, so a pair of two nulls hashes to 0.
        return (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 112) + first +
            StringDecoder.decode(byteArrayOf(), 210) + second + ")"
    }
}
