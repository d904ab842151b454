package app.ads.loader

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.analytics.RequestController
import app.core2.ValueConsumer
import app.feed.cards.model.StateEvent
import app.media.request.model.LoadRequest

/** Starts ad requests that have no slot of their own: queued loads, or full-screen ads shown over the activity. */
class ActivityLauncher private constructor() {
    fun openUrl(url: String, listener: ValueConsumer<StateEvent<LoadRequest>>) {
        RequestController.getInstance().enqueueUrl(url, listener)
    }

    fun openUrlDirect(context: Context, url: String, show: Boolean, listener: ValueConsumer<StateEvent<LoadRequest>>) {
        if (show && context is Activity && context is LifecycleOwner) {
            RequestController.getInstance().showInActivity(url, context, context, listener)
        } else {
            openUrl(url, listener)
        }
    }

    companion object {
        val instance by lazy { ActivityLauncher() }

        /** Queues a load for each of [urls]. */
        fun openUrls(context: Context, vararg urls: String) {
            urls.forEach { RequestController.getInstance().enqueueDefault(it) }
        }
    }
}
