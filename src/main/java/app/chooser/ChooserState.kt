package app.chooser

object ChooserState {
    /** A request launched elsewhere with nobody waiting: done at once. */
    @JvmStatic
    fun reset(request: NavigationRequest) = LifecycleBinding.releaseMember(request, "complete")
}
