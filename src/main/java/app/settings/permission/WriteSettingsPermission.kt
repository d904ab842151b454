/*
 * Reports at once whether the app may write system settings. If it may not, the code registers a
 * one-shot result launcher, opens the request page through WriteSettingsHelper, and reports the
 * state it reads again once the user returns.
 */
package app.settings.permission

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.core.service.permission.PermissionModel
import app.core.service.permission.PermissionView

/** The WRITE_SETTINGS permission: granted at once, or asked for on the system's settings page. */
class WriteSettingsPermission : PermissionModel {
    override fun getLazyInstance(view: PermissionView, callback: (Boolean) -> Unit) {
        // The view must be a Fragment, or this cast throws.
        val activity = (view as Fragment).requireActivity()
        if (WriteSettingsHelper.canWriteSettings(activity)) {
            callback(true)
            return
        }
        // lateinit lets the result callback reach its own launcher, so it unregisters after the
        // first result.
        lateinit var launcher: ActivityResultLauncher<Intent>
        launcher = activity.activityResultRegistry.register(WriteSettingsPermission::class.java.name, ActivityResultContracts.StartActivityForResult()) {
            launcher.unregister()
            // The result code is not used; the permission is checked again instead.
            callback(WriteSettingsHelper.canWriteSettings(activity))
        }
        WriteSettingsHelper.requestWriteSettings(activity, launcher)
    }
}
