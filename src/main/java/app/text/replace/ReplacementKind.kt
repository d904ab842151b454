package app.text.replace

/** The kinds of page a deeplink path `/<host>/<kind>/<id>` may name; [listAll] gives the code the path carries. */
enum class ReplacementKind(private val code: String) {
    NEWS("news"),
    VIDEO("video"),
    WEB("web");

    fun listAll(): String = code
}
