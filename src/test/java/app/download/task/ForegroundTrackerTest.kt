/*
 * Checks that the foreground tracker counts only activities implementing Marker as foreground, and
 * enqueues one new sync work when such an activity resumes. WorkManager is reset and reinitialised
 * with an executor that runs tasks on the calling thread. That lets the query see enqueued work
 * without waiting.
 */
package app.download.task

import android.app.Activity
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.common.util.AppHolder
import app.core2.Marker
import app.strings.codec.cipher.impl.StringCipher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ForegroundTrackerTest {
    /**
     * An activity carrying the Marker interface; the plain Activity resumed first lacks it.
     */
    class MarkedActivity : Activity(), Marker

    @Test
    fun startsTheSyncOnceOnTheFirstMarkedActivity() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.init(app)
        // Clears any WorkManager instance left by an earlier test, since initialize refuses to run
        // twice.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build())
        fun syncWork() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(StringCipher.decrypt(ByteArray(0), 103)).get()
            .filter { it.state == WorkInfo.State.ENQUEUED }.map { it.id }
        // Snapshot of already enqueued ids, so only work added by this test is counted.
        val before = syncWork()
        val tracker = ForegroundTracker.getInstance()

        tracker.onActivityResumed(Robolectric.buildActivity(Activity::class.java).get())
        assertFalse(tracker.isForegroundResumed())
        assertEquals(before, syncWork())

        tracker.onActivityResumed(Robolectric.buildActivity(MarkedActivity::class.java).get())
        assertTrue(tracker.isForegroundResumed())
        assertEquals(1, (syncWork() - before.toSet()).size)
    }
}
