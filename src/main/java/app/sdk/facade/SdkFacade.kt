/*
 * Stateless pass-through that forwards lifecycle calls and the app id and channel reads to
 * ServiceHub.
 */
package app.sdk.facade

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.sdk.core.service.ServiceHub

object SdkFacade {
    fun load() {
        ServiceHub.load()
    }

    fun stop() {
        ServiceHub.stop()
    }

    fun attach(activity: FragmentActivity) {
        // Throws ClassCastException unless the activity is an AppCompatActivity.
        ServiceHub.attach(activity as AppCompatActivity)
    }

    fun reset() {
        ServiceHub.reset()
    }

    fun getAppId(): String {
        return ServiceHub.appId
    }

    fun getChannel(): String {
        return ServiceHub.channel
    }
}
