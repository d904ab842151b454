package app.startup

import android.content.Context
import android.content.Intent
import com.velverex.SettingsActivity

/** Opens the settings screen the options list offers when the config asks for it. */
object StartupInitializer {
    @JvmField
    val instance = this

    fun initPrimary(context: Context) {
        context.startActivity(Intent(context, SettingsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
