package app.ad.core.service.manager.handle

/** A shown ad bound to the place it is shown in. */
interface Handle {
    fun bind(key: Key): Boolean

    fun close()
}
