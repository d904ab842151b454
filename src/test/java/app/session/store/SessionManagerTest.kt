package app.session.store

import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {
    @Test
    fun theSessionSyncFailsWithoutARemoteConfigAndLeavesTheConfigUnset() {
        val manager = SessionManager.getInstance()
        shadowOf(Looper.getMainLooper()).idle() // values posted earlier land first
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() { // LiveData posts at once
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        try {
            assertFalse(runBlocking { manager.sync(true) })
            assertFalse(manager.tertiaryLiveData.value!!.isSuccess())
            assertNull(manager.getTertiaryItem())
        } finally {
            ArchTaskExecutor.getInstance().setDelegate(null)
        }
    }
}
