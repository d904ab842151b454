/*
 * Registers a tab page with the router as a TabService. It has type id 30003, a title and icons
 * from resources, and a fragment created from a decoded route. The Tab*, getSelectedIcon and
 * getPosition methods delegate to getType, getTitle and the icon methods, so those base values
 * define the tab everywhere it is read.
 */
package app.binding.mapper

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
class TabServiceProvider : TabPage(0), TabService {

    /**
     * This value is also returned as the tab id and the position.
     */
    override fun getType() = 30003

    override fun getTitle(): String = LazyInstanceHolder.getString(R.string.buw)

    fun getSelectedIconRes() = R.drawable.pbf
    override fun getIconRes() = R.drawable.x7s

    /**
     * With no backing field, the route is decoded again each time createFragment reads it.
     */
    val route: String
        get() = StringDecoder.decode(byteArrayOf(), 35)

    override fun getTabIcon(): Int = getIconRes()

    override fun getTabSelectedIcon(): Int = getSelectedIconRes()

    override fun getSelectedIcon() = getTabSelectedIcon()

    override fun getTabId(): Int = getType()

    override fun getTabTitle(): String = getTitle()

    override fun createFragment(): Fragment {
        val context: Application = AppContext.getContext()
        // A null result from FragmentHelper gives a blank Fragment instead of a crash.
        return FragmentHelper.createFragment(context, route) ?: Fragment()
    }

    override fun getSortOrder() = 0

    override fun getTitleRes() = R.string.buw

    override fun getPosition() = getType()

    companion object {
        init {
            // Runs the decoder once when the class is loaded; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 158)
        }
    }
}
