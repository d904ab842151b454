package app.diagnostics

import android.os.Build

/** Collects the device facts sent along with tracked events; [full] adds the build's fingerprint and id. */
object DiagnosticsCollector {
    @JvmStatic
    fun collectInfo(full: Boolean): HashMap<String, String> {
        val info = hashMapOf(
            "brand" to Build.BRAND.orEmpty(),
            "model" to Build.MODEL.orEmpty(),
            "sdk" to Build.VERSION.SDK_INT.toString(),
        )
        if (full) {
            info["fingerprint"] = Build.FINGERPRINT.orEmpty()
            info["build_id"] = Build.ID.orEmpty()
        }
        return info
    }
}
