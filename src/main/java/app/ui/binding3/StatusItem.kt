/*
 * A titled suspend task; state and result, declared in the body, are left out of equals and copy.
 */
package app.ui.binding3

data class StatusItem(val title: String, val action: suspend () -> Boolean) {
    var state: Int = STATE_LOADING
    var result: Boolean = false

    companion object {
        const val STATE_LOADING = 1
        const val STATE_WORKING = 3
    }
}
