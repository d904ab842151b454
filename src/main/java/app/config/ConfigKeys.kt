package app.config

import app.bootstrap.AppSdk

/** Keys of the app's config. */
object ConfigKeys {
    /** The assets folder the asset list reads when the hashed config names none. */
    const val ROOT_DIR = "config"

    /** Event and screen names under which the widget tracker reports. */
    fun eventName() = "widget_update"

    fun screenName() = "widget_screen"

    object Keys {
        /** The server address the app's meta-data names. */
        @JvmStatic
        fun baseUrl(): String = AppSdk.getMetaData("base_url")
    }
}
