/*
 * A dialog fragment base that keeps one content view for the life of the fragment instance and
 * reattaches it each time the dialog view is created. The view comes from the subclass's
 * createContentView only on the first onCreateView. A LifecycleDisposable is built lazily on the
 * first getStateHolder call and backs all state holders. The show overrides do nothing when the
 * fragment is already added, so repeated show calls cannot add it twice.
 */
package app.lifecycle.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import app.lifecycle.bridge.LifecycleDisposable
import app.lifecycle.presenter.host.PresenterHost
import app.ui.view.removeFromParent
import kotlinx.coroutines.CoroutineScope

abstract class BaseDialogFragment : AppCompatDialogFragment(), PresenterHost, PageTrackable {
    var rootView: View? = null
    var contentReady = false
    private val presenterLazy = lazy { LifecycleDisposable(this) }
    /**
     * Because the lazy is only read here, the LifecycleDisposable is not created until a subclass
     * first asks for a state holder.
     */
    private val presenter: LifecycleDisposable by presenterLazy

    val viewScope: CoroutineScope
        get() = lifecycleScope

    override fun <T : Any> getStateHolder(): LifecycleDisposable.PresenterState<T> {
        return presenter.untilDisposed()
    }

    /**
     * This is null when the fragment is detached or its activity is not a BaseFragmentActivity.
     */
    val hostScope: CoroutineScope?
        get() = (activity as? BaseFragmentActivity)?.loadListByKind()

    abstract fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    // 复用已创建的根视图，先将其从旧的父容器中移除
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This class never clears rootView, so createContentView runs at most once per fragment
        // instance. Later calls return the cached view even when a different container is passed.
        return rootView?.also { it.removeFromParent() } ?: createContentView(
            inflater,
            container,
            savedInstanceState
        ).also {
            this@BaseDialogFragment.rootView = it
        }
    }

    /**
     * The block runs only when the current activity is an A; otherwise nothing happens.
     */
    inline fun <reified A> withActivity(fn: A.() -> Unit) {
        (activity as? A)?.fn()
    }

    override fun getPageName(): String {
        return ""
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (isAdded) return
        super.show(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (isAdded) return
        super.showNow(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Returns 0 rather than a back stack id because no transaction is committed here.
        if (isAdded) return 0
        return super.show(transaction, tag)
    }
}
