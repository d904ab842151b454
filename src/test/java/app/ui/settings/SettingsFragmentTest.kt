/*
 * Checks that the logging switch on the settings screen keeps its state. It starts off, reads on
 * in a newly created fragment after one click, and reads off again after a second click.
 */
package app.ui.settings

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.SwitchPreferenceCompat
import app.activity.stack.AppState
import com.shjdha.android.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    @Test
    fun loggingSwitchReadsOnAfterItWasEnabled() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup creates the activity, because the preference fragment
        // takes its attributes from the host's theme.
        controller.get().setTheme(R.style.c_preference_host)
        val activity = controller.setup().get()
        MMKV.initialize(activity)
        // Sets AppState's static application field by reflection, so code that reads it during the
        // test finds this activity's application.
        AppState::class.java.getDeclaredField("application").apply { isAccessible = true }.set(null, activity.application)
        fun show(): SwitchPreferenceCompat {
            val fragment = app.options.fragment.SettingsFragment.createStore()
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            return fragment.findPreference("StringCipher.decode#223")!!
        }
        val switch = show()
        assertFalse(switch.isChecked)
        switch.performClick()
        assertTrue(show().isChecked)
        show().performClick()
        assertFalse(show().isChecked)
    }
}
