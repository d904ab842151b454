/*
 * Base fragment that asks an activity-scoped FragmentLoaderViewModel for the fragment of the
 * subclass's category. It embeds that fragment as a child, or shows a placeholder titled with the
 * state's label when none comes back. createBinding inflates the layout and sets the header
 * visibility once. initData then logs, shows the loading view and starts the load, and the
 * callback hands the resulting ItemState to bindContent, whose two branches both hide the loading
 * view.
 */
package app.settings.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core2.ItemState
import app.crashreport.FragmentHelper
import app.crashreport.LogHelper
import app.lifecycle.startup.BaseBindingFragment
import app.text.codec.strings.impl.StringCipher
import app.ui.binding.FragmentBinding
import com.d.wa.StringDecoder

/**
 * Loads the fragment for a category and shows it in its container.
 * Subclasses supply the category name.
 */
abstract class ViewBindingFragment : BaseBindingFragment<FragmentBinding>() {

    abstract fun getCategoryName(): String

    open fun shouldShowHeader(): Boolean = false

    // ========== Data Loading ==========

    private val viewModel: FragmentLoaderViewModel by lazy {
        // Scoped to the activity, so every fragment of this kind hosted in the same activity
        // shares one loader instance.
        ViewModelProvider(requireActivity()).get(FragmentLoaderViewModel::class.java)
    }

    private fun loadContent() {
        LogHelper.logWarning(
            StringCipher.decode(byteArrayOf(), 0),
            StringDecoder.decode(byteArrayOf(), 157) + getCategoryName()
        )

        showLoading()
        // The category name chooses what gets loaded, and it is read again here after the log
        // line, so a subclass should return the same value on each call.
        viewModel.loadFragment(requireActivity(), getCategoryName()) { state ->
            bindContent(state)
        }
    }

    private fun bindContent(state: ItemState<Fragment>) {
        val fragment = state.payload
        if (fragment != null) {
            hideLoading()
            // Goes through the child fragment manager, so the loaded fragment's lifecycle follows
            // this fragment's.
            FragmentHelper.showOrReplaceFragment(childFragmentManager, fragment, binding.container.id)
        } else {
            // No fragment was loaded: show the label instead
            hideLoading()
            binding.placeholderView.apply {
                visibility = View.VISIBLE
            }
            // A null label leaves the title empty.
            binding.titleView.text = state.label ?: ""
        }
    }

    override fun initData() {
        super.initData()
        loadContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val TAG: String = StringCipher.decode(byteArrayOf(), 51)
    }

    private fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBinding {
        return FragmentBinding.inflate(inflater, container, false).apply {
            // The header is set only at inflation, so overriding shouldShowHeader is the only way
            // to show it.
            if (shouldShowHeader()) {
                headerView.visibility = View.VISIBLE
            } else {
                headerView.visibility = View.GONE
            }
        }
    }
}
