package app.nav.launch

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.adsdk.bridge.ContainerActivity
import com.core.base.common.arch.store.AdJsonFetcher

/** Opens a page in the two-fragment container: the request goes through the shared store. */
object RouteNavigator {

    class NavRequest(val url: String, val title: String, val subtitle: String) {
        fun applyTo(activity: ContainerActivity) {
            activity.path = url
            activity.title = title
            activity.subtitle = subtitle
        }
    }

    @JvmStatic
    fun navigate(context: Context?, request: NavRequest) {
        context ?: return
        AdJsonFetcher.getLazyInstance().put(com.crypt.text.codec.strings.StringDecoder.decrypt2(byteArrayOf(), 237), request)
        val intent = Intent(context, ContainerActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
