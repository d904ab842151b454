/*
 * Hands out the application, context and Gson held by an AppModule. The builder must get its
 * module before build, which otherwise throws.
 */
package app.di

import android.app.Application
import android.content.Context
import com.google.gson.Gson

/** The app's object graph, built from [AppModule] by [ComponentFactory]. */
class AppComponent(private val module: AppModule) {
    /**
     * Gson is read from the module once, on first use, and then kept.
     */
    private val gson: Gson by lazy { module.gson }

    fun application(): Application = module.application

    fun context(): Context = module.context

    fun gson(): Gson = gson
}

object ComponentFactory {
    @JvmStatic
    fun builder() = Builder()

    class Builder {
        private var module: AppModule? = null

        fun appModule(appModule: AppModule) = apply { module = appModule }

        fun build() = AppComponent(module!!)
    }
}
