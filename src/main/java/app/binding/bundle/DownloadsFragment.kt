/*
 * Shows a usage screen: a list of per-app items from the view model's usageData and a summary card
 * filled from resultLiveData. initViews attaches the list and button, registers both observers,
 * then calls observeResult with the view lifecycle. onResume checks the usage permission until it
 * is granted. The first resume that finds it granted hides the prompt views and calls
 * loadUsageStats.
 */
package app.binding.bundle

import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.bundle.card.CardBinding
import app.crypt.StringDecoder
import app.fragment.base.BaseBindingFragment
import app.fragment.util.setClickAction
import app.net.conn.params.ConnectionConfig
import com.shjdha.android.R
import com.text.decode.TextDecoder

class DownloadsFragment : BaseBindingFragment<CardBinding, UsageViewModel>(R.layout.cl7) {
    /**
     * Lazy, so the one adapter instance attached in setupRecyclerView is also the one fed by the
     * usageData observer.
     */
    private val adapter by lazy { AppSizeItemProvider() }
    override fun createViewModel(): UsageViewModel {
        return ViewModelProvider(this).get(UsageViewModel::class.java)
    }

    override fun initViews() {
        setupRecyclerView()
        setupRetryButton()
        viewModel.usageData.observe(this) {
            adapter.submitItems(it)
        }
        // Null results are skipped, so the card keeps whatever it last showed.
        viewModel.resultLiveData.observe(this) { result ->
            result?.let {
                bindItem(it)
            }
        }
        viewModel.observeResult(viewLifecycleOwner.lifecycle, binding.root.context)
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DownloadsFragment.adapter
        }
    }

    private fun setupRetryButton() {
        // titleF sends the user to the usage settings; onResume re-checks the permission when they
        // come back.
        setClickAction(binding.titleF) {
            viewModel.openUsageSettings(context)
        }
    }

    /**
     * Passing true hides both titleG and titleF, so they are visible only while permission is
     * missing.
     */
    private fun setLoading(show: Boolean) {
        binding.titleG.isVisible = !show
        binding.titleF.isVisible = !show
    }

    override fun onResume() {
        super.onResume()
        // The flag stays true once set, so later resumes skip both the check and the reload.
        if (viewModel.isPermissionGranted) return
        val context = binding.root.context
        viewModel.isPermissionGranted =
            viewModel.hasUsagePermission(context)
        setLoading(viewModel.isPermissionGranted)
        if (!viewModel.isPermissionGranted) return
        viewModel.loadUsageStats(context)
    }

    private fun bindItem(item: ConnectionConfig) {
        with(binding) {
            titleH.text =
                if (item.retries == 2) TextDecoder.decode(byteArrayOf(), 224) else StringDecoder.decode(byteArrayOf(), 79)
            titleE.text = item.timeout.toString() + "%"
            titleC.text = StringDecoder.decode(byteArrayOf(), 239) + item.region
            titleD.text = StringDecoder.decode(byteArrayOf(), 46) + item.token
            titleB.text = StringDecoder.decode(byteArrayOf(), 176) + item.key
            titleA.text = StringDecoder.decode(byteArrayOf(), 202) + item.label

            // The two bars share the row by percentage weight.
            val firstWeight = 100 - item.timeout
            val secondWeight = item.timeout
            val separatorParams = separator.layoutParams as LinearLayout.LayoutParams
            separatorParams.weight = firstWeight.toFloat()
            // Assigning layoutParams back requests a relayout so the new weight takes effect.
            separator.layoutParams = separatorParams
            val dividerParams = divider.layoutParams as LinearLayout.LayoutParams
            dividerParams.weight = secondWeight.toFloat()
            divider.layoutParams = dividerParams
        }
    }
}
