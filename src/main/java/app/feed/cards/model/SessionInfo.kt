/*
 * Holds four mutable session text values, each an empty string until a caller assigns it.
 */
package app.feed.cards.model

import app.common.text.codec.strings.TextDecoder
import com.d.wa.StringDecoder

class SessionInfo {
    var sessionId = ""
    var token = ""
    var host = ""
    var region = ""
    override fun toString(): String {
        // Joins the fields in declaration order, each preceded by a decoded piece, with one more
        // decoded piece at the end.
        return StringDecoder.decode(byteArrayOf(), 161) +
                sessionId + StringDecoder.decode(byteArrayOf(), 23) +
                token + TextDecoder.decrypt2(byteArrayOf(), 115) +
                host +StringDecoder.decode(byteArrayOf(), 51) +
                region + TextDecoder.decrypt2(byteArrayOf(), 219)
    }
}
