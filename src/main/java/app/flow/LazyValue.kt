/*
 * Property delegate that fills value on first read from two Callable providers and returns that
 * cached non-null result on later reads until setValue replaces it; if both providers return null,
 * the read throws.
 */
package app.flow

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LazyValue<T>(private val primaryProvider: Callable<T?>, private val fallbackProvider: Callable<T?>) : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    // fallbackProvider is asked first; primaryProvider only when that yields null.
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value == null) {
            value = fallbackProvider.call()
        }
        if (value == null) {
            value = primaryProvider.call()
        }
        return value!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
