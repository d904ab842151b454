/*
 * Drives LocationPromptFragment in a FragmentActivity, with the connectivity, Wi-Fi and location
 * managers registered under the names the fragment looks up, and reads its view model and its
 * title and subtitle text. Online but not on Wi-Fi, the fragment fills three summary rows and six
 * detail rows. With the network name unreadable, the permission granted and location off, the
 * subtitle offers the location settings. When offline, the title links to the wireless settings
 * screen.
 */
package app.databinding3

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.location.LocationManager
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.binding.main.BannerAdapter
import app.binding.main.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationPromptFragmentTest {

    // The services are looked up under hidden names; here their stand-in placeholders name them.
    private fun services(): android.app.Application {
        val app = RuntimeEnvironment.getApplication()
        val shadow = shadowOf(app)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The same connectivity manager answers under all four names, so each of these look-ups
        // gets it.
        listOf("StringDecoder.decode#62", "StringDecoder.decode#25", "StringDecoder.decode#142", "StringDecoder.decode#244")
            .forEach { shadow.setSystemService(it, connectivity) }
        shadow.setSystemService("StringDecoder.decrypt#66", app.getSystemService(WifiManager::class.java))
        shadow.setSystemService("StringCodec.decrypt2#16", app.getSystemService(LocationManager::class.java))
        return app
    }

    @Test
    fun showsTheNetworkSummaryAndDetails() {
        services()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LocationPromptFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Polls for up to ten seconds until the detail rows appear, draining the main looper every
        // 20 ms so work posted back to it runs.
        val end = System.currentTimeMillis() + 10_000
        while (fragment.viewModel.detailItems.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // Read after the wait: the summary holds three rows with titles in a fixed order.
        val summary = fragment.viewModel.items.value!!
        assertEquals(3, summary.size)
        assertEquals(listOf("StringDecoder.decrypt2#243", "StringDecoder.decrypt2#101", "StringDecoder.decrypt2#153"), summary.map { it.title })
        // not on Wi-Fi: the detail rows say so; no scan yet, so no channel rows
        val details = fragment.viewModel.detailItems.value!!
        assertEquals("StringCipher.decrypt#168", details[0].value)
        assertEquals(6, details.size)
        // connected: the title names the Wi-Fi state
        val state = BannerAdapter.getInstance().getCurrentItem()
        assertEquals(Navigator.getDescription(state), fragment.binding.titleView.text.toString())
    }

    @Test
    fun unknownNetworkNameWithPermissionButLocationOffOffersTheLocationSettings() {
        val app = services()
        val info = org.robolectric.shadows.ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("StringCodec.decrypt2#76") // the name reads as unknown without location
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        // With the permission granted, location being off is what remains to explain the
        // unreadable name.
        shadowOf(app).grantPermissions("StringDecoder.decrypt2#70")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LocationPromptFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling runs the posted UI update that sets the subtitle.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("StringCodec.decrypt2#99", fragment.binding.subtitleView.text.toString())
        (fragment.binding.subtitleView.text as android.text.Spanned)
            .getSpans(0, 1, android.text.style.ClickableSpan::class.java)[0].onClick(fragment.binding.subtitleView)
        // Clicking the first clickable span of the subtitle starts an activity for a result, whose
        // action is compared here.
        assertEquals("StringDecoder.decode#56", shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun offlineOffersTheNetworkSettings() {
        val app = services()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        // With the default network inactive and no active network info, the device reads as
        // offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LocationPromptFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("StringDecoder.decrypt2#135", fragment.binding.subtitleView.text.toString())
        assertEquals("StringDecoder.decrypt2#124", fragment.binding.titleView.text.toString())
        val span = (fragment.binding.titleView.text as android.text.Spanned)
            .getSpans(0, 1, android.text.style.ClickableSpan::class.java)[0]
        // Clicking the title's span starts the wireless settings screen, which shows up among the
        // activities the app started.
        span.onClick(fragment.binding.titleView)
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }
}
