package app.fragment.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.lifecycle.rx.IntLifecycleDisposable
import app.lifecycle.rx.LifecycleDisposable
import app.ui.helper.WindowStyler
import io.reactivex.rxjava3.core.Observable

/**
 * Base class for data-binding DialogFragments that report an [Int] result.
 *
 * Callers use [showForResult] to show the dialog and observe its results.
 */
open class BindingDialogFragment<B : ViewDataBinding>(
    private val layoutId: Int,
) : AppCompatDialogFragment() {

    private var controller: LifecycleDisposable<Int>? = null

    /**
     * Ready-to-use view binding; available after [onCreateView].
     */
    lateinit var binding: B

    /** Dismiss when the user touches outside the dialog window. */
    open val canceledOnTouchOutside: Boolean = false

    /** If false, the window draws the system bar backgrounds. */
    open val layoutNoLimits: Boolean = false

    /** Window width applied in [WindowConfiguredDialog.onCreate]; default = `MATCH_PARENT`. */
    open val width: Int = ViewGroup.LayoutParams.MATCH_PARENT

    /** Window height applied in [WindowConfiguredDialog.onCreate]; default = `MATCH_PARENT`. */
    open val height: Int = ViewGroup.LayoutParams.MATCH_PARENT

    /** Dialog gravity; default = `0` (let the theme decide). */
    open val gravity: Int
        get() = 0

    /** Override to create a different disposable type. */
    open fun createController(): LifecycleDisposable<Int> = IntLifecycleDisposable(this)

    /** Returns the controller, creating it via [createController] on first use. */
    fun obtainController(): LifecycleDisposable<Int>? {
        if (controller == null) {
            controller = createController()
        }
        return controller
    }

    /**
     * Shows this dialog and returns the stream of its results.
     */
    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> = obtainController()!!.showDialog(manager, tag, this)

    /**
     * Emit a result value - actual delivery is delegated to the controller.
     */
    open fun sendResult(result: Int) {
        obtainController()?.emit(result)
    }

    // ── Dialog setup ──

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activityContext = context ?: return super.onCreateDialog(savedInstanceState)
        return WindowConfiguredDialog(activityContext, theme).apply {
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            setCancelable(false)
            this@BindingDialogFragment.setCancelable(false)
        }
    }

    // ── Layout inflation ──

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: B = DataBindingUtil.inflate(
            inflater, layoutId, container, false,
        )
        this.binding = binding
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
        binding.lifecycleOwner = null
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        onBindingReady()
        onViewReady()
    }

    /** Called once after the binding is ready. */
    open fun onBindingReady() {}
    /** Called once after [onBindingReady]. Put listener wiring here. */
    open fun onViewReady() {}

    // ── Helpers ──

    /** Send [result], auto-dismiss. Use this instead of calling [dismissAllowingStateLoss] directly. */
    fun finishWithResult(result: Int) {
        sendResult(result)
        dismissAllowingStateLoss()
    }

    open fun onConfigureWindow(window: Window) {}

    /** Dialog subclass that applies hooks from the enclosing fragment. */
    inner class WindowConfiguredDialog(context: Context, themeResId: Int) :
        AppCompatDialog(context, themeResId) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(width, height)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    setClipToOutline(true)
                }
                if (gravity != 0) {
                    setGravity(gravity)
                }
                if (!layoutNoLimits) {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                }
                this@BindingDialogFragment.onConfigureWindow(this)
            }
        }

        override fun onStart() {
            super.onStart()
            window?.apply {
                WindowStyler.applyFullScreen(this)
                decorView.setPadding(0, 0, 0, 0)
            }
        }
    }
}
