package app.chooser

import android.content.Context

/** A request for the page registered under [name]: the name of its class. */
class FragmentRequest private constructor(private val name: String) {

    class Target(private val type: Class<*>) {
        fun createInstance(): Any = type.getDeclaredConstructor().newInstance()
    }

    fun resolve(context: Context, callback: (Target) -> Unit) {
        callback(Target(Class.forName(name, true, context.classLoader)))
    }

    companion object {
        @JvmStatic
        fun of(name: String) = FragmentRequest(name)
    }
}
