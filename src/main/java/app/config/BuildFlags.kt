package app.config

/** This build's flags: a release build, so no debug output and no debug waits. */
object BuildFlags {
    @JvmStatic
    fun isDebug(): Boolean = false

    @JvmStatic
    fun isEnabled(): Boolean = false
}
