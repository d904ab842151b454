package app.config.xml

/** Settings of the app's ad views by kind. */
object AdViewFactory {
    /** The banner's settings: how many times a failed load is tried again. */
    class BannerView private constructor() {
        val maxRetriesValue = 3

        companion object {
            @JvmField
            val instance = BannerView()
        }
    }
}
