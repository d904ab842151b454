/*
 * A fragment base that caches its content view across view recreation, taking it from a layout
 * resource or from createContentView. onCreateView sets the inflated flag, and onViewCreated and
 * onActivityCreated read it later to decide whether onViewReady and onRestoreState run. So those
 * hooks fire only when the view was freshly made, not when it was reused. Pause and resume are
 * forwarded to any PageCallback held in pendingHolder. Each resume also runs resumeTask, whose
 * runDeferred calls onDeferredResume.
 */
package app.lifecycle.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.coroutine.queue.LifecycleTask
import app.crypt.StringDecoder
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

abstract class BaseFragment : Fragment(), PageTrackable {

    var contentView: View? = null
    var inflated = false
    /**
     * This can hold any object, but onPause and onResume use it only when it is a PageCallback.
     */
    var pendingHolder = AtomicReference<Any?>()

    open fun onPostActivityCreated(savedInstanceState: Bundle?) {}

    abstract fun getLayoutRes(): Int

    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? =
        null

    open fun onViewInflated(inflated: Boolean) {}

    abstract fun onViewReady()

    val viewScope: CoroutineScope
        get() = lifecycleScope

    val viewOrFragmentScope: CoroutineScope
        get() {
            // viewLifecycleOwner cannot be read while there is no view, so the fragment's own
            // scope is used before onCreateView and after the view is destroyed.
            return if (view == null) viewScope else viewLifecycleOwner.lifecycleScope
        }

    open fun onRestoreState(savedInstanceState: Bundle?) {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onPostActivityCreated(savedInstanceState)
        // A reused view still holds its state, so restoring runs only after a fresh inflation.
        if (inflated) {
            onRestoreState(savedInstanceState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This removes one entry from the saved bundle before the superclass restores it. Its key
        // is built at runtime by the decoder.
        savedInstanceState?.remove(StringDecoder.decrypt2(byteArrayOf(), 114))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = this.contentView
        if (view != null) {
            // The flag is cleared so that onViewReady and onRestoreState are not run again on a
            // view that is already set up.
            inflated = false
            (view.parent as? ViewGroup)?.removeView(view)
        } else {
            val layoutRes = getLayoutRes()
            // A layout id of 0 or less falls back to createContentView. If that returns null, this
            // method returns null and the next call tries again.
            if (layoutRes > 0) {
                contentView = inflater.inflate(layoutRes, container, false)
            } else {
                contentView = createContentView(inflater, container)
            }
            inflated = true
        }
        return contentView
    }

    override fun onPause() {
        super.onPause()
        (pendingHolder.get() as? PageCallback)?.onPaused(this)
    }

    override fun onResume() {
        super.onResume()
        (pendingHolder.get() as? PageCallback)?.onResumed(this)
        resumeTask.run()
    }

    open fun onDeferredResume() {}

    /**
     * As a property, this is created at construction, so it already exists when onResume first
     * runs.
     */
    val resumeTask = ResumeTask()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewInflated(inflated)
        if (inflated) {
            onViewReady()
        }
    }

    inner class ResumeTask : LifecycleTask() {
        override fun runDeferred() {
            onDeferredResume()
        }
    }

    override fun getPageName(): String {
        return ""
    }
}
