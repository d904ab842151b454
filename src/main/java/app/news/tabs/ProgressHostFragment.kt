/*
 * Hosts one news tab: it shows a progress bar, reads its position and title from its arguments,
 * and asks its view model to fetch news. It then observes the SDK init result. A success hides the
 * progress bar and puts the view model's page fragment for that position into the child container.
 * A failure starts SDK initialization again with the view model's last result.
 */
package app.news.tabs

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.util.FragmentSwitcher
import app.core.text.TextDecoder
import app.news.binding.ProgressBinding2
import app.ui.binding2.BindingFragment
import com.shjdha.android.R
import com.strings.decode.StringDecoder
import widget.action.DpSdkBootstrap

/**
 * 子Fragment
 *
 * 展示loading和主播报页面。
 * SDK初始化后隐藏loading,展示真正内容:主播报页面
 */
class ProgressHostFragment: BindingFragment<ProgressBinding2, NewsTabProvider>() {
    companion object {
        /**
         * Builds the fragment with its position and page name in the arguments Bundle, so
         * readArguments can read them back after the fragment is recreated.
         */
        fun newInstance(position: Int, pageName: String): ProgressHostFragment {
            val arguments = Bundle()
            arguments.putInt(StringDecoder.decrypt(byteArrayOf(), 198), position)
            arguments.putString(StringDecoder.decrypt(byteArrayOf(), 163), pageName)
            val fragment = ProgressHostFragment()
            fragment.setArguments(arguments)
            return fragment
        }
        @JvmField
        val getActiveEntries : String = StringDecoder.decrypt(byteArrayOf(), 66)

        private val getInstance : String = TextDecoder.decode(byteArrayOf(), 242)
        private val hasMatches : String = TextDecoder.decode(byteArrayOf(), 76)
    }

    /**
     * position
     */
    private var position = 0

    /**
     * 页面标题
     */
    private var title  = ""

    /**
     * 监听主播报初始化的变化
     */
    override fun observeData() {
        // 监听值的变化
        DpSdkBootstrap.initResult.observe(viewLifecycleOwner,
            object : Observer<Boolean> {
                // Runs on every emitted result while the view is alive. A false result never shows
                // an error; it triggers another init attempt, and a later true value still loads
                // the page.
                override fun onChanged(isSuccess: Boolean) {
                    if (isSuccess) {
                        loadPageFragment()
                    } else {
                        DpSdkBootstrap.
                        initSdk(this@ProgressHostFragment.requireContext(),
                            viewModel.lastResult)
                    }
                }
            }
        )
    }

    override fun clearState() {
    }

    override fun createViewModel(): NewsTabProvider {
        // Scoped to this fragment, so each tab host gets its own provider instance.
        return ViewModelProvider(this).get(
            NewsTabProvider::class.java)
    }

    override fun readArguments() {
        val arguments = getArguments()
        // With no arguments or no stored value, position stays 0 and title becomes empty.
        position = arguments?.getInt(TextDecoder.decode(byteArrayOf(), 222), position) ?: position
        title = arguments?.getString(TextDecoder.decode(byteArrayOf(), 244), "") ?: ""

        // The progress bar stays visible until a successful init result reaches loadPageFragment.
        binding.progressBar.setVisibility(View.VISIBLE)
        viewModel.fetchNewsIfAllowed()
    }

    override fun getLayoutId(): Int {
        return R.layout.tjj
    }


    /**
    展示Fragment
     *
     * 加载正常的主播报页面Fragment
     */
    private fun loadPageFragment() {
        binding.progressBar.setVisibility(View.GONE)
        // Each success result builds a new fragment and replaces whatever the container already
        // holds.
        var fragment = viewModel.createFragment(position)

        // 替换进主播报的容器
        FragmentSwitcher.openFragment(
            childFragmentManager , fragment, R.id.ahd
        )

    }


}
