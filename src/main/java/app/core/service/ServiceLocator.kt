package app.core.service

import app.services.ServiceRegistry

/** The first implementation of a service type declared on the class path, or null. */
object ServiceLocator {
    @JvmStatic
    fun <T> getInstance(type: Class<T>): T? = ServiceRegistry.getLazyInstance(type).firstOrNull()
}
