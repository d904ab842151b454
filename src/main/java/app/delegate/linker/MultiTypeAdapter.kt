/*
 * Shows a mixed list by mapping each item's class to a delegate. A view type is an index into
 * types: getItemViewType works it out from the item, and onCreateViewHolder and onBindViewHolder
 * use it to reach the delegate. Register every class before the list binds, because the removals
 * made on re-registration shift the indexes of later entries.
 */
package app.delegate.linker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/** A list whose items each find their delegate by class (and, for classes with several delegates, by a linker). */
open class MultiTypeAdapter(open var items: List<Any> = emptyList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private class Type(val clazz: Class<*>, val delegate: BaseListFragment<*, *>, val linker: ClassLinker<*>?)

    private val types = ArrayList<Type>()

    fun <T : Any> register(clazz: KClass<T>, delegate: BaseListFragment<T, *>) = register(clazz.java, delegate)

    fun <T> register(clazz: Class<T>, delegate: BaseListFragment<T, *>) {
        /**
         * Registering a class again replaces its earlier entries.
         */
        types.removeAll { it.clazz == clazz }
        delegate.owner = this
        types.add(Type(clazz, delegate, null))
    }

    /** One class shown by several delegates; the linker set on the returned registry picks one per item. */
    fun <T> register(clazz: Class<T>, vararg delegates: BaseListFragment<T, *>) = object : DelegateRegistry<T> {
        override fun setJavaClassLinker(classLinker: JavaClassLinker<T>) {
            types.removeAll { it.clazz == clazz }
            val linker = MultiTypeLinker.create(classLinker, delegates)
            // The delegates take consecutive indexes in argument order and share one linker; until
            // this runs, the class has no entry.
            delegates.forEach { it.owner = this@MultiTypeAdapter; types.add(Type(clazz, it, linker)) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        var index = types.indexOfFirst { it.clazz == item.javaClass }
        // An exact class match is tried first, then the first registered supertype, so an
        // ArrayList item falls back to a List entry.
        if (index < 0) index = types.indexOfFirst { it.clazz.isAssignableFrom(item.javaClass) }
        if (index < 0) throw IllegalStateException("no delegate registered for ${item.javaClass.name}")
        @Suppress("UNCHECKED_CAST")
        val linker = types[index].linker as ClassLinker<Any>? ?: return index
        // With delegates d0 and d1 of one class at indexes 3 and 4, a linker answer of 1 gives
        // view type 4, which is d1.
        return index + linker.getDelegateIndex(position, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        types[viewType].delegate.onCreateViewHolder(LayoutInflater.from(parent.context), parent)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (types[holder.itemViewType].delegate as BaseListFragment<Any, RecyclerView.ViewHolder>)
            .onBindViewHolder(holder, items[position])

    override fun getItemCount() = items.size
}
