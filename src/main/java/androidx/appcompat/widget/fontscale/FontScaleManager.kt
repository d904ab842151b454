package androidx.appcompat.widget.fontscale

import androidx.lifecycle.MutableLiveData

/** The user's text size level for content pages (0 regular, 1 large, 2 extra large), observable. */
class FontScaleManager private constructor() {
    val fontScaleLiveData = MutableLiveData(0)

    var fontLevel: Int
        get() = fontScaleLiveData.value ?: 0
        set(value) {
            fontScaleLiveData.value = value
        }

    companion object {
        private val manager = FontScaleManager()

        @JvmStatic
        fun getInstance(): FontScaleManager = manager
    }
}
