package app.media.request.model

/** The ad slots a config response holds, grouped by kind (0 main, 1 and 2 the other lists). */
class TagSet(private val groups: List<List<NamedValue>>) {

    fun getAllItems(): List<NamedValue> = groups.flatten()

    fun hasName(type: String): Boolean = hasType(0, type)

    fun hasKey(type: String): Boolean = hasType(1, type)

    fun hasUrl(type: String): Boolean = hasType(2, type)

    fun isKindA(item: NamedValue): Boolean = groups.getOrNull(1)?.contains(item) == true

    private fun hasType(kind: Int, type: String): Boolean = groups.getOrNull(kind)?.any { it.type == type } == true

    fun findItem(name: String, kind: Int): NamedValue? = groups.getOrNull(kind)?.firstOrNull { it.name == name }
}
