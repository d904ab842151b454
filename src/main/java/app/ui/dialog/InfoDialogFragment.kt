/*
 * Shows a full-screen dialog with a toolbar whose body is a child fragment obtained from
 * RouteNavigator. In onActivityCreated the arguments are read into title, subtitle and message,
 * the toolbar is set up, and the fields are turned into a navigation request. createBinding must
 * run first, because it alone assigns binding2. Dismissing the dialog ends with setData(1).
 */
package app.ui.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding

import com.d.wa.StringCipher
import com.shjdha.android.R

import app.client.main.binding.DialogInfoBinding
import app.crashreport.SystemBarHelper
import app.ui.dialog2.CachedViewFragment
import app.lifecycle.startup.BaseViewFragment
import app.nav.launch.RouteNavigator
import app.util.text.codec.crypt.StringDecoder

/**
 * InfoDialogFragment
 * Dialog with a toolbar that hosts the fragment returned by [RouteNavigator].
 */
open class InfoDialogFragment : CachedViewFragment() {

    /**
     * Assigned only in createBinding; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding2: DialogInfoBinding

    /**
     * Filled from the arguments in onActivityCreated and used both as the toolbar title and as the
     * request title.
     */
    @JvmField
    var title: String = ""

    @JvmField
    var subtitle: String = ""

    @JvmField
    var message: String? = ""

    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 220)

        @JvmStatic
        fun newInstance(): InfoDialogFragment = InfoDialogFragment()

        /** Closes the dialog when the toolbar navigation icon is clicked */
        private fun dismissOnNavigation(fragment: InfoDialogFragment, v: View) {
            fragment.dismiss()
        }
    }

    /** White background */
    override val backgroundDrawable: Drawable
        get() = ResourcesCompat.getDrawable(resources, android.R.color.white, null)!!

    /** Inflates the dialog layout */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToParent is false, so the root view is not added to container here; the binding is
        // kept in binding2 for use in onActivityCreated.
        return DialogInfoBinding.inflate(inflater, container, false).also { binding2 = it }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The transparent status bar is applied only when a dialog with a window exists; otherwise
        // this step is skipped.
        dialog?.window?.let { SystemBarHelper.makeStatusBarTransparent(it) }

        // Read arguments; without an arguments bundle each value becomes "null"
        title = arguments?.getString(StringCipher.decode(byteArrayOf(), 105), "").toString()
        subtitle = arguments?.getString(StringCipher.decode(byteArrayOf(), 99), "").toString()
        message = arguments?.getString(StringCipher.decode(byteArrayOf(), 87), "").toString()

        binding2.toolbar.title = title
        // Close dialog on navigation click
        binding2.toolbar.setNavigationOnClickListener { v ->
            dismissOnNavigation(this, v)
        }


        // subtitle becomes the request's url and message becomes its subtitle, with a null message
        // sent as an empty string. When savedInstanceState is non-null, no transaction is
        // committed, because the child fragment manager restores the earlier child and a second
        // add would stack a duplicate.
        var fragment: BaseViewFragment = RouteNavigator.getService(
            requireContext(), RouteNavigator.NavRequest(
                url = subtitle, title = title, subtitle = message ?: ""
            )
        )

        // Attach fragment to container
        if (savedInstanceState == null) childFragmentManager.beginTransaction().also { ft ->
            ft.add(binding2.container.id, fragment, StringDecoder.decode(byteArrayOf(), 251))
        }.commit()
    }

    /**
     * Runs the base dismissal handling first, then reports the value 1 through setData.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setData(1)
    }

    /** Both sizes MATCH_PARENT */
    override val screenWidth = ViewGroup.LayoutParams.MATCH_PARENT
    override val fixedHeight = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getTheme(): Int = R.style.wxt

    /** Top, centered horizontally */
    override val gravity: Int = Gravity.TOP or Gravity.CENTER_HORIZONTAL
}
