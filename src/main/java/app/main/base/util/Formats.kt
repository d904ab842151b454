/*
 * Formats byte counts for display and shows short toasts, both through AppHolder's application.
 */
package app.main.base.util

import android.text.format.Formatter
import android.widget.Toast
import app.core5.AppHolder

fun Long.formatSize(): String = Formatter.formatFileSize(AppHolder.application, this)

fun String.showToast() {
    Toast.makeText(AppHolder.application, this, Toast.LENGTH_SHORT).show()
}
