package app.startup

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import app.config.PermissionConfig
import app.di.AppComponent
import app.di.AppModule
import app.lifecycle.startup.AppContextHolder
import app.lifecycle.startup.BaseStartupTask
import app.lifecycle.startup.ForegroundProvider
import app.net.model.ApiResponse
import app.session.store.SessionManager
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchGateTest {
    @Test
    fun opensOnTheSessionConfigAndOnlyOnce() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        val task = object : BaseStartupTask(app) {
            override fun getProcessName() = ""
            override fun onStartupWork() {}
        }
        AppContextHolder.setAppComponent(AppComponent(AppModule(task, object : ForegroundProvider {
            override fun isForeground() = true
            override fun hasActivities() = true
        })))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val calls = mutableListOf<Boolean>()
        // the start's session config request answers (here: no remote config); the gate then opens at once, and once only.
        // An earlier test may have ended before its start's answer was posted: LiveData then keeps it pending and posts no more
        val live = SessionManager.getInstance().tertiaryLiveData
        LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
            .set(live, LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null))
        if (live.value == null) thread { runBlocking { SessionManager.getInstance().sync(true) } }
        val end = System.currentTimeMillis() + 10_000
        while (live.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        LaunchGate.instance.startWatching(activity) { calls.add(it) }
        assertEquals(listOf(true), calls)

        SessionManager.getInstance().tertiaryLiveData.value = ApiResponse.success(PermissionConfig())
        assertEquals(listOf(true), calls)
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS)
        assertEquals(listOf(true), calls)
        assertEquals(false, AppStatus.isBlocked())
        // leave the shared session config as a fresh start has it: no remote config
        SessionManager.getInstance().tertiaryLiveData.value = ApiResponse.error("no remote config")
    }
}
