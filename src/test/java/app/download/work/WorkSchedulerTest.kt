/*
 * Checks that download events posted on the default EventBus reach only the listener registered
 * for the same task id, in posting order.
 */
package app.download.work

import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WorkSchedulerTest {
    @Test
    fun downloadProgressReachesOnlyItsTasksListener() {
        val scheduler = WorkScheduler.getInstance(RuntimeEnvironment.getApplication())
        val events = mutableListOf<DownloadEvent>()
        scheduler.setListener(7L) { events.add(it) }

        EventBus.getDefault().post(DownloadEvent(7L, 1, 40, 4096L))
        // Task 8 has no listener here, so this event must not show up in the list.
        EventBus.getDefault().post(DownloadEvent(8L, 1, 50, 0L))
        EventBus.getDefault().post(DownloadEvent(7L, 2, "/files/app.apk"))

        // Asserted right after posting, so delivery has to happen on the posting thread.
        assertEquals(listOf(1, 2), events.map { it.state })
        assertEquals("/files/app.apk", events[1].message)
    }
}
