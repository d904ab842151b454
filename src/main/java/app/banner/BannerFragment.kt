/*
 * Shows the view model's info list in a horizontal pager with a two-image page indicator, and
 * reloads that list once when the views are set up and again whenever the network monitor reports
 * a network gained or lost. The adapter is fed only through the observed list, so each refresh
 * reaches the pager through that observer.
 */
package app.banner

import android.net.Network
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.binding.layouts.views.ViewPagerLayoutBinding
import app.binding.main.NetworkMonitor2
import app.fragment.base.BaseBindingFragment
import com.shjdha.android.R

class BannerFragment : BaseBindingFragment<ViewPagerLayoutBinding,WifiViewModel>(
    R.layout.i0b
){
    private val networkMonitor by lazy {  NetworkMonitor2(this) }
    private val adapter by lazy {
        InfoAdapter()
    }
    override fun createViewModel(): WifiViewModel {
        return ViewModelProvider(this)[WifiViewModel::class.java]
    }
    override fun initViews() {
        val indicatorList = listOf(binding.firstImage, binding.secondImage)
        binding.pager.adapter = adapter

        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The modulo maps any page index onto the two indicator images, so with pages 0 to
                // 3, page 3 lights the second image because 3 % 2 = 1.
                val currentIndex = position % indicatorList.size
                indicatorList.forEachIndexed { index, imageView ->
                    if (index == currentIndex) {
                        imageView.setImageResource(R.drawable.p6o)
                    } else {
                        imageView.setImageResource(R.drawable.y1u)
                    }
                }
            }
        })
           // Tying the observer to viewLifecycleOwner stops adapter updates once the fragment's
           // view is destroyed.
           viewModel.infoList.observe(viewLifecycleOwner){
               adapter.setList(it)
           }
        viewModel.refresh()
        networkMonitor.setListener(object : NetworkMonitor2.NetworkListener{
            override fun onAvailable2(network: Network) {
                viewModel.refresh()
            }

            override fun onLost2(network: Network) {
                viewModel.refresh()
            }

        })
    }

}
