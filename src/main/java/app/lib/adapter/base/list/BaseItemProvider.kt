/*
 * A RecyclerView adapter for one layout. submitItems replaces the list and redraws every row,
 * holders are built by reflection, and each bind passes the row's item to the subclass's convert.
 */
package app.lib.adapter.base.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.ParameterizedType

/** A list adapter of one item layout; the holder type named by the subclass is made for each row. */
abstract class BaseItemProvider<T, VH : RecyclerView.ViewHolder>(@LayoutRes private val layoutId: Int) :
    RecyclerView.Adapter<VH>() {

    private val items = mutableListOf<T>()
    lateinit var context: Context

    abstract fun convert(helper: VH, item: T)

    fun submitItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
        // Reads the second type argument of the direct superclass, so a subclass must name a
        // concrete holder class, as in BaseItemProvider<News, NewsHolder>. A parameterised holder
        // is reduced to its raw class, which needs a public constructor taking one View.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        val holderClass = ((type as? ParameterizedType)?.rawType ?: type) as Class<*>
        return holderClass.getConstructor(View::class.java).newInstance(view) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) = convert(holder, items[position])
}
