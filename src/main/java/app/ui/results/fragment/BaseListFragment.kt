/*
 * Drives a results dialog whose layout follows the view model's running flag. Setup registers the
 * LiveData observers, sets a layout manager, starts playback and hooks the done button and the
 * animation's repeat callback. While running is true, the header and footer show a styled summary
 * built around a random elapsed value; once it turns false, the list appears and the animation
 * plays. List items arrive through itemsLiveData and reach a lazily attached adapter. Tearing down
 * the view cancels the animation and drops its listeners.
 */
package app.ui.results.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.base.BindingDialogFragment
import app.binding.xlr.ResultsBinding
import app.core.strings.codec.cipher.TextCipher
import app.fragment.util.ValuePair
import app.fragment.util.setClickAction
import app.fragment.util.showToast
import app.home.labels.LabelItemProvider
import app.settings.permission.WriteSettingsHelper
import app.timer.viewmodel.TimerViewModel
import ui.spans.SpanStyler
import com.d.wa.StringDecoder
import com.shjdha.android.R

class BaseListFragment : BindingDialogFragment<ResultsBinding>(R.layout.zkl) {

    /**
     * Created on first access and scoped to this fragment, so the observers, the click action and
     * the animation listener all share one instance.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(TimerViewModel::class.java) }
    private val adapter by lazy { LabelItemProvider() }

    override fun onBindingReady() {
        observeLiveData()
        val context = binding.resultsList.context
        binding.resultsList.layoutManager = LinearLayoutManager(context)
        viewModel.startPlayback()

        WriteSettingsHelper.setBrightness(context, 10)
        setClickAction(binding.doneButton) {
            showToast(StringDecoder.decode(byteArrayOf(), 220))
            // Passes whatever elapsed holds at tap time, which is the value drawn on the last
            // running update if there was one.
            finishWithResult(viewModel.elapsed)
        }
        binding.animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                // Stop looping once the view model reports it is running
                if (viewModel.running.value == true) {
                    binding.animationView.pauseAnimation()
                }
            }
        })
    }

    private fun observeLiveData() {
        viewModel.itemsLiveData.observe(this) { showResults(it) }
        viewModel.running.observe(this) { updateState(it) }
    }

    private fun updateState(running: Boolean) {
        binding.headerView.isVisible = running
        binding.footerView.isVisible = running

        // The list is visible exactly when the header and footer are hidden.
        binding.resultsList.isVisible = !running
        if (running) {
            // A new value from 8 to 19 inclusive is drawn on every true emission, so repeated
            // emissions change the shown number.
            viewModel.elapsed = (8..19).random()
            val sKey = TextCipher.decode(byteArrayOf(), 148)
            val eKey = TextCipher.decode(byteArrayOf(), 237)
            val spannedText = SpanStyler.applyColorSizeBold(
                "$sKey${viewModel.elapsed}$eKey",
                arrayOf(viewModel.elapsed.toString()),
                Color.parseColor(TextCipher.decode(byteArrayOf(), 34)),
                18,
                true
            )
            binding.summaryText.text = spannedText
        } else {
            binding.animationView.playAnimation()
        }
    }

    private fun showResults(list: List<ValuePair<String, Boolean>>) {
        // Empty lists return early, so the adapter is only attached once there is data.
        if (list.isNullOrEmpty()) return
        // Attaching once keeps the adapter from being reset on later updates.
        if (binding.resultsList.adapter == null) binding.resultsList.adapter = adapter
        adapter.submitItems(list)
    }

    override fun onDestroyView() {
        // Cancelling and removing listeners before super stops the repeat callback from reaching
        // binding after the view is gone.
        binding.animationView.cancelAnimation()
        binding.animationView.removeAllAnimatorListeners()
        super.onDestroyView()
    }
}
