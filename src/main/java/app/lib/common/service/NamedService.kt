package app.lib.common.service

/** A router service known by its name and id. */
interface NamedService {
    fun getServiceName(): String
    fun getId(): Any
}
