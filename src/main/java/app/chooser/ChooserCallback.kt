package app.chooser

/** Gets the result of a navigation once every target it went to is done. */
fun interface ChooserCallback {
    fun onResult(result: FragmentRequest)
}
