package app.view

import android.net.Uri
import java.util.concurrent.CopyOnWriteArrayList

/** The navigation targets registered at run time. */
object TargetQuery {
    private val hosts = CopyOnWriteArrayList<AdHost>()

    @JvmStatic
    fun register(host: AdHost) {
        hosts.add(host)
    }

    /** The targets whose pattern matches the uri, whatever their tag. */
    @JvmStatic
    fun buildPayload(uri: Uri): List<AdHost> = hosts.filter { AdHost.keyOf(uri).matches(Regex(it.getPattern())) }
}
