/*
 * Checks that NotificationHelper keys a download notification by its URL. A running notification
 * shows the progress passed to updateProgress, read back as EXTRA_PROGRESS, and cancelTag with the
 * same URL removes it.
 */
package app.notify

import android.app.Notification
import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationHelperTest {
    @Test
    fun downloadNotificationShowsProgressAndIsCancelledByItsUrl() {
        val app = RuntimeEnvironment.getApplication()
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val helper = NotificationHelper.getInstance(app)
        val url = "https://example.com/app.apk"

        helper.show("app.apk", "downloading", url, NotificationHelper.STATE_RUNNING, NotificationHelper.STYLE_DEFAULT)
        helper.updateProgress(40, url)
        // single() also checks that the update replaced the notification rather than adding a
        // second one.
        assertEquals(40, manager.allNotifications.single().extras.getInt(Notification.EXTRA_PROGRESS))

        helper.cancelTag(url)
        assertEquals(0, manager.allNotifications.size)
    }
}
