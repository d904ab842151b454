/*
 * Registers a tab page with the router as a TabService. It has type id 30006, a title and icons
 * from resources, and a fragment built from a decoded route. The Tab*, getSelectedIcon and
 * getPosition methods all forward to getType, getTitle and the icon methods, so a change to those
 * base values reaches every place that reads the tab.
 */
package app.binding.bundle

import android.app.Application
import androidx.fragment.app.Fragment
import app.base.common.context.AppContext
import app.crypt.text.codec.impl.StringDecoder
import app.core5.FragmentHelper
import app.binding.main2.ResourceUtils as LazyInstanceHolder
import app.main.core.service.TabService
import app.ui.binding.tab.TabPage
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.shjdha.android.R

@Service(function = [TabService::class])
@IAARouter
class AdConfig : TabPage(0), TabService {

    /**
     * This value is also returned as the tab id and the position, so changing it changes all
     * three.
     */
    override fun getType() = 30006

    override fun getTitle(): String = LazyInstanceHolder.getString(R.string.cl7)

    override fun getIconRes() = R.drawable.yc0

    fun getSelectedIconRes() = R.drawable.u2e

    /**
     * This getter has no backing field, so the route is decoded again on each read.
     */
    val route: String
        get() = com.d.wa.StringDecoder.getLazyInstance(byteArrayOf(), 4)

    override fun getTabIcon(): Int = getIconRes()

    override fun getTabSelectedIcon(): Int = getSelectedIconRes()

    override fun getSelectedIcon() = getTabSelectedIcon()

    override fun getTabId(): Int = getType()

    override fun getTabTitle(): String = getTitle()

    override fun createFragment(): Fragment {
        val context: Application = AppContext.getContext()
        // If FragmentHelper returns null, a blank Fragment is used, so the tab still opens, just
        // empty.
        return FragmentHelper.createFragment(context, route) ?: Fragment()
    }

    override fun getSortOrder() = 0

    override fun getTitleRes() = R.string.cl7

    override fun getPosition() = getType()

    companion object {
        init {
            // Runs the decoder once when the class is loaded; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 15)
        }
    }
}
