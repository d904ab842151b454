package app.nav.launch

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.lifecycle.startup.AppContextHolder
import app.lifecycle.startup.BaseViewFragment
import com.adsdk.bridge.ContainerActivity
import com.alibaba.android.arouter.launcher.ARouter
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

    /** The page routed under the request's url, handed the request through the shared store as ContainerActivity hands it to its pages. */
    @JvmStatic
    fun getService(context: Context, request: NavRequest): BaseViewFragment {
        AdJsonFetcher.getLazyInstance().put(com.decoder.text.StringDecoder.decode(byteArrayOf(), 40), request)
        return ARouter.getInstance().build(request.url).navigation(context) as BaseViewFragment
    }

    @JvmStatic
    fun navigate(caller: Context?, request: NavRequest) {
        val context = caller ?: AppContextHolder.getContext()
        AdJsonFetcher.getLazyInstance().put(com.crypt.text.codec.strings.StringDecoder.decrypt2(byteArrayOf(), 237), request)
        val intent = Intent(context, ContainerActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
