package app.context

/** Looks up the app's implementation of a service type in the router's service table. */
object AppContext {
    @JvmStatic
    fun <T> lookup(type: Class<T>) = app.router.core.AppContext.loadServices(type)
}
