/*
 * Shows a list of statuses from WifiSecurityViewModel and switches the header between a spinning
 * icon and a static summary as the model's running flag changes. initViews wires the RecyclerView
 * to a lazily built StatusAdapter, asks the model to refresh and makes the background image close
 * the activity, and onViewReady then observes running and itemsLiveData, feeding each list
 * emission straight into the adapter.
 */
package app.ui.binding3

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.base.BaseBindingFragment
import app.fragment.util.setClickAction
import app.ui.binding.items.AbstractRecyclerBinding
import com.d.wa.StringCipher
import com.shjdha.android.R

class ListFragment : BaseBindingFragment<AbstractRecyclerBinding, WifiSecurityViewModel>(com.shjdha.android.R.layout.ra7) {

    private val adapter: StatusAdapter by lazy { StatusAdapter() }

    /**
     * Spins the icon about its own centre once every 1.5 seconds, at constant speed and without
     * end, until hideLoading cancels it.
     */
    private val spinAnimation: RotateAnimation by lazy {
        RotateAnimation(
                0F, 359F,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F
        ).apply {
            duration = 1500L
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    override fun createViewModel() = ViewModelProvider(this)[WifiSecurityViewModel::class.java]

    override fun initViews() {
        binding.itemList.layoutManager = LinearLayoutManager(binding.itemList.context)
        binding.itemList.adapter = adapter
        viewModel.refreshStatuses()

        setClickAction(binding.backgroundImage) {
            requireActivity().finish()
        }
    }

    override fun onViewReady() {
        // A false value shows the spinner, and a true value restores the static images and the
        // summary text.
        viewModel.running.observe(this) {
            if (it) {
                hideLoading()
            } else {
                showLoading()
            }
        }
        viewModel.itemsLiveData.observe(this) {
            adapter.updateItems(it)
        }
    }

    private fun showLoading() {
        binding.titleText.text = StringCipher.decrypt(byteArrayOf(), 243)
        binding.iconImage.setBackgroundResource(R.drawable.c1_)
        binding.coverImage.setImageResource(R.drawable.c3w)
        binding.iconImage.startAnimation(spinAnimation)
    }

    private fun hideLoading() {
        // Cancel stops the spin and reset clears its progress, so the next showLoading starts
        // again from angle 0.
        spinAnimation.cancel()
        spinAnimation.reset()
        binding.iconImage.setBackgroundResource(R.drawable.v8)
        binding.coverImage.setImageResource(R.drawable.ce_)
        binding.titleText.text = viewModel.summary
    }
}
