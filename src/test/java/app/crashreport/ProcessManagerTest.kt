/*
 * Checks that ProcessManager.getFreedMemoryMb reports the rise in available memory between its
 * readings as a positive number of megabytes. The test feeds it rising readings through an
 * Application wrapper registered in AppContextHolder's component.
 */
package app.crashreport

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import app.di.AppComponent
import app.di.AppModule
import app.lifecycle.startup.AppContextHolder
import app.lifecycle.startup.BaseStartupTask
import app.lifecycle.startup.ForegroundProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProcessManagerTest {
    @Test
    fun reportsMemoryFreedByKillingAsPositive() {
        val real = RuntimeEnvironment.getApplication()
        val am = real.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var mb = 100L
        val test = Thread.currentThread()
        // each look-up of the activity manager (from this thread) sees 100 MB more available, as after a kill
        val app = object : Application() {
            init { attachBaseContext(real) }
            override fun getSystemService(name: String): Any? {
                // Look-ups from other threads go to the real context, so only calls made on the
                // test thread see the rising numbers.
                if (Thread.currentThread() !== test) return super.getSystemService(name)
                // mb shl 20 turns megabytes into bytes: the first look-up reports 100 MB, the next
                // 200 MB, and so on.
                shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = mb shl 20; mb += 100 })
                return am
            }
        }
        // The module gets start-up work with an empty process name and no work, and a provider
        // that reports the app in the foreground with activities.
        AppContextHolder.setAppComponent(AppComponent(AppModule(object : BaseStartupTask(app) {
            override fun getProcessName() = ""
            override fun onStartupWork() {}
        }, object : ForegroundProvider {
            override fun isForeground() = true
            override fun hasActivities() = true
        })))
        assertEquals(200f, ProcessManager.getFreedMemoryMb(), 0.01f)
    }
}
