package app.base.foundation.kit.diag.monitor

import android.content.Context
import app.crashreport.CrashHandler

/** Start-up diagnostics: uncaught crashes are written to a crash log. */
object DiagnosticsMonitor {
    @JvmStatic
    fun install(context: Context) {
        CrashHandler.install()
    }
}
