/*
 * Builds a list-based options screen: when the activity is created it records a screen view, sets
 * the title and fills a list of OptionItem rows, each holding a Runnable that runs when the row is
 * tapped. OptionsAdapter inflates one row layout and binds it through OptionViewHolder, which also
 * reads a stored boolean to pick the row icon and, for switch rows, writes a flipped value. The
 * field expanded is shared by that read, the write in updateSetting and the click handler. One row
 * joins app, user and device identifiers into a query, base64url-encodes it and opens the
 * resulting link through RouteNavigator.
 */
package app.options.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder2
import app.adapter.DiffListAdapter
import app.ads.interstitial.EventType
import app.assets.ui.CodeEntryPrompt
import app.config.AppConfig
import app.cache.store.CacheStore
import app.crashreport.FeedbackHelper
import app.crypt.CryptStringDecoder
import app.dialog.host.DialogHelper
import app.lifecycle.startup.BaseBindingFragment
import app.lifecycle2.ActivityTracker
import app.logging.Logger2
import app.nav.launch.RouteNavigator
import app.nav.launch.RouteNavigator.NavRequest
import app.bootstrap.AnalyticsTracker
import app.bootstrap.AppSdk
import app.startup.StartupInitializer
import app.ui.binding.FragmentOptionsBinding
import app.ui.binding.ItemOptionBinding
import com.d.wa.StringDecoder
import com.shjdha.android.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString

open class OptionsFragment : BaseBindingFragment<FragmentOptionsBinding>() {

    /**
     * Cleared and refilled by buildItems; this same list instance is what the adapter receives.
     */
    private var items: MutableList<OptionItem> = ArrayList()
    /**
     * Starts true, the same default that bindToggleState passes to getBoolean; it is only
     * reassigned inside main-thread subscriptions.
     */
    private var expanded = true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOptionsBinding {
        // Stored in the base class field as well as returned, because buildItems later reaches the
        // views through requireBinding.
        binding = FragmentOptionsBinding.inflate(inflater, container, false)
        return binding
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        AnalyticsTracker.trackScreen(StringDecoder.decode(byteArrayOf(), 0))
        activity?.title = CryptStringDecoder.decode(byteArrayOf(), 9)


        // Runs after the view exists, so the requireBinding calls inside it can succeed.
        buildItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the setEnabled(false) made in shareAppInfo, so leaving this view restores
        // tracking whether or not that row was used.
        ActivityTracker.instance.setEnabled(true)
    }

    /**
     * Matches FeedbackHelper.versionCode against the EventType codes and falls back to a default
     * label for any other value; buildItems shows the result only when it is non-empty.
     */
    fun getModeLabel(): String {
        return when (FeedbackHelper.versionCode) {
            EventType.collectCandidates.code -> StringDecoder.decode(byteArrayOf(), 156)
            EventType.AdHost.code -> StringDecoder.decode(byteArrayOf(), 197)
            EventType.AdInfo2.code -> StringDecoder.decode(byteArrayOf(), 60)
            EventType.adRequest.code -> CryptStringDecoder.decode(byteArrayOf(), 151)
            EventType.adLoaded.code -> StringDecoder.decode(byteArrayOf(), 195)
            EventType.adShown.code -> StringDecoder.decode(byteArrayOf(), 82)
            EventType.adClicked.code -> StringDecoder.decode(byteArrayOf(), 38)
            EventType.adClosed.code -> CryptStringDecoder.decode(byteArrayOf(), 106)
            EventType.adFailed.code -> CryptStringDecoder.decode(byteArrayOf(), 88)
            EventType.adRewarded.code -> CryptStringDecoder.decode(byteArrayOf(), 6)
            else -> StringDecoder.decode(byteArrayOf(), 205)
        }
    }

    private fun buildItems() {
        items.clear()
        val activeCfg = AppConfig.getInstance().getPrimaryItem()

        // The safe calls make a missing primary item or fallback config evaluate to false, so this
        // row is simply left out.
        if (activeCfg?.getFallbackCfg()?.isDelayedDisplay() == true) {
            items.add(
                    OptionItem(1, StringDecoder.decode(byteArrayOf(), 131)
                            , OptionItem.TYPE_ACTION) {
                        launchSettingsScreen(this)
                    }
            )
        }

        val title = CryptStringDecoder.decode(byteArrayOf(), 123)
        val dialog = CodeEntryPrompt(requireActivity())
        // the prompt itself is the item's action
        val option = OptionItem(0, title, OptionItem.TYPE_BUTTON, dialog)
        // The app version is turned into text with a string template, so the row shows it as its
        // subtitle.
        option.subtitle = "${AppSdk.getSdkConfig().getAppVersion()}"
        items.add(option)



        // The switch row needs all three: DialogHelper enabled, SDK not enabled, and an onReady
        // value that is explicitly false; a value that is still null also skips it.
        if (DialogHelper.enabled && !AppSdk.isSdkEnabled()) {

            val sdkReady = AppSdk.getOnReady().value
            if (sdkReady != null && !sdkReady) {

                items.add(
                        OptionItem(3, CryptStringDecoder.decode(byteArrayOf(), 22), OptionItem.TYPE_SWITCH) {
                            doNothingElse()
                        }
                )

            }
        }
        // These three action rows are added on every call, after any conditional rows, so they
        // always end the list.
        items.add(OptionItem(1, CryptStringDecoder.decode(byteArrayOf(), 133), OptionItem.TYPE_ACTION) {
            toggleFeature()
        })
        items.add(OptionItem(1, CryptStringDecoder.decode(byteArrayOf(), 179), OptionItem.TYPE_ACTION) {
            shareLogs()
        })

        items.add(OptionItem(1, StringDecoder.decode(byteArrayOf(), 246), OptionItem.TYPE_ACTION) {
            triggerSync(this)
        })



        val label = getModeLabel()
        if (label.isNotEmpty()) {
            // The mode row goes into the binding's own item slot rather than into the list, so the
            // adapter never sees it.
            requireBinding().item = OptionItem(4, StringDecoder.decode(byteArrayOf(), 101), OptionItem.TYPE_BUTTON) { doNothing() }.apply { subtitle = label }
        }



        // A fresh adapter and layout manager are attached on every call, replacing any earlier
        // ones.
        val adapter = OptionsAdapter(requireContext())
        requireBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireBinding().recyclerView.adapter = adapter
        adapter.submitList(items)
    }

    private fun shareAppInfo() {
        // Tracking stays off until onDestroyView turns it back on.
        ActivityTracker.instance.setEnabled(false)
        scope().launch {
            Dispatchers.Default
            with(AppSdk) {
                // Each pair becomes key=value and the pairs are joined with the separator; three
                // pairs give k1=v1, then separator, then k2=v2, then separator, then k3=v3.
                var query = listOf(
                        CryptStringDecoder.decode(byteArrayOf(), 75) to getAppId(),
                        StringDecoder.decode(byteArrayOf(), 127) to getUserId(),
                        StringDecoder.decode(byteArrayOf(), 201) to getDeviceId()
                ).map { (k, v) -> "$k=$v" }
                        .joinToString(separator = CryptStringDecoder.decode(byteArrayOf(), 107)) { it }
                Logger2.debug(StringDecoder.decode(byteArrayOf(), 236) + query)
                // The UTF-8 bytes are base64url-encoded, so the separators and any characters in
                // the ids do not appear raw in the link.
                query = query.toByteArray(Charsets.UTF_8).toByteString().base64Url()
                Logger2.debug(StringDecoder.decode(byteArrayOf(), 5) + query)
                // The link is the manifest metadata value, then a fixed piece, then the encoded
                // query.
                val link = "${getMetaData(StringDecoder.decode(byteArrayOf(), 14))}${StringDecoder.decode(byteArrayOf(), 24)}$query"

                RouteNavigator.navigate(this@OptionsFragment.context, NavRequest(link, StringDecoder.decode(byteArrayOf(), 156), StringDecoder.decode(byteArrayOf(), 173)))
            }
        }

    }

    private fun finishActivity() {
        activity?.finish()
    }

    /**
     * Subscribes again each time a row is bound; when no value is stored, true is used and the pgr
     * icon is shown, while false shows blt.
     */
    fun bindToggleState(itemBinding: ItemOptionBinding) {
        val keyTag = CryptStringDecoder.decode(byteArrayOf(), 191)
        CacheStore.rx().getBoolean(keyTag, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    Logger2.log("${CryptStringDecoder.decode(byteArrayOf(), 121)}$it")
                    expanded = it
                    if (expanded) {
                        itemBinding.icon.setBackgroundResource(R.drawable.pgr)
                    } else {
                        itemBinding.icon.setBackgroundResource(R.drawable.blt)
                    }
                }
    }

    /**
     * The field is updated only after the asynchronous write completes and the result is observed
     * on the main thread.
     */
    fun updateSetting(newExpanded: Boolean) {
        val keyTag = CryptStringDecoder.decode(byteArrayOf(), 250)
        CacheStore.rx().putBooleanAsync(keyTag, newExpanded)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    Logger2.log("${StringDecoder.decode(byteArrayOf(), 213)}$newExpanded")
                    expanded = newExpanded // Обновляем состояние
                }
    }

    /**
     * The icon is changed at once from the value before the write: if expanded is true, false is
     * being written, so blt appears immediately and the field becomes false later, once the write
     * finishes.
     */
    private fun bindClickListener(binding: ItemOptionBinding) {
        binding.toggle.setOnClickListener {
            updateSetting(!expanded)
            if (expanded) {
                binding.icon.setBackgroundResource(R.drawable.blt)
            } else {
                binding.icon.setBackgroundResource(R.drawable.pgr)
            }
        }
    }

    inner class OptionsAdapter(context: Context) :
            DiffListAdapter<OptionItem, BaseViewHolder2<OptionItem, ItemOptionBinding>>(context) {

        override fun getItemViewType(position: Int): Int {
            // The type of the item is reported, but onCreateViewHolder inflates the same layout
            // for every type.
            return currentList[position].type
        }

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): BaseViewHolder2<OptionItem, ItemOptionBinding> {
            val binding = ItemOptionBinding.inflate(inflater, parent, false)
            return OptionViewHolder(binding)
        }

        override fun onBindViewHolder(holder: BaseViewHolder2<OptionItem, ItemOptionBinding>, position: Int) {
            val item = getItem(position)
            // Rows for which getItem returns null are left unbound.
            if (item != null) {
                holder.bind(item, position)
            }
        }
    }

    inner class OptionViewHolder(binding: ItemOptionBinding) :
            BaseViewHolder2<OptionItem, ItemOptionBinding>(binding), View.OnClickListener {

        override fun onClick(v: View?) {
            // Uses the item currently bound to this holder, so a recycled view runs its newest
            // row's action; a null action does nothing.
            binding.item?.action?.run()
        }

        override fun bind(data: OptionItem, position: Int) {
            // The listener and the stored-state read are set up again on every bind, and
            // bindToggleState runs for every row, not only switch rows.
            binding.root.setOnClickListener(this)
            binding.item = data
            binding.executePendingBindings()

            // Установите состояние кнопки по сохранённому значению
            bindToggleState(binding)

            // Устанавливайте обработчик клика только для переключателя, если тип OptionItem это позволяет
            if (data.type == OptionItem.TYPE_SWITCH) {
                bindClickListener(binding)
            }
        }
    }

    /**
     * Equality and hashCode use only itemId, title and type, so two rows differing only in
     * subtitle or action compare equal.
     */
    data class OptionItem(val itemId: Int, val title: CharSequence, val type: Int) {

        var subtitle: String = ""

        var action: Runnable? = null

        /**
         * The action is assigned after the primary constructor runs; rows built without it keep a
         * null action.
         */
        constructor(itemId: Int, title: CharSequence, type: Int, action: Runnable) : this(itemId, title, type) {
            this.action = action
        }

        companion object {

            /**
             * These values are what getItemViewType returns and what OptionViewHolder.bind checks
             * to decide whether a switch handler is needed.
             */
            const val TYPE_ACTION = 1
            const val TYPE_BUTTON = 2
            const val TYPE_SWITCH = 3
        }
    }

    companion object {
        /**
         * Decoded once, when the companion object is initialized.
         */
        @JvmField
        val defaultLabel: String = CryptStringDecoder.decode(byteArrayOf(), 154)
        private fun launchSettingsScreen(fragment: OptionsFragment) {
            // Needs a fragment that is still attached, since requireContext throws otherwise.
            StartupInitializer.instance.initPrimary(fragment.requireContext())
        }
        private fun doNothing() {
            // NoOp
        }
        private fun doNothingElse() {
            // NoOp
        }
        private fun shareLogs() {
            FeedbackHelper.shareLogs()
        }


        private fun toggleFeature() {
            // Despite the name, this row's action only calls FeedbackHelper.sendFeedback.
            FeedbackHelper.sendFeedback()
        }
        private fun triggerSync(fragment: OptionsFragment) {
            // Runs the fragment's shareAppInfo, so the row's Runnable must capture the fragment
            // instance.
            fragment.shareAppInfo()
        }
    }
}
