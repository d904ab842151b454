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
        // the start's own sync (AppSdk's background job) answers first
        val end = System.currentTimeMillis() + 10_000
        while (manager.tertiaryLiveData.value?.isSuccess() != false && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertNull(manager.getTertiaryItem())
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() { // LiveData posts at once
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        try {
            assertFalse(runBlocking { manager.sync(true) })
            assertFalse(manager.tertiaryLiveData.value!!.isSuccess())
        } finally {
            ArchTaskExecutor.getInstance().setDelegate(null)
        }
    }
}
