/*
 * Checks what ContentLoader and Catalog return when no content settings are stored.
 * loadPage("hot", 1) gives a result whose isNone is false. The PageRouter installed in
 * SettingsStore hears exactly one dispatch: index 3, the value AssetRepository has stored, and not
 * selected.
 */
package app.store.loader

import app.hotnews.model.PageRouter
import app.nav.fragments.SettingsStore
import app.repo.items.AssetRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentLoaderTest {
    @Test
    fun withoutContentSettingsPagesAndChannelsFailAndTheRouterHearsOfIt() {
        val heard = mutableListOf<Triple<Int, String, Boolean>>()
        SettingsStore.getInstance().fragmentRouter = object : PageRouter {
            override fun dispatchState(index: Int, key: String, isSelected: Boolean) {
                heard += Triple(index, key, isSelected)
            }
        }
        val page = runBlocking { ContentLoader().loadPage("hot", 1) }
        assertFalse(page.isNone())
        assertEquals(listOf(Triple(3, AssetRepository.instance.readStoredValue(), false)), heard)
        // Catalog's page 0 likewise gives a result whose isNone is false under the same empty
        // settings.
        assertFalse(runBlocking { Catalog().fetchItems(0) }.isNone())
    }
}
