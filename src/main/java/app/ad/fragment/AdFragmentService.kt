package app.ad.fragment

import androidx.fragment.app.Fragment
import app.ui.binding.tab.TabPage
import app.core5.FragmentHelper
import app.core.service.tab.TabService
import app.framework.runtime.context.AppContext
import app.util.text.codec.impl.StringCodec
import com.d.wa.StringDecoder
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.shjdha.android.R

@IAARouter
@Service(function = [TabService::class])
class AdFragmentService : TabPage(0), TabService {
    fun getTitle(): String = StringCodec.decode(byteArrayOf(), 32)

    override fun getTabIconRes(): Int = getIconRes()

    override fun getTabBadgeIconRes(): Int = getBadgeIconRes()

    override fun getTabType(): Int = getType()

    override fun getTabTitle(): String = getTitle()

    override fun getType(): Int = 90300

    fun getFragmentPath(): String = StringCodec.decode(byteArrayOf(), 100)

    override fun createFragment(): Fragment {
        val app = AppContext.getContext()
        return FragmentHelper.createFragment(app, getFragmentPath()) ?: Fragment()
    }

    fun getIconRes(): Int = R.drawable.j3v

    fun getBadgeIconRes(): Int = R.drawable.zxl

    fun getRouteName(): String = StringDecoder.decode(byteArrayOf(), 167)
}
