package app.screen

import android.widget.Toast
import app.activity.stack.AppState

/** Short toasts from anywhere, shown with the application context. */
class ToastUtils private constructor() {
    fun showToast(message: String) {
        Toast.makeText(AppState.getApplication(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        @JvmStatic
        val instance: ToastUtils by lazy { ToastUtils() }
    }
}
