/*
 * Checks that calling SyncWorker.enqueueWork twice leaves exactly one unique work, still ENQUEUED,
 * under the decoded work name.
 */
package app.sync.work

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.strings.codec.cipher.impl.StringCipher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SyncWorkerTest {
    @Test
    fun theTimeSyncIsQueuedAsOneUniqueWork() {
        val app = RuntimeEnvironment.getApplication()
        // Clears any WorkManager instance an earlier test left behind, because
        // WorkManager.initialize throws if an instance is already set up.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build())
        SyncWorker.enqueueWork(60_000)
        SyncWorker.enqueueWork(60_000)
        val infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(StringCipher.decrypt(ByteArray(0), 103)).get()
        assertEquals(1, infos.size)
        assertEquals(WorkInfo.State.ENQUEUED, infos[0].state)
    }
}
