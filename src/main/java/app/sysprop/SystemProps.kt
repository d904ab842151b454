package app.sysprop

import android.os.Build
import app.device.rom.RomChecker

/** The system's own version property: the ROM's version when a known ROM is found, else the build's display id. */
class SystemProps {
    fun getBestProperty(): String = RomChecker.getLastPropValue()?.takeIf { it.isNotEmpty() } ?: Build.DISPLAY
}
