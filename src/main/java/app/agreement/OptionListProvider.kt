/*
 * Builds a new two-entry list of NoticeTitle items, each pairing a drawable resource with a string
 * resolved through the application context from AppContextHolder.
 */
package app.agreement

import app.lifecycle.startup.AppContextHolder
import com.shjdha.android.R

object OptionListProvider {

    fun getItems(): MutableList<NoticeTitle> {
        val ctx =
            AppContextHolder.getApplication()
        return mutableListOf(
            NoticeTitle(
                code = R.drawable.om1,
                title = ctx.getString(R.string.g1p)
            ),
            NoticeTitle(
                code = R.drawable.qbk,
                title = ctx.getString(R.string.lt_)
            )
        )
    }
}
