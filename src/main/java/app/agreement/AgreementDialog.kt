/*
 * Shows a non-cancelable agreement dialog whose text comes from an activity-scoped view model and
 * requires a ticked checkbox before agreeing. createBinding sets binding and wires both buttons;
 * onActivityCreated then binds and loads the view model and makes links tappable. Agreeing records
 * RESULT_OK, stores one timestamp in two stores, resumes the service facade and dismisses.
 * Declining records -2 and dismisses. Views found by id are cached until the view is destroyed.
 */
package app.agreement

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.analytics.event.report.AnalyticsTracker
import app.bootstrap.PrefsHolder
import app.crypt.StringDecoder
import app.fetch.params.ServiceFacade
import app.kvstore.MmkvStore
import app.lifecycle.startup.AppContextHolder
import app.lifecycle.startup.ScreenDimens
import app.ui.binding.AgreementBinding
import app.ui.dialog2.CachedViewFragment
import com.d.wa.StringCodec
import com.shjdha.android.R
import kotlin.math.roundToInt

class AgreementDialog : CachedViewFragment() {
    // Views already looked up by id, cleared when the view is destroyed
    val viewCache = mutableMapOf<Int, View>()

    private lateinit var binding: AgreementBinding

    /**
     * Created on first use, once the fragment is attached, so requireActivity() succeeds; scoping
     * to the activity gives every fragment of that activity the same instance.
     */
    private val viewModel by lazy {
        val vmProvider = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
        vmProvider.get(AgreementViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun create(): AgreementDialog {
            return AgreementDialog().apply {
                arguments = Bundle()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // binding must be set here because onActivityCreated and the click handlers read it
        // without checks.
        binding = AgreementBinding.inflate(inflater, container, false).apply {
            agreeButton.setOnClickListener { onAgreeClick(it) }
            disagreeButton.setOnClickListener { onRefuseClick(it) }
        }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setViewModel(viewModel)
        viewModel.loadAll()

        // Without LinkMovementMethod, link spans in these texts would show but not respond to
        // taps.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.linkText.movementMethod = LinkMovementMethod.getInstance()

        AnalyticsTracker.logEvent(
            StringDecoder.decode(byteArrayOf(), 23),
            mapOf(StringDecoder.decode(byteArrayOf(), 9) to StringDecoder.decode(byteArrayOf(), 247))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so only the two buttons end
        // it.
        isCancelable = false
    }

    private fun onAgreeClick(view: View) = handleAgreeClick()

    private fun onRefuseClick(view: View) {
        AnalyticsTracker.logEvent(
            StringDecoder.decode(byteArrayOf(), 178),
            mapOf(StringCodec.decode(byteArrayOf(), 107) to StringDecoder.decode(byteArrayOf(), 194))
        )
        // Result code reported when the user declines
        setData(-2)
        // dismissAllowingStateLoss does not throw if the host state has already been saved.
        dismissAllowingStateLoss()
    }

    private fun handleAgreeClick() {
        // An unticked box only shows a short toast and leaves the dialog open, with no result or
        // event.
        if (binding.agreeCheck.isChecked) {
            proceedAfterAgreement()
        } else {
            Toast.makeText(requireContext(), AppContextHolder.getString(R.string.l_4), Toast.LENGTH_SHORT).show()
        }
    }

    private fun proceedAfterAgreement() {
        AnalyticsTracker.logEvent(
            StringCodec.decode(byteArrayOf(), 130),
            mapOf(StringDecoder.decode(byteArrayOf(), 18) to StringCodec.decode(byteArrayOf(), 55))
        )
        setData(Activity.RESULT_OK)
        // The same value goes to both stores so they hold identical times.
        val requestTimestamp = System.currentTimeMillis()
        MmkvStore.getInstance().setCounter(requestTimestamp)
        PrefsHolder.INSTANCE.setDuration(requestTimestamp)
        ServiceFacade.resume()
        dismissAllowingStateLoss()
    }

    override fun clearViewCache() { viewCache.clear() }
    /**
     * Dialog width is 86% of the cached screen width: 1080 px gives 928.8, rounded to 929.
     */
    override val screenWidth get() = (ScreenDimens.getCachedWidth() * 0.86f).roundToInt()

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops views of the old hierarchy so a recreated view never gets stale entries.
        clearViewCache()
    }

    /**
     * Returns a cached view if present; otherwise searches the current view, caches any hit, and
     * returns null uncached when there is no view or no match.
     */
    override fun findViewCached(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) {
            return cached
        }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }
}
