/*
 * Shows labels built from the activity-scoped TimerFormatter's state in a two-column grid. Each
 * ConnectionConfig the state emits goes to formatLabels, and the resulting list replaces the
 * adapter's items.
 */
package app.ui.results.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.xlr.ItemGridBinding
import app.fragment.base.BaseBindingFragment
import app.home.labels.StatsItemProvider
import app.net.conn.params.ConnectionConfig
import app.timer.viewmodel.TimerFormatter
import com.shjdha.android.R

class ItemGridFragment : BaseBindingFragment<ItemGridBinding , TimerFormatter>(R.layout.h60) {
    /**
     * Scoping to the activity rather than the fragment gives every fragment in that activity the
     * same TimerFormatter instance.
     */
    override fun createViewModel(): TimerFormatter =
        ViewModelProvider(requireActivity())[TimerFormatter::class.java]

    /**
     * Lazy creation builds one adapter on first use and reuses it for every later state update.
     */
    private val itemsAdapter by lazy { StatsItemProvider() }

    override fun initViews() {
        with(binding) {
            val context = recyclerView.context
            recyclerView.layoutManager = GridLayoutManager(context , 2)
            recyclerView.adapter = itemsAdapter

            // The observer is bound to this fragment's lifecycle, so each emission re-renders the
            // whole grid from that config.
            viewModel.state.observe(this@ItemGridFragment) { config ->
                renderItems(config)
            }
        }
    }

    private fun renderItems(config: ConnectionConfig) {
        val items = viewModel.formatLabels(config)
        itemsAdapter.submitItems(items)
    }
}
