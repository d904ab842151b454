/*
 * Builds the rows of a list screen from two sources: two items whose labels come from a loader,
 * added only when that loader reports entries, followed by one item per file in an asset
 * directory. The directory is found through a Base64 config file stored in assets at a path
 * derived from a hash of the SDK meta value. That file is parsed into entries that can be looked
 * up by either key or value, and the lookup turns listed file names into display names. The
 * binding field must be set in createBinding before getRecyclerView or onActivityCreated read it.
 */
package app.assets.ui

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.AppSdk
import app.assets.databinding.AssetListBinding
import app.common.util.DigestUtils
import app.common.util.FileUtils2
import app.log.LogPrinter
import app.config.ConfigKeys
import app.log.log
import app.log.logLinePrefix
import app.sysprop.AdHost as AssetXmlLoader
import app.text.TextDecoder
import com.d.wa.StringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssetListFragment : BaseListFragment() {
    private lateinit var binding: AssetListBinding

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        binding = AssetListBinding.inflate(inflater, parent, false)
        return binding
    }

    /**
     * Returns the loader items first and the asset items after them, in listing order; the entry
     * query runs on the IO dispatcher and the rest runs on the caller's dispatcher.
     */
    override suspend fun loadItems(): ArrayList<Item> {
        val context = requireActivity()
        val list = ArrayList<Item>()

        val loader = AssetXmlLoader.getLazyInstance(
            StringDecoder.decode(byteArrayOf(), 40),
            TextDecoder.decode(byteArrayOf(), 56)
        )
        val entries = withContext(Dispatchers.IO) { loader.getEntries() }
        // A null or empty result from getEntries leaves out both loader items, so the list then
        // holds only asset names.
        if (!entries.isNullOrEmpty()) {
            addItem(
                list,
                DelegatedItem(StringDecoder.decode(byteArrayOf(), 179), loader, StringDecoder.decode(byteArrayOf(), 244))
            )
            addItem(
                list,
                DelegatedItem(StringDecoder.decode(byteArrayOf(), 92), loader, TextDecoder.decode(byteArrayOf(), 102))
            )
        }

        val value = AppSdk.getMetaValue()
        val assets = context.assetList(value)
        for (name in assets) {
            addItem(list, SplitNameItem(name))
        }
        return list
    }

    /**
     * The label is fetched lazily from the shared loader using the key given at construction.
     */
    class DelegatedItem(name: CharSequence, private val loader: AssetXmlLoader, private val key: String) : BaseListItem(name) {
        override suspend fun resolveLabel(): CharSequence =
            loader.getValue(key)
    }

    class SplitNameItem(name: CharSequence) : BaseListItem(name) {
        // Splits "base-label" at the last '-' into the sequence and the label
        override suspend fun resolveLabel(): CharSequence {
            val name = getName()
            val index = name.lastIndexOf('-')
            if (index != -1) {
                val base = name.subSequence(0, index)
                val label = name.subSequence(index + 1, name.length)
                updateSequence(base)
                return label
            }
            return getLabel()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.title = StringDecoder.decode(byteArrayOf(), 101)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Entries of TYPE_GROUP carry a children map that the parser keeps filling as later prefixed
     * lines arrive, because the same map instance is shared; TYPE_LEAF entries leave children
     * null.
     */
    data class ConfigEntry(
        val type: Int,
        val key: String,
        val value: String,
    ) {
        var children: HashMap<String, String>? = null

        companion object {
            const val TYPE_LEAF = 0
            const val TYPE_GROUP = 1
        }
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 232)

        @JvmStatic
        fun newInstance(): AssetListFragment =
            AssetListFragment().apply { arguments = Bundle() }

        /**
         * Returns an empty array when the asset directory cannot be listed; file names with no
         * config entry are returned unchanged.
         */
        private fun Context.assetList(path: String): Array<String> {
            val items = ArrayList<String>()
            val hash = DigestUtils.hashString3(path)
            LogPrinter.log(TextDecoder.decode(byteArrayOf(), 15), StringDecoder.decode(byteArrayOf(), 213) + hash)
            // The config file lives under a path built from the first two characters of the hash
            val hashPath = "${hash[0]}${File.separatorChar}${hash[1]}${File.separatorChar}${hash.substring(2)}"
            LogPrinter.log(TextDecoder.decode(byteArrayOf(), 163), TextDecoder.decode(byteArrayOf(), 192) + hashPath)
            val xml = FileUtils2.readAsset(hashPath)
            LogPrinter.log(TextDecoder.decode(byteArrayOf(), 140), StringDecoder.decode(byteArrayOf(), 158) + xml)
            val configMap = xml.configMap()
            // With no ROOT_DIR entry, the constant itself is used as the directory name.
            val rootDir = configMap[ConfigKeys.ROOT_DIR]?.value ?: ConfigKeys.ROOT_DIR
            LogPrinter.log(TextDecoder.decode(byteArrayOf(), 251), StringDecoder.decode(byteArrayOf(), 230) + rootDir)
            val list = assets.list(rootDir)
            if (list != null)
                for (item in list) {
                    // Because entries are also stored under their value, a listed file name
                    // matching an entry's value is shown as that entry's key.
                    val name = configMap[item]?.key ?: item
                    LogPrinter.log(StringDecoder.decode(byteArrayOf(), 115), StringDecoder.decode(byteArrayOf(), 162) + name)
                    items.add(name)
                }
            return items.toTypedArray()
        }

        // Parses Base64-encoded "key<separator>value" lines; prefixed keys are added to the last group entry
        private fun String?.configMap(): Map<String, ConfigEntry> {
            val map = HashMap<String, ConfigEntry>()
            if (isNullOrEmpty())
                LogPrinter.logLinePrefix(StringDecoder.decode(byteArrayOf(), 185), TextDecoder.decode(byteArrayOf(), 86))
            else {
                // Flag 0 is Base64.DEFAULT, and the decoded bytes are read as UTF-8.
                val lines = String(Base64.decode(this, 0), Charsets.UTF_8).split(*arrayOf<String>())
                // Tracks the most recent group entry's children; it stays null until the first
                // group line, so prefixed lines before that are dropped.
                var group: HashMap<String, String>? = null
                for (line in lines) {
                    val seperator = TextDecoder.decode(byteArrayOf(), 88)
                    if (!line.contains(seperator)) {
                        LogPrinter.logLinePrefix(
                            StringDecoder.decode(byteArrayOf(), 59),
                            TextDecoder.decode(byteArrayOf(), 44) + line + StringDecoder.decode(byteArrayOf(), 95) + seperator
                        )
                        continue
                    }
                    val parts = line.split(seperator)
                    // A line whose separator occurs more than once splits into more than two parts
                    // and is skipped.
                    if (parts.size != 2) continue
                    val key = parts[0]
                    val value = parts[1]
                    if (key.startsWith(TextDecoder.decode(byteArrayOf(), 155))) {
                        val childKey = key.replace(TextDecoder.decode(byteArrayOf(), 151), "")
                        group?.set(childKey, value)
                    } else {
                        val entry: ConfigEntry
                        // A value with the group suffix starts a new children map; the stored
                        // value has the marker string removed.
                        if (value.endsWith(StringDecoder.decode(byteArrayOf(), 62))) {
                            group = HashMap<String, String>()
                            val realValue = value.replace(TextDecoder.decode(byteArrayOf(), 14), "")
                            entry = ConfigEntry(ConfigEntry.TYPE_GROUP, key, realValue)
                            entry.children = group
                        } else {
                            entry = ConfigEntry(ConfigEntry.TYPE_LEAF, key, value)
                        }
                        map[key] = entry
                        // The value used as a map key is the raw one, still including any group
                        // marker, and a later line with the same key or value overwrites the
                        // earlier entry.
                        map[value] = entry
                    }
                }
                LogPrinter.log(
                    StringDecoder.decode(byteArrayOf(), 146),
                    TextDecoder.decode(byteArrayOf(), 0) + lines.size + StringDecoder.decode(byteArrayOf(), 177) + map.size
                )
            }
            return map
        }
    }
}
