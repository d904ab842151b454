/*
 * Describes the home tab to the router as a FeatureApi service: a TabPage with the fixed type
 * 40003, a title read from the string resource cup and two drawables for its normal and selected
 * icons. createFragment asks FragmentHelper for a fragment under a decrypted tag and falls back to
 * a new HomeFragment when none comes back.
 */
package app.ui.home

import androidx.fragment.app.Fragment
import app.binding.feature.FeatureApi
import app.core5.FragmentHelper
import app.binding.main2.ResourceUtils as ResUtils
import app.crypt.text.codec.strings.StringDecoder
import app.ui.binding.tab.TabPage
import app.base.common.context.AppContext
import com.d.wa.StringCipher
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter

@Service(
    function = [FeatureApi::class]
)
@IAARouter
internal class HomeService : TabPage(0), FeatureApi {

    companion object {
        /**
         * Runs once when the companion is first loaded, and the decrypted result is discarded.
         */
        init {
            StringDecoder.decrypt2(byteArrayOf(), 48)
        }
    }

    fun loadTitle(): String = ResUtils.getString(com.shjdha.android.R.string.cup)

    override fun getIconRes(): Int = iconDrawable()

    fun getIconResSelected(): Int = selectedIconDrawable()

    override fun getSelectedIcon() = getIconResSelected()

    fun getTabType(): Int = getType()

    override fun getTitle(): String = loadTitle()

    override fun getTitleRes(): Int = com.shjdha.android.R.string.cup

    /**
     * Position reuses the type, so it is 40003 as well.
     */
    override fun getPosition(): Int = getType()

    fun getFragmentTag(): String = StringCipher.decrypt(byteArrayOf(), 11)

    override fun createFragment(): Fragment {
        val context = AppContext.getContext()
        return FragmentHelper.createFragment(context, getFragmentTag()) ?: HomeFragment()
    }

    override fun getType() = 40003

    fun iconDrawable(): Int = com.shjdha.android.R.drawable.ww3

    fun selectedIconDrawable(): Int = com.shjdha.android.R.drawable.a80

    fun getPriority(): Int = 0

}
