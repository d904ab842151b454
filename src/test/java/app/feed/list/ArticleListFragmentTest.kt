/*
 * Checks what happens when the article list fragment's view is destroyed and recreated through the
 * back stack. The new RecyclerView must get a new adapter, not the one bound to the old view.
 */
package app.feed.list

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ads.cpu.feed.BaseItem
import app.core2.ItemState
import app.hotnews.model.HotItem
import app.ui.tabbedpages.ArticleListViewModel
import app.ui.tabbedpages.ArticleListViewModelFactory
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArticleListFragmentTest {
    @Test
    fun aRecreatedViewGetsAnAdapterOfItsOwn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Seeds the activity-scoped view model's loader with one hot item before the fragment is
        // added, so the list has data when it binds.
        ViewModelProvider(activity, ArticleListViewModelFactory()).get(ArticleListViewModel::class.java).loaderFor(null)
            .resultLiveData.value = ItemState.createWithValue(BaseItem("news").apply { items = listOf(HotItem().apply { title = "A" }) })
        val list = ArticleListFragment.newInstance("news")
        val fm = activity.supportFragmentManager
        fm.beginTransaction().add(android.R.id.content, list).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val first = list.binding.recyclerView.adapter
        assertNotNull(first)
        // Replacing with a back stack entry destroys the list's view but keeps the fragment;
        // popping brings the view back.
        fm.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        // commit only schedules the transaction, so it is run here before the back stack is
        // popped.
        fm.executePendingTransactions()
        fm.popBackStackImmediate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotSame(first, list.binding.recyclerView.adapter)
    }
}
