/*
 * Hosts one fragment picked by the launching intent. On first creation, initView reads a
 * class-name extra, builds the fragment with loadFragment and shows it through FragmentSwitcher in
 * the window's content frame. When no fragment results, it pops the back stack or finishes. The
 * view model is scoped to this activity.
 */
package com.zenrevo.base.container

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.fragment.base.BaseBindingActivity
import app.binding.feature.databinding.ContainerBinding
import app.binding.feature.util.loadFragment
import app.binding.feature.viewmodel.ContainerViewModel
import app.ui.helper.FragmentSwitcher
import app.crypt.text.codec.core.StringCipher
import com.decode.text.StringDecoder
import com.shjdha.android.R

class FatherActivity
    : BaseBindingActivity<ContainerBinding, ContainerViewModel>(R.layout.ot1) {

    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 12)
            StringCipher.decode(byteArrayOf(), 217)
        }
    }
    // Pops the top back-stack entry when one exists, otherwise closes the activity, so a missing
    // fragment on an empty stack ends the screen.
    fun popFragmentOrFinish() =
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs only on first creation, because after recreation the fragment manager restores the
        // shown fragment itself.
        if (savedInstanceState == null) {
            val className = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 105))
            // A missing extra skips loading, and loadFragment may also return null; both cases
            // reach the else branch.
            val fragment = className?.let { loadFragment(this, it) }
            if (fragment != null) {
                FragmentSwitcher.showFragment(
                    supportFragmentManager,
                    fragment,
                    getContainerId()               // 此方法应返回目标 Fragment 容器 ID（如 R.id.container）
                )
            } else {
                popFragmentOrFinish()
            }
        }


    }

    // An activity-scoped provider returns the same instance across configuration changes.
    override fun createViewModel(): ContainerViewModel {
        return ViewModelProvider(this)[ContainerViewModel::class.java]
    }

    // The window's root content frame, so the fragment is placed there rather than in a view of
    // layout ot1.
    fun getContainerId(): Int = android.R.id.content
}
