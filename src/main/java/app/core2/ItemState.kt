/*
 * Holds a numeric kind, an optional label and an optional payload; the Factory companion builds
 * either a payload-carrying state or a kind-and-label state with no payload.
 */
package app.core2

data class ItemState<T: Any?>(
        var kind: Int,
        var label: String? = null,
        var payload: T? = null
) {

    override fun toString(): String {
        return com.d.wa.StringDecoder.decode(byteArrayOf(), 97) + kind + app.crypt.StringDecoder.decrypt2(byteArrayOf(), 191) + label + app.crypt.StringDecoder.decrypt2(byteArrayOf(), 120) + payload + app.crypt.StringDecoder.decrypt2(byteArrayOf(), 140)
    }

    fun isNone(): Boolean {
        return kind == KIND_NONE
    }

    companion object Factory {
        val KIND_NONE = 0
        val KIND_ACTIVE = 1

        fun <T> createWithValue(value: T): ItemState<T> {
            // Value states use KIND_NONE, so isNone() returns true for every state this factory
            // builds.
            return ItemState<T>(KIND_NONE, com.d.wa.StringDecoder.decode(byteArrayOf(), 44), value)
        }

        fun <T> createWithKind(kind: Int = KIND_ACTIVE, label: String? = app.crypt.StringDecoder.decrypt2(byteArrayOf(), 74)): ItemState<T> {
            return ItemState<T>(kind, label, null)
        }
    }
}
