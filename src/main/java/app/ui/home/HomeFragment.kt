/*
 * Fills two child containers of the home layout with fragments looked up in FragmentRegistry by
 * decrypted keys, and makes the action text preload the service of a third registry entry.
 */
package app.ui.home

import androidx.lifecycle.ViewModelProvider
import app.core5.FragmentHelper
import app.fragment.base.BaseBindingFragment
import app.fragment.registry.FragmentRegistry
import app.fragment.util.preloadFragment
import app.fragment.util.setClickAction
import app.binding.ui.viewmodel.ContainerViewModel
import app.crypt.text.codec.strings.StringDecoder
import app.ui.home.databinding.HomeBinding

class HomeFragment : BaseBindingFragment<HomeBinding, ContainerViewModel>(com.shjdha.android.R.layout.gio) {

    override fun createViewModel() = ViewModelProvider(this)[ContainerViewModel::class.java]

    override fun initViews() {
        // Each lookup may return null, and then that container is simply left empty.
        FragmentRegistry.getFragment(StringDecoder.decrypt2(byteArrayOf(), 56))?.let {
            FragmentHelper.showFragment(childFragmentManager, com.shjdha.android.R.id.dxu, it)
        }

        FragmentRegistry.getFragment(StringDecoder.decrypt2(byteArrayOf(), 83))?.let {
            FragmentHelper.showFragment(childFragmentManager, com.shjdha.android.R.id.iz7, it)
        }

        setClickAction(binding.actionText) {
            // The key is decrypted again on every click, and nothing happens if the entry or its
            // serviceName is null.
            FragmentRegistry.getEntry(StringDecoder.decrypt2(byteArrayOf(), 233))?.serviceName?.let {
                preloadFragment(requireActivity(), it)
            }
        }
    }

}
