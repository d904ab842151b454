package app.databinding.state

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.screen.ColorCompat
import com.d.wa.StringDecoder
import com.shjdha.android.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * Dialog fragment base that inflates its data binding by reflection from the type argument, sizes
 * and positions its window, and can lock itself against cancelling. Subclasses must extend it
 * directly with a concrete binding, as in class Foo : AdHost<FooBinding>(), because only the first
 * type argument of the direct superclass is read.
 */
@Suppress("UNCHECKED_CAST")
abstract class AdHost<Binding : ViewDataBinding> : DialogFragment(), View.OnClickListener {
    
    /**
     * True only from the end of onViewCreated until onDestroyView starts.
     */
    var viewReady = false
        private set
    lateinit var binding: Binding

    open val gravity = Gravity.CENTER
    open val animationStyle = 0

    /**
     * When true, the dialog cannot be cancelled by touching outside it or by the back key.
     */
    open val isDismissLocked: Boolean = true
    var dismissCallback: DismissCallback? = null
    /**
     * Keyed by view id; it is emptied in onDestroyView so views from a destroyed hierarchy are not
     * handed out.
     */
    private val viewCache = mutableMapOf<Int, View>()

    open val windowWidth get() = ViewGroup.LayoutParams.WRAP_CONTENT
    open val windowHeight get() = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Built once per instance, on first window setup, from the fragment's color resource.
     */
    open val backgroundDrawable: Drawable by lazy { ColorDrawable(ColorCompat.getFragmentColor(this, R.color.x9)) }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the dialog title bar.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, container)
    }
    
    override fun onDestroyView() {
        // Reset before teardown so code checking the flag treats the view as gone; the cache is
        // cleared afterwards.
        viewReady = false
        super.onDestroyView()
        clearViewCache()
    }
    
    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // The callback fires at most once per assignment, because it is cleared right after.
        if (dismissCallback != null) {
            dismissCallback!!.onDismissed()
        }
        dismissCallback = null
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps act on the dialog and its window, so they run after the view exists.
        if (isDismissLocked) configureDialog()
        applyWindowAttributes()
        viewReady = true
    }

    // Creates the binding reflectively from the class given as the type argument
    private fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): View? {
        // The superclass must be parameterized, or the cast below throws.
        val superclass = javaClass.genericSuperclass
        if (superclass == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), 214))
        val genericSuperclass = superclass as ParameterizedType
        val inflaterClazz = genericSuperclass.actualTypeArguments[0] ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 117))
        var result: View? = null
        try {
            // Looks for a static method on the binding class taking (LayoutInflater, ViewGroup,
            // boolean).
            val inflaterMethod = (inflaterClazz as Class<*>).getDeclaredMethod(
                StringDecoder.decode(byteArrayOf(), 216), LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            // The false flag leaves the root unattached, so the container is used only for layout
            // parameters.
            val any = inflaterMethod.invoke(null, inflater, group, false) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 159))
            binding = any as Binding
            // Ties binding observers to the view lifecycle rather than the fragment lifecycle.
            binding.setLifecycleOwner(this.viewLifecycleOwner)
            result = binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        return result
    }
    
    private fun configureDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
    }
    
    private class BackKeyListener : DialogInterface.OnKeyListener {
        
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Consumes both down and up events of the back key; every other key is passed on.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }
    
    private fun applyWindowAttributes() {
        val win = dialog?.window
        if (win != null) {
            win.setBackgroundDrawable(backgroundDrawable)
            val layoutParams = win.attributes.apply {
                gravity = this@AdHost.gravity
                width = windowWidth
                height = windowHeight
                // Zero keeps the window's default animations.
                if (animationStyle != 0) windowAnimations = animationStyle
            }
            // The modified attributes are assigned back so the window applies them.
            win.attributes = layoutParams
        }
    }
    
    override fun onClick(v: View) {}
    
    /**
     * Of these hooks, only onDismissed is called in this class, from onDismiss.
     */
    abstract class DismissCallback {
        
        open fun onShow(fragment: AdHost<*>, vararg args: Any?) {}
        open fun onHide(fragment: AdHost<*>, vararg args: Any?) {}
        open fun onPress(fragment: AdHost<*>, vararg args: Any?) {}
        open fun onDismissed() {}
    }
    
    open fun clearViewCache() = viewCache.clear()
    /**
     * A view that is not found is not cached, so each later call searches again; the result is
     * null before the view exists.
     */
    open fun getViewById(@IdRes id: Int): View? = viewCache[id] ?: run {
        view?.findViewById<View?>(id)?.also { viewCache[id] = it }
    }
}
