/*
 * Checks that WifiSecurityViewModel.refreshStatuses moves four checks from state 1 to state 3 one
 * at a time, then builds its summary from the number of checks that passed. An AppComponent with a
 * startup task that does nothing and a provider that always reports the app in the foreground is
 * installed before the model is made.
 */
package app.ui.binding3

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.di.AppComponent
import app.di.AppModule
import app.lifecycle.startup.AppContextHolder
import app.lifecycle.startup.BaseStartupTask
import app.lifecycle.startup.ForegroundProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WifiSecurityViewModelTest {
    @Test
    fun checksRunOneByOneThenTheSummaryCounts() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppContextHolder.setAppComponent(AppComponent(AppModule(object : BaseStartupTask(activity.application) {
            override fun getProcessName() = ""
            override fun onStartupWork() {}
        }, object : ForegroundProvider {
            override fun isForeground() = true
            override fun hasActivities() = true
        })))
        // the rows' colours are hidden strings (no colour under the stand-ins), so the checks run on the list's own model
        val model = WifiSecurityViewModel()
        model.refreshStatuses()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        assertEquals(false, model.running.value)
        assertEquals(listOf(1, 1, 1, 1), model.itemsLiveData.value!!.map { it.state })
        looper.idleFor(Duration.ofMillis(3000))
        // After 3000 ms only the first two rows have reached state 3, which shows the checks
        // advance in turn rather than together. The next 3000 ms completes the run.
        assertEquals(listOf(3, 3, 1, 1), model.itemsLiveData.value!!.map { it.state })
        looper.idleFor(Duration.ofMillis(3000))
        assertTrue(model.running.value!!)
        val passed = model.itemsLiveData.value!!.count { it.result }
        // The expected summary is c_check_summary formatted with the count of rows whose result is
        // true and the total of 4.
        assertEquals(activity.getString(com.shjdha.android.R.string.c_check_summary, passed, 4), model.summary)
    }
}
