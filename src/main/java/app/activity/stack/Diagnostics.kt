/*
 * isAllowed is true when no debugger is attached, or whenever the override flag is set.
 */
package app.activity.stack

import android.os.Debug

class Diagnostics private constructor() {
    private var overrideFlag = false

    fun setOverrideFlag(flag: Boolean) {
        overrideFlag = flag
    }

    fun isAllowed(): Boolean = overrideFlag || !Debug.isDebuggerConnected()

    companion object {
        val instance by lazy { Diagnostics() }
    }
}
