/*
 * AppContext.initialize hands the lazily created single AppStarter its application. attach opens a
 * private preferences file and switches the ready LiveData from false to true. Before that, and
 * for any missing key, decodeText returns an empty string.
 */
package app.init

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The start-up config values (text by key), readable once [AppContext.initialize] has run. */
class AppStarter private constructor() {
    private var store: SharedPreferences? = null
    private val ready = MutableLiveData(false)

    internal fun attach(application: Application) {
        store = application.getSharedPreferences("app_starter", Context.MODE_PRIVATE)
        // setValue must run on the main thread, so initialize must be called there.
        ready.value = true
    }

    fun decodeText(key: String): String = store?.getString(key, null) ?: ""

    fun observeReadyState(): LiveData<Boolean> = ready

    companion object {
        private val starter by lazy { AppStarter() }

        @JvmStatic
        fun getLazyInstance(): AppStarter = starter
    }
}

object AppContext {
    @JvmStatic
    fun initialize(application: Application) {
        AppStarter.getLazyInstance().attach(application)
    }
}
