/*
 * Checks that tapping the switch in PrimarySwitchFragment stores its new checked state. The
 * activity gets the preference host theme before setup, and MMKV is initialised. AppState's
 * application field is set by reflection. The flag is then read from MmkvStore's private MMKV
 * instance and must match the switch.
 */
package app.settings.switches

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.SwitchPreferenceCompat
import app.activity.stack.AppState
import app.kvstore.MmkvStore
import com.d.wa.StringDecoder
import com.shjdha.android.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrimarySwitchFragmentTest {
    @Test
    fun switchClickStoresTheNewState() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // Set before setup so the preference screen is inflated with this theme.
        controller.get().setTheme(R.style.c_preference_host)
        val activity = controller.setup().get()
        MMKV.initialize(activity)
        // AppState.init reads a system service under a hidden name, so only the application is set here
        AppState::class.java.getDeclaredField("application").apply { isAccessible = true }.set(null, activity.application)
        val fragment = PrimarySwitchFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs posted work so the preferences exist before findPreference.
        shadowOf(Looper.getMainLooper()).idle()

        val switch = fragment.findPreference<SwitchPreferenceCompat>(StringDecoder.decrypt(byteArrayOf(), 230))!!
        switch.performClick()
        // read back from MmkvStore's own store, under the key its setFlagFirst writes
        val store = MmkvStore::class.java.getDeclaredField("mmkv").apply { isAccessible = true }.get(MmkvStore.getInstance()) as MMKV
        // The default is the opposite of the switch's state, so the assertion fails if nothing was
        // written.
        assertEquals(switch.isChecked, store.decodeBool(StringDecoder.decode(byteArrayOf(), 210), !switch.isChecked))
    }
}
