/*
 * A tab page exposed as a TabService through the router annotations supplies the tab's title,
 * icons, ids and order, and builds its content fragment on demand. Several getters delegate to one
 * another. The tab id and position both resolve to the type 90300, and both selected-icon getters
 * end at the badge drawable.
 */
package app.ad.fragment

import androidx.fragment.app.Fragment
import app.ui.binding.tab.TabPage
import app.core5.FragmentHelper
import app.main.core.service.TabService
import app.base.common.context.AppContext
import app.util.text.codec.impl.StringCodec
import com.d.wa.StringDecoder
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.shjdha.android.R

@IAARouter
@Service(function = [TabService::class])
class AdFragmentService : TabPage(0), TabService {
    override fun getTitle(): String = StringCodec.decode(byteArrayOf(), 32)

    override fun getTabIcon(): Int = getIconRes()

    override fun getTabSelectedIcon(): Int = getBadgeIconRes()

    override fun getSelectedIcon() = getTabSelectedIcon()

    override fun getTabId(): Int = getType()

    override fun getTabTitle(): String = getTitle()

    override fun getType(): Int = 90300

    fun getFragmentPath(): String = StringCodec.decode(byteArrayOf(), 100)

    override fun createFragment(): Fragment {
        val app = AppContext.getContext()
        // Falls back to an empty Fragment when the helper yields null for the path, so the tab
        // never gets null content.
        return FragmentHelper.createFragment(app, getFragmentPath()) ?: Fragment()
    }

    override fun getIconRes(): Int = R.drawable.j3v

    fun getBadgeIconRes(): Int = R.drawable.zxl

    override fun getSortOrder() = 0

    /**
     * Returns 0 instead of a string resource, and the visible title comes from getTitle.
     */
    override fun getTitleRes() = 0

    override fun getPosition() = getType()

    fun getRouteName(): String = StringDecoder.decode(byteArrayOf(), 167)
}
