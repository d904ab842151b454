package app.services

import java.util.ServiceLoader

/** The implementations of a service type declared on the class path (META-INF/services). */
object ServiceRegistry {
    @JvmStatic
    fun <T> getLazyInstance(type: Class<T>): List<T> = ServiceLoader.load(type, type.classLoader).toList()
}
