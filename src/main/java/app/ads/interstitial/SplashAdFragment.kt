/*
 * Shows a splash ad inside this fragment and reports how it ends as integer codes through the
 * Observable returned by showInterstitial. Once the activity is created, a timer starts on the
 * view lifecycle and the shared client config's response LiveData is observed. A result cancels
 * the timer: a none result shows the ad through RequestController, and any other result emits -3
 * and removes the fragment. Ad state callbacks emit -1 when shown, -2 when closed and -3 on
 * failure; closing and failure also remove the fragment. A timeout emits -3 and removes it too.
 */
package app.ads.interstitial

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.analytics.ClientConfig
import app.analytics.RequestController
import app.analytics.event.report.AnalyticsTracker
import app.coroutine.queue.EventType
import app.core2.ItemState
import app.feed.cards.model.StateEvent
import app.lifecycle.startup.BaseBindingFragment
import app.logging.Logger2
import app.media.request.model.AdLoadState
import app.ui.background.setBackgroundCompat
import app.ui.binding.ImageFrameBinding
import app.ui.dialog2.IntegerFragmentObservable
import app.ui.view.removeFromParent
import com.d.wa.StringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * Splash ad fragment.
 */
class SplashAdFragment : BaseBindingFragment<ImageFrameBinding>() {

    /**
     * Created on first use; showInterstitial and every emit call go through this one instance.
     */
    private val presenter by lazy { IntegerFragmentObservable(this) }
    /**
     * Null until onActivityCreated starts the timer; kept so onResultReady can cancel it.
     */
    private var timer: EventType.incrementStoredCount? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ImageFrameBinding {
        return ImageFrameBinding.inflate(inflater, container, false)
    }

    fun showInterstitial(fragmentManager: FragmentManager): Observable<Int> {
        // The presenter places this fragment into android.R.id.content of the given manager and
        // returns the stream that the emitted codes belong to.
        return presenter.replaceFragment(fragmentManager, android.R.id.content, app.crypt.StringDecoder.decrypt2(byteArrayOf(), 247), this)
    }

    /**
     * Starts the splash timeout timer and begins observing Ad outcomes.
     */
    override fun onActivityCreated(savedInstanceState: android.os.Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Track screen
        AnalyticsTracker.trackScreen(StringDecoder.decode(byteArrayOf(), 72))
        // Passed as the timer's duration, 5000.
        val timeoutSeconds = 5000L
        // Tied to viewLifecycleOwner; if no result arrives before it fires, onTimeout ends the
        // splash with -3.
        timer = EventType(viewLifecycleOwner).listAll(timeoutSeconds) {
            onTimeout(this@SplashAdFragment)
        }
        observeResults(this@SplashAdFragment)
    }

    private fun observeResults(fragment: SplashAdFragment) {
        ClientConfig.listAll().responseLiveData.observe(viewLifecycleOwner) {
            onResultReady(fragment, it)
        }
    }

    private fun onResultReady(
        fragment: SplashAdFragment,
        result: ItemState<*>,
    ) {
        // Cancelling first stops onTimeout from also emitting -3 and dismissing after this result
        // has been handled.
        fragment.timer?.cancel()

        when {
            // Only a none result leads to the ad; every other state ends the splash right away.
            result.isNone() -> {
                fragment.showAd()
            }
        else -> {
                fragment.presenter.emit(-3)
                fragment.dismissFragment()
            }
        }
    }

    private fun onTimeout(fragment: SplashAdFragment) {
        Logger2.log((StringDecoder.decode(byteArrayOf(), 250)).toString())
        fragment.presenter.emit(-3)
        fragment.dismissFragment()
    }

    private fun showAd() {
        val adRequestWorker = RequestController.getInstance()
        adRequestWorker.showInContainer(StringDecoder.decode(byteArrayOf(), 47), binding.container, viewLifecycleOwner) { state ->
            handleAdAction(this@SplashAdFragment, state)
        }
    }

    private fun handleAdAction(fragment: SplashAdFragment, state: StateEvent<*>) {
        Logger2.log((app.crypt.StringDecoder.decrypt2(byteArrayOf(), 31) + state.state).toString())
        when (state.state) {
            AdLoadState.FAILED -> {
                fragment.presenter.emit(-3)
                fragment.dismissFragment()
            }
            AdLoadState.SHOWN -> {
                // The fragment stays attached after SHOWN; a later CLOSED emits -2 and removes it.
                fragment.presenter.emit(-1)
            }
            AdLoadState.LOADED -> {
                // A white background replaces the placeholder image so the loaded ad is what
                // shows; no code is emitted here.
                fragment.binding.container.setBackgroundCompat(ColorDrawable(Color.WHITE))
                fragment.binding.image.removeFromParent()
            }
            AdLoadState.CLOSED -> {
                Logger2.logAction((StringDecoder.decode(byteArrayOf(), 54)).toString())
                fragment.presenter.emit(-2)
                fragment.dismissFragment()
            }
            else -> { }
        }
    }

    private fun dismissFragment() {
        // The parent manager is unavailable once the fragment is detached.
        val manager = try {
            parentFragmentManager
        } catch (e: Exception) {
            null
        }
        // With a null manager nothing is removed; commitAllowingStateLoss lets the removal go
        // ahead even after state has been saved.
        manager?.beginTransaction()?.apply {
            remove(this@SplashAdFragment)
            commitAllowingStateLoss()
        }
    }

    private val viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Lifecycle callback for clean up.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed view, so they are dropped before a new view could
        // be created.
        clearViewCache()
    }

    fun findCachedView(id: Int): View? {
        // The cache is checked first. On a miss, the current view is searched and only a non-null
        // match is stored. The result is null when there is no view or no match.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SplashAdFragment = SplashAdFragment().apply {
            arguments = Bundle()
        }
    }
}
