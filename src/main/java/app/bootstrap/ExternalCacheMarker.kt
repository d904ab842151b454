package app.bootstrap

import android.content.Context

/** Whether the app's start-up settings were ready at launch, and the context they were read with. */
object ExternalCacheMarker {
    private var contextProvider: (() -> Context)? = null
    private var ready = false

    fun setContextProvider(provider: () -> Context) {
        contextProvider = provider
    }

    fun setReadyState(isReady: Boolean) {
        ready = isReady
    }

    fun isReady(): Boolean = ready
}
