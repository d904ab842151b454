/*
 * Serves channel lists and single items from SessionManager's cache when its session key equals
 * AssetRepository's stored value, and otherwise delegates to AssetRepository. A cached list also
 * needs the requested index to match the stored page index. A cached single item needs the entry's
 * channel to match the session token.
 */
package app.store.loader

import app.nav.fragments.SettingsStore
import app.hotnews.model.ChannelEntry
import app.core2.ItemState
import ads.cpu.feed.BaseItem
import app.repo.items.AssetRepository
import app.repo.items.SessionManager
import app.util.text.codec.strings.StringDecoder

class Catalog {

    suspend fun fetchItems(index: Int): ItemState<List<ChannelEntry>> {
        val sessionKey = SessionManager.instance.sessionKey
        // Serve the cached channels when they belong to the stored key and the current page
        if (sessionKey == AssetRepository.instance.readStoredValue() &&
            index == SettingsStore.getInstance().pageIndex
        ) {
            val channels = SessionManager.instance.sessions
            // A null or empty cached list falls through to the repository instead of returning an
            // empty result.
            if (!channels.isNullOrEmpty()) return ItemState.createWithValue(channels)
        }
        return AssetRepository.instance.fetchItems(index)
    }

    suspend fun fetchPage(key: String, entry: ChannelEntry?, index: Int): ItemState<BaseItem> {
        // A null entry can only match when sessionToken is also null, since entry?.channel is then
        // null.
        val sessionKey = SessionManager.instance.sessionKey
        // A cached item is handed out only once, then the session is cleared
        if (sessionKey == AssetRepository.instance.readStoredValue() &&
            entry?.channel == SessionManager.instance.sessionToken
        ) {
            val catalog = SessionManager.instance.session
            if (catalog != null) {
                SessionManager.instance.clearSession()
                return ItemState.createWithValue(catalog)
            }
        }
        return AssetRepository.instance.resolveEntry(key, entry, index)
    }

    suspend fun fetchDetail(entry: ChannelEntry): BaseItem? {
        return AssetRepository.instance.queryWith(entry)
    }

    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 81)
    }
}
