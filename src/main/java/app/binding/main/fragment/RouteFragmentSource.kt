/*
 * Turns a configured ad slot into an Observable of fragments: it checks the slot and several
 * loader states, resolves a FragmentProvider through the router, then passes the slot through the
 * cache entry's transformer and asks the provider for a video fragment. All checks and the router
 * lookup run when observeFragments is called, not on subscription. Each failure is returned as an
 * error Observable instead of being thrown.
 */
package app.binding.main.fragment

import androidx.fragment.app.Fragment
import app.metrics.sdk.bootstrap.BaseAdLoader
import app.ads.config.AdConfig
import app.lifecycle.core.config.keys.ConfigKeys
import app.lifecycle.log.Logger2
import app.lifecycle.startup.AppContextHolder
import app.lifecycle.startup.CacheEntry
import app.model.params.ParamTriple
import app.module.fragment.provider.FragmentProvider
import app.module.fragment.provider.VideoFragmentHolder
import app.routing.core.api.launcher.Router
import app.binding.main.fragment.FragmentProvider as FragmentSource
import com.d.wa.StringDecoder
import io.reactivex.rxjava3.core.Observable

class RouteFragmentSource(
    private val transformer: CacheEntry,
    private val listAll: AdConfig.AdSlot2?
) : FragmentSource {

    override fun observeFragments(): Observable<Fragment> {
        val slot = listAll
        if (slot == null) {
            // A missing slot ends the stream with NullPointerException before any loader state is
            // consulted.
            Logger2.collectCandidates(StringDecoder.decode(byteArrayOf(), 71))
            return Observable.error(NullPointerException(ConfigKeys.errorMessage()))
        }

        // Only one slot type is accepted; any other type is logged inside brackets and rejected.
        if (slot.type != StringDecoder.decode(byteArrayOf(), 145)) {
            Logger2.collectCandidates(
                app.crypt.StringDecoder.decrypt2(byteArrayOf(), 88) +
                    slot.type +
                    "]"
            )
            return Observable.error(IllegalStateException(ConfigKeys.errorMessage()))
        }

        // The three loader gates run in this order; the first that reports true records code 4
        // through its own call and stops the chain.
        if (BaseAdLoader.isSupported(AppContextHolder.AppContext)) {
            BaseAdLoader.updateCode(4)
            Logger2.collectCandidates(
                StringDecoder.decode(byteArrayOf(), 157) +
                    ConfigKeys.notSupportedMessage()
            )
            return Observable.error(IllegalStateException(ConfigKeys.errorMessage()))
        }

        if (BaseAdLoader.isActive()) {
            BaseAdLoader.sendCode(4)
            Logger2.collectCandidates(
                StringDecoder.decode(byteArrayOf(), 112) +
                    ConfigKeys.inactiveMessage()
            )
            return Observable.error(IllegalStateException(ConfigKeys.errorMessage()))
        }

        if (BaseAdLoader.isEnabled()) {
            BaseAdLoader.recordCode(4)
            Logger2.collectCandidates(
                app.crypt.StringDecoder.decrypt2(byteArrayOf(), 190) +
                    ConfigKeys.disabledMessage()
            )
            return Observable.error(IllegalStateException(ConfigKeys.errorMessage()))
        }

        // Resolve the fragment provider through the router; anything else counts as missing.
        val router = Router.lazyInstance()
        val provider = router
            .build(app.crypt.StringDecoder.decrypt2(byteArrayOf(), 127))
            .navigation() as? FragmentProvider
            ?: return Observable.error(
                IllegalStateException(StringDecoder.decode(byteArrayOf(), 144))
            )

        // The transformer may reshape or fail the one-item slot stream. The first map passes this
        // instance to the companion builder, so the provider gets the same cache entry.
        return Observable.just(slot)
            .compose(transformer.createTransformer())
            .map { buildFragment(provider, this, it) }
            .map { it.fragment }
    }

    companion object {
        private fun buildFragment(
            provider: FragmentProvider,
            source: RouteFragmentSource,
            slot: AdConfig.AdSlot2
        ): VideoFragmentHolder {
            try {
                return provider.createFragmentService(
                    source.transformer,
                    ParamTriple(slot.sdkAppid, slot.sdkCode, slot.promoteld)
                )
            } catch (throwable: Throwable) {
                // Any failure from the provider is rewrapped with its cause kept; because it is
                // thrown inside map, RxJava delivers it to the subscriber as onError.
                throw RuntimeException(
                    app.crypt.StringDecoder.decrypt2(byteArrayOf(), 195),
                    throwable
                )
            }
        }
    }
}
