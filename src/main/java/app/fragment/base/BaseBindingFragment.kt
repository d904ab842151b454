/*
 * Base fragment that inflates a data-binding layout from its constructor's layout id and gives
 * subclasses ordered hooks. Once the view exists, initViews, initListeners and onViewReady run in
 * that order, and onFirstResume fires on the first resume only. A FragmentResultListener held in
 * the shared reference is registered on each resume and unregistered on each pause.
 */
package app.fragment.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.core5.Logger2
import app.lifecycle.result.FragmentResultListener
import app.ui.helper.WindowStyler
import app.viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicReference

abstract class BaseBindingFragment<VB : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes private val layoutId: Int,
) : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    private var _resumedOnce = false
    private var _initOnce = false
    private var resultRef = AtomicReference<Any>()

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Returning null skips status bar styling; true or false is passed to WindowStyler as the dark
     * flag.
     */
    open fun getStatusBarEnabled(): Boolean? = null

    /**
     * Built by createViewModel on first access, then reused for this fragment instance.
     */
    val viewModel: VM by lazy { createViewModel() }

    abstract fun createViewModel(): VM
    abstract fun initViews()
    open fun initListeners() {}
    open fun onFirstLoad() {}
    open fun onFirstResume() {}
    open fun onViewReady() {}

    fun getResultRef(): AtomicReference<Any> {return resultRef}
    /**
     * Call before onResume so the next resume registers whatever listener the new reference holds.
     */
    fun setResultRef(ref: AtomicReference<Any>) {resultRef = ref}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        applyStatusBar(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val b = DataBindingUtil.inflate<VB>(inflater, layoutId, container, false)
        binding = b
        // Binding expressions observe data only while this fragment's lifecycle is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        onViewReady()
    }
    override fun onResume() {
        super.onResume()
        if (!_resumedOnce) {
            onFirstResume()
            _resumedOnce = true
        }

        // Register result listener if implements FragmentResultListener
        val res = resultRef.get()
        if (res is FragmentResultListener) {
            res.register(this)
        }
    }

    override fun onPause() {
        super.onPause()

        // Unregister result listener
        val res = resultRef.get()
        if (res is FragmentResultListener) {
            res.unregister(this)
        }

        try {
            // onFirstLoad runs from here, at most once, only when the host activity is finishing;
            // requireActivity throws if detached, and that is logged instead.
            if (requireActivity().isFinishing) initOnce()
        } catch (e: Exception) {
            Logger2.logDebug(e.toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun findViewCached(id: Int): View? {
        return viewCache.getOrPut(id) {
            // The non-local return skips caching: a missing view or id yields null, and the next
            // call looks it up again.
            view?.findViewById(id) ?: return null
        }
    }

    private fun initOnce() {
        if (_initOnce) return
        _initOnce = true
        onFirstLoad()
    }
    private fun applyStatusBar(context: Context) {
        val dark = getStatusBarEnabled() ?: return
        if (context is Activity) {
            val window = context.window
            WindowStyler.setLightSystemBars(window, dark)
        }
    }
}
