/*
 * Maps a permission string to a NoticeItem holding an icon resource, two strings read from the
 * application context at call time, and the permission itself.
 */
package app.agreement

import com.shjdha.android.R

import app.crypt.StringDecoder
import app.lifecycle.startup.AppContextHolder

object AgreementInfoProvider {

    fun create(permission: String): NoticeItem {

        val app = AppContextHolder.getApplication()

        // Branches are compared in order, with each key decoded afresh on every call; the first
        // key equal to the permission wins.
        return when (permission) {

            StringDecoder.decode(byteArrayOf(), 115) ->
                NoticeItem(
                    R.mipmap.ypt,
                    app.getString(R.string.xpe),
                    app.getString(R.string.jk1),
                    permission
                )

            StringDecoder.decode(byteArrayOf(), 121) ->
                NoticeItem(
                    R.drawable.pex,
                    app.getString(R.string.mnf),
                    app.getString(R.string.f2_),
                    permission
                )

            StringDecoder.decode(byteArrayOf(), 158) ->
                NoticeItem(
                    R.drawable.nww,
                    app.getString(R.string.iiv),
                    app.getString(R.string.gd2),
                    permission
                )

            else -> {
                // Any other permission still yields an item, with icon id 0 and empty texts rather
                // than null.
                NoticeItem(
                    0,
                    "", "", permission
                )
            }
        }
    }

}
