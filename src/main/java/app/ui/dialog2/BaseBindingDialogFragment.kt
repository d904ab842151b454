/*
 * Provides a base dialog fragment whose content comes from a data-binding layout and whose results
 * reach callers as an Observable through a lazily created presenter. createContentView inflates
 * the binding, and onActivityCreated posts a Choreographer frame callback. On that next frame the
 * binding gets this fragment as lifecycle owner, and then onBindingBound runs. ViewDialog.onCreate
 * sizes the window from screenWidth and either widthRatio or fixedHeight, and applies the
 * background, elevation, gravity and the configureWindow hook. onDestroyView unbinds the binding
 * and empties the view-id cache.
 */
package app.ui.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Choreographer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.lifecycle.startup.BaseDialogFragment
import app.lifecycle.startup.ScreenDimens
import app.ui.view.drawable.RoundRectDrawable
import io.reactivex.rxjava3.core.Observable
import kotlin.math.roundToInt
import lib.ui.util.DensityUtils

abstract class BaseBindingDialogFragment<T : Any> : BaseDialogFragment() {

    private var binding: ViewDataBinding? = null
    /**
     * Maps view ids to views found by findViewCached; cleared in onDestroyView so views from an
     * old hierarchy are not reused.
     */
    val viewCache12 = mutableMapOf<Int, View>()

    open val fixedHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * When above 0, the window height becomes the width divided by this ratio; at 0 or below,
     * fixedHeight is used.
     */
    var widthRatio: Float = 0f

    /**
     * A negative value leaves the decor elevation untouched; 0 or more is applied to the decor
     * view.
     */
    open val elevation: Int = -1

    /**
     * A white rounded rectangle; the 8dp corner radius is set only if a context exists on first
     * access.
     */
    open val backgroundDrawable: Drawable by lazy {
        RoundRectDrawable((context), Color.WHITE).apply {
            context?.let {
                cornerRadius = DensityUtils.dpToPx(it, 8).toFloat()
            }
        }
    }

    /**
     * The cached screen width minus a 72dp margin; without a context, 72 is subtracted as a raw
     * number.
     */
    open val screenWidth: Int
        get() = ((ScreenDimens.getCachedWidth()) - (context?.let { DensityUtils.dpToPx(it, 72) } ?: 72))

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding
    abstract fun createPresenter(): FragmentObservable<T>

    /** вызывается в кадре после onActivityCreated, когда биндинг уже привязан к lifecycleOwner */
    open fun onBindingBound() = Unit

    open fun configureWindow(window: Window) = Unit

    /** расположение окна: 0 — не менять */
    open val gravity: Int get() = Gravity.NO_GRAVITY

    fun show2(manager : FragmentManager, tag: String?) : Observable<T> {
        // Because the presenter is created on first use, show2 and setData share one instance
        // whichever is called first.
        return getPresenter()!!.showDialog(manager, tag, this)
    }

    private fun getPresenter() : FragmentObservable<T>? {
        if (presenter == null) {
            presenter = createPresenter()
        }
        return presenter
    }

    private var presenter : FragmentObservable<T>? = null

    open fun setData(data : T) {
        getPresenter()?.emit(data)
    }

    fun scheduleFrameCallback() {
        val choreographer = Choreographer.getInstance()
        // The callback fires once, on the next frame, which is when onFrameReady binds the
        // lifecycle owner.
        choreographer.postFrameCallback(this::onFrameReady)
    }

    /**
     * Does the same unbinding as onDestroyView and also drops the binding reference.
     */
    fun clearBinding() {
        binding?.apply {
            unbind()
            lifecycleOwner = null
        }
        binding = null
    }

    inner class ViewDialog(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            window?.apply {
                setBackgroundDrawable(backgroundDrawable)
                val width = screenWidth
                // For example, width 900 and ratio 1.5 give height 600; a non-positive width or
                // ratio falls back to fixedHeight, which defaults to WRAP_CONTENT.
                val height =  if (widthRatio > 0f && width > 0) {
                    (width / widthRatio).roundToInt()
                } else {
                    fixedHeight
                }
                setLayout(width, height)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    setClipToOutline(true)
                }
                if (this@BaseBindingDialogFragment.elevation >= 0) {
                    decorView.elevation = this@BaseBindingDialogFragment.elevation.toFloat()
                }
                if (this@BaseBindingDialogFragment.gravity != Gravity.NO_GRAVITY) {
                    setGravity(this@BaseBindingDialogFragment.gravity)
                }
                configureWindow(this)
            }
        }
        override fun onStart() {
            super.onStart()
            // Runs on every start, so decor padding is zeroed each time the dialog is shown.
            window?.decorView?.setPadding(0, 0, 0, 0)
        }
    }

    private fun onFrameReady(frameTimeNanos: Long) {
        // 1) связываем биндинг с актуальным lifecycleOwner каждого показа
        binding?.lifecycleOwner = this@BaseBindingDialogFragment

        // 2) уведомляем потребителя, что всё готово рисовать/слушать
        onBindingBound()
    }

    open fun clearViewCache() {
        viewCache12.clear()
    }
    open fun findViewCached (
        viewId : Int
    ) : View? {
        // A null findViewById result is not cached, so a later call searches again.
        var cached = viewCache12[viewId]
        if (cached == null) {
            cached = view?.findViewById<View>(viewId) ?: return null
            viewCache12[viewId] = cached
        }
        return cached
    }

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before its root is returned so that onFrameReady and onDestroyView
        // can reach it.
        binding = createBinding(inflater, container);
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleFrameCallback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 leaves the theme choice to the framework, and onCreateDialog passes the
        // resulting theme to ViewDialog.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) : Dialog {
        return ViewDialog(context!!, theme);
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the lifecycle owner stops the binding from observing after the view is gone.
        binding?.apply {
            unbind()
            lifecycleOwner = null
        }
        clearViewCache()
    }
}
