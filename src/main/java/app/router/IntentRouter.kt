/*
 * Routes launches to startup work and to the home screen. handleIntent runs
 * StartupInitializer.enableIfSupported only on Android O and above. checkIntent builds an intent
 * for HomeActivity, carries over the URI data of the incoming intent, and starts it at once.
 * getActivityClass reports LaunchActivity, a different class from the one checkIntent starts.
 */
package app.router

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import app.util.Logger2
import app.core2.ValueConsumer
import app.startup2.StartupInitializer
import app.router.api.provider.ActivityBridge
import com.home.HomeActivity
import com.welrovan.LaunchActivity
import com.text.codec.StringDecoder

class IntentRouter : ActivityBridge {

    override fun handleIntent(context: Context, currentIntent: Intent?): Int {
        Logger2.log(StringDecoder.decode(byteArrayOf(), 212))
        // 0 when the startup work ran, -1 on versions below Android O
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On older versions this step is skipped entirely, and the caller only sees the -1
            // result.
            StartupInitializer.enableIfSupported(context)
            0
        } else {
            -1
        }
    }

    override fun isSupported(): Boolean {
        return true
    }

    override fun checkAvailability(context: Context, callback: ValueConsumer<Boolean>) {
    }

    override fun getActivityClass(): Class<*> {
        return LaunchActivity::class.java
    }

    override fun checkIntent(context: Context, currentIntent: Intent?): Int {
        val intent: Intent = Intent(context, HomeActivity::class.java)

        // Both the incoming intent and its data may be null; in either case HomeActivity starts
        // with no data URI.
        if (currentIntent != null) {
            val uri = currentIntent.data
            if (uri != null) {
                intent.setData(uri)
            }
        }

        // An Application context has no activity task of its own, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it; an Activity context launches into
        // its existing task.
        if (context is Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        context.startActivity(intent)
        // The result is 0 whenever startActivity returns without throwing.
        return 0
    }
}
