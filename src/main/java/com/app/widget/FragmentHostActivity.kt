/*
 * Hosts one fragment chosen at runtime: loadIntentFragment reads a class string from the intent
 * extras, removes an extra, and asks the Router to build that path with the remaining bundle as
 * its arguments. If navigation returns a Fragment, it replaces whatever is in getContainerId();
 * otherwise navigateBack pops the back stack or finishes the activity. setupWindow makes the
 * status bar transparent, and subclasses can override it and getContainerId to supply their own
 * layout and container.
 */
package com.app.widget

import android.os.Bundle
import android.view.Window
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.crashreport.FragmentHelper
import app.crashreport.LogHelper
import app.crashreport.SystemBarHelper
import app.lifecycle.startup.BaseFragmentActivity
import app.routing.core.api.launcher.Router
import app.security.text.codec.cipher.StringCipher
import com.shjdha.android.R
import com.d.wa.StringDecoder

/**
 * FragmentHostActivity：
 *  - Fragment 替换和回退栈管理
 *  - 状态栏透明处理
 *
 *  承载 Fragment 的宿主Activity；
 *  通过路由从 Intent extras 中解析出对应的 Fragment 并放入容器，解析失败时回退。
 */
open class FragmentHostActivity : BaseFragmentActivity() {

    companion object {
        @JvmField
        val DEFAULT_TAG: String = StringDecoder.decode(byteArrayOf(), 129)
    }

    /**
     * Every failure path (no extras, no class string, or a non-Fragment result) leaves
     * targetFragment null, which falls through to navigateBack at the end.
     */
    override fun loadIntentFragment() {
        val bundle = intent.extras
        var targetFragment: Fragment? = null
        if (bundle == null) {
            LogHelper.logDebug(StringCipher.decrypt(byteArrayOf(), 144), StringDecoder.decode(byteArrayOf(), 121))
        } else {
            val fragmentClz = bundle.getString(StringDecoder.decode(byteArrayOf(), 136))
            if (fragmentClz == null) {
                LogHelper.logDebug(StringDecoder.decode(byteArrayOf(), 183), StringCipher.decrypt(byteArrayOf(), 47))
            } else {
                LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 251), StringCipher.decrypt(byteArrayOf(), 55) + fragmentClz)
                // Removed before with(bundle), so this key is not among the arguments handed to
                // the routed target.
                bundle.remove(StringDecoder.decode(byteArrayOf(), 172))
                val rawObj = Router.getInstance().build(fragmentClz).with(bundle).navigation()
                // A route that resolves to something other than a Fragment is ignored, as if
                // nothing was found.
                if (rawObj is Fragment) {
                    targetFragment = rawObj
                }
            }
        }
        LogHelper.logWarning(StringCipher.decrypt(byteArrayOf(), 255), StringDecoder.decode(byteArrayOf(), 61) + targetFragment)
        if (targetFragment != null) {
            FragmentHelper.replaceFragment(supportFragmentManager, targetFragment, getContainerId())
        } else {
            navigateBack()
        }
    }

    /**
     * 回退处理
     */
    fun navigateBack() {
        // With entries on the back stack only the top one is popped; with zero entries the
        // activity itself closes.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun setupWindow(savedInstanceState: Bundle?) {
        val window: Window = this.window
        SystemBarHelper.makeStatusBarTransparent(window)
        val headerToolBar = findViewById<Toolbar?>(R.id.tea)
    }

    /**
     * 容器id，供Fragment更换用
     */
    open fun getContainerId(): Int {
        // The default container is the window's content view, so the fragment fills the activity;
        // ToolbarActivity overrides this.
        return android.R.id.content
    }

}
