/*
 * Adds a data-bound layout with a toolbar to the fragment host: setupWindow inflates the layout
 * and stores the binding, fragments go into its content container, and both setTitle overloads
 * copy the title onto the toolbar.
 */
package com.app.widget

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.common.ui.databinding.ActivityToolbarBinding
import app.crashreport.SystemBarHelper
import com.shjdha.android.R

/**
 * ToolbarActivity：
 * 带 Toolbar 的 Fragment 宿主Activity，使用 DataBinding 布局，
 * Fragment 放入布局中的容器，标题同步到 Toolbar。
 */
class ToolbarActivity : FragmentHostActivity() {

    private lateinit var binding: ActivityToolbarBinding

    /**
     * Reads binding, so it works only after setupWindow has assigned it; earlier use throws
     * UninitializedPropertyAccessException.
     */
    override fun getContainerId(): Int = binding.contentContainer.id

    override fun setupWindow(savedInstanceState: Bundle?) {
        // 使用DataBinding设置布局、自定义Toolbar布局
        binding = DataBindingUtil.setContentView(this, R.layout.skc)
        SystemBarHelper.makeStatusBarTransparent(window)

        // 设置返回
        binding.appBarLayout.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.appBarLayout.toolbar.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.appBarLayout.toolbar.setTitle(titleId)
    }


}
