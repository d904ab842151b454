/*
 * Permission screen that looks up a PermissionModel from the ServiceLocator when its views are
 * initialised. It exits the app when no model is found, or when the model passes false to its
 * callback.
 */
package app.ui.permission

import androidx.lifecycle.ViewModelProvider
import app.binding.ui.viewmodel.ContainerViewModel
import app.core.service.ServiceLocator
import app.core.service.permission.PermissionModel
import app.core.service.permission.PermissionView
import app.fragment.base.BaseBindingFragment
import app.routing.core.api.launcher.Router
import app.ui.permission.binding.WriteSettingsBinding
import app.util.text.StringDecoder
import com.shjdha.android.R

class WriteSettingsFragment :
    BaseBindingFragment<
            WriteSettingsBinding,
            ContainerViewModel>(
        layoutId = R.layout.fragment_write_settings) , PermissionView {


    /**
     * Resolved on first access, which happens in initViews. A null result makes the screen exit.
     */
    val permissionModel by lazy {
        ServiceLocator.getInstance(PermissionModel::class.java)
    }

    override fun createViewModel(): ContainerViewModel {
        return ViewModelProvider(this@WriteSettingsFragment)[ContainerViewModel::class.java]
    }

    /**
     * Starts navigation to the route first, then finishes the hosting activity.
     */
    fun exitApp() {
        Router.getInstance().build(StringDecoder.decrypt(byteArrayOf(),122)).navigation()
        requireActivity().finish()
    }

    override fun initViews() {
        if (permissionModel == null) {
            exitApp()
        }
        else {
            // Leave the screen when the permission is not granted
            permissionModel?.getLazyInstance(this) {
                if(!it)
                    exitApp()
            }
        }
    }



}
