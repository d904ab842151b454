/*
 * Builds a ListViewModel with a new ContentLoader when the requested class is assignable from it,
 * and throws IllegalArgumentException for any other class.
 */
package app.feature.list.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.store.loader.ContentLoader
import com.d.wa.StringDecoder

class ListViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ListViewModel::class.java)) {
            return ListViewModel(ContentLoader()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 246))
    }
}
