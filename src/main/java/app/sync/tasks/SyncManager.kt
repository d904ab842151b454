package app.sync.tasks

import app.sync.work.SyncWorker

/** Starts the background sync: [SyncWorker]'s network-time refresh, which re-schedules itself until it succeeds. */
class SyncManager private constructor() {
    fun startFlush() = SyncWorker.enqueueWork()

    companion object {
        val instance by lazy { SyncManager() }
    }
}
