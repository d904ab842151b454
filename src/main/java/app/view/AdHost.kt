package app.view

import android.content.Intent
import android.net.Uri
import app.chooser.RequestHandler

/** A navigation target: the class (or intent) that opens for the uris matching [pattern]. */
class AdHost private constructor(private val kind: Int) {
    private var name = ""
    private var pattern = ""
    private var priority = 0
    private var primary = false
    private var tag: String? = null
    var intent: Intent? = null
        private set
    val handlers = mutableListOf<RequestHandler>()

    fun getKind() = kind
    fun getName() = name
    fun getPriority() = priority
    fun isPrimary() = primary
    fun getPattern() = pattern

    fun setIntent(intent: Intent) {
        this.intent = intent
    }

    /** [pattern] is a regular expression over [keyOf] of the uri. */
    fun target(pattern: String, name: String, priority: Int = 0, primary: Boolean = false, tag: String? = null) = apply {
        this.pattern = pattern
        this.name = name
        this.priority = priority
        this.primary = primary
        this.tag = tag
    }

    fun matches(uri: Uri, state: String?): Boolean = (tag == null || tag == state) && keyOf(uri).matches(Regex(pattern))

    companion object {
        @JvmStatic
        fun forKind(kind: Int) = AdHost(kind)

        /** "scheme://host/path", or the bare path of a uri without scheme. */
        fun keyOf(uri: Uri): String = if (uri.scheme == null) uri.path.orEmpty() else "${uri.scheme}://${uri.host.orEmpty()}${uri.path.orEmpty()}"
    }
}
