/*
 * Gives lazy access to a shared KvStore and its MmkvStore; init sets up MMKV with the context.
 */
package app.binding.marker

import android.content.Context
import app.crypt.StringDecoder
import com.tencent.mmkv.MMKV

class KvStore : BindingMarker {
    val mmkvStoreLazy = lazy { MmkvStore() }

    companion object {
        val storeLazy = lazy { KvStore() }

        // Decoded at class load; the value is not kept
        init {
            StringDecoder.decode(byteArrayOf(), 74)
        }

        @JvmStatic
        fun init(context: Context) {
            // A set root directory means MMKV is already initialized, so repeat calls do nothing.
            if (MMKV.getRootDir().isNullOrEmpty()) {
                MMKV.initialize(context);
            }
        }

    }
}
