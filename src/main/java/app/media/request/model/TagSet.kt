package app.media.request.model

/** The ad slots a config response holds, grouped by kind (0 main, 1 and 2 the other lists). */
class TagSet(private val groups: List<List<NamedValue>>) {

    fun getAllItems(): List<NamedValue> = groups.flatten()

    fun findItem(name: String, kind: Int): NamedValue? = groups.getOrNull(kind)?.firstOrNull { it.name == name }
}
