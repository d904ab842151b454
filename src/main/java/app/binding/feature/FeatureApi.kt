package app.binding.feature

/** A bottom-tab page registered by type. */
interface FeatureApi {
    fun getType(): Int
}
