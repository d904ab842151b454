/*
 * Resolves a Fragment for a tab type and passes it to a ValueConsumer wrapped in an ItemState.
 * loadFragment chooses one of two paths. One type is served synchronously from FragmentRouter.
 * Every other type is looked up in TabHelper, and its fragment Observable is awaited in the
 * activity's lifecycleScope. Failures are reported as ItemState kinds with separate decoded
 * labels, not as exceptions to the caller.
 */
package app.settings.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.core2.ItemState
import app.core2.ValueConsumer
import app.crypt.StringDecoder
import app.nav.fragments.FragmentRouter
import app.tabs2.TabHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrNull

class FragmentLoaderViewModel : ViewModel() {

    private suspend fun fetchFragment(activity: FragmentActivity, type: String): ItemState<Fragment> {
        val item = TabHelper.getItemByType(type)

        // Each failure gets its own label: no tab item, an observable that completes without
        // emitting, and an error thrown while waiting.
        val state = if (item == null) {
            ItemState.Factory.createWithKind(label = StringDecoder.decrypt2(byteArrayOf(), 20))
        } else {
            val observable = TabHelper.createFragmentObservable(activity, item)

            try {
                // awaitFirstOrNull suspends until the first emission. It returns null if the
                // observable completes empty and rethrows its error.
                val result = observable.awaitFirstOrNull<Fragment>()
                if (result != null) {
                    ItemState.Factory.createWithValue(result)
                } else {
                    ItemState.Factory.createWithKind(label = StringDecoder.decrypt2(byteArrayOf(), 47))
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                ItemState.Factory.createWithKind(label = com.d.wa.StringDecoder.decrypt(byteArrayOf(), 159))
            }
        }

        // Fallback state when no state was produced
        return state ?: ItemState.Factory.createWithKind(label = StringDecoder.decrypt2(byteArrayOf(), 115))
    }

    private fun fetchFragmentCallback(activity: FragmentActivity, type: String, callback: ValueConsumer<ItemState<Fragment>>) {
        // Requests page index 0 under a fixed decoded name. A null fragment becomes a labelled
        // kind state.
        val targetFragment = FragmentRouter.getInstance().createPageFragment(
            0,
            StringDecoder.decrypt2(byteArrayOf(), 24)
        )

        val state = if (targetFragment != null) {
            ItemState.Factory.createWithValue(targetFragment)
        } else {
            ItemState.Factory.createWithKind(label = com.d.wa.StringDecoder.decrypt(byteArrayOf(), 35))
        }

        callback.accept(state)
    }

    fun loadFragment(activity: FragmentActivity, type: String, callback: ValueConsumer<ItemState<Fragment>>) {
        when (type) {
            StringDecoder.decrypt2(byteArrayOf(), 39) -> {
                fetchFragmentCallback(activity, type, callback)
            }
            else -> {
                // lifecycleScope resumes on the main thread, so the callback arrives after
                // loadFragment returns. The synchronous branch calls it before returning.
                activity.lifecycleScope.launch {
                    callback.accept(fetchFragment(activity, type))
                }
            }
        }
    }

    companion object {
        @JvmField
        val tag = com.d.wa.StringDecoder.decrypt(byteArrayOf(), 77)
    }
}
