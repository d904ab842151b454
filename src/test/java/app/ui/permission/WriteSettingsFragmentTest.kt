/*
 * Checks WriteSettingsFragment's handling of the write-settings permission. When the permission is
 * granted, the activity stays open. When it is denied, the fragment starts the settings screen for
 * a result, and a RESULT_CANCELED answer finishes the activity.
 */
package app.ui.permission

import android.app.Activity
import android.app.AppOpsManager
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WriteSettingsFragmentTest {
    /**
     * Creates a new activity and commits the fragment with commitNow, so the fragment has been
     * attached and has made its permission check by the time this returns.
     */
    private fun open(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, WriteSettingsFragment()).commitNow()
        return activity
    }

    @Test
    fun staysWhenGrantedAndLeavesWhenTheSettingsPageRefuses() {
        assertFalse(open().isFinishing)

        val app = RuntimeEnvironment.getApplication()
        // Setting the write-settings app-op to MODE_ERRORED for this uid and package makes the
        // platform report the permission as denied.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val activity = open()
        assertFalse(activity.isFinishing)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(request)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
    }
}
