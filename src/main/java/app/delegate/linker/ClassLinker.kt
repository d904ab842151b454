package app.delegate.linker

/** An item delegate of a multi-type list. */
abstract class BaseListFragment<T, VH>

interface JavaClassLinker<T> {
    fun getJavaClass(viewType: Int, data: T): Class<out BaseListFragment<T, *>>
}

interface ClassLinker<T> {
    fun getDelegateIndex(viewType: Int, data: T): Int
}
