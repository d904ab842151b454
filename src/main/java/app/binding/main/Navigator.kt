/*
 * Opens system screens from the application context and maps prompt values and MAC addresses to
 * display text. The two open methods build an Intent with FLAG_ACTIVITY_NEW_TASK and start it, and
 * the label and description methods are pure lookups.
 */
package app.binding.main

import android.content.Intent
import android.provider.Settings
import app.core5.FragmentHelper
import app.util.text.codec.core.TextDecoder
import com.d.wa.StringDecoder

object Navigator {
    fun openApp() {
        // The action string is decoded at call time. The new-task flag is required because the
        // Application context has no activity task to join.
        Intent(StringDecoder.decode(byteArrayOf(), 143)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also(FragmentHelper.getApplication()::startActivity)
    }

    fun openNetworkSettings() {
        FragmentHelper.getApplication().startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * uppercase() uses the invariant locale, so "a1:b2" becomes "A1:B2" on any device.
     */
    fun getLabel(macAddress: String): String = macAddress.uppercase()

    /**
     * Prompts listed in the same branch share one text, and any prompt not listed gets the else
     * text.
     */
    fun getDescription(prompt: BannerAdapter.PromptInfo): String = when (prompt) {
        BannerAdapter.PromptInfo.resolveEntry, BannerAdapter.PromptInfo.AdJsonFetcher -> TextDecoder.decode(byteArrayOf(), 202)
        BannerAdapter.PromptInfo.collectCandidates -> StringDecoder.decode(byteArrayOf(), 168)
        BannerAdapter.PromptInfo.lazyInstance, BannerAdapter.PromptInfo.listAll -> StringDecoder.decode(byteArrayOf(), 148)
        else -> StringDecoder.decode(byteArrayOf(), 33)
    }

    fun getLabel(prompt: BannerAdapter.PromptInfo): String = when (prompt) {
        BannerAdapter.PromptInfo.resolveEntry -> TextDecoder.decode(byteArrayOf(), 59)
        BannerAdapter.PromptInfo.AdJsonFetcher -> TextDecoder.decode(byteArrayOf(), 23)
        BannerAdapter.PromptInfo.collectCandidates -> StringDecoder.decode(byteArrayOf(), 110)
        BannerAdapter.PromptInfo.lazyInstance -> TextDecoder.decode(byteArrayOf(), 209)
        BannerAdapter.PromptInfo.listAll -> TextDecoder.decode(byteArrayOf(), 125)
        else -> StringDecoder.decode(byteArrayOf(), 225)
    }
}
