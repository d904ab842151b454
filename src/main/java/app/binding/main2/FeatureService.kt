/*
 * Supplies a tab page entry and exposes it as the FeatureApi service through the DRouter @Service
 * annotation. The tab metadata methods return fixed drawable ids, a string resource, a type
 * constant and a zero badge count, several of them by delegating to the public helper methods
 * below. createFragment asks FragmentHelper for a page built from the address returned by getUrl,
 * using the application context.
 */
package app.binding.main2

import androidx.fragment.app.Fragment
import app.binding.feature.FeatureApi
import app.core5.FragmentHelper
import app.binding.main2.ResourceUtils
import app.ui.binding.tab.TabPage
import com.d.wa.StringDecoder
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.shjdha.android.R
import app.base.common.context.AppContext

@IAARouter
@Service(function = [FeatureApi::class])
class FeatureService : TabPage(0) , FeatureApi {

    override fun getTitleRes(): Int {
        return getIconResId()
    }

    override fun getIconRes(): Int {
        return getSelectedIconResId()
    }

    fun getIconResId(): Int {
        return R.drawable.b9x
    }

    override fun getSelectedIcon() = getSelectedIconResId()

    fun getSelectedIconResId(): Int {
        return R.drawable.m00
    }

    /**
     * Position reuses the type constant, so this tab reports position 90002.
     */
    override fun getPosition(): Int {
        return getType()
    }

    override fun getTitle(): String {
        return getTitle7()
    }

    override fun getType(): Int {
        return 90002;
    }
    fun getTitle7(): String {
        return ResourceUtils.getString(R.string.bom);
    }

    /**
     * Always reports zero, whatever state the feature is in.
     */
    override fun getBadgeCount(): Int {
        return 0;
    }



    override fun createFragment(): Fragment {
        val context = AppContext.getContext()
        val fragment = FragmentHelper.createFragment(
            context,
            getUrl(),
        )
        // A null from FragmentHelper is replaced by a bare Fragment, so callers always receive a
        // non-null page, though that page has no content of its own.
        return fragment ?: Fragment()
    }

    fun getUrl(): String {
        return StringDecoder.decode(byteArrayOf(), 20)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 77)
        }
    }

}
