package app.factory

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import app.icon.model.AdHost
import app.icon.model.AppIconLoader
import app.icon.model.AppIconModel
import app.icon.model.EventType
import java.io.InputStream
import oO00ooO.oo0O0O0O.ooooOooo.o0O0oOO0
import oO00ooO.oo0O0O0O.ooooOooo.oO00ooO_2
import oO00ooO.oo0O0O0O.ooooOooo.oo0OOo0O_2
import oO00ooO.oo0O0O0O.ooooOooo.oOOOoooO.oOOoOOOo.oo0O0O0O_2
import oO00ooO.oo0O0O0O.ooooOooo.oOOoOOOo.ooooOooo.oOooooo_2

class BaseListFragment : oO00ooO.oo0O0O0O.ooooOooo.o0OooOoo.ooooOooo() {

        companion object {
        @JvmStatic
        var registry: oO00ooO.oo0O0O0O.ooooOooo.o0OooOoo.ooooOooo? = null
    }

    override fun ooOo0OoO(context: Context, imageLoader: oo0OOo0O_2, builder: o0O0oOO0) {
        val appContext = context.applicationContext
        builder.oo0OOo0O(EventType::class.java, InputStream::class.java, AdHost.Factory())
        builder.oo0OOo0O(AppIconModel::class.java, Drawable::class.java, AppIconLoader.LoaderFactory(appContext))
        // On API 23 and lower, URL loads go through OkHttp
        if (Build.VERSION.SDK_INT <= 23) {
            builder.oooooO(
                oo0O0O0O_2::class.java,
                InputStream::class.java,
                oOooooo_2.ooooOooo(HttpClientProvider.getLazyInstance())
            )
        }
        registry?.ooOo0OoO(context, imageLoader, builder)
    }

    override fun ooooOooo(context: Context, builder: oO00ooO_2) {
        registry?.ooooOooo(context, builder)
    }
}
