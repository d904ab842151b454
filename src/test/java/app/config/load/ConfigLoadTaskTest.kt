/*
 * Checks that configLoadTask, given a fresh PermissionConfig and an empty LiveData, returns an
 * ApiResponse that is not a success and holds no data.
 */
package app.config.load

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.MutableLiveData
import app.config.PermissionConfig
import app.net.model.ApiResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigLoadTaskTest {
    @Test
    fun withoutARemoteConfigTheSessionConfigRequestFails() {
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() { // LiveData posts at once
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            // Reporting every thread as the main thread lets LiveData accept values set from the
            // test thread.
            override fun isMainThread() = true
        })
        try {
            val result = runBlocking { configLoadTask(PermissionConfig(), MutableLiveData<ApiResponse<PermissionConfig>>()) }
            assertFalse(result.isSuccess())
            assertNull(result.getData())
        } finally {
            // Passing null restores the default executor, so later tests get normal LiveData
            // threading.
            ArchTaskExecutor.getInstance().setDelegate(null)
        }
    }
}
