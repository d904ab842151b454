/*
 * Builds a preference screen from R.xml.pz, wiring two switches to companion handlers and two
 * check boxes to this fragment's onPreferenceClick. Each switch starts checked when its stored
 * timestamp in MmkvStore lies within 24 hours of now. Toggling a switch stores the current time,
 * or 0 when it is unchecked, and sends a screen event to AnalyticsTracker. A check box click whose
 * key matches one of two decoded strings opens a destination through navigateWithString. Every
 * click listener returns false, so the library's own click handling continues.
 */
package app.ui.settings

import android.os.Bundle

import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat

import com.d.wa.StringCipher
import com.shjdha.android.R

import java.util.concurrent.TimeUnit

import app.kvstore.MmkvStore
import app.startup.navigateWithString
import app.bootstrap.AnalyticsTracker
import app.util.text.codec.crypt.StringDecoder

/**
 * SettingsFragment
 * Preference screen with two switches, shown as on while they were enabled
 * within the last 24 hours, and two check boxes whose clicks go to [onPreferenceClick].
 */
class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 141)

        @JvmStatic
        fun newInstance(): SettingsFragment = SettingsFragment()

        /** Stores the enable time (or 0 when switched off) and reports the new state */
        private fun onLoggingToggled(preference: SwitchPreferenceCompat?, rawItem: Preference?): Boolean {
            // isChecked is read after the switch's own click handling has already flipped it, so
            // true means the user just turned it on.
            if (preference?.isChecked == true) {
                MmkvStore.getInstance().setStartTime(System.currentTimeMillis())
                AnalyticsTracker.trackScreen(StringDecoder.decode(byteArrayOf(), 7))
            } else {
                MmkvStore.getInstance().setStartTime(0L)
                AnalyticsTracker.trackScreen(StringDecoder.decode(byteArrayOf(), 71))
            }
            // Returning false leaves the click unconsumed, so the preference library goes on with
            // its normal handling after this listener.
            return false
        }

        /** Stores the enable time (or 0 when switched off) and reports the new state */
        private fun onTrackingToggled(preference: SwitchPreferenceCompat?, rawItem: Preference?): Boolean {
            // Follows the same pattern as onLoggingToggled, but the timestamp is written through
            // setRetryDelay and the event strings differ.
            if (preference?.isChecked == true) {
                MmkvStore.getInstance().setRetryDelay(System.currentTimeMillis())
                AnalyticsTracker.trackScreen(StringCipher.decode(byteArrayOf(), 73))
            } else {
                MmkvStore.getInstance().setRetryDelay(0L)
                AnalyticsTracker.trackScreen(StringDecoder.decode(byteArrayOf(), 240))
            }
            return false
        }
    }

    /** Preference keys */
    private val shareKey: String
        get() = StringDecoder.decode(byteArrayOf(), 75)
    /**
     * Like the other keys, this one is decoded again on every read rather than cached.
     */
    private val clearKey: String
        get() = StringDecoder.decode(byteArrayOf(), 100)
    private val loggingKey: String
        get() = StringCipher.decode(byteArrayOf(), 223)
    private val trackingKey: String
        get() = StringDecoder.decode(byteArrayOf(), 88)


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(StringDecoder.decode(byteArrayOf(), 219))
        AnalyticsTracker.trackScreen(StringDecoder.decode(byteArrayOf(), 209))
    }

    override fun onCreatePreferences(bundle: Bundle?, s: String?) {
        addPreferencesFromResource(R.xml.pz)

        findPreference<SwitchPreferenceCompat>(loggingKey)?.apply {
            // Checked when loggingTime differs from now by at most 24 hours (86,400,000 ms) in
            // either direction, because Math.abs also accepts future times. A stored 0 gives a
            // difference equal to the current epoch milliseconds, far past the limit, so the
            // switch starts off.
            isChecked= Math.abs(System.currentTimeMillis() - MmkvStore.getInstance().loggingTime) <= TimeUnit.HOURS.toMillis(24)
            // Passes the switch itself (this inside apply) rather than rawItem, so the handler
            // gets the typed SwitchPreferenceCompat.
            onPreferenceClickListener = Preference.OnPreferenceClickListener { rawItem -> onLoggingToggled(this, rawItem) }
        }

        // Both check boxes share this fragment as their listener, so onPreferenceClick tells them
        // apart by key.
        findPreference<CheckBoxPreference>(shareKey)?.onPreferenceClickListener = this

        findPreference<SwitchPreferenceCompat>(trackingKey)?.apply {
            // Uses the same 24-hour window as the logging switch, checked against trackingTime.
            isChecked= Math.abs(System.currentTimeMillis() - MmkvStore.getInstance().trackingTime) <= TimeUnit.HOURS.toMillis(24)
            onPreferenceClickListener = Preference.OnPreferenceClickListener { rawItem -> onTrackingToggled(this, rawItem) }
        }

        findPreference<CheckBoxPreference>(clearKey)?.onPreferenceClickListener = this
    }

    /**
     * Keys matching neither decoded string do nothing, and navigation is skipped when the fragment
     * has no context.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (preference?.key) {

            StringDecoder.decode(byteArrayOf(), 42) -> {
                context?.let { ctx-> navigateWithString(ctx, StringDecoder.decode(byteArrayOf(), 47), StringDecoder.decode(byteArrayOf(), 173)) }
            }

            StringCipher.decode(byteArrayOf(), 65) -> {
                context?.let { ctx-> navigateWithString(ctx, StringDecoder.decode(byteArrayOf(), 104), StringDecoder.decode(byteArrayOf(), 32)) }
            }

        }
        return false
    }
}
