package app.media.request.model

/** The states an ad load request reports to its listeners. */
enum class AdLoadState {
    LOADED,
    SHOWN,
    SUCCESS,
    FAILED,
    SKIPPED,
    CANCELLED,
    DISMISSED,
    CLOSED,
    REMOVED,
    DISABLED,
    DESTROYED,
    BLOCKED,
}
