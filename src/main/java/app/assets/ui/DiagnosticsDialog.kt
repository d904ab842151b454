package app.assets.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.assets.user.UserRepository
import app.binding.common.sdk.SdkInfo
import app.bootstrap.AppSdk
import app.config.ConfigStore
import app.fragment.base.BindingDialogFragment
import app.ui.binding.DiagDialogBinding
import com.google.gson.Gson
import com.shjdha.android.R

/** The dialogs of the diagnostics rows: a title over a text, and OK, which runs [onConfirm] and closes with result 1. */
abstract class DiagnosticsDialog(private val titleRes: Int) : BindingDialogFragment<DiagDialogBinding>(R.layout.diag_dialog) {
    override val height = ViewGroup.LayoutParams.WRAP_CONTENT

    override val gravity = Gravity.CENTER

    abstract fun text(): CharSequence

    open fun onConfirm() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DiagDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewReady() {
        binding.title.setText(titleRes)
        binding.text.text = text()
        binding.ok.setOnClickListener {
            onConfirm()
            finishWithResult(1)
        }
    }
}

/** The app's version name and code, and the SDK's version. */
class VersionDialog : DiagnosticsDialog(R.string.diag_version) {
    override fun text() = "${AppSdk.appVersion} (${AppSdk.getVersionCode()}), SDK ${SdkInfo.version()}"

    companion object {
        @JvmStatic
        fun newInstance() = VersionDialog()
    }
}

/** The cached ads config in full (JSON). */
class CacheConfigDialog : DiagnosticsDialog(R.string.diag_cache_config) {
    override fun text(): CharSequence = ConfigStore.loadReader()?.fallbackCfg?.let { Gson().toJson(it) } ?: getString(R.string.diag_none)

    companion object {
        @JvmStatic
        fun create() = CacheConfigDialog()
    }
}

/** Shows the network flag; OK turns it the other way. */
class NetworkFlagDialog : DiagnosticsDialog(R.string.diag_network_flag) {
    override fun text(): CharSequence = getString(if (AppSdk.isNetworkFlagSet()) R.string.diag_on else R.string.diag_off)

    override fun onConfirm() {
        AppSdk.setNetworkFlag(!AppSdk.isNetworkFlagSet())
    }

    companion object {
        @JvmStatic
        fun newInstance() = NetworkFlagDialog()
    }
}

/** The signed-in user's id. */
class UserIdDialog : DiagnosticsDialog(R.string.diag_user_id) {
    override fun text(): CharSequence = UserRepository.getUserInfo()?.userId() ?: getString(R.string.diag_none)

    companion object {
        @JvmStatic
        fun newInstance() = UserIdDialog()
    }
}
