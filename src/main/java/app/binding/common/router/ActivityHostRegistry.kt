package app.binding.common.router

import app.binding.common.mapper.ObjectRegistry

/** Finds the services (account, playback, ...) registered with the router under their paths. */
object ActivityHostRegistry {
    @JvmStatic
    fun getService(path: String): Any? = ObjectRegistry.navigate<Any>(path)
}
