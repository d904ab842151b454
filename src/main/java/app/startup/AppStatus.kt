package app.startup

import app.session.store.SessionManager

/** Whether the session config puts the app in its restricted mode (flag A). */
object AppStatus {
    @JvmStatic
    fun isBlocked(): Boolean = SessionManager.getInstance().getTertiaryItem()?.isFlagAEnabled() == true
}
