/*
 * Carries one state change to subscribers: the payload, its load state and a message that defaults
 * to empty.
 */
package app.feed.cards.model

import app.common.text.codec.strings.TextDecoder
import app.media.request.model.AdLoadState
import com.d.wa.StringDecoder

data class StateEvent<T>(val payload: T, val state: AdLoadState, val message: String = "") {
    override fun toString(): String {
        // Replaces the generated data-class text with fields joined by decoded separators.
        return (TextDecoder.decrypt2(byteArrayOf(), 224) + payload + TextDecoder.decrypt2(byteArrayOf(), 183) + state + TextDecoder.decrypt2(byteArrayOf(), 213) + message + StringDecoder.decode(byteArrayOf(), 241))
    }
}
