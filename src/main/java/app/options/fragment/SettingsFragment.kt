/*
 * Shows a preference screen with two switches whose checked states are read from MmkvStore when
 * the preferences are built, and written back by the companion handlers on each click.
 * onCreatePreferences inflates the XML, looks each switch up by its decoded key, seeds its state
 * and attaches a click listener. A switch whose key is not found stays null and gets neither.
 * onActivityCreated sets the activity title and reports the screen to AnalyticsTracker.
 */
package app.options.fragment

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.bootstrap.AnalyticsTracker
import app.kvstore.MmkvStore
import app.text.codec.strings.impl.StringCipher
import com.d.wa.StringDecoder
import com.shjdha.android.R

/**
 * 设置界面Fragment
 */
class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 181)

        /**
         * androidx toggles a switch before calling its click listener, so isChecked here is
         * already the new state. A null switch stores false. Returning false leaves the click
         * unconsumed so later click handling still runs.
         */
        @JvmStatic
        private fun onFirstSwitchChanged(switch: SwitchPreferenceCompat?, p: Preference): Boolean {
            val isChecked = switch?.isChecked ?: false
            MmkvStore.getInstance().setFlagSecond(isChecked)
            return false
        }

        /**
         * Works like the first handler but stores the value through setFlagThird.
         */
        @JvmStatic
        private fun onSecondSwitchChanged(switch: SwitchPreferenceCompat?, p: Preference): Boolean {
            val isChecked = switch?.isChecked ?: false
            MmkvStore.getInstance().setFlagThird(isChecked)
            return false
        }

        @JvmStatic fun createStore(): app.ui.settings.SettingsFragment = app.ui.settings.SettingsFragment()
    }

    /**
     * 获取第一个switch的key
     */
    private fun getFirstKey(): String = StringCipher.decode(byteArrayOf(), 69)

    /**
     * 获取第二个switch的key
     */
    private fun getSecondKey(): String = StringDecoder.decode(byteArrayOf(), 214)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(StringCipher.decode(byteArrayOf(), 1))
        AnalyticsTracker.trackScreen(StringDecoder.decode(byteArrayOf(), 65))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Load the preferences from an XML resource
        addPreferencesFromResource(R.xml.bn_)

        // findPreference returns null when the key is absent from the loaded XML, so both the
        // seeding and the listener are skipped for that switch.
        val mSwitch = findPreference<SwitchPreferenceCompat>(getFirstKey())
        mSwitch?.let { switch ->
            switch.isChecked = MmkvStore.getInstance().isFlagB()
        }
        mSwitch?.setOnPreferenceClickListener { onFirstSwitchChanged(mSwitch, it) }

        val sentenceCharacterReplacement = findPreference<SwitchPreferenceCompat>(getSecondKey())
        sentenceCharacterReplacement?.let { switch ->
            switch.isChecked = MmkvStore.getInstance().isFlagD()
        }
        sentenceCharacterReplacement?.setOnPreferenceClickListener { onSecondSwitchChanged(sentenceCharacterReplacement, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        return false
    }
}
