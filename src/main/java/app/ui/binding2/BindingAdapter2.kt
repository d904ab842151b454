/*
 * Binds RecyclerView rows through data binding: each holder subclass fills its binding from the
 * item in bind, and the adapter then applies the changes at once.
 */
package app.ui.binding2

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.delegate.linker.BaseAdapter

abstract class BindingAdapter2<T : Any> : BaseAdapter<T, RecyclerView.ViewHolder>() {

    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {
        val binding: DB = DataBindingUtil.bind<DB>(view)!!

        abstract fun bind(item: T)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        // Every holder this adapter creates must extend BindingViewHolder, or this cast throws.
        val recyclerHolder = holder as BindingViewHolder<T, ViewDataBinding>
        recyclerHolder.bind(item)
        recyclerHolder.binding.executePendingBindings()
    }
}
