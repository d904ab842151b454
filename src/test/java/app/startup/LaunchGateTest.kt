package app.startup

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.config.PermissionConfig
import app.di.AppComponent
import app.di.AppModule
import app.lifecycle.startup.AppContextHolder
import app.lifecycle.startup.BaseStartupTask
import app.lifecycle.startup.ForegroundProvider
import app.net.model.ApiResponse
import app.session.store.SessionManager
import com.tencent.mmkv.MMKV
import app.crypt.StringDecoder
import java.util.concurrent.TimeUnit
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
        // online (Robolectric's network is up) the gate opens on the session config (an earlier start may have posted it), once
        LaunchGate.instance.startWatching(activity) { calls.add(it) }
        SessionManager.getInstance().tertiaryLiveData.value = ApiResponse.success(PermissionConfig())
        assertEquals(listOf(true), calls)
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS)
        assertEquals(listOf(true), calls)
        assertEquals(false, AppStatus.isBlocked())
        // leave the shared session config as a fresh start has it: privacy shown
        SessionManager.getInstance().tertiaryLiveData.value =
            ApiResponse.success(PermissionConfig(showPrivacy = StringDecoder.decrypt2(byteArrayOf(), 242)))
    }
}
