package app.chooser

/** Hands the status another process reports for a request back to its result. */
class ChooserPanel(private val controller: ChooserController, private val result: FragmentRequest) {
    fun onResult(statusCode: Int) {
        result.statusCode = statusCode
        LifecycleBinding.releaseMember(ChooserController.getRequest(controller), "complete")
    }
}
