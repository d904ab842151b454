// Stand-in for DRouter's route result (com.didi.drouter.router.Result) under the name the app imports.
package app.router.result

class NavigationResult(val uri: String, private val target: Any?) {
    fun resolvedObject(): Any? = target

    fun describe(): String = "uri=$uri found=${target != null}"
}
