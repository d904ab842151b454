package app.config.load

import app.config.ConfigKeys

/** The base URL of the config service [ServiceFactory] builds. */
object AdHost {
    @JvmStatic
    fun getInstance(): String = ConfigKeys.Keys.baseUrl()
}
