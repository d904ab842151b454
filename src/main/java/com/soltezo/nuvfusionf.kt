/*
 * A ConstraintLayout that inflates a tab bar and a pager, and links them so each page in a
 * PageAdapter gets a tab with a label and a state-dependent icon. Construction reads a text size,
 * registers tab callbacks and builds a TabLayoutMediator, but nothing shows until loadTabs runs.
 * loadTabs pulls active pages from TabRegistry, hands them to FragmentLoader and pushes the
 * filtered list into the adapter, attaching the mediator on the first run. Tab events go to an
 * optional TabSelectionListener along with the page at that position. Detaching from the window
 * detaches the mediator and drops the listener.
 */
package com.soltezo

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.common.util.log.core.Logger2
import app.security.strings.codec.impl.StringCodec
import app.tabs.loader.FragmentLoader
import app.tabs.loader.TabRegistry
import app.pager.state.PageAdapter
import app.ui.binding.layout.TabLayoutFragmentBinding
import app.ui.binding.tab.TabPage
import app.tabs.loader.view.LabeledIconView
import com.d.wa.StringDecoder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.shjdha.android.R

class nuvfusionf @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    // Pressed, focused and selected states show the mask drawable; every other state shows the resId drawable.
    fun buildTabDrawable(
        context: Context,
        @DrawableRes resId: Int,
        @DrawableRes mask: Int,
        @ColorRes tabColor: Int? = null,
        @ColorRes iconColor: Int? = null): Drawable {
        // If either the mask or the icon resource fails to load, an empty StateListDrawable is
        // returned, which draws nothing in any state.
        return ResourcesCompat.getDrawable(context.resources, mask, null)
            ?.let { maskDrawable ->
                ResourcesCompat.getDrawable(context.resources, resId, null)?.let { iconDrawable ->
                    val iconDrawableCompat = DrawableCompat.wrap(iconDrawable.mutate())
                    // mutate() gives each drawable its own state, so the color filters below do
                    // not tint other users of the same resources.
                    val tabDrawableCompat = DrawableCompat.wrap(maskDrawable.mutate())
                    if (iconColor != null) {
                        iconDrawableCompat.setColorFilter(
                            ContextCompat.getColor(context, iconColor),
                            PorterDuff.Mode.SRC_IN
                        )
                    }
                    if (tabColor != null) {
                        tabDrawableCompat.setColorFilter(
                            ContextCompat.getColor(context, tabColor),
                            PorterDuff.Mode.SRC_IN
                        )
                    }
                    StateListDrawable().apply {
                        listOf(
                            android.R.attr.state_pressed,
                            android.R.attr.state_focused,
                            android.R.attr.state_selected
                        ).forEach { state ->
                            addState(
                                intArrayOf(state),
                                tabDrawableCompat
                            )
                        }

                        // A StateListDrawable uses the first state set that matches, and an empty
                        // set matches every state, so this entry must come after the three
                        // specific ones or it would hide them.
                        addState(
                            intArrayOf(),
                            iconDrawableCompat
                        )
                    }
                }
            } ?: StateListDrawable()
    }

    /**
     * Attached to this view at construction. It is declared before the init block because Kotlin
     * runs initializers in source order and init reads binding.
     */
    private val binding: TabLayoutFragmentBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.dkc, this, true
    )

    /**
     * Null until attachTabListener sets it, and cleared again in onDetachedFromWindow. Every
     * callback tolerates null.
     */
    private var tabSelectionListener: TabSelectionListener? = null
    private var mediator: TabLayoutMediator? = null
    private lateinit var adapter: PageAdapter
    /**
     * Filled by findViewCached and emptied only by clearViewCache.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()
    private fun setOnTabSelectedListener(listener: TabSelectionListener?) {
        tabSelectionListener = listener
    }

    private var selectedIndex = 0
        set(value) {
            field = value
        }

    private val tabListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.let { it ->
                val position = it.position
                // Each tab position indexes straight into adapter.list, so a tab whose position is
                // outside that list throws here. The same holds in the other two callbacks.
                val item = adapter.list[position]
                tabSelectionListener?.onTabReselected(position, item)
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?: return
            // Stored before the listener is notified, so currentTab already returns the new page
            // inside onTabSelected.
            selectedIndex = tab.position
            tabSelectionListener?.let {
                it.onTabSelected(selectedIndex, adapter.list[selectedIndex])
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let { it ->
                val position = it.position
                val item = adapter.list[position]
                tabSelectionListener?.onTabUnselected(position, item)
            }
        }
    }

    init {

        context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                android.R.attr.textSize,
                R.attr.km5,
                R.attr.d6p,
                R.attr.aik,
                R.attr.qct,
                R.attr.jx6,
                R.attr.y6p,
                R.attr.t3l,
                R.attr.wf4,
                R.attr.o0z,
                R.attr.oj_,
                R.attr.pjn,
                R.attr.ib_,
                R.attr.bml,
                R.attr.s2a,
                R.attr.ord,
                R.attr.kkl,
                R.attr.mx,
                R.attr.zzd,
                R.attr.tnp,
                R.attr.i8b,
                R.attr.qaw,
                R.attr.bc2,
                R.attr.cet,
                R.attr.leb,
                R.attr.sgu,
                R.attr.n57
            ),
            defStyleAttr, 0
        ).apply {
            // Index 0 is android.R.attr.textSize, the first entry in the array, with a default of
            // 0f. The value is copied out before recycle() releases the array.
            val textSize = getDimension(0, 0f)
            recycle()
            binding.tabLayout.addOnTabSelectedListener(tabListener)
            // The cast throws unless the view is created with a FragmentActivity context. The
            // activity supplies the fragment manager and lifecycle for the adapter.
            val activity = context as FragmentActivity
            // The mediator calls this lambda for each position when it is attached, and again when
            // adapter data changes because autoRefresh is true. Each call builds a fresh
            // LabeledIconView from the page's title and icon pair. adapter is only read when the
            // lambda runs, which is after it is assigned at the end of init.
            mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, true, true) { tab, position ->
                val item = adapter.list[position]
                val tabView = LabeledIconView(activity).apply {
                    setTextColors(R.color.fet)
                    setTextSize(textSize)
                    setText(item.title)
                    setImageResource(buildTabDrawable(context, item.icon, item.selectedIcon, R.color.bao, R.color.t15))
                }
                tab.setText(item.title)
                tab.setCustomView(tabView)
            }
            adapter = PageAdapter(activity.supportFragmentManager, activity.lifecycle)
        }
    }

    /**
     * Throws when the adapter list is empty. Before any selection event, selectedIndex is 0, so
     * this is the first page.
     */
    val currentTab: TabPage get() = adapter.list[selectedIndex]

    /**
     * Sets the listener before loading tabs, so onTabsLoaded reaches the new listener.
     */
    fun attachTabListener(listener: TabSelectionListener? = null) {
        setOnTabSelectedListener(listener)
        loadTabs()
    }

    fun loadTabs() {
        Logger2.log(StringCodec.decode(byteArrayOf(), 240), StringDecoder.decrypt2(byteArrayOf(), 210))
        val tabs = TabRegistry.instance.getActiveItems()

        // With no active pages it returns early. The adapter stays unset and the mediator stays
        // detached.
        if (tabs.isEmpty()) {
            Logger2.error(StringCodec.decode(byteArrayOf(), 155), StringDecoder.decrypt2(byteArrayOf(), 73))
            return
        }

        FragmentLoader.attachFragments(tabs)
        // FragmentLoader receives the full active list, while the adapter gets only the pages that
        // filterEnabled returns.
        setAdapter(FragmentLoader.filterEnabled(tabs))
        tabSelectionListener?.onTabsLoaded()
        Logger2.log(StringCodec.decode(byteArrayOf(), 250), StringCodec.decode(byteArrayOf(), 27))
    }

    private fun setAdapter(tabs: List<TabPage>?) {
        Logger2.log(
            StringCodec.decode(byteArrayOf(), 88),
            "${StringCodec.decode(byteArrayOf(), 167)}${tabs?.size}"
        )
        // Only the first call installs the adapter and pager settings, and later calls just update
        // the data. The offscreen limit is sized from the registry's full active list, not from
        // the filtered tabs passed in. With saving disabled, the pager does not save or restore
        // its own state.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.offscreenPageLimit = TabRegistry.instance.getActiveItems().size
            binding.viewPager.isSaveEnabled = false
            binding.viewPager.adapter = adapter
        }

        // TabLayoutMediator.attach requires the pager to have an adapter, so it runs after the
        // block above. After onDetachedFromWindow, isAttached is false again, so the next
        // setAdapter reattaches.
        if (mediator?.isAttached == false) mediator?.attach()
        adapter.update(tabs)
    }

    companion object {
        private val readySignal = StringDecoder.decrypt2(byteArrayOf(), 163)
    }

    /**
     * Detaching stops the mediator from observing the adapter and rebuilding tabs. Clearing the
     * listener means later tab events reach no listener.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mediator?.detach()
        tabSelectionListener = null
    }

    /**
     * Positions match adapter.list indices. onTabsLoaded fires only after a non-empty load has
     * updated the adapter.
     */
    interface TabSelectionListener {
        fun onTabSelected(position: Int, tab: TabPage)
        fun onTabReselected(position: Int, tab: TabPage)
        fun onTabUnselected(position: Int, tab: TabPage)
        fun onTabsLoaded()
    }

    /**
     * Only non-null lookups are cached, so an id that is not found is searched again on every
     * call. Cached views are returned even if they have since left the hierarchy, until
     * clearViewCache runs.
     */
    fun findViewCached(viewId: Int): View? {
        return viewCache[viewId] ?: findViewById<View>(viewId)?.also {
            viewCache[viewId] = it
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
