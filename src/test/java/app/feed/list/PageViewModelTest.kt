/*
 * Checks how the page view model inserts ad entries into loaded pages, depending on the keepAlive
 * setting.
 */
package app.feed.list

import ads.cpu.feed.ItemEntry
import app.nav.fragments.SettingsStore
import app.store.loader.Catalog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PageViewModelTest {
    private fun adAt(list: List<Any>) = list.indices.filter { list[it] is ItemEntry }

    @Test
    fun adEntriesFollowEachPageAndTheirPlaceCarriesOverToTheNextPage() {
        val context = RuntimeEnvironment.getApplication()
        val loader = PageViewModel(Catalog())
        // With keepAlive true, no ad entry is inserted at all.
        val store = SettingsStore.getInstance().apply { startPage = 1; pageSize = 3; keepAlive = true }
        assertEquals(emptyList<Int>(), adAt(loader.insertAds(context, true, List(5) { "n$it" })))

        store.keepAlive = false
        // With keepAlive false, startPage 1 and pageSize 3 put entries at 1 and 5. The next four
        // items get one at 2 as the count carries over.
        assertEquals(listOf(1, 5), adAt(loader.insertAds(context, true, List(5) { "n$it" })))
        assertEquals(listOf(2), adAt(loader.insertAds(context, false, List(4) { "m$it" })))
    }
}
