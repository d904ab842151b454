/*
 * View holder whose row view is the root of the given data binding, with context taken from that
 * view.
 */
package app.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder2<Data, Binding : ViewDataBinding>(val binding: Binding) : RecyclerView.ViewHolder(binding.root), ItemBinder<Data>{
    open val context: Context get() = itemView.context

}
