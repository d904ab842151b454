/*
 * Runs the home screen: setupContent clears the window background, applies a ROM adjustment, adds
 * the tab fragment and registers it with the click tracker, then starts the startup ad tasks.
 * setupStartupTasks reads a countdown length from configuration, then either requests two ads at
 * once or starts a countdown whose callback logs through the ad facade. The back key only finishes
 * the activity on a second press within two seconds, using lastBackPressTime as shared state.
 * onDestroy releases the click tracker that setupContent registered the fragment with.
 */
package com.home

import android.view.KeyEvent
import app.events.listener.DefaultEventHandler
import app.ads.lifecycle.LifecycleAdFacade
import app.init.AppStarter
import app.core.home.tabs.TabFragmentFactory
import app.activity.stack.AppState
import app.fragment.clicktrack.ViewClickTracker
import app.screen.CountdownTimer
import app.screen.ToastUtils
import app.core.util.view.rom.RomHelper
import app.ui.dialog2.FragmentMarker
import app.lifecycle.startup.BaseFragmentActivity
import ads.sdk.internal.launch.SdkManager
import app.strings.codec.text.cipher.StringCipher
import com.adsdk.bridge.NativeAdBridge
import com.text.decoder.StringDecoder
import java.util.concurrent.TimeUnit

class HomeActivity : BaseFragmentActivity(), FragmentMarker {
    /**
     * Time of the last back press that showed the toast; starting at 0 means the first press
     * always falls outside the two-second window.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Called from the countdown callback; the remaining value is ignored and only the activity is
     * passed on to logAll.
     */
    private fun onExitTimeout(activity: HomeActivity, remaining: Long?) {
        LifecycleAdFacade.getInstance().logAll(activity, StringCipher.decrypt2(byteArrayOf(), 143), StringDecoder.getLazyInstance(byteArrayOf(), 235))
    }

    private fun setupStartupTasks() {
        if (SdkManager.getInstance().isDebugMode()) {
            NativeAdBridge.enableDebugLog(StringDecoder.getLazyInstance(byteArrayOf(), 109))
        }
        // Set to 1 when either placement reports it can be shown; it chooses between the countdown
        // branch and the immediate ads below.
        var s = 0
        if (LifecycleAdFacade.getInstance().canShow(StringDecoder.getLazyInstance(byteArrayOf(), 93)) || LifecycleAdFacade.getInstance().canShow(StringDecoder.getLazyInstance(byteArrayOf(), 192))) {
            s = 1
        }
        // 配置值无法解析为整数时不做处理
        val countdownSeconds = AppStarter.getLazyInstance().decodeText(StringDecoder.getLazyInstance(byteArrayOf(), 161)).toIntOrNull() ?: -1
        // Neither ads nor countdown run past this point on a bad value. For example, text "abc"
        // gives null, then -1, and returns here, while "5" gives 5. A configured -1 is treated the
        // same way.
        if (countdownSeconds == -1) return

        if (s == 0) {
            LifecycleAdFacade.getInstance().showAd(this, StringDecoder.getLazyInstance(byteArrayOf(), 12), DefaultEventHandler())
            LifecycleAdFacade.getInstance().showAd(this, StringCipher.decrypt2(byteArrayOf(), 207), DefaultEventHandler())
        }
        else {
            val countdownTimer = CountdownTimer(this)
            // For example, a countdownSeconds of 5 starts a five-second countdown whose callback
            // forwards to onExitTimeout.
            countdownTimer.startCountdown(countdownSeconds.toLong(), TimeUnit.SECONDS) { remaining ->
                onExitTimeout(
                    this,
                    remaining
                )
            }
        }
    }

    override fun setupContent() {
        window.setBackgroundDrawable(null)
        RomHelper.adjustForRom(this)
        val mainHomeFragment = TabFragmentFactory.getLazyInstance()
        AppState.utils.addFragment(this, mainHomeFragment)
        ViewClickTracker.instance.trackFragment(
            mainHomeFragment,
            mainHomeFragment.javaClass.name
        )
        // Runs only after the home fragment is added and tracked.
        setupStartupTasks()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the tracker after super.onDestroy, pairing with the trackFragment call in
        // setupContent.
        ViewClickTracker.instance.release()
        if (SdkManager.getInstance().isDebugMode()) {
            NativeAdBridge.reportDestroy(StringCipher.decrypt2(byteArrayOf(), 17))
        }
    }

    // 两秒内连续按两次返回键才退出
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val currentTime = System.currentTimeMillis()
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, presses at 10000 and 11500 ms differ by 1500, which is under 2000, so
            // the activity finishes. A second press at 12500 would instead show the toast and
            // reset the time.
            if (currentTime - lastBackPressTime < 2000) {
                finish()
            } else {
                ToastUtils.instance.showToast(StringDecoder.getLazyInstance(byteArrayOf(), 241))
                lastBackPressTime = System.currentTimeMillis()
            }
            // The back key is consumed in both branches, so default back handling never runs;
            // other keys go to the superclass.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
