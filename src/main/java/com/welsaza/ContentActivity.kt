/*
 * Runs a full-screen page load for a caller and reports its outcome through a callback. The
 * companion's startActivity stores the caller's result consumer in a shared map keyed by the
 * request url, then launches the activity with the request as an extra. On creation or a new
 * intent, initData reads the request back, claims and removes the matching consumer, and asks
 * RequestController to load the url into the binding's container. Load events go to the consumer.
 * Cancelled or failed events are stored and end the activity, and onDestroy hands the consumer
 * that stored event or a made-up cancellation, once.
 */
package com.welsaza

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider
import app.common.text.crypto.codec.StringCipher
import app.log.log
import app.analytics.RequestController
import app.feed.cards.model.StateEvent
import app.media.request.model.AdLoadState
import app.media.request.model.LoadRequest
import app.tag.target.ViewGroupTarget
import app.core2.ValueConsumer
import app.sdk.lib.databinding.ActivityContentBinding
import app.ui.EventConsumer
import app.ui.binding2.BindingActivity
import app.common.util.SettingHolder
import app.crashreport.SystemBarHelper
import com.d.wa.StringDecoder
import kotlinx.android.parcel.Parcelize

class ContentActivity :
    BindingActivity<ActivityContentBinding, EventConsumer>() {
    private var request: StartPageRequest? = null
    private var result: StateEvent<LoadRequest>? = null
    /**
     * Set by the first onResume, so any later resume can tell the user came back to this screen.
     */
    private var hasResumed = false
    /**
     * Claimed from pendingLoads in resolveRequest and nulled in onDestroy, so the consumer gets
     * its final event at most once.
     */
    private var callback: ValueConsumer<StateEvent<LoadRequest>>? = null

    companion object launcher {
        @JvmField
        val TAG = StringCipher.decrypt2(byteArrayOf(), 15)

        // Result callbacks waiting for their activity, keyed by request url
        private var pendingLoads = HashMap<String, ValueConsumer<StateEvent<LoadRequest>>?>()
        private val label = StringCipher.decrypt2(byteArrayOf(), 208)

        fun startActivity(
            context: Context,
            request: StartPageRequest,
            onResult: ValueConsumer<StateEvent<LoadRequest>>?
        ) {
            // Only one launch per url may be pending: a second caller for the same url gets an
            // immediate cancelled event and no activity starts. A null onResult stores a null
            // entry, which does not block later calls, and the started activity then finds no
            // callback and finishes.
            if (pendingLoads[request.url] != null) {
                onResult?.accept(StateEvent(LoadRequest(""), AdLoadState.CANCELLED, StringCipher.decrypt2(byteArrayOf(), 239)))
                return
            }

            pendingLoads[request.url] = onResult

            val intent = Intent(context, ContentActivity::class.java).also {
                it.putExtra(StringDecoder.decode(byteArrayOf(), 93), request)
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(intent)
        }
    }

    @Parcelize
    data class StartPageRequest(
        var url: String,
        var showLoading: Boolean = true,
        var hideBars: Boolean = false,
        var title: String? = null,
        var referrer: String? = null,
        var flags: Int = 0
    ) : Parcelable

    override fun createViewModel(): EventConsumer {
        return ViewModelProvider(this).get(EventConsumer::class.java)
    }

    override fun getLayoutId(): Int = com.shjdha.android.R.layout.dxc

    override fun initData(savedInstanceState: Bundle?) {
        // The safe cast yields null if the extra is absent or of another type, and resolveRequest
        // then finishes.
        request = intent.getParcelableExtra<Parcelable>(StringCipher.decrypt2(byteArrayOf(), 249)) as? StartPageRequest
        resolveRequest()
    }

    private fun resolveRequest() {
        val req = request
        val url = req?.url
        if (req == null || url.isNullOrEmpty()) {
            SettingHolder.log(TAG, StringDecoder.decode(byteArrayOf(), 91) + req + StringCipher.decrypt2(byteArrayOf(), 74) + url + StringDecoder.decode(byteArrayOf(), 126))
            finish()
            return
        }

        callback = pendingLoads[req.url]
        if (callback == null) {
            SettingHolder.log(StringDecoder.decode(byteArrayOf(), 83), StringDecoder.decode(byteArrayOf(), 51))
            finish()
            return
        }
        // Removing the entry lets the same url be launched again once this activity owns its
        // consumer.
        pendingLoads.remove(req.url)

        RequestController.getInstance().createWithListeners(
            url, ViewGroupTarget(binding.container), this,
            { loadRequest ->
                loadRequest.secondary = FullNativeRender()
                // let runs even for null values, so both title and referrer must pass the
                // non-empty check before setTitleAndUrl is called.
                req.title.let { t ->
                    req.referrer.let { r ->
                        SettingHolder.log(StringDecoder.decode(byteArrayOf(), 77), StringCipher.decrypt2(byteArrayOf(), 30) + t + StringCipher.decrypt2(byteArrayOf(), 212) + r)
                        if (!t.isNullOrEmpty() && !r.isNullOrEmpty()) {
                            loadRequest.setTitleAndUrl(t, r)
                        }
                    }
                }
            },
            { event ->
                SettingHolder.log(StringDecoder.decode(byteArrayOf(), 142), StringCipher.decrypt2(byteArrayOf(), 103) + event)
                when {
                    // Events arriving while finishing are dropped; the consumer still hears from
                    // onDestroy.
                    isFinishing || isDestroyed -> {}
                    event.state == AdLoadState.SUCCESS -> {
                        binding.loadingView.visibility = View.GONE
                        // Marks success: onResume then stops finishing on return, and onDestroy
                        // picks the other cancellation message.
                        req.hideBars = true
                        callback?.accept(event)
                    }
                    event.state == AdLoadState.CANCELLED || event.state == AdLoadState.FAILED -> {
                        // Kept so onDestroy passes this exact event on instead of a made-up
                        // cancellation.
                        result = event
                        finish()
                    }
                    else -> {
                        callback?.accept(event)
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        callback?.let { cb ->
            callback = null
            // After SUCCESS the consumer still gets this final event, because callback is only
            // nulled here.
            cb.accept(result ?: StateEvent(LoadRequest(request?.url.orEmpty()), AdLoadState.CANCELLED, if (request?.hideBars == true) StringDecoder.decode(byteArrayOf(), 116) else StringDecoder.decode(byteArrayOf(), 75)))
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        initData(null)
    }

    override fun onResume() {
        super.onResume()
        // Example: the first resume only sets hasResumed. If the user leaves and returns before a
        // SUCCESS event, the second resume finishes the activity.
        if (request?.hideBars != true && hasResumed) finish()
        hasResumed = true
    }

    override fun initListener() {
        SystemBarHelper.setImmersiveLayout(window)
        actionBar?.hide()
        supportActionBar?.hide()

        // A non-zero flags value is used directly as an ARGB colour for the window background.
        request?.flags?.takeIf { it != 0 }?.let { flags ->
            window?.setBackgroundDrawable(ColorDrawable(flags))
        }

        // The loading view starts visible and is hidden here only when the request asks for no
        // loading indicator.
        request?.takeIf { !it.showLoading }?.let {
            binding.loadingView.visibility = View.GONE
        }
    }

    override fun initPresenter() {
    }
}
