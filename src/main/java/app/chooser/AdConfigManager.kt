package app.chooser

/** Opens a request's target in the process named by its executor. */
interface AdConfigManager {
    fun launch(request: NavigationRequest, executor: String?, callback: ChooserPanel?)
}
