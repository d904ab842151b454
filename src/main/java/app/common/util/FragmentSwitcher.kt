/*
 * Shows, reveals and removes fragments in a container view through FragmentManager transactions.
 * openFragment logs and then passes the call to showFragment with no animations. showFragment
 * reveals a fragment that is already added, or otherwise replaces the container's content with it,
 * optionally with a tag and animations. removeFragment acts only on fragments that are added.
 * Every commit uses commitAllowingStateLoss, so a change can be lost if the state is restored.
 */
package app.common.util

import androidx.annotation.AnimRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.logging.log
import app.crypt.StringDecoder as CryptDecoder
import com.d.wa.StringDecoder

object FragmentSwitcher {
    /**
     * Returns the object itself, for callers that expect an instance getter.
     */
    val instance get() = this

    fun openFragment(
            manager: FragmentManager,
            fragment: Fragment,
            containerViewId: Int,
            tag: String = ""
    ) {
        log(
                CryptDecoder.decode(byteArrayOf(), 89),
                StringDecoder.decode(byteArrayOf(), 26) + fragment
                        + CryptDecoder.decode(byteArrayOf(), 136) + containerViewId
        )
        showFragment(manager, fragment, containerViewId, tag)
    }

    /**
     * 移除fragment
     */
    fun removeFragment(
            manager: FragmentManager,
            fragment: Fragment
    ) {
        log(
                CryptDecoder.decode(byteArrayOf(), 83),
                StringDecoder.decode(byteArrayOf(), 83) + fragment
        )
        // If the fragment is not added, the transaction is begun but never committed, so nothing
        // changes.
        manager.beginTransaction().apply {
            if (fragment.isAdded) {
                remove(fragment).commitAllowingStateLoss()
            }
        }
    }

    /**
     * 显示fragment
     *
     * @param manager 管理器
     * @param fragment fragment
     * @param containerViewId 容器id
     * @param tag tag
     * @param enterAnim 进入动画
     * @param exitAnim 退出动画
     */
    fun showFragment(
            manager: FragmentManager,
            fragment: Fragment,
            containerViewId: Int,
            tag: String = "",
            @AnimRes enterAnim: Int = 0,
            @AnimRes exitAnim: Int = 0) {
        log(
                CryptDecoder.decode(byteArrayOf(), 238),
                CryptDecoder.decode(byteArrayOf(), 54) + fragment
                        + StringDecoder.decode(byteArrayOf(), 220) + containerViewId
        )
        manager.beginTransaction()
                .apply {
                    // Animations apply only when both are nonzero; setting just one of them has no
                    // effect.
                    if (enterAnim != 0 && exitAnim != 0) {
                        setCustomAnimations(enterAnim, exitAnim)
                    }
                    // An added fragment is only shown, so a hidden one becomes visible again;
                    // containerViewId and tag are then unused.
                    if (fragment.isAdded) {
                        show(fragment)
                    } else {
                        // With an empty tag no tag is registered, so findFragmentByTag cannot find
                        // the fragment later.
                        if (tag.isEmpty()) {
                            replace(containerViewId, fragment)
                        } else {
                            replace(containerViewId, fragment, tag)
                        }
                    }
                }
                .commitAllowingStateLoss()
    }

    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), 136)
}
