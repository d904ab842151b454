package app.binding.common.bootstrap.monitor

/** Counts the ad-host activities created and the in-app pages open. */
object ActivityCounter {
    private var hostCreated = 0
    private var inAppCount = 0

    @JvmStatic
    fun onHostActivityCreated() {
        hostCreated++
    }

    @JvmStatic
    fun getInAppCount() = inAppCount

    @JvmStatic
    fun setInAppCount(count: Int) {
        inAppCount = count
    }
}
