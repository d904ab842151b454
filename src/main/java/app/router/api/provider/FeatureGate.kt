package app.router.api.provider

/** The service receiver the start-up hands to the router. */
class FeatureGate private constructor() : ServiceReceiver {
    companion object {
        private val gate = FeatureGate()

        @JvmStatic
        fun instance(): FeatureGate = gate
    }
}
