/*
 * Runs one LoadRequest from a named source as a LifecycleController. An AdLoadTask, created the
 * first time host is read, does the loading and reports each AdEvent back through transition.
 * canStart checks the host's loader, the helper's ad set key and cancellation before letting the
 * loader render, and onStartWork then starts the host's load. Events that map to a load state are
 * wrapped in a StateEvent and handed to resultCallback. close also closes the host, which creates
 * the task if it did not exist yet.
 */
package app.download.task

import app.core2.BiValueConsumer
import app.core2.ValueConsumer
import app.ad.config.AdConfig
import app.feed.cards.model.StateEvent
import app.media.request.model.LoadRequest
import app.ad.core.service.manager.handle.Key
import app.media.request.model.NamedValue
import app.log.log
import app.ads.loading.task.AdLoadTask
import app.ads.loading.task.BaseAdTask
import app.ad.view2.AdEvent
import app.ad.view2.AdSlot2
import com.d.wa.StringDecoder

class SessionRequest(
    private val request: LoadRequest,
    private val source: NamedValue,
    private val resultCallback: ValueConsumer<StateEvent<LoadRequest>>,
) : LifecycleController(
    request.owner,
) {
    private val tag: String = StringDecoder.decrypt(byteArrayOf(), 81) + source.name + "]"

    private val sessionHolder: Lazy<BaseAdTask> = lazy {
        AdLoadTask(
            request,
            source,
            object : BiValueConsumer<AdEvent, String> {
                override fun accept(event: AdEvent, s: String) {
                    transition(event, s)
                }
            },
        )
    }

    override fun close() {
        super.close()
        host.close()
    }

    override fun canStart(): Boolean {
        val config = AdConfig.config
        config.log(tag, app.crypt.strings.codec.impl.StringDecoder.decrypt2(byteArrayOf(), 174))
        val loader: AdSlot2? = host.loader
        if (loader == null) {
            config.log(tag, app.crypt.strings.codec.impl.StringDecoder.decrypt2(byteArrayOf(), 38))
            return false
        }
        val key: Key? = helper.adSet
        if (key == null) {
            config.log(tag, StringDecoder.decrypt(byteArrayOf(), 172))
            return false
        }
        // The key is checked against this object's own toString text; a mismatch refuses the
        // start, just as a missing loader or key does.
        if (!key.matches(this.toString())) {
            config.log(tag, app.crypt.strings.codec.impl.StringDecoder.decrypt2(byteArrayOf(), 60))
            return false
        }
        // Cancellation is reported by throwing, not by returning false, and only after the three
        // earlier checks have passed.
        if (host.isCancelled) {
            throw Exception(StringDecoder.decrypt(byteArrayOf(), 3))
        }
        return loader.render(request, helper, host)
    }

    override fun onStartWork() {
        AdConfig.config.log(tag, StringDecoder.decrypt(byteArrayOf(), 7))
        host.startLoad()
    }

    override fun transition(event: AdEvent, s: String) {
        super.transition(event, s)
        // Events with no load-state mapping still reach the base transition but never reach
        // resultCallback.
        val state = event.toLoadState() ?: return
        resultCallback.accept(
            StateEvent(
                request,
                state,
                s,
            ),
        )
    }

    override val host: BaseAdTask
        get() = sessionHolder.value
}
