/*
 * Shows the sheet and reward consent dialogs in an AppCompatActivity, checks their texts, presses
 * agree or refuse, and reads both the code each emits and the counter in MmkvStore. The answer
 * helper sets the counter to 0 before each dialog, so a counter above zero afterwards can only
 * come from that dialog's agree.
 */
package app.agreement

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.kvstore.MmkvStore
import app.ui.dialog2.CachedViewFragment
import com.shjdha.android.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sheet and reward consent variants show their texts; agree answers RESULT_OK and stores the agree time, refuse answers -2 and stores none. */
@RunWith(RobolectricTestRunner::class)
class ConsentDialogsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Subscribes before idling so the code emitted on the click is caught, runs check on the shown
     * view, clicks the given button, then idles one more second so the answer and the close can
     * finish.
     */
    private fun answer(dialog: CachedViewFragment, button: Int, check: (View) -> Unit): List<Int> {
        MmkvStore.getInstance().setCounter(0)
        val codes = mutableListOf<Int>()
        dialog.show2(activity.supportFragmentManager, "consent").subscribe { codes.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        check(dialog.requireView())
        dialog.requireView().requireViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return codes
    }

    private fun text(view: View, id: Int) = view.requireViewById<TextView>(id).text.toString()

    @Test
    fun sheetAndRewardVariantsShowTheirTextsAndAnswer() {
        // The first child of each list is read, so the lists must already be bound and laid out by
        // the idle inside answer.
        val sheet = { v: View ->
            assertEquals(activity.getString(R.string.ned), text(v, R.id.a1_sheet_message))
            val items = v.requireViewById<RecyclerView>(R.id.a1_sheet_items)
            assertEquals(activity.getString(R.string.xpe), text(items.getChildAt(0), R.id.a1_notice_title))
            val tags = v.requireViewById<RecyclerView>(R.id.a1_sheet_tags)
            assertEquals(activity.getString(R.string.g1p), text(tags.getChildAt(0), R.id.a1_notice_title))
        }
        assertEquals(listOf(-1), answer(PromptSheetFragment.newInstance(), R.id.a1_sheet_confirm, sheet))
        assertTrue(MmkvStore.getInstance().getCounter() > 0)
        assertEquals(listOf(-2), answer(PromptSheetFragment.newInstance(), R.id.a1_sheet_cancel) {})
        assertEquals(0L, MmkvStore.getInstance().getCounter())

        val reward = { v: View -> assertEquals(activity.getString(R.string.mv8), text(v, R.id.a1_reward_intro)) }
        assertEquals(listOf(-1), answer(RewardDialogFragment.newInstance(), R.id.a1_reward_button, reward))
        assertTrue(MmkvStore.getInstance().getCounter() > 0)
        assertEquals(listOf(-2), answer(RewardDialogFragment.newInstance(), R.id.a1_reward_cancel) {})
        assertEquals(0L, MmkvStore.getInstance().getCounter())
    }

    @Test
    fun showingTheConsentAgainWhileItIsShownAnswersZeroAtOnce() {
        // With the first sheet still shown under the same tag, a second show2 emits a single 0 and
        // completes at once.
        PromptSheetFragment.newInstance().show2(activity.supportFragmentManager, "consent")
        shadowOf(Looper.getMainLooper()).idle()
        PromptSheetFragment.newInstance().show2(activity.supportFragmentManager, "consent").test().assertResult(0)
    }
}
