package app.ad.config

/** Log tag of the ad layer; callers name it TAG, category, level, logTag or config. */
object AdConfig {
    const val TAG = "Ad"
    const val category = TAG
    const val level = TAG
    const val logTag = TAG
    const val config = TAG
}
