/*
 * Hosts one child fragment inside the frame container of the ml7 layout. The ViewModel comes from
 * a default ViewModelProvider scoped to this fragment. initViews asks FragmentRegistry for a
 * fragment under a decrypted key and places it into binding.frameLayout.
 */
package app.binding.main2

import androidx.lifecycle.ViewModelProvider
import app.binding.main.frame.FrameLayoutBinding
import app.core5.FragmentHelper
import app.crypt.text.codec.core.StringCipher
import app.fragment.base.BaseBindingFragment
import app.fragment.registry.FragmentRegistry
import app.binding.ui.viewmodel.ContainerViewModel
import com.shjdha.android.R

class HostFragment : BaseBindingFragment<FrameLayoutBinding, ContainerViewModel>(R.layout.ml7) {

    override fun createViewModel(): ContainerViewModel {
        return ViewModelProvider(this).get(ContainerViewModel::class.java)
    }

    override fun initViews() {
        val fragment = FragmentRegistry.getFragment(StringCipher.decrypt2(byteArrayOf(), 225))

        // The child manager ties the child's lifecycle to this host rather than to the activity.
        FragmentHelper.showFragment(
            childFragmentManager,
            binding.frameLayout.id,
            fragment
        )
    }

}
