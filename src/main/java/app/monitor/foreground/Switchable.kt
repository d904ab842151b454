package app.monitor.foreground

/** A screen whose automatic behaviour (such as showing the hot-start splash) can be switched off. */
interface Switchable {
    fun setEnabled(enabled: Boolean)
}
