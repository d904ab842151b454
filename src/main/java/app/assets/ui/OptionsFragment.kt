/*
 * Shows a settings screen with one toggle and a list of read-only info rows. createBinding
 * inflates the layout and wires the switch to the shared ThrottleFlags.INSTANCE.flag, so the
 * switch both shows and writes that flag. loadItems adds three rows, each of which gets its text
 * through ValueItem.getValue: read a config from ConfigStore, pick a value with loadValue, then
 * turn it into text with formatValue. All three rows extend ProviderItem, so the value they pick
 * is the config's fallbackCfg.
 */
package app.assets.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ads.config.AdConfig3
import app.assets.databinding.OptionsBinding
import app.bootstrap.AppSdk
import app.clock.TimeTracker
import app.config.AppConfig
import app.config.ConfigStore
import app.refresh.scheduler.ThrottleFlags
import app.strings.StringCipher
import com.d.wa.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

class OptionsFragment : BaseListFragment() {
    lateinit var binding: OptionsBinding
    fun setupSwitch() {
        // The switch is set before the listener is attached, so showing the current value does not
        // write it back to the flag.
        binding.switchView.isChecked = ThrottleFlags.INSTANCE.flag
        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            ThrottleFlags.INSTANCE.flag = isChecked
        }
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        OptionsBinding.inflate(inflater, container, false).also {
            binding = it
            // This must run after binding is assigned, because setupSwitch reads binding.
            setupSwitch()
        }

    override suspend fun loadItems(): ArrayList<Item> {
        // The capacity is only a starting size; the list grows to hold all three rows.
        val items = ArrayList<Item>(2)
        addItem(items, StatusItem())
        addItem(items, NameItem())
        addItem(items, DateItem())
        return items
    }

    abstract class ValueItem<FORMAT : Any?>(title: CharSequence) : BaseInfoItem(title) {
        abstract fun loadValue(config: AppConfig): FORMAT

        abstract suspend fun formatValue(config: AppConfig, value: FORMAT): CharSequence

        // Falls back to a placeholder text when no config or no value is available.
        override suspend fun getValue(): CharSequence {
            val config = ConfigStore.loadReader()
                ?: return StringDecoder.decode(byteArrayOf(), 229)
            // A null value gives a different placeholder from the missing-config case.
            val value = loadValue(config) ?: return StringDecoder.decode(byteArrayOf(), 179)
            return formatValue(config, value)
        }
    }

    abstract class ProviderItem(title: CharSequence) : ValueItem<AdConfig3>(title) {
        override fun loadValue(config: AppConfig) = config.fallbackCfg
    }

    class StatusItem : ProviderItem(StringDecoder.decode(byteArrayOf(), 143)) {
        override suspend fun formatValue(config: AppConfig, value: AdConfig3): CharSequence {
            // Ignores config and value and shows only whether AppSdk is ready, as "true" or
            // "false".
            return AppSdk.isReady().toString()
        }
    }

    class NameItem : ProviderItem(StringDecoder.decode(byteArrayOf(), 53)) {
        override suspend fun formatValue(config: AppConfig, value: AdConfig3): CharSequence {
            return value.name + ""
        }
    }

    class DateItem : ProviderItem(StringDecoder.decode(byteArrayOf(), 156)) {
        override suspend fun formatValue(config: AppConfig, value: AdConfig3): CharSequence {
            val now = TimeTracker.getInstance()
            // Shows the refresh delta from TimeTracker, not a field of the config.
            return now.refreshDelta().toString()
        }

        fun formatDate(timestampMs: Long): String {
            return SimpleDateFormat(StringCipher.decode(byteArrayOf(), 166)).format(Date(timestampMs))
        }
    }

    companion object {
        @JvmStatic
        fun create(): OptionsFragment {
            return OptionsFragment().apply {
                // Gives the fragment an empty, non-null arguments bundle.
                arguments = Bundle()
            }
        }
    }
}
