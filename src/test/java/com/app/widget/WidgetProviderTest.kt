/*
 * Drives the widget provider's enable and disable callbacks against a WorkManager that runs work
 * inline, and checks the unique work registered under each worker's class name. It then reports a
 * list of hot items and reads the first row from the list service's factory. The row is read only
 * after the report, so the factory must see the reported items when it is created.
 */
package com.app.widget

import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.common.util.AppHolder
import app.hotnews.model.HotItem
import app.widget.refresh2.WidgetRefreshTask
import app.widget.refresh2.WidgetUpdateWorker
import com.quaneto.adapter.WidgetService
import com.shjdha.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WidgetProviderTest {
    @Test
    fun enablingSchedulesTheRefreshWorkAndTheListServiceShowsTheReportedWords() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.init(app)
        // Clearing WorkManager's static delegate lets initialize run again even if another test in
        // the same process has already set one up.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        // A direct executor runs each job on the calling thread, so enqueued work and its state
        // are visible as soon as onEnabled returns.
        WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build())
        // Unique work is looked up by the worker's class name, and single() in the asserts also
        // requires exactly one request under that name.
        fun state(c: Class<*>) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(c.name).get().map { it.state }

        WidgetProvider().onEnabled(app)
        val scheduled = setOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING)
        assertTrue(state(WidgetUpdateWorker::class.java).single() in scheduled)
        assertTrue(state(WidgetRefreshTask::class.java).single() in scheduled)
        WidgetProvider().onDisabled(app)
        // After disabling, the refresh task's only request must be cancelled; the update worker's
        // state is not checked here.
        assertEquals(listOf(WorkInfo.State.CANCELLED), state(WidgetRefreshTask::class.java))

        WidgetProvider.reportListeners(listOf(HotItem().apply { hotWord = "rain" }))
        val factory = WidgetService.WidgetFactory(app).apply { onCreate() }
        val row = factory.getViewAt(0).apply(app, FrameLayout(app))
        // The row text only has to end with the word, so any prefix the factory puts before it is
        // allowed.
        assertTrue(row.findViewById<TextView>(R.id.rt6)!!.text.endsWith("rain"))
    }
}
