/*
 * Hosts two child fragments, sets a summary text from the activity-wide view model's state, and
 * guards a primary button with the write-settings permission. A click is refused with a toast
 * while the view model holds a selection. Otherwise it opens a picker if permission is granted, or
 * starts the permission request through the launcher registered in onAttach. The picker's result
 * goes into the view model, and the current state is posted again so the summary observer runs.
 */
package app.binding.layouts

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.core5.FragmentHelper
import app.net.conn.params.ConnectionConfig
import app.fragment.base.BaseBindingFragment
import app.fragment.util.loadFragment
import app.fragment.util.setClickAction
import app.fragment.util.showToast
import app.main.ui.settings.storage.databinding.AllFilesAccessBinding
import app.ui.results.fragment.BaseListFragment as ResultsFragment
import app.ui.results.fragment.PercentBarFragment
import app.timer.viewmodel.TimerFormatter
import app.settings.permission.WriteSettingsHelper
import app.util.text.codec.StringCipher
import com.d.wa.StringDecoder
import com.shjdha.android.R

class AllFilesAccessFragment : BaseBindingFragment<AllFilesAccessBinding, TimerFormatter>(
    R.layout.bbe
) {

    /**
     * Set in onAttach; lateinit, so any use before attachment throws.
     */
    lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * state.
     */
    override fun createViewModel(): TimerFormatter =
        ViewModelProvider(requireActivity())[TimerFormatter::class.java]

    override fun initViews() {
        val ctx = binding.root.context
        viewModel.observeState(lifecycle, ctx)
        // A null load falls back to a PercentBarFragment in the first container; the second
        // container has no fallback.
        loadFragment(ctx, StringDecoder.decode(byteArrayOf(), 1)).also { fg ->
            FragmentHelper.showFragment(childFragmentManager, binding.fragmentContainer.id, fg ?: PercentBarFragment())
        }
        loadFragment(ctx, StringDecoder.decode(byteArrayOf(), 119)).also { fg ->
            FragmentHelper.showFragment(childFragmentManager, binding.secondaryContainer.id, fg)
        }
        setupObservers()
    }

    private fun setupObservers() {
        setClickAction(binding.primaryButton) {
            handlePrimaryClick()
        }

        viewModel.state.observe(this) {
            updateSummaryText(it)
        }
    }

    private fun handlePrimaryClick() {
        // The selection check runs first, so a blocked click never reaches the permission prompt.
        if (blockIfSelected()) return
        if (hasWritePermission()) showPicker()
        else requestWritePermission()
    }

    // Shows a notice and returns true while the view model still holds a selection.
    private fun blockIfSelected(): Boolean {
        if (viewModel.selectedCount <= 0) return false
        showToast(
            StringDecoder.decode(byteArrayOf(), 229)
        )
        return true
    }

    private fun updateSummaryText(config: ConnectionConfig) {
        // A timeout below 40 picks the first text; for example 39 gives the first and 40 gives the
        // second.
        binding.summaryText.text = if (config.timeout < 40)
            StringDecoder.decode(byteArrayOf(), 7)
        else
            StringDecoder.decode(byteArrayOf(), 36)
    }

    private fun requestWritePermission() {
        WriteSettingsHelper.requestWriteSettings(binding.primaryButton.context, launcher)
    }

    /**
     * The result code is ignored, and permission is checked again when the settings screen
     * returns.
     */
    private val resultCallback: (ActivityResult) -> Unit = {
        if (hasWritePermission()) {
            showPicker()
        } else {
            showToast(StringCipher.decode(byteArrayOf(), 249))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering here meets the rule that launchers are registered before the fragment is
        // started.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            resultCallback
        )
    }

    private fun hasWritePermission(): Boolean {
        return WriteSettingsHelper.canWriteSettings(binding.primaryButton.context)
    }

    private fun showPicker() {
        ResultsFragment().showForResult(
            childFragmentManager, StringCipher.decode(byteArrayOf(), 250)
        ).subscribe {
            viewModel.updateSelection(it)
            // Posting the unchanged value makes the state observers run again, which refreshes the
            // summary after the selection changes.
            viewModel.state.postValue(viewModel.state.value)
        }
    }

}
