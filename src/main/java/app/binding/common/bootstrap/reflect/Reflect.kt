/*
 * Wraps a class and, for instance calls, a receiver; each call finds a method, opens it with
 * isAccessible, invokes it on the receiver (null for a static call from onClass) and wraps the
 * return value in a new Reflect, so calls chain until get() ends them.
 */
package app.binding.common.bootstrap.reflect

/** Calls a method found by name on a class (static) or an object, and holds the result. */
class Reflect private constructor(private val type: Class<*>, private val target: Any?) {

    /**
     * getDeclaredMethod needs the exact parameter types and searches only the held class, not its
     * superclasses.
     */
    fun call(name: String, types: Array<Class<*>>, args: Array<Any?>): Reflect {
        val method = type.getDeclaredMethod(name, *types).apply { isAccessible = true }
        return of(method.invoke(target, *args))
    }

    /**
     * Matches by name and argument count only, walking the class and then each superclass; the
     * first match wins, and first throws NoSuchElementException when nothing matches.
     */
    fun call(name: String, args: Array<Any?>): Reflect {
        val method = generateSequence<Class<*>>(type) { it.superclass }.flatMap { it.declaredMethods.asSequence() }
            .first { it.name == name && it.parameterTypes.size == args.size }
            .apply { isAccessible = true }
        return of(method.invoke(target, *args))
    }

    fun get(): Any? = target

    companion object {
        private fun of(value: Any?) = Reflect(value?.javaClass ?: Any::class.java, value)

        @JvmStatic
        fun onClass(name: String) = Reflect(Class.forName(name), null)

        @JvmStatic
        fun on(target: Any) = Reflect(target.javaClass, target)
    }
}
