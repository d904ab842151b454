/*
 * Checks that PluginManager2.initPlugins sets up the image loader only for the main process. The
 * proxy is first reset to a NoOpLoader. A call with the package name plus ":remote" leaves it in
 * place, and a call with the bare package name replaces it with an ImageLoaderAdapter.
 */
package app.plugin.lifecycle

import app.image.loader.provider.ImageLoaderProxy
import app.image.loader.provider.NoOpLoader
import app.init2.ImageLoaderAdapter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PluginManager2Test {
    @Test
    fun startUpPluginsRunOnlyInTheMainProcess() {
        val app = RuntimeEnvironment.getApplication()
        val manager = PluginManager2.getInstance()
        // the Application's own start may already have run the plugins in the main process
        ImageLoaderProxy.getInstance().replaceValue(NoOpLoader())

        manager.initPlugins(app, app, app.packageName + ":remote")
        assertTrue(ImageLoaderProxy.getInstance().getOrCreate() is NoOpLoader)

        manager.initPlugins(app, app, app.packageName)
        assertTrue(ImageLoaderProxy.getInstance().getOrCreate() is ImageLoaderAdapter)
    }
}
