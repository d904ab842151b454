package app.chooser

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.startup.AppContextHolder
import java.util.concurrent.atomic.AtomicInteger

/** One navigation: the uri it goes to, its extras, and where it starts from. */
class NavigationRequest private constructor(private val uri: Uri) {
    @JvmField var id: String = counter.incrementAndGet().toString()
    @JvmField var context: Context? = null
    @JvmField var lifecycle: LifecycleOwner? = null
    /** Only targets registered for this tag (or for none) take the request. */
    @JvmField var extraState: String? = null
    @JvmField var attributes: Bundle? = null
    /** Set when another process (named here) launches the target. */
    @JvmField var executor: String? = null
    @JvmField var delay: Long = 0
    @JvmField var requestCode: Int = 0
    @JvmField var pending: Boolean = true
    @JvmField var callback: RequestHandler.RequestCallback? = null
    private val extras = Bundle()

    fun getId(): String = id
    fun getUri(): Uri = uri
    fun getExtras(): Bundle = extras
    fun getString(key: String): String? = extras.getString(key)
    @Suppress("DEPRECATION")
    fun getParcelable(key: String): Parcelable? = extras.getParcelable(key)
    fun getContext(): Context = context ?: AppContextHolder.getContext()

    companion object {
        private val counter = AtomicInteger()

        @JvmStatic
        fun of(uri: String) = NavigationRequest(Uri.parse(uri))
    }
}
