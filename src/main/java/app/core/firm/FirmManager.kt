package app.core.firm

/** Holds the firm the app currently works for, with its items; nothing in the tree picks one yet. */
class FirmManager private constructor() {
    class Firm(private val items: List<Any>) {
        fun items() = items
    }

    private var current: Firm? = null

    fun currentFirm(): Firm? = current

    companion object {
        private val instance = FirmManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
