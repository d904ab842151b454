/*
 * Plugin that, in the main process only, installs an ImageLoaderAdapter into the shared
 * ImageLoaderProxy when the application is created. Its priority is read from LazyHolder.lookupKey
 * on every access, and its other lifecycle hooks do nothing.
 */
package app.init2

import android.app.Application
import android.content.Context
import app.image.loader.provider.ImageLoaderProxy
import app.lazy.LazyHolder
import app.plugin.lifecycle.Plugin2

class AppInitializer : Plugin2 {

    override val priority: Int get() {
        return LazyHolder.lookupKey
    }

    override fun onCreate(
        owner: Application,
        context: Context,
        isMainProcess: Boolean,
    ) {
        if (!isMainProcess) {
            return
        }

        ImageLoaderProxy.getInstance().replaceValue(ImageLoaderAdapter())
    }

    override fun onTerminate(owner: Application) {}

    override fun onForeground(owner: Application, visible: Boolean) {}

    override fun onTrimMemory(owner: Application, level: Int) {}

    override fun onLowMemory(owner: Application) {}
}
