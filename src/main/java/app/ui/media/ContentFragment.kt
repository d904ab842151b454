/*
 * Shows one child fragment inside the container R.id.ahd, picked from the config results that
 * SettingsStore publishes, and shows a progress bar until a child is picked. readArguments fills
 * type and adId, and onConfigResult passes them to the child's factory. The observer in
 * observeData drives onConfigResult. removeCurrentFragment clears the old child before a new one
 * goes in and again when the view is destroyed.
 */
package app.ui.media

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.util.FragmentSwitcher
import app.core2.ItemState
import app.feed.list.ArticleListFragment
import app.hotnews.model.SdkConfig
import app.news.tabs.ProgressHostFragment
import app.nav.fragments.SettingsStore
import app.sdk.log.DefaultLogTag
import app.ui.binding2.BindingFragment
import app.ui.databinding.ContentBinding
import app.ui.tabbedpages.TabbedPagesFragment
import com.d.wa.StringDecoder
import com.shjdha.android.R
import app.crypt.StringDecoder as CryptStringDecoder

class ContentFragment : BindingFragment<ContentBinding, ContentViewModel>() {

    /**
     * The child now shown, kept so it can be removed when it is replaced or when the view is
     * destroyed; null when no child is shown.
     */
    private var currentFragment: Fragment? = null
    private var adId: String = ""
    private var type: Int = 0

    override fun getLayoutId(): Int = R.layout.obl

    /**
     * Scoped to the activity, so fragments in the same activity share one instance; this needs the
     * fragment to be attached.
     */
    override fun createViewModel(): ContentViewModel =
        ViewModelProvider(requireActivity()).get(ContentViewModel::class.java)

    override fun readArguments() {
        // Missing arguments or keys fall back to 0 and the empty string.
        type = arguments?.getInt(CryptStringDecoder.decrypt2(byteArrayOf(), 154), 0) ?: 0
        adId = arguments?.getString(StringDecoder.decode(byteArrayOf(), 125), "") ?: ""
    }

    override fun observeData() {
        // Bound to viewLifecycleOwner, so no result arrives after the view, and so the binding, is
        // gone.
        SettingsStore.getInstance().resultLiveData.observe(viewLifecycleOwner) { result ->
            onConfigResult(result)
        }
    }

    /**
     * A child is picked only when isNone() holds and the payload is non-null; otherwise the
     * progress bar is shown. For example, with type 1 and a non-matching apiKey the child is
     * ArticleListFragment(adId, null), and with type 3 it is TabbedPagesFragment(3, adId).
     */
    private fun onConfigResult(result: ItemState<SdkConfig>) {
        var fragment: Fragment? = null

        if (result.isNone()) {
            val data = result.payload

            if (data == null) {
                DefaultLogTag.log(
                    StringDecoder.decode(byteArrayOf(), 85),
                    CryptStringDecoder.decrypt2(byteArrayOf(), 155)
                )
            } else {
                if (data.apiKey != StringDecoder.decode(byteArrayOf(), 176)) {
                    if (this.type == 1) {
                        fragment = ArticleListFragment.newInstance(adId, null)
                    } else {
                        fragment = TabbedPagesFragment.newInstance(this.type, adId)
                    }
                } else {
                    // A matching apiKey always picks ProgressHostFragment, whatever type is.
                    fragment = ProgressHostFragment.newInstance(this.type, adId)
                }
            }
        }

        if (fragment != null) {
            // Each new result replaces the old child, even with the same kind, so two children are
            // never stacked in the container.
            removeCurrentFragment()
            currentFragment = fragment
            binding.progressBar.visibility = View.GONE
            FragmentSwitcher.showFragment(childFragmentManager, fragment, R.id.ahd)
        } else {
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    private fun removeCurrentFragment() {
        currentFragment?.let {
            FragmentSwitcher.removeFragment(childFragmentManager, it)
        }
        currentFragment = null
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * The next view starts empty, and the next result adds a fresh child.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        removeCurrentFragment()
    }

    companion object {
        @JvmField
        val ARG_KEY: String = StringDecoder.decode(byteArrayOf(), 195)

        private val KEY_TYPE = CryptStringDecoder.decrypt2(byteArrayOf(), 162)
        private val KEY_VALUE = CryptStringDecoder.decrypt2(byteArrayOf(), 158)

        fun newInstance(type: Int, adId: String): ContentFragment {
            val args = Bundle().apply {
                putInt(CryptStringDecoder.decrypt2(byteArrayOf(), 168), type)
                putString(StringDecoder.decode(byteArrayOf(), 18), adId)
            }
            return ContentFragment().apply { arguments = args }
        }
    }
}
