/*
 * Draws the shared ConnectionConfig's timeout as a two-part weighted bar with a styled percentage
 * label. Both fragments of this kind read the same activity-scoped TimerFormatter, and each state
 * emission redraws the bar through setPercent.
 */
package app.ui.results.fragment

import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.binding.xlr.PercentBarBinding
import app.fragment.base.BaseBindingFragment
import app.net.conn.params.ConnectionConfig
import app.timer.viewmodel.TimerFormatter
import com.shjdha.android.R
import ui.spans.SpanStyler

class PercentBarFragment : BaseBindingFragment<PercentBarBinding , TimerFormatter>(R.layout.xea) {
    override fun createViewModel(): TimerFormatter =
        ViewModelProvider(requireActivity())[TimerFormatter::class.java]

    override fun initViews() {
        with(binding) {
            val context = barContainer.context
            val lifecycleOwner = lifecycle
            // observeState gets the lifecycle and the view context before the state observer below
            // is attached.
            viewModel.observeState(lifecycleOwner, context)
            viewModel.state.observe(this@PercentBarFragment) {
                setPercent(it)
            }
        }
    }

    // Splits the bar between the filled and the empty part by weight and shows the percentage.
    private fun setPercent(config: ConnectionConfig) {
        // With timeout 30 the filled part weighs 30 and the empty part 70, which assumes timeout
        // lies in 0..100.
        val remaining = 100 - config.timeout
        val filledParams = binding.filledBar.layoutParams as LinearLayout.LayoutParams
        val emptyParams = binding.emptyBar.layoutParams as LinearLayout.LayoutParams
        filledParams.weight = config.timeout.toFloat()
        emptyParams.weight = remaining.toFloat()
        // Assigning the params back is what makes the view request a new layout, since changing
        // the weight alone does not.
        binding.filledBar.layoutParams = filledParams
        binding.emptyBar.layoutParams = emptyParams
        val label = "${config.timeout}%"
        // Only the number, without the percent sign, is handed to applySize together with 24.
        val styledLabel = SpanStyler.applySize(label , arrayOf("${config.timeout}") , 24)
        binding.percentText.text = styledLabel
    }
}
