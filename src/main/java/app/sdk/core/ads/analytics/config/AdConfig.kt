package app.sdk.core.ads.analytics.config

import app.util.Logger2

/** Log output of the ad slot registry ([app.analytics.TaskManager]). */
object AdConfig {
    @JvmStatic
    fun log(tag: String, msg: String) = Logger2.log(tag, msg)

    @JvmStatic
    fun fail(tag: String, msg: String) = Logger2.warn(tag, msg)
}
