/*
 * Binds a pair of package name and milliseconds to a row. The icon and label come from the
 * PackageManager, and the subtitle comes from DurationFormatter.
 */
package app.binding.bundle

import android.content.pm.PackageManager
import app.lib.adapter.base.list.BaseItemProvider
import app.binding.bundle.card.TitleBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.shjdha.android.R

class AppSizeItemProvider : BaseItemProvider<Pair<String, Long>, BaseDataBindingHolder<TitleBinding>>(
    R.layout.jmc
) {
    /**
     * This is looked up on first bind and then reused for every later row.
     */
    val packageManager: PackageManager by lazy { context.packageManager }

    override fun convert(helper: BaseDataBindingHolder<TitleBinding>, item: Pair<String, Long>) {
        helper.dataBinding?.apply {
            // Any lookup failure, such as a package that is no longer installed, leaves appInfo
            // null. The icon is then cleared and the title uses a decoded fallback, so the row
            // does not throw.
            val appInfo = try {
                packageManager.getApplicationInfo(item.first, 0)
            } catch (e: Exception) {
                null
            }
            avatar.setImageDrawable(appInfo?.loadIcon(packageManager))
            title.text = appInfo?.loadLabel(packageManager) ?: com.d.wa.StringDecoder.getLazyInstance(
                byteArrayOf(), 207)
            subtitle.text = DurationFormatter.formatDuration(item.second)
        }
    }
}
