/*
 * Hosts content loaded by RequestController inside a full-screen dialog with a transparent,
 * undimmed background, and reports load states to a caller-supplied consumer. Settings travel as a
 * serializable DialogArgs in the argument bundle under TAG, while the callback lives only in a
 * field. onViewCreated either starts loading or dismisses at once. loadContent registers two
 * listeners: one prepares the request and one receives state events. onDismiss sends a final
 * DISMISSED event unless the callback was already cleared.
 */
package app.dialog.host

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.analytics.RequestController
import app.config.ConfigKeys
import app.core2.ValueConsumer
import app.crashreport.LogHelper
import app.crashreport.SystemBarHelper
import app.crypt.StringDecoder
import app.feed.cards.model.StateEvent
import app.media.request.model.AdLoadState
import app.media.request.model.LoadRequest
import app.monitor.foreground.Switchable
import app.tag.target.ViewGroupTarget
import app.ui.banner.BannerAdView
import app.ui.binding.AdDialogBinding
import app.ui.dialog2.CachedViewFragment
import com.shjdha.android.R

class PromptDialogFragment : CachedViewFragment() {

    /**
     * Maps resource ids to views found by findViewCached. It is cleared in onDestroyView so views
     * from a destroyed hierarchy are not returned.
     */
    @JvmField
    var viewCache16: MutableMap<Int, View> = mutableMapOf()

    private lateinit var binding3: AdDialogBinding
    /**
     * Deserialized once on first use. requireArguments throws if the fragment was built without
     * the bundle that newInstance supplies.
     */
    private val args: DialogArgs by lazy { requireArguments().getSerializable(TAG) as DialogArgs }
    /**
     * Nulled after a DISMISSED or CLOSED event and in onDismiss, so such a consumer gets no second
     * DISMISSED from onDismiss.
     */
    private var dismissCallback: ValueConsumer<StateEvent<LoadRequest>>? = null

    data class DialogArgs(
        val title: String,
        val required: Boolean,
        val dismissible: Boolean,
        val closeOnTouch: Boolean,
    ) : java.io.Serializable {
        /**
         * These body properties are left out of the data class equals, hashCode and copy.
         * cancelable starts false, becomes true on SHOWN, and selects which string accompanies the
         * DISMISSED event in onDismiss.
         */
        var pageTitle: String? = null
        var errorMessage: String? = null
        var cancelable: Boolean = false
    }

    /**
     * Forwards only event.state, dropping the request and the extra value.
     */
    class ResultConsumerAdapter(
        private val consumer: ValueConsumer<AdLoadState>,
    ) : ValueConsumer<StateEvent<LoadRequest>> {
        override fun accept(event: StateEvent<LoadRequest>) {
            consumer.accept(event.state)
        }
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decrypt2(byteArrayOf(), 8)

        @JvmStatic
        fun newInstance(
            title: String,
            required: Boolean = true,
            callback: ValueConsumer<AdLoadState>,
        ): PromptDialogFragment {
            // dismissible is always false here, so the close button never dismisses. closeOnTouch
            // mirrors required: newInstance("x", false, cb) hides the loading view and makes
            // onViewCreated check the cache.
            val args = DialogArgs(title, required, false, required)
            return newInstance(args, ResultConsumerAdapter(callback))
        }

        @JvmStatic
        fun newInstance(
            args: DialogArgs,
            callback: ValueConsumer<StateEvent<LoadRequest>>,
        ): PromptDialogFragment {
            return PromptDialogFragment().apply {
                // Only args go into the bundle. The callback is assigned directly and is not in
                // the bundle.
                arguments = Bundle().apply { putSerializable(TAG, args) }
                this.dismissCallback = callback
            }
        }
    }

    override fun getTheme(): Int = R.style.wxt

    override val backgroundDrawable: Drawable get() =
        ResourcesCompat.getDrawable(resources, android.R.color.transparent, null)!!

    override val gravity: Int get() = Gravity.TOP or Gravity.CENTER_HORIZONTAL

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding3 = AdDialogBinding.inflate(inflater, container, false)
        if (args.closeOnTouch) {
            binding3.loadingView.visibility = View.VISIBLE
        } else {
            binding3.loadingView.visibility = View.GONE
        }
        return binding3
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A zero dim amount together with the transparent background leaves whatever is behind the
        // dialog fully visible.
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        dismissCallback?.let { callback ->
            val kp = if (args.cancelable) {
                com.d.wa.StringDecoder.decode(byteArrayOf(), 50)
            } else {
                StringDecoder.decrypt2(byteArrayOf(), 35)
            }
            val rq = LoadRequest(args.title)
            callback.accept(StateEvent(rq, AdLoadState.DISMISSED, kp))
        }
        dismissCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { window ->
            SystemBarHelper.setImmersiveLayout(window)
        }
        val t = args.title
        val r = args.required
        LogHelper.logWarning(StringDecoder.decrypt2(byteArrayOf(), 125),
            StringDecoder.decrypt2(byteArrayOf(), 252) + t + StringDecoder.decrypt2(byteArrayOf(), 170) + r)
        // An empty title stops the load. A non-required title that is not cached is enqueued with
        // enqueueDefault and the dialog closes. A required title loads whether cached or not.
        var canProceed = true
        if (t.isEmpty()) {
            LogHelper.logWarning(StringDecoder.decrypt2(byteArrayOf(), 206),
                com.d.wa.StringDecoder.decode(byteArrayOf(), 183))
            canProceed = false
        } else if (!r) {
            val ctrl = RequestController
            if (!ctrl.getInstance().isCached(t)) {
                LogHelper.logWarning(com.d.wa.StringDecoder.decode(byteArrayOf(), 40),
                    StringDecoder.decrypt2(byteArrayOf(), 172))
                ctrl.getInstance().enqueueDefault(t)
                canProceed = false
            }
        }
        if (canProceed) {
            loadContent(t)
        } else {
            // Dismissal allows state loss because this can run after the host saved its state.
            setData(-2)
            dismissAllowingStateLoss()
        }
    }

    override val screenWidth: Int get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val fixedHeight: Int get() = ViewGroup.LayoutParams.MATCH_PARENT

    private fun loadContent(title: String) {
        // The first lambda runs onInputResult with the request, and the second forwards each state
        // event to onActionResult.
        RequestController.getInstance().createWithListeners(
            title,
            ViewGroupTarget(binding3.container),
            this,
            { request -> onInputResult(this, request) },
            { event -> onActionResult(this, event) },
        )
    }

    private fun onActionResult(fragment: PromptDialogFragment, event: StateEvent<LoadRequest>) {
        LogHelper.logWarning(StringDecoder.decrypt2(byteArrayOf(), 198),
            ConfigKeys.Keys.baseUrl() + StringDecoder.decrypt2(byteArrayOf(), 132) + event)
        val act = fragment.activity
        // When the activity is finishing or destroyed, the dialog closes without forwarding the
        // event.
        if (act?.isFinishing == true || act?.isDestroyed == true) {
            fragment.dismissAllowingStateLoss()
            return
        }
        fragment.dismissCallback?.accept(event)
        when (event.state) {
            AdLoadState.SHOWN -> {
                fragment.binding3.loadingView.visibility = View.GONE
                // Marking args cancelable here changes which string onDismiss sends later.
                fragment.args.cancelable = true
                fragment.bindCloseButton()
            }
            AdLoadState.DISABLED -> {
                // DISABLED turns off the host activity only if it implements Switchable.
                if (act is Switchable) {
                    act.setEnabled(false)
                }
            }
            // Clearing the callback before dismissing keeps onDismiss from sending a second
            // DISMISSED.
            AdLoadState.DISMISSED, AdLoadState.CLOSED -> {
                fragment.dismissCallback = null
                fragment.dismissAllowingStateLoss()
            }
            else -> {}
        }
    }

    private fun onInputResult(fragment: PromptDialogFragment, req: LoadRequest) {
        // Every request gets a BannerAdView. A title and URL are applied only when both pageTitle
        // and errorMessage are non-empty.
        req.secondary = BannerAdView()
        val a = fragment.args
        val t = a.pageTitle
        val u = a.errorMessage
        if (!t.isNullOrEmpty() && !u.isNullOrEmpty()) {
            req.setTitleAndUrl(t, u)
        }
    }

    private fun onCloseClicked(fragment: PromptDialogFragment, source: View) {
        LogHelper.logWarning(com.d.wa.StringDecoder.decode(byteArrayOf(), 128),
            com.d.wa.StringDecoder.decode(byteArrayOf(), 155))
        val a = fragment.args
        // Clicks do nothing unless dismissible is set, which the three-argument newInstance never
        // does.
        if (a.dismissible) {
            fragment.setData(-2)
            fragment.dismissAllowingStateLoss()
        }
    }

    private fun bindCloseButton() {
        // Wired only after a SHOWN event, so the button has no listener before the content
        // appears.
        binding3.closeButton.setOnClickListener { onCloseClicked(this, it) }
    }

    override fun findViewCached(resId: Int): View? {
        // Only successful lookups are stored, so an id with no view is searched again on every
        // call.
        var child = viewCache16[resId]
        if (child == null) {
            child = getView()?.findViewById(resId)
            if (child != null) {
                viewCache16[resId] = child
            }
        }
        return child
    }

    override fun clearViewCache() {
        viewCache16.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
