/*
 * Declares the calls only. Progress for a started or created task comes back as
 * StateEvent<LoadRequest> values passed to the caller's ValueConsumer.
 */
package app.ad.core.service.manager

import android.content.Context
import app.ad.core.service.manager.handle.Handle
import app.ad.core.service.manager.handle.Key
import app.feed.cards.model.BasePresenter
import app.core2.ItemState
import app.core2.ValueConsumer
import app.feed.cards.model.StateEvent
import app.media.request.model.LoadRequest

/** Loads and shows ad slots by their feed url (implemented by app.download.task.TaskManagerImpl). */
interface TaskController {
    fun getTaskId(key: String): Int
    fun pauseAll()
    fun deleteTask(key: String)
    fun resetState()
    fun startTask(request: LoadRequest, consumer: ValueConsumer<StateEvent<LoadRequest>>): Boolean
    fun checkPendingTask()
    /**
     * Takes a Context, unlike the other calls keyed by a string.
     */
    fun queryTaskState(context: Context, key: String): ItemState<BasePresenter>
    fun stopAll()
    fun resumeAll()
    fun startTaskById(url: String): Boolean
    /**
     * Where startTask returns a Boolean, this returns a Handle tied to the given Key, or null.
     */
    fun createTask(request: LoadRequest, key: Key, consumer: ValueConsumer<StateEvent<LoadRequest>>): Handle?
}
