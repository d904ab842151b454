package app.chooser

/** A step a request passes before its target opens; it goes on by calling [RequestCallback.onComplete]. */
fun interface RequestHandler {
    fun handle(request: NavigationRequest, callback: RequestCallback)

    fun interface RequestCallback {
        fun onComplete()
    }
}
