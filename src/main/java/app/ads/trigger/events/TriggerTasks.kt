package app.ads.trigger.events

import android.app.Activity
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.analytics.RequestController
import app.events.listener.DefaultEventHandler
import app.media.request.model.AdLoadState
import app.media.request.model.LoadRequest
import app.permission.flow.FlowConfig
import app.permission.flow.observeActiveState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

/** Shows the scene's ad over the owner's activity; reports true once it closed, false when none could show. */
internal class ShowAndLoadTask(
    private val owner: LifecycleOwner,
    private val scene: String,
    private val consumer: Consumer<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity: Activity? = (owner as? Fragment)?.activity ?: owner as? Activity
        if (activity == null) {
            consumer.accept(false)
            return
        }
        RequestController.getInstance().showInActivity(scene, activity, owner) { event ->
            when (event.state) {
                AdLoadState.CLOSED, AdLoadState.DISMISSED -> {
                    consumer.accept(true)
                    RequestController.getInstance().enqueueDefault(scene)
                }
                AdLoadState.FAILED, AdLoadState.SKIPPED, AdLoadState.CANCELLED -> consumer.accept(false)
                else -> Unit
            }
        }
    }
}

/** Passes on whether the scene ad ended shown (stopped) or failed. */
internal class PermissionCallback(private val target: MutableLiveData<Boolean>) : DefaultEventHandler() {
    override fun onStop(request: LoadRequest) {
        super.onStop(request)
        target.postValue(true)
    }

    override fun onError(request: LoadRequest) {
        super.onError(request)
        target.postValue(false)
    }
}

/** Once the fragment is resumed, shows the manager's scene ad in it. */
internal class FragmentTaskProvider(private val target: Fragment, private val manager: EventTriggerManager) : () -> FlowConfig {
    override fun invoke(): FlowConfig {
        val state = MutableLiveData<Boolean>()
        target.lifecycleScope.launchWhenResumed {
            EventTriggerManager.runShowAndLoad(manager, EventTriggerManager.getLogTag(manager), target, Consumer { state.value = it })
        }
        return FlowConfig("fragment", -1, true, state.asFlow())
    }
}

/** Once the parent fragment is resumed, shows its event scene ad right away (no wait). */
internal class PermissionStateFactory(private val parent: Fragment, private val manager: EventTriggerManager) : () -> FlowConfig {
    override fun invoke(): FlowConfig {
        val state = MutableLiveData<Boolean>()
        parent.lifecycleScope.launchWhenResumed {
            EventTriggerManager.runRefreshAsync(manager, false, 0L, parent, Consumer { state.postValue(it) })
        }
        return FlowConfig("fragment_session", -1, true, state.asFlow())
    }
}

/** Once the activity is resumed, asks for the app's live wallpaper and waits for its active state. */
internal class ResumeCheckStateFactory(private val activity: FragmentActivity, private val manager: EventTriggerManager) : () -> FlowConfig {
    override fun invoke(): FlowConfig {
        val state = MutableLiveData<Boolean>()
        EventTriggerManager.loggerOf(manager).log("watch " + activity.javaClass.simpleName)
        activity.lifecycleScope.launchWhenResumed { observeActiveState(activity, state) }
        return FlowConfig("activity_watch", -1, true, state.asFlow(), true)
    }
}

/** Done at once. */
internal class EmptyStateProvider private constructor() : () -> FlowConfig {
    override fun invoke() = FlowConfig("empty", 0, false, flowOf(true))

    companion object {
        val instance = EmptyStateProvider()
    }
}

/** Nothing to wait for and nothing to run. */
internal class NoopStateProvider private constructor() : () -> FlowConfig {
    override fun invoke() = FlowConfig("noop", -1, false, emptyFlow<Boolean>())

    companion object {
        val instance = NoopStateProvider()
    }
}

/** Done at once, with no result. */
internal class NullStateProvider private constructor() : () -> FlowConfig {
    override fun invoke() = FlowConfig("null", 0, false, flowOf(null))

    companion object {
        val instance = NullStateProvider()
    }
}
