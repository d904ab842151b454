/*
 * Shows a reward dialog that cannot be cancelled and is bound to an AgreementViewModel shared with
 * the host activity. createBinding builds the view and its click handlers, and onActivityCreated
 * then binds the view model, loads its data and logs an analytics event. The reward button plays
 * an animation, then records the result and timestamps and dismisses the dialog. The cancel button
 * records a different result and dismisses at once.
 */
package app.agreement

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.analytics.event.report.AnalyticsTracker
import app.bootstrap.PrefsHolder
import app.fetch.params.ServiceFacade
import app.kvstore.MmkvStore
import app.lifecycle.startup.ScreenDimens
import app.strings.StringCipher
import app.ui.binding.RewardBinding
import app.ui.dialog2.CachedViewFragment
import com.d.wa.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class RewardDialogFragment : CachedViewFragment() {
    private lateinit var binding6: RewardBinding
    /**
     * The view model is scoped to the host activity, so other fragments in it get this same
     * instance. The lazy delegate delays requireActivity until first use, which must come after
     * the fragment is attached.
     */
    private val viewModel: AgreementViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[AgreementViewModel::class.java]
    }

    /**
     * The dialog width is 86% of the cached screen width, rounded; a width of 1080 px gives 928.8,
     * so 929.
     */
    override val screenWidth: Int
        get() = (ScreenDimens.getCachedWidth() * 0.86f).roundToInt()


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding6 = RewardBinding.inflate(inflater, container, false)
        binding6.rewardButton.setOnClickListener { v -> onRewardClicked(v) }
        binding6.cancelButton.setOnClickListener { v -> onCancelClicked(v) }
        return binding6
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // binding6 is only assigned in createBinding, so this relies on that having run first; the
        // lateinit field would throw otherwise.
        binding6.viewModel = viewModel
        viewModel.loadAll()

        binding6.introText.movementMethod = LinkMovementMethod.getInstance()
        binding6.privacyText.movementMethod = LinkMovementMethod.getInstance()

        AnalyticsTracker.logEvent(
            StringCipher.decrypt2(byteArrayOf(), 76),
            mapOf(StringCipher.decrypt2(byteArrayOf(), 186) to StringCipher.decrypt2(byteArrayOf(), 182))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside cannot close the dialog, so the two buttons are the only
        // exits.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onRewardClicked(view: View) {
        startRewardAnimation()
    }

    private fun startRewardAnimation() {
        viewScope.launch(Dispatchers.Main) {
            binding6.rewardAnim.playAnimation()
            // Lets the animation run for half a second before the result is recorded and the
            // dialog closes.
            delay(500L)
            onRewardFinished()
        }
    }

    private fun onCancelClicked(view: View) {
        AnalyticsTracker.logEvent(
            StringCipher.decrypt2(byteArrayOf(), 19),
            mapOf(StringDecoder.decrypt(byteArrayOf(), 254) to StringCipher.decrypt2(byteArrayOf(), 139))
        )

        // Reports -2 where the reward path reports Activity.RESULT_OK, so the receiver can tell
        // the two exits apart.
        setData(-2)
        dismissAllowingStateLoss()
    }

    private fun onRewardFinished() {
        AnalyticsTracker.logEvent(
            StringCipher.decrypt2(byteArrayOf(), 119),
            mapOf(StringCipher.decrypt2(byteArrayOf(), 3) to StringDecoder.decrypt(byteArrayOf(), 86))
        )

        setData(Activity.RESULT_OK)

        // One timestamp is written to both stores so they hold the same value.
        val timestamp = System.currentTimeMillis()
        MmkvStore.getInstance().setCounter(timestamp)
        PrefsHolder.INSTANCE.setDuration(timestamp)

        ServiceFacade.resume()
        dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic // for java code
        @JvmName("newInstance")
        fun newInstance(): RewardDialogFragment {
            val args = Bundle().apply {
            }
            val fragment = RewardDialogFragment().apply {
                arguments = args
            }
            return fragment
        }
    }
}
