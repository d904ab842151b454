/*
 * Once lazily loaded, the fragment binds its view model and asks the router for one of two page
 * fragments, choosing by an app meta-data value. It shows the chosen page in its container, then
 * registers a tracking callback with the settings store and initializes the view model last.
 */
package app.ad.fragment

import androidx.fragment.app.Fragment
import app.databinding.state.BaseBindingFragment
import app.nav.fragments.FragmentRouter
import app.nav.fragments.SettingsStore
import app.ad.fragment.databinding.AdContainerBinding
import app.ad.fragment.tracking.AdTrackingCallback
import app.ad.fragment.viewmodel.AdContainerViewModel
import app.packages.MetaDataReader
import app.ui.helper.FragmentSwitcher
import app.util.text.codec.impl.StringCodec
import com.d.wa.StringDecoder

class AdContainerFragment : BaseBindingFragment<AdContainerBinding, AdContainerViewModel>() {
    override fun onLazyLoad() {
        binding.bindViewModel(viewModel)
        val fragment: Fragment
        // An empty meta-data value selects page 1, otherwise page 0
        if (MetaDataReader.readMetaData(requireContext(), StringDecoder.decode(byteArrayOf(), 71), "").isNullOrEmpty()) {
            // The !! throws NullPointerException if the router returns no fragment for this page
            // index.
            fragment = FragmentRouter.getInstance().createPageFragment(1, StringCodec.decode(byteArrayOf(), 34))!!
        } else {
            fragment = FragmentRouter.getInstance().createPageFragment(0, StringCodec.decode(byteArrayOf(), 34))!!
        }
        // The page goes through childFragmentManager, so it is attached beneath this fragment
        // rather than the activity.
        FragmentSwitcher.showFragment(childFragmentManager, fragment, binding.fragmentContainer.id)
        val instance = SettingsStore.getInstance()
        val pageKey = StringDecoder.decode(byteArrayOf(), 208)
        val adTrackingCallback = AdTrackingCallback()
        // A new AdTrackingCallback is registered under the decoded page key on every lazy load.
        instance.addPage(pageKey, adTrackingCallback)
        viewModel.initialize(requireContext())
    }
}
