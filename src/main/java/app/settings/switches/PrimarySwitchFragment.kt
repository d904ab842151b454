/*
 * Binds one switch from an XML preference screen to MmkvStore. onCreatePreferences inflates the
 * screen, sets the switch from isFlagC and attaches a click listener. Each click writes the switch
 * state through setFlagFirst and reports one of two decoded screen names to AnalyticsTracker.
 * viewCache stores view lookups and is emptied in onDestroyView.
 */
package app.settings.switches

import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.bootstrap.AnalyticsTracker
import app.crypt.StringDecoder
import app.kvstore.MmkvStore
import com.shjdha.android.R

class PrimarySwitchFragment : PreferenceFragmentCompat() {

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Preference toggles the switch before it calls the click listener, so isChecked already holds
     * the new value. Returning false leaves the click unhandled, so the default preference click
     * handling still runs.
     */
    private fun handleSwitchClick(prefSwitch: SwitchPreferenceCompat, fragment: Preference): Boolean {
        val newState = prefSwitch.isChecked
        val mmkv = MmkvStore.getInstance()
        mmkv.setFlagFirst(newState)

        if (newState) {
            AnalyticsTracker.trackScreen(StringDecoder.decrypt2(byteArrayOf(), 189))
        } else {
            AnalyticsTracker.trackScreen(StringDecoder.decrypt2(byteArrayOf(), 36))
        }

        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.title = StringDecoder.decrypt2(byteArrayOf(), 229)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.il2)

        val switchKey = com.d.wa.StringDecoder.decrypt(byteArrayOf(), 230)
        // If no preference matches the key, setup stops here and the switch gets neither its
        // stored state nor a listener.
        val switch = findPreference<SwitchPreferenceCompat>(switchKey) ?: return@onCreatePreferences

        val defaultEnabled = MmkvStore.getInstance().isFlagC()
        switch.isChecked = defaultEnabled

        switch.setOnPreferenceClickListener { preference ->
            handleSwitchClick(switch, preference)
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Only found views are cached. A null result (no view yet, or an unknown id) is looked up
     * again on the next call.
     */
    fun findCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: view?.findViewById<View>(viewId)?.also {
            viewCache[viewId] = it
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): PrimarySwitchFragment = PrimarySwitchFragment()
        @JvmField
        val prefsTag = StringDecoder.decrypt2(byteArrayOf(), 192)
    }
}
