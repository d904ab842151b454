/*
 * Checks that startPlayback marks the first of four items at once and then flips one more item at
 * each timed step. Idling 3000 ms flips two more items, and running becomes true only after
 * another 3000 ms, once every step has run.
 */
package app.timer.viewmodel

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimerViewModelTest {
    @Test
    fun flipsOneItemEveryStepThenReportsRunning() {
        val model = TimerViewModel()
        val looper = shadowOf(Looper.getMainLooper())
        model.startPlayback()
        looper.idle()
        assertEquals(false, model.running.value)
        assertEquals(listOf(true, false, false, false), model.itemsLiveData.value!!.map { it.second })
        looper.idleFor(Duration.ofMillis(3000))
        assertEquals(listOf(true, true, true, false), model.itemsLiveData.value!!.map { it.second })
        looper.idleFor(Duration.ofMillis(3000))
        assertEquals(true, model.running.value)
    }
}
