package app.config

import app.bootstrap.AppSdk

/** Keys of the app's config. */
object ConfigKeys {
    object Keys {
        /** The server address the app's meta-data names. */
        @JvmStatic
        fun baseUrl(): String = AppSdk.getMetaData("base_url")
    }
}
