/*
 * When run, shows a text-input dialog. OK passes the text to check, which compares it with the
 * debug_code meta-data. On a match, check replaces the activity's content with ItemListFragment
 * and adds the change to the back stack, so Back returns to the previous screen.
 */
package app.assets.ui

import android.app.AlertDialog
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.binding.ItemListFragment
import app.bootstrap.AppSdk

/** Asks for the debug code; the code the app's meta-data names opens the SDK debug menu. */
class CodeEntryPrompt(private val activity: FragmentActivity) : Runnable {
    override fun run() {
        val input = EditText(activity)
        AlertDialog.Builder(activity)
            .setView(input)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ -> check(input.text.toString()) }
            .show()
    }

    fun check(code: String): Boolean {
        val expected = AppSdk.getMetaData("debug_code")
        // An empty entry is refused before any comparison is made.
        if (code.isEmpty() || code != expected) return false
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, ItemListFragment()).addToBackStack(null).commit()
        return true
    }
}
