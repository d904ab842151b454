package app.settings

import app.log.LogPrinter

/** The settings side's log of tracked events. */
class SettingsHolder private constructor() {
    fun log(tag: String, message: String) = LogPrinter.DEFAULT.info(tag, message)

    companion object {
        @JvmStatic
        val instance = SettingsHolder()
    }
}
