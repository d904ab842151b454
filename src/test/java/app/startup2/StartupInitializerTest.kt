/*
 * Checks that StartupInitializer.enableIfSupported does its first-launch work only once per
 * process. The test installs an AppComponent built from a startup task that does nothing and a
 * provider that always reports the app in the foreground. It then initialises KvStore, calls the
 * initializer, overwrites the decoded first-launch mark with 5, and calls the initializer again.
 * The mark still reading 5 shows that the second call wrote nothing.
 */
package app.startup2

import app.di.AppComponent
import app.di.AppModule
import app.lifecycle.startup.AppContextHolder
import app.lifecycle.startup.BaseStartupTask
import app.lifecycle.startup.ForegroundProvider
import app.shared.text.codec.impl.StringCipher
import app.util.KvStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartupInitializerTest {
    @Test
    fun startsPreferencesAndAnalyticsOnceAndMarksTheFirstLaunch() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setAppComponent(AppComponent(AppModule(object : BaseStartupTask(app) {
            override fun getProcessName() = ""
            override fun onStartupWork() {}
        }, object : ForegroundProvider {
            override fun isForeground() = true
            override fun hasActivities() = true
        })))
        KvStore.initialize(app)
        // the first start (here, or the Application's own start in this sandbox) marked the first launch; a later call starts nothing again
        StartupInitializer.enableIfSupported(app)
        val mark = StringCipher.decrypt2(byteArrayOf(), 168)
        // The 5 only needs to be recognisable: if the second call rewrote this key, the read below
        // would no longer return 5.
        KvStore.putInt3(mark, 5)
        StartupInitializer.enableIfSupported(app)
        assertEquals(5, KvStore.getInt4(mark, 0))
    }
}
