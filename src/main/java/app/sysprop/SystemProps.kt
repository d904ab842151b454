package app.sysprop

import android.os.Build
import app.core.device.common.util.BaseAdLoader

/** Reads the device's build properties. */
class SystemProps {
    /** The build's display id, read from the system property when it can be, else from [Build]. */
    fun getBestProperty(): String = BaseAdLoader.getSystemProperty("ro.build.display.id").ifEmpty { Build.DISPLAY }
}
