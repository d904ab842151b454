/*
 * Shows a title and subtitle that depend on connectivity and location state, and turns them into
 * tappable links to settings or a permission request. refreshState redraws both views. It runs
 * from initViews through refreshPrompt, from the network callbacks, from the settings result and
 * after a permission grant. onViewReady redraws only the title when the view model's items change
 * while connected.
 */
package app.databinding3

import android.graphics.Color
import android.location.LocationManager
import android.net.Network
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.binding.main.BannerAdapter
import app.binding.main.NetworkHelper
import app.binding.main.NetworkMonitor2
import app.binding.main.Navigator
import app.binding.main.PermissionRequester
import app.databinding.layouts.DetailBinding
import app.core5.FragmentHelper
import app.fragment.base.BaseBindingFragment
import app.fragment.util.showToast
import app.ui.helper.SpanBuilder
import app.crypt.strings.codec.impl.StringDecoder
import app.permission.util.PermissionUtils
import com.d.wa.StringCodec
import com.shjdha.android.R

class LocationPromptFragment : BaseBindingFragment<DetailBinding, InfoViewModel>(R.layout.jby) {

    private val networkMonitor: NetworkMonitor2 by lazy {
        NetworkMonitor2(this)
    }

    private val promptModel by lazy {
        BannerAdapter.getInstance()
    }

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is started. On return, it redraws as connected if the location provider is on, and
     * otherwise shows a toast.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (isLocationEnabled()) {
                refreshState(binding, true)
            } else {
                showToast(StringCodec.decrypt2(byteArrayOf(), 153))
            }
        }

    private fun isLocationEnabled(): Boolean {
        val lm = FragmentHelper.getApplication().getSystemService(StringCodec.decrypt2(byteArrayOf(), 16)) as LocationManager
        return lm.isProviderEnabled(StringDecoder.decrypt2(byteArrayOf(), 154))
    }

    /**
     * The connected flag is read from NetworkHelper at call time, not taken from the monitor's
     * callbacks.
     */
    fun refreshPrompt() {
        viewModel.togglePolling()
        refreshState(binding, NetworkHelper.isNetworkConnected(FragmentHelper.getApplication()))
    }

    override fun createViewModel(): InfoViewModel = ViewModelProvider(this)[InfoViewModel::class.java]

    /**
     * Nothing is drawn here when offline, so the offline text set by refreshState stays in place.
     */
    override fun onViewReady() {
        viewModel.items.observe(viewLifecycleOwner) {
            if (NetworkHelper.isNetworkConnected(requireActivity())) {
                val item = promptModel.getCurrentItem()
                binding.titleView.setText(Navigator.getDescription(item))
            }
        }
    }

    override fun initViews() {
        refreshPrompt()
    }

    override fun initListeners() {
        // Only a connected flag reaches refreshState; the Network argument is ignored.
        networkMonitor.setListener(object : NetworkMonitor2.NetworkListener {
            override fun onAvailable2(network: Network) {
                refreshState(binding, true)
            }
            override fun onLost2(network: Network) {
                refreshState(binding, false)
            }
        })
    }

    /**
     * With a connection, a status text equal to the decoded value makes the subtitle a link, and
     * any other status text is shown plainly. Without a connection, the subtitle gets a fixed
     * message and the title becomes a network-settings link.
     */
    private fun refreshState(binding: DetailBinding, networkAvailable: Boolean) {
        viewModel.togglePolling()
        if (networkAvailable) {
            promptModel.clearCache()
            val item = promptModel.getCurrentItem()
            binding.titleView.setText(Navigator.getDescription(item))
            val promptText = promptModel.getStatusText()
            if (promptText == StringCodec.decrypt2(byteArrayOf(), 76)) {
                val app = FragmentHelper.getApplication()
                // True only when the permission is already held but the provider is off; the link
                // then goes straight to settings.
                val needPermission = PermissionUtils.hasPermission(app, StringDecoder.decrypt2(byteArrayOf(), 70)) && !isLocationEnabled()
                if (needPermission) {
                    setClickableText(binding.subtitleView, StringCodec.decrypt2(byteArrayOf(), 99)) {
                        PermissionRequester.launchSettings(settingsLauncher)
                    }
                } else {
                    setClickableText(binding.subtitleView, StringCodec.decrypt2(byteArrayOf(), 4)) {
                        // On grant, an enabled provider triggers a redraw and a disabled one opens
                        // settings through the same launcher. On denial, a toast is shown.
                        PermissionRequester.requestPermissions(this, {
                            if (isLocationEnabled()) {
                                refreshState(binding, true)
                            } else {
                                PermissionRequester.launchSettings(settingsLauncher)
                            }
                        }, {
                            showToast(StringDecoder.decrypt2(byteArrayOf(), 31))
                        }, StringCodec.decrypt2(byteArrayOf(), 204))
                    }
                }
            } else {
                binding.subtitleView.setText(promptText)
            }
        } else {
            binding.subtitleView.setText(StringDecoder.decrypt2(byteArrayOf(), 135))
            // The title is restored only by a later connected redraw or an items change while
            // connected.
            setClickableText(binding.titleView, StringDecoder.decrypt2(byteArrayOf(), 124)) {
                Navigator.openNetworkSettings()
            }
        }
    }

    // Shows the whole text as a single clickable link.
    private fun setClickableText(tv: TextView, text: String, onClick: () -> Unit) {
        tv.setText(
            SpanBuilder().apply {
                initText(text)
                setClickable(ActionClickSpan(onClick), text)
            }.getText()
        )
        // Without LinkMovementMethod, taps never reach the span's onClick.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    private class ActionClickSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }
        /**
         * The default link styling is applied first, then overridden with white underlined text on
         * a transparent background.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.WHITE
            ds.bgColor = Color.TRANSPARENT
            ds.isUnderlineText = true
        }
    }
}
