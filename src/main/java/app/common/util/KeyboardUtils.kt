/*
 * Shows and hides the soft keyboard through an InputMethodManager that is fetched from the current
 * application on each call. Showing makes the view focusable and focused, asks for input, then
 * issues a forced toggle. A result receiver toggles again if the keyboard reports that it is
 * hidden. Hiding needs a window token, so a window with no focused view gets a placeholder
 * EditText to take the focus.
 */
package app.common.util

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.security.StringCipher

object KeyboardUtils {
    fun toggleKeyboard() {
        getInputMethodManager()?.toggleSoftInput(0, 0)
    }

    fun showKeyboard(view: View, input: Int) {
        getInputMethodManager()?.let { inputMethodManager ->
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()
            inputMethodManager.showSoftInput(
                view, input, ShowResultReceiver(Handler())
            )
            inputMethodManager.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY
            )
        }
    }

    fun forceShowKeyboard() {
        getInputMethodManager()?.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_IMPLICIT_ONLY
        )
    }

    fun hideKeyboard(view: View) {
        getInputMethodManager()
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeyboardInWindow(window: Window) {
        var focusedView = window.currentFocus
        if (focusedView == null) {
            val decorView = window.decorView
            // Reuse or create a hidden EditText to take the focus when none is present
            val tempView: View? =
                decorView.findViewWithTag(StringCipher.decrypt2(byteArrayOf(),16))
            focusedView = if (tempView == null) {
                EditText(window.context).apply {
                    tag = StringCipher.decrypt2(byteArrayOf(),95)
                    (decorView as ViewGroup).addView(this, 0, 0)
                }
            } else {
                tempView
            }
            // Whether reused or new, the placeholder takes focus so that its window token can be
            // used for hiding.
            focusedView.requestFocus()
        }
        hideKeyboard(focusedView)
    }

    fun showKeyboardForView(view: View){
        showKeyboard(view,0)
    }

    fun hideKeyboardForActivity(activity: Activity){
        hideKeyboardInWindow(activity.window)
    }

    fun getInputMethodManager(): InputMethodManager? {
        // The service is looked up from the application, so it does not depend on any Activity
        // being alive.
        return AppHolder.getCurrentApplication().getSystemService(StringCipher.decrypt2(byteArrayOf(),59)) as InputMethodManager
    }

    class ShowResultReceiver(handler: Handler?) : ResultReceiver(handler) {
        public override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            // If the keyboard ended up hidden after the show request, one more toggle flips it
            // back to visible.
            if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
                toggleKeyboard()
            }
        }
    }
}
