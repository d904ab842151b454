package app.refresh.scheduler

/** The SDK's refresh service; start-up holds it lazily and calls nothing on it yet. */
object RefreshController
