/*
 * Gives an activity a data-binding layout and a view model created on first use: initView sets the
 * layout from getLayoutId as content and ties it to this activity's lifecycle, onDestroy unbinds
 * and detaches it, and getViewById remembers findViewById results until clearViewCache empties
 * them.
 */
package app.ui.binding2

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.BaseActivity
import app.viewmodel.BaseViewModel
import java.util.HashMap

/**
 * 一个泛型基类
 */
abstract class BindingActivity<T : ViewDataBinding, VM: BaseViewModel> : BaseActivity() {

    /**
     * createViewModel runs once, on the first read of viewModel, not when the activity is built.
     */
    private val viewModelLazy = lazy { createViewModel() }

    val viewModel: VM
    get() = viewModelLazy.value

    lateinit var binding: T

    override fun onDestroy() {
        super.onDestroy()
        binding.apply {
            unbind()
            lifecycleOwner = null
        }
    }

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this;
    }

    private var viewCache: HashMap<Int, View?>? = null

    override fun getViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        // A stored null counts as a miss, so an id that found nothing is searched again next time.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view;
    }

    override fun clearViewCache() {
        viewCache?.clear();
    }
}
