package app.common.storage

/** The app's key-value stores, by name. */
object Storage {
    object Names {
        fun defaultName(): String = "default"
    }
}
