package app.lifecycle.startup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** A [BaseViewFragment] whose content is a view binding the subclass creates; [initData] runs once it is shown. */
abstract class BaseBindingFragment<B : ViewBinding> : BaseViewFragment() {
    lateinit var binding: B

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    fun requireBinding(): B = binding

    fun scope() = viewScope

    open fun initData() {}

    override fun getLayoutRes(): Int = 0

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? =
        createBinding(inflater, container).also { binding = it }.root

    override fun onViewReady() = initData()
}
