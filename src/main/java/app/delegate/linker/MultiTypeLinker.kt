/*
 * Turns a view type and data item into an index in a fixed delegates array. It asks a
 * JavaClassLinker for a class, then finds the delegate whose runtime class equals it. Instances
 * are built only through Factory.create.
 */
package app.delegate.linker

class MultiTypeLinker<T> private constructor(
    private val javaClassLinker: JavaClassLinker<T>,
    private val delegates: Array<out BaseListFragment<T, *>>
) : ClassLinker<T> {

    /**
     * Matching uses exact class equality, so a subclass instance does not match its superclass,
     * and with duplicates the first one wins. For example, with delegates [A, B] and a linker
     * returning B, the result is 1.
     */
    override fun getDelegateIndex(viewType: Int, data: T): Int {
        val linkerClass = javaClassLinker.getJavaClass(viewType, data)
        val index = delegates.indexOfFirst { it.javaClass == linkerClass }
        // A class with no registered delegate is an error, not a fallback to some default index.
        if (index == -1) {
            throw IndexOutOfBoundsException("The delegates'(${delegates.contentToString()}) you " +
                            "registered do not contain this ${linkerClass.name}.")
        }
        return index
    }


    companion object Factory {

        fun <T> create(
            javaClassLinker: JavaClassLinker<T>,
            delegates: Array<out BaseListFragment<T, *>>
        ): ClassLinker<T> {
            return MultiTypeLinker(javaClassLinker, delegates)
        }
    }
}
