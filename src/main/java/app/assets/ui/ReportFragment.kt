/*
 * Builds a scrolling list of diagnostic rows, each showing one slice of the resolved app
 * configuration as text. loadItems creates fourteen section objects in a fixed order and passes
 * each to addItem. Each section's getValue resolves the config from ConfigStore, picks out its own
 * sub-object with extract, and formats it with render. Most sections read the same fallbackCfg
 * object through TextSection. Several also await counters from CacheStore.rxStore or the last sync
 * time from AppSdk, so rendering suspends. createBinding must run before getRecyclerView or
 * onActivityCreated touch the lateinit binding.
 */
package app.assets.ui

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.AppSdk
import app.config.AppConfig
import app.config.ConfigStore
import app.ads.config.AdConfig
import app.ads.config.AdConfig2
import app.ads.config.AdConfig3
import app.assets.core.common.config.model.AdTag
import app.ads.config.AppSettings
import app.ads.config.WkPakConfig
import app.assets.databinding.AssetListBinding
import app.cache.store.CacheStore
import app.data.core.settings.keys.ConfigKeys
import app.util.core.common.text.TextDecoder
import com.d.wa.StringDecoder
import kotlinx.coroutines.rx3.await

class ReportFragment : BaseListFragment() {

    /**
     * Assigned only in createBinding; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AssetListBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Passing false leaves attaching the root view to the caller; the same binding is both
        // stored and returned.
        binding = AssetListBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Delegates to the binding, so it is valid only after createBinding has run.
     */
    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    /**
     * The order of the addItem calls is the row order on screen; the capacity of 16 holds all
     * fourteen sections without the list growing.
     */
    override suspend fun loadItems(): ArrayList<BaseListFragment.Item> {
        val items = ArrayList<BaseListFragment.Item>(16)
        addItem(items, TimestampSection())
        addItem(items, ListSection())
        addItem(items, MetaSection())
        addItem(items, GroupSizeSection())
        addItem(items, WrapperSection())
        addItem(items, PairSection())
        addItem(items, TagListSection())
        addItem(items, ValueSection())
        addItem(items, DetailSection())
        addItem(items, FullDetailSection())
        addItem(items, NestedSection())
        addItem(items, SimpleSection())
        addItem(items, SummarySection())
        addItem(items, NullableSection())
        return items
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after super, by which point createBinding has already filled the binding.
        binding.setTitle(TextDecoder.decode(byteArrayOf(), 8))
    }

    /**
     * F is the config slice a subclass reads. extract selects it, render formats it, and getValue
     * ties the two together.
     */
    abstract class ReportSection<F>(title: CharSequence) : BaseListFragment.BaseInfoItem(title) {

        /**
         * Returning null makes getValue show a fallback text instead of calling render.
         */
        abstract fun extract(cfg: AppConfig): F?

        abstract suspend fun render(cfg: AppConfig, source: F): CharSequence

        /**
         * There are two early exits: a missing config gives one text, and a missing slice gives
         * another. render runs only when both are present, so its source is never null.
         */
        override suspend fun getValue(): CharSequence {
            val config = ConfigStore.resolveEntry() ?: return StringDecoder.decode(byteArrayOf(), 152)
            val source = extract(config) ?: return TextDecoder.decode(byteArrayOf(), 212)
            return render(config, source)
        }
    }

    /**
     * Base for the rows built from cfg.fallbackCfg. Its extract declares a non-null return, so
     * these rows never take the missing-slice exit.
     */
    abstract class TextSection(title: CharSequence) : ReportSection<AdConfig3>(title) {
        override fun extract(cfg: AppConfig): AdConfig3 = cfg.fallbackCfg
    }

    class TimestampSection : TextSection(TextDecoder.decode(byteArrayOf(), 112)) {
        override suspend fun render(cfg: AppConfig, source: AdConfig3): CharSequence {
            // Each awaitTimestamp call suspends in turn, so the six sync-time lookups run one
            // after another rather than in parallel.
            val fields = listOf(
                awaitTimestamp(source.firstValidity, TextDecoder.decode(byteArrayOf(), 153)),
                awaitTimestamp(source.secondValidity, TextDecoder.decode(byteArrayOf(), 181)),
                awaitTimestamp(source.thirdValidity, StringDecoder.decode(byteArrayOf(), 205)),
                awaitTimestamp(source.fourthValidity, TextDecoder.decode(byteArrayOf(), 225)),
                awaitTimestamp(source.fifthValidity, TextDecoder.decode(byteArrayOf(), 189)),
                awaitTimestamp(source.sixthValidity, StringDecoder.decode(byteArrayOf(), 6))
            )

            // fields[0] to fields[5] follow the order of the listOf above, each followed by its
            // own separator text.
            val sb = StringBuilder()
            sb.append(fields[0])
            sb.append(TextDecoder.decode(byteArrayOf(), 152))
            sb.append(fields[1])
            sb.append(StringDecoder.decode(byteArrayOf(), 248))
            sb.append(fields[2])
            sb.append(TextDecoder.decode(byteArrayOf(), 232))
            sb.append(fields[3])
            sb.append(StringDecoder.decode(byteArrayOf(), 89))
            sb.append(fields[4])
            sb.append(StringDecoder.decode(byteArrayOf(), 63))
            sb.append(fields[5])
            return sb.toString()
        }

        // Describes a validity window in seconds and whether the last sync time still lies inside it; -1 has its own text.
        private suspend fun awaitTimestamp(value: Long, label: String): String {
            // Example: value 600 with the sync time 120000 ms from now gives a delta of 120, which
            // is below 600, so the inside-window text replaces the default.
            val stamp = AppSdk.loadLastSyncTime().map { serverTs ->
                var text = TextDecoder.decode(byteArrayOf(), 37)
                // Zero and negative values, including -1, skip the comparison and keep the default
                // text.
                if (value > 0L) {
                    // abs makes a sync time in the future also count as a positive distance;
                    // dividing by 1000 turns milliseconds into seconds to match value.
                    val delta = Math.abs(System.currentTimeMillis() - serverTs) / 1000L
                    if (delta < value) {
                        text = StringDecoder.decode(byteArrayOf(), 170)
                    }
                }
                val validity = if (value == -1L) TextDecoder.decode(byteArrayOf(), 100) else value.toString()
                label + StringDecoder.decode(byteArrayOf(), 57) + validity + StringDecoder.decode(byteArrayOf(), 174) + text
            }
            // The kotlinx-coroutines-rx3 await suspends until the Rx source emits; an error from
            // the source is thrown here and leaves render.
            return stamp.await()
        }
    }

    class ListSection : ReportSection<AdConfig2>(TextDecoder.decode(byteArrayOf(), 63)) {
        override fun extract(cfg: AppConfig): AdConfig2? = cfg.msgCfg
        override suspend fun render(cfg: AppConfig, source: AdConfig2): CharSequence {
            // Appends the isUseNewsAd result after the object's own toString output.
            return source.toString() + TextDecoder.decode(byteArrayOf(), 196) + source.isUseNewsAd() + "]"
        }
    }

    class MetaSection : ReportSection<AdConfig>(StringDecoder.decode(byteArrayOf(), 225)) {

        override suspend fun render(cfg: AppConfig, source: AdConfig): CharSequence {
            // Safe calls mean a missing tab contributes the literal "null" to the concatenated
            // string.
            val tab1 = source.tab1?.type
            val tab2T = source.tab2?.type
            val tab3T = source.tab3?.type
            val tab4T = source.tab4?.type
            val result = TextDecoder.decode(byteArrayOf(), 8) + tab1 +
                    TextDecoder.decode(byteArrayOf(), 192) + tab2T +
                    TextDecoder.decode(byteArrayOf(), 9) + tab3T +
                    TextDecoder.decode(byteArrayOf(), 128) + tab4T + "}"
            return result
        }

        /**
         * cfg.section may be null, which sends getValue to its missing-slice text.
         */
        override fun extract(cfg: AppConfig): AdConfig? = cfg.section
    }

    class WrapperSection : ReportSection<AppSettings>(TextDecoder.decode(byteArrayOf(), 68)) {
        override fun extract(cfg: AppConfig): AppSettings? = cfg.adCfg
        override suspend fun render(cfg: AppConfig, source: AppSettings): CharSequence {
            val inner = source.toString()
            // Wraps the settings object's toString output in braces.
            return "{${inner}}"
        }
    }

    class PairSection : TextSection(TextDecoder.decode(byteArrayOf(), 19)) {
        override suspend fun render(cfg: AppConfig, source: AdConfig3): CharSequence {
            val a = source.primaryId
            val b = source.secondaryId
            val ref = source.referrer
            // A null id or referrer appears as "null" in the message.
            val message = TextDecoder.decode(byteArrayOf(), 94) + a +
                    StringDecoder.decode(byteArrayOf(), 167) + b +
                    TextDecoder.decode(byteArrayOf(), 24) + ref
            return message
        }
    }

    class TagListSection : ReportSection<List<AdTag>>(TextDecoder.decode(byteArrayOf(), 174)) {
        override fun extract(cfg: AppConfig): List<AdTag>? = cfg.tagList
        override suspend fun render(cfg: AppConfig, source: List<AdTag>): CharSequence {
            // An empty list gets a fixed text; a null list never reaches here because getValue
            // handles it first.
            if (source.isNullOrEmpty()) {
                return TextDecoder.decode(byteArrayOf(), 52)
            }
            // Count how many tags share each name.
            val counts = ArrayMap<String, Int>(4)
            for (tag in source) {
                // Example: tags named A, B, A give A=2 and B=1.
                val count = counts[tag.name] ?: 0
                counts[tag.name] = count + 1
            }
            val builder = StringBuilder()
            // ArrayMap iterates in its own internal key order, which can differ from the order of
            // the tags in the list.
            for ((name, count) in counts) {
                // The separator goes only between entries, never before the first one.
                if (builder.isNotEmpty()) {
                    builder.append(StringDecoder.decode(byteArrayOf(), 208))
                }
                builder.append(name)
                builder.append(TextDecoder.decode(byteArrayOf(), 117))
                builder.append(count)
            }
            // The total number of tags comes first, then the per-name counts.
            return StringDecoder.decode(byteArrayOf(), 243) + source.size +
                    TextDecoder.decode(byteArrayOf(), 227) + builder + "}"
        }
    }

    class ValueSection : TextSection(TextDecoder.decode(byteArrayOf(), 106)) {
        override suspend fun render(cfg: AppConfig, source: AdConfig3): CharSequence {
            var code = source.valueLimit
            // The cached entry is awaited from the Rx store and printed as it is, followed by
            // valueLimit in parentheses.
            val defaultFlag = CacheStore.rxStore.resolveEntry(ConfigKeys.valueCountKey()).await()
            // A null valueEntries skips let, so lists is null and prints as "null".
            val lists = source.valueEntries?.let { joinLabels(it) }
            val message = "${TextDecoder.decode(byteArrayOf(), 242)}$lists${StringDecoder.decode(byteArrayOf(), 66)}$defaultFlag($code)"
            return message
        }
    }

    class DetailSection : TextSection(TextDecoder.decode(byteArrayOf(), 110)) {
        override suspend fun render(cfg: AppConfig, source: AdConfig3): CharSequence {
            val names = source.detailEntries?.let { joinLabels(it) }
            // Awaited before building the message, so this row waits on the cache store.
            val flag = CacheStore.rxStore.resolveEntry(ConfigKeys.detailCountKey()).await()
            val detail = source.detailLimit
            val field = source.detailName
            val msg = "${TextDecoder.decode(byteArrayOf(), 237)}$field${TextDecoder.decode(byteArrayOf(), 162)}$names${StringDecoder.decode(byteArrayOf(), 211)}$flag($detail${StringDecoder.decode(byteArrayOf(), 201)}"
            return msg
        }
    }

    class FullDetailSection : TextSection(StringDecoder.decode(byteArrayOf(), 177)) {
        override suspend fun render(cfg: AppConfig, source: AdConfig3): CharSequence {
            val avail = source.fullDetailLimit
            // This row reads all three ids, not just the first two, together with the full-detail
            // fields.
            val flag = CacheStore.rxStore.resolveEntry(ConfigKeys.fullDetailCountKey()).await()
            val desc = source.fullDetailText
            val a = source.primaryId
            val b = source.secondaryId
            val c = source.tertiaryId
            val names = source.fullDetailEntries?.let { joinLabels(it) }
            val prefix = source.fullDetailName
            val s1 = TextDecoder.decode(byteArrayOf(), 115)
            val s2 = TextDecoder.decode(byteArrayOf(), 202)
            val s3 = StringDecoder.decode(byteArrayOf(), 10)
            val s4 = StringDecoder.decode(byteArrayOf(), 158)
            // The ids are printed in the order primary, tertiary, secondary, each after its own
            // label.
            val msg = "$s1$prefix$s2$desc$s3$names$s4$flag($avail${TextDecoder.decode(byteArrayOf(), 21)}$a${StringDecoder.decode(byteArrayOf(), 8)}$c${StringDecoder.decode(byteArrayOf(), 114)}$b"
            return msg
        }
    }

    class NestedSection : TextSection(StringDecoder.decode(byteArrayOf(), 144)) {
        override suspend fun render(cfg: AppConfig, source: AdConfig3): CharSequence {
            val lists = source.nestedEntries?.let { joinLabels(it) }
            val text = source.nestedText
            val flagA = CacheStore.rxStore.resolveEntry(ConfigKeys.nestedCountKey()).await()
            // readInt falls back to 0 when the key is absent, so a missing total prints 0.
            val single = CacheStore.rxStore.readInt(ConfigKeys.nestedTotalKey(), 0)
            // The two cache reads are awaited one after the other.
            val waitTime = single.await()

            val a1 = source.nestedName
            val val1 = source.nestedValue
            val midLabel = StringDecoder.decode(byteArrayOf(), 14)
            val a2label = StringDecoder.decode(byteArrayOf(), 118)
            val assign1Label = StringDecoder.decode(byteArrayOf(), 24)
            val assign2Label = StringDecoder.decode(byteArrayOf(), 143)

            // The result is built in three steps: names and values, then the cached flag, then the
            // cached total.
            var result = (TextDecoder.decode(byteArrayOf(), 129) + a1 + midLabel + val1 + a2label + lists +
                    TextDecoder.decode(byteArrayOf(), 97) + text + assign1Label)
            result += (flagA.toString() + assign2Label)
            result += (waitTime.toString() + TextDecoder.decode(byteArrayOf(), 193))
            return result
        }
    }

    class SimpleSection : TextSection(StringDecoder.decode(byteArrayOf(), 161)) {
        override suspend fun render(cfg: AppConfig, source: AdConfig3): CharSequence {
            val label = source.simpleEntries?.let { joinLabels(it) }
            // The cached flag is awaited, then printed between the slot and the closing text.
            val flag = CacheStore.rxStore.resolveEntry(ConfigKeys.simpleCountKey()).await()
            val slot = source.simpleSlot
            val m1 = TextDecoder.decode(byteArrayOf(), 233)
            val m2 = StringDecoder.decode(byteArrayOf(), 169)
            val m3 = TextDecoder.decode(byteArrayOf(), 127)
            val m4 = StringDecoder.decode(byteArrayOf(), 72)
            return "$m1$slot$m2$label$m3$flag$m4"
        }
    }

    class SummarySection : TextSection(TextDecoder.decode(byteArrayOf(), 45)) {
        override suspend fun render(cfg: AppConfig, source: AdConfig3): CharSequence {
            val jo = source.summaryEntries?.let { joinLabels(it) }
            // A null summaryName or summaryEntries shows up as "null" in the text.
            var summary = StringDecoder.decode(byteArrayOf(), 231) + source.summaryName
            summary += TextDecoder.decode(byteArrayOf(), 52)
            summary += (jo + "}")
            return summary
        }
    }

    class NullableSection : TextSection(StringDecoder.decode(byteArrayOf(), 32)) {
        override suspend fun render(cfg: AppConfig, source: AdConfig3): CharSequence {
            // This row ignores source and reads cfg.slotConfig, where both the wrapper and its
            // labels may be null.
            val wrapper = cfg.slotConfig
            var jo: String? = null
            if (wrapper != null) {
                val list2 = wrapper.labels
                if (list2 != null) {
                    // joinToString uses its default ", " separator; jo stays null, and prints as
                    // "null", when either the wrapper or its labels are missing.
                    jo = list2.joinToString(transform = { it })
                }
            }
            return (StringDecoder.decode(byteArrayOf(), 65) + wrapper?.name) + StringDecoder.decode(byteArrayOf(), 145) + jo + ']'
        }
    }

    class GroupSizeSection : ReportSection<WkPakConfig>(TextDecoder.decode(byteArrayOf(), 208)) {
        override fun extract(cfg: AppConfig): WkPakConfig? = cfg.wkControl
        override suspend fun render(cfg: AppConfig, source: WkPakConfig): CharSequence {
            // A null list counts as size 0 instead of failing.
            val size = source.wkPakList?.size ?: 0
            return StringDecoder.decode(byteArrayOf(), 199) + size
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ReportFragment {
            val bundle = Bundle()
            val fragment = ReportFragment()
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        private fun joinLabels(slots: List<AdConfig3.Entry>?): String {
            if (slots == null) return StringDecoder.decode(byteArrayOf(), 145)
            if (slots.isEmpty()) return ""
            return slots.joinToString(transform = object : (AdConfig3.Entry) -> String {
                override fun invoke(slot: AdConfig3.Entry) = slot.typeLabel()
            } as (AdConfig3.Entry) -> String)
        }
    }
}
