package app.fragment.base

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.arch.lifecycle.result.FragmentResultListener
import app.viewmodel.BaseViewModel
import app.core.config.store.prefs.ConfigKeys
import config.registry.ConfigRegistry
import app.ui.helper.WindowStyler
import java.util.concurrent.atomic.AtomicReference

/**
 * Base activity that styles the window, pins the font scale when configured
 * and inflates a data binding layout.
 */
abstract class BaseBindingActivity<VB : ViewDataBinding, VM : BaseViewModel>(
    private val layoutId: Int,
) : AppCompatActivity() {

    /**
     * Created by [createViewModel] on first access.
     */
    protected val viewModel: VM by lazy { createViewModel() }

    private val lifecycleListener = AtomicReference<Any>()

    /**
     * Creates the [VM] instance on first access of [viewModel].
     */
    abstract fun createViewModel(): VM

    // ── Layout ──

    /** Light or dark system bar icons for this activity; `null` leaves them unchanged. */
    open fun useLightStatusBar(): Boolean? = null

    /** Receives the inflated binding. */
    fun setBinding(binding: VB) {}

    /** Called after [setBinding]. Wire views, bind events, configure adapters. */
    abstract fun initView(savedInstanceState: Bundle?)

    /** Called after [initView]. Start async data loading here. */
    open fun initData() {}

    /** Called last in [onCreate]. */
    open fun onReady() {}

    // ── Lifecycle ──

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle is read before setup; its value is not used.
        lifecycle

        WindowStyler.applyImmersive(window)
        applyLightStatusBar(this)

        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<VB>(this, layoutId)
        setBinding(binding)

        initView(savedInstanceState)
        initData()
        onReady()
    }

    protected override fun onResume() {
        super.onResume()
        lifecycleListener.get()?.let { listener ->
            if (listener is FragmentResultListener) {
                listener.attach(this)
            }
        }
    }

    protected override fun onPause() {
        super.onPause()
        lifecycleListener.get()?.let {
            if (it is FragmentResultListener) { it.detach(this) }
        }
        if (isFinishing && !_finishDispatched) {
            dispatchFinish()
        }
    }

    /** Called once when the activity is finishing. */
    open fun onDismissed() {}

    private var _finishDispatched: Boolean = false
    fun dispatchFinish() {
        if (!_finishDispatched) {
            _finishDispatched = true
            onDismissed()
        }

    }

    override fun getResources(): Resources = resolveResources()

    /**
     * Returns resources with the font scale pinned to 1.0 unless the config allows scaling.
     */
    fun resolveResources(): Resources {
        val allowScaling = ConfigRegistry.get(ConfigKeys.fontScaleKey()) as Boolean? ?: true
        return if (allowScaling) {
            super.getResources()
        } else {
            createConfigurationContext(super.getResources().configuration).resources.apply {
                configuration.fontScale = 1.0f
                displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale
            }
        }
    }

    /** Toggle light/dark status-bar icons. */
    fun applyLightStatusBar(ctx: Context) {
        useLightStatusBar()?.let {
            if (ctx is Activity) {
                WindowStyler.setLightSystemBars(ctx.window, it)
            }
        }
    }
}
