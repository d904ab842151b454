/*
 * Switches fragments inside a container view using FragmentManager transactions.
 * navigateToFragment resolves a router path to a Fragment and passes it to replaceFragment, which
 * logs and then delegates to showOrReplaceFragment with animations off. removeFragment takes a
 * fragment away only if it is already added. Each commit uses commitAllowingStateLoss, so it may
 * run after the host has saved its state, but the change can then be lost when that state is
 * restored.
 */
package app.crashreport

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.lib.core.log.Logger2
import com.alibaba.android.arouter.launcher.ARouter as Router
import com.d.wa.ifExeE
import app.crypt.ooooOooo

object FragmentHelper {
    @JvmField
    val logTag: String = ifExeE.ooooOooo(byteArrayOf(), 200)

    /**
     * 新しいフラグメントへ画面を切り替える関数。
     * 既にフラグメントが追加済みの場合は表示する。
     *
     * @param fragmentManager [FragmentManager]
     * @param fragment 切り替え先のフラグメント
     * @param containerId フラグメントを表示するViewのID
     * @param tag フラグメントに付けるタグ。デフォルトは空文字
     * @param enterAnim フラグメント切替時の入場アニメーション。デフォルトは0
     * @param exitAnim フラグメント切替時の退場アニメーション。デフォルトは0
     */
    fun showOrReplaceFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, tag: String = "", enterAnim: Int = 0, exitAnim: Int = 0) {

            Logger2.debug(
                ifExeE.ooooOooo(byteArrayOf(), 243),
                ooooOooo.ooooOooo(byteArrayOf(), 91) + fragment + ooooOooo.ooooOooo(byteArrayOf(), 93) + containerId
            )

            val ft = fragmentManager.beginTransaction()

            // Animations apply only when both ids are nonzero; for example, enterAnim set with
            // exitAnim 0 gives no animation at all.
            if (enterAnim != 0 && exitAnim != 0) {
                ft.setCustomAnimations(enterAnim, exitAnim)
            }

            // A fragment that is already added is only shown, not replaced, so it keeps its
            // instance and state; showing it does not hide other fragments in the container.
            if (fragment.isAdded) {
                ft.show(fragment)
            } else {
                // With an empty tag the fragment is added untagged, so findFragmentByTag cannot
                // find it later.
                if (tag.isEmpty()) {
                    ft.replace(containerId, fragment)
                } else {
                    ft.replace(containerId, fragment, tag)
                }
            }

            ft.commitAllowingStateLoss()

    }

    /**
     * Routerに登録されているパスを指定してREPLACEする。
     * 返却されたものがFragmentでない場合は何もしない。
     *
     * @param fragmentManager [FragmentManager]
     * @param route Routerのパス。Router.getInstance().build(route).navigation()の引数に渡すやつ。
     * @param containerId このrouteで表示されるフラグメントを表示するViewのID
     */
    fun navigateToFragment(fragmentManager: FragmentManager, route: String, containerId: Int) {
            // The safe cast turns a null or non-Fragment result into null, and that case is
            // skipped with no log or error.
            val fragment = Router.getInstance().build(route).navigation() as? Fragment
            if (fragment != null) {
                replaceFragment(fragmentManager, fragment, containerId)
            }

    }

    /**
     * 指定されたFragmentにreplaceする。
     * replaceしたいFragmentはインスタンス化済みのものを使う想定の関数
     *
     * @param fragmentManager [FragmentManager]
     * @param fragment 置き換えたいFragment
     * @param containerId このFragmentを差し込むViewのID
     * @param tag 他のFragmentと差別化するためのタグ
     */
    fun replaceFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, tag: String = "") {

            Logger2.debug(ooooOooo.ooooOooo(byteArrayOf(), 86), ifExeE.ooooOooo(byteArrayOf(), 217) + fragment + ooooOooo.ooooOooo(byteArrayOf(), 89) + containerId)

            // Passing 0 for both animations turns them off in showOrReplaceFragment.
            showOrReplaceFragment(fragmentManager, fragment, containerId, tag, 0, 0)

    }

    /**
     * 指定したフラグメントが追加済みの場合、それを消す。
     *
     * @param fragmentManager [FragmentManager]
     * @param fragment 消したいフラグメント
     */
    fun removeFragment(fragmentManager: FragmentManager, fragment: Fragment) {

            Logger2.debug(ifExeE.ooooOooo(byteArrayOf(), 34), ooooOooo.ooooOooo(byteArrayOf(), 47) + fragment)

            val ft = fragmentManager.beginTransaction()

            // Only an added fragment is removed and committed; otherwise the transaction begun
            // above is never committed and nothing changes.
            if (fragment.isAdded) {

                ft.remove(fragment)
                ft.commitAllowingStateLoss()
            }

    }

}
