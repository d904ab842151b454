/*
 * Keeps one SessionInfo and one SessionDetail, made with the holder on the first getInstance call
 * and returned as the same objects on every later call, so changes made through them are shared.
 */
package app.platform.core.user.session

import app.feed.cards.model.SessionInfo
import app.platform.core.user.session.model.detail.SessionDetail

/** Holds the session the app runs in while in the foreground. */
class ForegroundSessionHolder private constructor() {
    private val sessionInfo = SessionInfo()
    private val sessionDetail = SessionDetail()

    fun getSessionInfo(): SessionInfo = sessionInfo

    fun getSessionDetail(): SessionDetail = sessionDetail

    companion object {
        private val holder by lazy { ForegroundSessionHolder() }

        @JvmStatic
        fun getInstance(): ForegroundSessionHolder = holder
    }
}
