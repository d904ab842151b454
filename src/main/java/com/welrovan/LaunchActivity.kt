/*
 * Serves as the launch entry point and shows a splash fragment. onCreate clears the window
 * background before calling super, logs the application class name, and hands the intent to
 * LaunchRouter. It then logs analytics events when the intent's action and category, or a string
 * extra, match fixed values. Finally it makes the status bar transparent and puts the splash
 * fragment into the content container under a tag. onNewIntent stores the new intent before
 * routing, so handleIntent always reads the latest one.
 */
package com.welrovan

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.analytics.event.report.AnalyticsTracker
import app.common.util.FragmentSwitcher
import app.core2.Marker
import app.databinding2.SplashFragment
import app.crashreport.SystemBarHelper
import app.activity.stack.AppState
import app.framework.base.page.debug.log.Logger2
import app.router.launch.intent.LaunchRouter
import app.strings.codec.text.cipher.StringCipher
import com.qq.e.base.IStart
import com.text.decoder.StringDecoder

class LaunchActivity : AppCompatActivity(), Marker, IStart {

    /**
     * Returns a new SplashFragment on each call; onCreate calls it once per creation.
     */
    private fun createFragment(): Fragment {
        return SplashFragment()
    }

    /**
     * 将当前 Intent 交给路由分发
     */
    private fun handleIntent() {
        // A null intent is skipped, so nothing is routed.
        intent?.let {
            LaunchRouter.dispatch(this, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(null)
        super.onCreate(savedInstanceState)
        Logger2.log(StringDecoder.getLazyInstance(byteArrayOf(), 23), StringCipher.decrypt2(byteArrayOf(), 16) + AppState.utils.getApplication().getPackageManager().getApplicationInfo(packageName, 0).className)
        handleIntent()
        // Both the action and the category must match for the event to be logged.
        if (intent.action == StringCipher.decrypt2(byteArrayOf(), 202) && intent.categories.contains(StringCipher.decrypt2(byteArrayOf(), 159))) {
            AnalyticsTracker.logEvent(StringCipher.decrypt2(byteArrayOf(), 133), mapOf(StringCipher.decrypt2(byteArrayOf(), 42) to StringCipher.decrypt2(byteArrayOf(), 233)))
        }
        val extraValue = intent.getStringExtra(StringDecoder.getLazyInstance(byteArrayOf(), 142))
        // On a match, two separate events are logged, each with its own single-entry map.
        if (extraValue == StringCipher.decrypt2(byteArrayOf(), 174)) {
            AnalyticsTracker.logEvent(StringDecoder.getLazyInstance(byteArrayOf(), 202), mapOf(StringDecoder.getLazyInstance(byteArrayOf(), 136) to StringCipher.decrypt2(byteArrayOf(), 206)))
            AnalyticsTracker.logEvent(StringCipher.decrypt2(byteArrayOf(), 48), mapOf(StringCipher.decrypt2(byteArrayOf(), 135) to StringCipher.decrypt2(byteArrayOf(), 54)))
        }
        SystemBarHelper.instance.makeStatusBarTransparent(window)

        // android.R.id.content places the splash over the activity's whole content area.
        FragmentSwitcher.instance.openFragment(supportFragmentManager, createFragment(), android.R.id.content, StringCipher.decrypt2(byteArrayOf(), 18))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The intent must be replaced before handleIntent, which reads the activity's intent;
        // otherwise the router would see the old launch intent again.
        setIntent(intent)
        handleIntent()
    }
}
