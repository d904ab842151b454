/*
 * Checks the build order of the base binding activity and that its dismissal hook runs once. The
 * Screen subclass records each hook in calls, so the list shows both order and count.
 */
package app.fragment.base

import android.os.Bundle
import app.feature.card.databinding.CardItemBinding
import app.viewmodel.BaseViewModel
import com.shjdha.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseBindingActivityTest {
    class Model : BaseViewModel()

    class Screen : BaseBindingActivity<CardItemBinding, Model>(R.layout.card_item) {
        val calls = mutableListOf<String>()
        override fun createViewModel() = Model()
        /**
         * Records whether the layout's title view exists, so view:true shows the layout is set
         * before initView runs.
         */
        override fun initView(savedInstanceState: Bundle?) { calls += "view:" + (findViewById<android.view.View>(R.id.title) != null) }
        override fun initData() { calls += "data" }
        override fun onReady() { calls += "ready" }
        override fun onDismissed() { calls += "dismissed" }
    }

    @Test
    fun screenIsBuiltInOrderAndDismissedOnceWhenFinishing() {
        val controller = Robolectric.buildActivity(Screen::class.java).setup()
        val screen = controller.get()
        // The screen is finished, paused and then sent dispatchFinish; across these steps
        // onDismissed must run only once.
        screen.finish()
        controller.pause()
        screen.dispatchFinish()
        assertEquals(listOf("view:true", "data", "ready", "dismissed"), screen.calls)
    }
}
