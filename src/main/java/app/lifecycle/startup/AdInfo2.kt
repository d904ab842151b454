package app.lifecycle.startup

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/** RxJava's global error handler: logs errors no subscriber handled instead of crashing. */
class AdInfo2 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.w("RxJava", "undelivered error", t)
    }
}
