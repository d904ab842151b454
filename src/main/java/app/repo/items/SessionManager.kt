/*
 * Prefetches the stored key, the channel list for the settings' page index and the first channel's
 * first page inside CoroutineLauncher.launch. It assigns the four fields only after every fetch
 * returns, so readers see the previous values, or null, until then. clearSession drops only the
 * page and its channel token.
 */
package app.repo.items

import ads.cpu.feed.BaseItem
import app.coroutines.CoroutineLauncher
import app.hotnews.model.ChannelEntry
import app.nav.fragments.SettingsStore

/** Channels and a first page fetched ahead for the stored key; Catalog hands them out (the page only once). */
class SessionManager private constructor() {
    var sessionKey: String? = null
        private set
    var sessions: List<ChannelEntry>? = null
        private set
    var session: BaseItem? = null
        private set
    var sessionToken: String? = null
        private set

    fun clearSession() {
        session = null
        sessionToken = null
    }

    fun update() {
        CoroutineLauncher.launch {
            val repository = AssetRepository.instance
            val key = repository.readStoredValue()
            val channels = repository.fetchItems(SettingsStore.getInstance().pageIndex).payload
            val first = channels?.firstOrNull()
            // No channels, or an empty list, leaves both the page and the token null.
            val page = first?.let { repository.resolveEntry(it.text, it, 1).payload }
            sessionKey = key
            sessions = channels
            session = page
            sessionToken = first?.channel
        }
    }

    companion object {
        private val holder: SessionManager by lazy { SessionManager() }

        val instance: SessionManager
            @JvmName("sharedInstance") get() = holder

        @JvmStatic
        fun getInstance(): SessionManager = holder
    }
}
