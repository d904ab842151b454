/*
 * Configures Glide by adding two loaders to its Registry: EventType models go to AdHost, which
 * streams zip entries, and AppIconModel models go to AppIconLoader, which yields Drawables. On API
 * 23 and lower it also swaps URL fetching to an OkHttp client, then hands the same Registry and
 * GlideBuilder to an optional delegate module.
 */
package app.factory

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import app.icon.model.AdHost
import app.icon.model.AppIconLoader
import app.icon.model.AppIconModel
import app.icon.model.EventType
import java.io.InputStream
import com.bumptech.glide.Registry
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.module.AppGlideModule
import app.coroutines.HttpClientProvider

class BaseListFragment : AppGlideModule() {

        /**
         * Forwarding happens only if this is non-null when Glide calls registerComponents and
         * applyOptions, so a module assigned later is never consulted.
         */
        companion object {
        @JvmStatic
        var registry: AppGlideModule? = null
    }

    override fun registerComponents(context: Context, imageLoader: Glide, builder: Registry) {
        val appContext = context.applicationContext
        builder.append(EventType::class.java, InputStream::class.java, AdHost.Factory())
        builder.append(AppIconModel::class.java, Drawable::class.java, AppIconLoader.LoaderFactory(appContext))
        // On API 23 and lower, URL loads go through OkHttp
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            builder.replace(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(HttpClientProvider.getClient())
            )
        }
        // Runs after this module's own entries, so the delegate's append calls rank behind them
        // while its replace calls can override them.
        registry?.registerComponents(context, imageLoader, builder)
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        registry?.applyOptions(context, builder)
    }
}
