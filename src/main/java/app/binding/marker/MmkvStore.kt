package app.binding.marker

import app.crypt.StringDecoder
import com.tencent.mmkv.MMKV

class MmkvStore : BindingMarker {
    val mmkvLazy = lazy { MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), 248), MMKV.MULTI_PROCESS_MODE) }

    companion object {
        // Decoded at class load; the value is not kept
        init {
            StringDecoder.decode(byteArrayOf(), 202)
        }
    }
}
