package app.assets.feature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bootstrap.AppSdk
import app.cache.store.KvStore

/** Feature switches the diagnostics screen reports: the native-banner switch (kept in the KV store) and the login channel. */
object FeatureSwitches {
    private val nativeBanner by lazy { MutableLiveData(KvStore.getBoolean("native_banner")) }

    fun enableNativeBanner(): LiveData<Boolean> = nativeBanner

    fun loginChannel(): String = AppSdk.getChannel()
}
