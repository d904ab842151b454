/*
 * Maps a view type and data item to a BaseListFragment subclass. The mapping can be given as a
 * Java Class or as a KClass, and both forms end up as a JavaClassLinker passed to the one abstract
 * setter.
 */
package app.delegate.linker

import kotlin.reflect.KClass

interface DelegateRegistry<T> {

    fun setJavaClassLinker(classLinker: JavaClassLinker<T>)

    /**
     * Each lookup calls the given function and takes .java of its result, so the stored linker
     * always yields Java classes.
     */
    fun setKClassLinker(classLinker: (viewType: Int, data: T) -> KClass<out BaseListFragment<T, *>>) {
        setJavaClassLinker { viewType, data -> classLinker(viewType, data).java }
    }

    /**
     * Wraps a plain function in a JavaClassLinker object whose getJavaClass just forwards to it.
     */
    private fun setJavaClassLinker(classLinker: (viewType: Int, data: T) -> Class<out BaseListFragment<T, *>>) {
        setJavaClassLinker(object : JavaClassLinker<T> {
            override fun getJavaClass(viewType: Int, data: T): Class<out BaseListFragment<T, *>> {
                return classLinker(viewType, data)
            }
        })
    }
}
