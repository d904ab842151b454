package app.delegate.linker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** An item delegate of a multi-type list: makes and binds the view holders of one item type of a [MultiTypeAdapter]. */
abstract class BaseListFragment<T, VH : RecyclerView.ViewHolder> {
    internal var owner: MultiTypeAdapter? = null

    val adapter: MultiTypeAdapter
        get() = owner ?: throw IllegalStateException("$this is not registered to an adapter")

    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

    abstract fun onBindViewHolder(holder: VH, item: T)
}

typealias BaseAdapter<T, VH> = BaseListFragment<T, VH>

interface JavaClassLinker<T> {
    fun getJavaClass(viewType: Int, data: T): Class<out BaseListFragment<T, *>>
}

interface ClassLinker<T> {
    fun getDelegateIndex(viewType: Int, data: T): Int
}
