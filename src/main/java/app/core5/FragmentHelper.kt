/*
 * Builds fragments from a string name and places them in a container. createFragment resolves a
 * FragmentRequest, captures the instance created in the callback through a Ref holder, and casts
 * it to Fragment. Any exception is logged and yields null. showFragment hands the chosen fragment
 * to FragmentSwitcher.
 */
package app.core5

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.chooser.FragmentRequest
import app.ui.helper.FragmentSwitcher
import com.d.wa.StringDecoder
import kotlin.jvm.internal.Ref

object FragmentHelper {
    @JvmStatic
    fun createFragment(contex : Context, name: String) : Fragment?{
        var fragment : Fragment? = null
        try{
            val request = FragmentRequest.of(name)
            val ref = Ref.ObjectRef<Any?>()
            request.resolve(contex){
                ref.element = it.createInstance()
            }
            // If resolve never invokes the callback, ref.element stays null and so does the
            // result. A non-Fragment instance throws ClassCastException, which the catch below
            // handles.
            fragment = ref.element as Fragment?
        }catch (e : Exception){
            Logger2.logError(StringDecoder.decode(byteArrayOf(), 172) + e.message)
            fragment = null
        }
        return fragment
    }

    fun getApplication(): Application {
        // Throws if AppHolder.application was never attached.
        return AppHolder.application
    }

    // Prefers the fragment already in the container; falls back to f.
    fun showFragment(manager: FragmentManager, containerId: Int, f : Fragment?){
        val fmExistingFg = manager.findFragmentById(containerId)
        val fg = fmExistingFg ?: f ?: return
        FragmentSwitcher.showFragment(manager, fg, containerId)
    }
}
