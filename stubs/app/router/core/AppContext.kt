// Stand-in for DRouter's entry point (com.didi.drouter.api.DRouter, not on Maven Central) under the name the app
// imports. Its service table is the one DRouter's Gradle plugin would generate from the tree's @Service classes; the
// tree declares no @Router pages, so a route finds only the targets registered at run time (app.view.TargetQuery).
package app.router.core

import android.content.Context
import android.os.Bundle
import app.chooser.ChooserController
import app.chooser.NavigationRequest
import app.router.result.NavigationResult

object AppContext {
    private val services = mapOf(
        "app.databinding.common.entry.FragmentEntry" to listOf("app.cache.clean.ui.FeatureServiceImpl"),
        "app.lib.common.service.NamedService" to
            listOf("app.fentavia.services.PrimaryService", "app.fentavia.services.SecondaryService"),
        "app.router.service.api.ServiceFactory" to listOf(
            "app.databinding.mapper.service.ContractServiceImpl", "app.databinding.mapper.service.MarkerServiceImpl"),
        "app.main.core.service.TabService" to listOf(
            "app.ad.fragment.AdFragmentService", "app.binding.bundle.AdConfig", "app.binding.mapper.TabServiceProvider"),
        "app.binding.feature.FeatureApi" to listOf("app.binding.main2.FeatureService", "app.ui.home.HomeService"),
    )

    @JvmStatic
    fun <T> loadServices(function: Class<T>) = ServiceLoader(function, services[function.name].orEmpty())

    @JvmStatic
    fun getLazyInstance(uri: String) = Request(uri)

    class ServiceLoader<T>(private val function: Class<T>, private val names: List<String>) {
        fun get(): T? = all().firstOrNull()

        fun all(): List<T> = names.mapNotNull { name ->
            try {
                Class.forName(name).getDeclaredConstructor().newInstance().takeIf { function.isInstance(it) }
                    ?.let { function.cast(it) }
            } catch (e: ReflectiveOperationException) {
                null
            }
        }
    }

    class Request(val uri: String) {
        val extras = Bundle()

        fun putString(key: String, value: String?) = apply { extras.putString(key, value) }

        /** Goes through the app's own route loader ([ChooserController]); only targets registered at run time are found. */
        fun start(context: Context, callback: (NavigationResult) -> Unit) {
            val request = NavigationRequest.of(uri).also { it.context = context; it.getExtras().putAll(extras) }
            ChooserController.create(request) { callback(NavigationResult(uri, it.fragment ?: it.view)) }.start()
        }
    }
}
