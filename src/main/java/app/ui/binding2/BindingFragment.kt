/*
 * Gives a fragment a data-binding view and a view model created on first use. onCreateView
 * inflates the layout from getLayoutId and ties it to the view lifecycle. onViewCreated then calls
 * the open hooks in a fixed order: reading arguments, building views, showing loading, observing
 * data and loading data. onDestroyView runs clearState, unbinds the binding if one was made, and
 * clears the view cache, so a recreated view starts fresh.
 */
package app.ui.binding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.viewmodel.BaseViewModel
import app.ui.ListAll
import com.d.wa.StringDecoder
import java.util.HashMap

/**
 * 这是一个泛型基类,
 * T为ViewDataBinding, VM为viewmodel
 *
 */
abstract class BindingFragment<T: ViewDataBinding, VM: BaseViewModel> : ListAll() {

    private val viewModelLazy = lazy { createViewModel() }
    val viewModel: VM
    get() = viewModelLazy.value

    /**
     * 必须实现该方法
     */
    abstract fun createViewModel(): VM

    lateinit var binding: T
    companion object {
        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), 50)
    }

    abstract fun getLayoutId(): Int

    open fun readArguments() {}
    open fun initViews() {}
    open fun showLoading() {}
    open fun observeData() {}
    open fun initData() {}
    open fun clearState() {}

    /** The title bar's back button: leaves the page. */
    open fun onClickAction() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // With viewLifecycleOwner instead of the fragment, LiveData stops updating the binding
        // once the view is destroyed, even while the fragment stays in the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initViews()
        showLoading()
        observeData()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearState()
        // Skips the unbinding when onCreateView never assigned the binding, since reading an unset
        // lateinit throws.
        if (this::binding.isInitialized) {
            binding.apply {
                unbind()
                lifecycleOwner = null
            }
        }
        clearFragmentCache()
    }

    private var viewCache: HashMap<Int, View?>? = null

    override fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![id]
        if (view == null) {
            // 视图尚未创建时返回null
            val rootView = getView() ?: return null
            view = rootView.findViewById(id)
            // A stored null is treated as a miss by the check above, so the id is searched again
            // later.
            viewCache!![id] = view
        }
        return view;
    }

    override fun clearFragmentCache() {
        viewCache?.clear();
    }
}
