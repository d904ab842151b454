/*
 * Shows a non-cancelable agreement sheet built from data binding, with two vertical lists: one
 * filled from OptionListProvider and one holding two NoticeItem entries made by
 * AgreementInfoProvider. The confirm button logs an event, plays an animation and, after half a
 * second, records the current time in MmkvStore and PrefsHolder, resumes ServiceFacade and
 * dismisses with RESULT_OK. The cancel button logs an event and dismisses with a result of -2. The
 * binding must be created in createBinding before onActivityCreated touches it, and the cached
 * view lookups are cleared when the view is destroyed.
 */
package app.agreement

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AdConfig
import app.adapter.BaseViewHolder2
import app.analytics.event.report.AnalyticsTracker
import app.bootstrap.PrefsHolder
import app.fetch.params.ServiceFacade
import app.kvstore.MmkvStore
import app.lifecycle.startup.ScreenDimens
import app.ui.binding.ItemBinding
import app.ui.binding.PrefsHelper
import app.ui.binding.SheetBinding
import app.ui.dialog2.CachedViewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class PromptSheetFragment : CachedViewFragment() {

    /**
     * The view model is scoped to the hosting activity, so it outlives this sheet, and
     * requireActivity throws if it is first read while the fragment is detached.
     */
    private val viewModel: AgreementViewModel by lazy {
        ViewModelProvider(
            requireActivity(), ViewModelProvider.NewInstanceFactory()
        ).get(AgreementViewModel::class.java)
    }

    /**
     * This is assigned only in createBinding, and reading it earlier throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SheetBinding

    companion object {
        @JvmStatic
        fun newInstance(): PromptSheetFragment {
            // An empty Bundle is attached so that arguments is never null for this fragment.
            return PromptSheetFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = SheetBinding.inflate(inflater, container, false)
        // Confirm goes through the logged, animated path, while cancel dismisses at once.
        binding.confirmButton.setOnClickListener { onSecondaryClick()
        }
        binding.cancelButton.setOnClickListener {
        onDismissClick() }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsTracker.logEvent(
            com.d.wa.StringDecoder.decode(byteArrayOf(), 171),
            mapOf(Pair(app.crypt.StringDecoder.decrypt2(byteArrayOf(), 182), com.d.wa.StringDecoder.decode(byteArrayOf(), 197))))
        binding.setViewModel(viewModel)
        // The binding gets the view model before loadAll runs, so bound fields can update as data
        // arrives.
        viewModel.loadAll()
        val messageView = binding.messageView
        // Without LinkMovementMethod, links in the message text would render but not respond to
        // taps.
        messageView.movementMethod = LinkMovementMethod.getInstance()

        val keys = arrayOf(app.crypt.StringDecoder.decode(byteArrayOf(), 115), app.crypt.StringDecoder.decode(byteArrayOf(), 121))
        val agreements = ArrayList<NoticeItem>(2)
        // The loop reads keys by index, so the bound of 2 must match the size of the keys array.
        for (i in 0 until 2) {
            agreements.add(AgreementInfoProvider.create(keys[i]))
        }
        val policies = OptionListProvider.getItems()

        binding.tagList.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = TagAdapter(requireContext(), policies.toMutableList())
        }

        binding.itemList.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = ItemAdapter(requireContext(), agreements.toMutableList())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment 기본 cancel 방지하려면 아래 코드를 둠
        this.isCancelable = false
    }

    // 너비 86%
    override val screenWidth: Int get() {
        // Example: a cached width of 1080 gives 1080 × 0.86 = 928.8, which rounds to 929 pixels.
        val screenWidth = ScreenDimens.getCachedWidth()
        return (screenWidth * 0.86f).roundToInt()
    }

    private fun onDismissClick() {
        AnalyticsTracker.logEvent(app.crypt.StringDecoder.decrypt2(byteArrayOf(), 195), mapOf(Pair(com.d.wa.StringDecoder.decode(byteArrayOf(), 18), com.d.wa.StringDecoder.decode(byteArrayOf(), 43))))
        // The result is set before dismissal, so it is in place when the sheet closes.
        setData(-2)
        dismissAllowingStateLoss()
    }

    private fun onConfirm() {
        setData(Activity.RESULT_OK)
        val now = System.currentTimeMillis()
        // The same timestamp is written to both stores, so their values stay equal.
        MmkvStore.getInstance().setCounter(now)
        PrefsHolder.INSTANCE.setDuration(now)
        ServiceFacade.resume()
        dismissAllowingStateLoss()

    }

    private fun startAnimationDelay() {
        // The coroutine runs on the main dispatcher because it drives the animation view and then
        // dismisses the fragment.
        viewScope.launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            // The 500 ms pause lets the animation play before the sheet closes; a tap during this
            // window starts another coroutine.
            delay(500)
            onConfirm()
        }
    }

    private fun onSecondaryClick() {
        AnalyticsTracker.logEvent(com.d.wa.StringDecoder.decode(byteArrayOf(), 56), mapOf(Pair(app.crypt.StringDecoder.decrypt2(byteArrayOf(), 52), app.crypt.StringDecoder.decrypt2(byteArrayOf(), 131))))
        startAnimationDelay()
    }

    class TagViewHolder(binding: PrefsHelper) :
        BaseViewHolder2<NoticeTitle, PrefsHelper>(binding) {
        override fun bind(item: NoticeTitle, position: Int) {
            binding.setItem(item)
            // executePendingBindings applies the item now rather than on the next frame, so a
            // recycled row never shows stale data.
            binding.executePendingBindings()
        }
    }

    class TagAdapter constructor(context: Context, list: MutableList<NoticeTitle>)
        : AdConfig<TagViewHolder, NoticeTitle>(context, list) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
            val binding = inflater.let { PrefsHelper.inflate(it, parent, false) }
            return TagViewHolder(binding)
        }

        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
            val item = getItem(position)
            // A null item leaves the holder showing whatever it was last bound with.
            if (item != null) holder.bind(item, position)
        }
    }

    class ItemViewHolder(binding: ItemBinding) :
        BaseViewHolder2<NoticeItem, ItemBinding>(binding) {
        override fun bind(item: NoticeItem, position: Int) {
            binding.setItem(item)
            binding.executePendingBindings()
        }
    }

    class ItemAdapter(context: Context, list: MutableList<NoticeItem>) :
        AdConfig<ItemViewHolder, NoticeItem>(context, list) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = ItemBinding.inflate(inflater, parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = getItem(position)
            if (item != null) holder.bind(item, position)
        }
    }

    /**
     * Maps view IDs to views found in the current view hierarchy, and LinkedHashMap keeps them in
     * insertion order.
     */
    val viewCache18: MutableMap<Int, View?> = LinkedHashMap()

    override fun clearViewCache() {
        viewCache18.clear()
    }

    override fun findViewCached(id: Int): View? {
        var view = viewCache18[id]
        // Only lookups that succeed are cached, so a missing ID is searched for again on each
        // call.
        if (view == null) {
            view = this.view?.findViewById(id)
            if (view != null) {
                viewCache18.put(id, view)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache after the view is destroyed stops findViewCached from returning views
        // from the old hierarchy.
        clearViewCache()
    }
}
