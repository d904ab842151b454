package app.common

import android.content.Context
import app.lifecycle.startup.AppContextHolder

object ContextProvider {
    @JvmStatic
    fun getContext(): Context = AppContextHolder.getContext()
}
