/*
 * The when covers only five outcomes, so REQUEST and CLICK are never dispatched from here.
 */
package app.ads.loader

import app.core2.ValueConsumer
import app.feed.cards.model.StateEvent
import app.media.request.model.AdLoadState
import app.media.request.model.LoadRequest

/** Turns the states a request reports into [ResultSource] steps and hands them to [dispatch] under [key]. */
class ResultDispatcher(
    private val key: String,
    private val dispatch: (String, ResultSource, LoadRequest) -> Unit
) : ValueConsumer<StateEvent<LoadRequest>> {
    override fun accept(event: StateEvent<LoadRequest>) {
        val source = when (event.state) {
            AdLoadState.LOADED -> ResultSource.LOADED
            AdLoadState.SHOWN -> ResultSource.SHOW
            AdLoadState.SUCCESS -> ResultSource.REWARD
            // All four ending states collapse to CLOSE; FAILED, SKIPPED and any state not listed
            // become FAIL.
            AdLoadState.DISMISSED, AdLoadState.CLOSED, AdLoadState.REMOVED, AdLoadState.DESTROYED -> ResultSource.CLOSE
            else -> ResultSource.FAIL
        }
        // Every call passes the same key given at construction, together with the event's payload.
        dispatch(key, source, event.payload)
    }
}
