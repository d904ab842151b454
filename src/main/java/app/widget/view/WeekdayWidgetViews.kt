/*
 * Builds the RemoteViews for a weekday widget from three parts: date texts, a title with click
 * targets for the item WidgetProvider currently holds, and a list backed by WidgetService. The
 * constructor binds nothing, so the layout stays unfilled until update runs all three binders.
 * Each PendingIntent uses its own request code, 0 to 3, so FLAG_UPDATE_CURRENT never overwrites
 * one target's extras with another's.
 */
package app.widget.view

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.common.util.AppHolder
import com.app.widget.WidgetProvider
import com.d.wa.StringDecoder
import com.quaneto.adapter.SearchActivity
import com.quaneto.adapter.WidgetService
import com.app.widget.FragmentHostActivity
import com.webapp.browser.WebViewActivity
import com.shjdha.android.R
import widget.action.DpSdkBootstrap
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WeekdayWidgetViews
    : RemoteViews(AppHolder.getContext().packageName, R.layout.q0q){
    companion object
    {
        // DateFormatSymbols.weekdays leaves index 0 empty and puts Sunday to Saturday at 1 to 7,
        // matching Calendar.DAY_OF_WEEK. Dropping index 0 gives indices 0 to 6, which is why
        // bindDate subtracts one; Monday, DAY_OF_WEEK 2, reads index 1. The names are taken once,
        // in the locale current at class load.
        val weekdayNames  = DateFormatSymbols.getInstance().weekdays.drop(1)
        @JvmField
        val labelText =StringDecoder.decode(byteArrayOf(),172)

    }

    private fun bindSelectedItem() {

        val item =  WidgetProvider.getThreadInstance()

        // An empty name falls back to a decoded prefix joined with coverPicture.
        val title = if (item.name.isNotEmpty()) item.name else  StringDecoder.decode(byteArrayOf(),84) + item.coverPicture

        setTextViewText(R.id.e9i, title)

        val linkIntent = Intent(AppHolder.getContext(), SearchActivity::class.java)
        linkIntent.putExtra(StringDecoder.decode(byteArrayOf(),240), item.name)

        val linkPending = PendingIntent.getActivity(AppHolder.getContext() , 0, linkIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        setOnClickPendingIntent(R.id.e9i, linkPending)

        // ── Cover click ────────────────────────────────────────────────────────
        // Opens the web page when the item has a name, otherwise the fragment host.
        //
        val openIntent: Intent = when {
            item.name.isNotEmpty() -> {
                Intent(AppHolder.getContext(), WebViewActivity::class.java).apply {
                    putExtra(app.crypt.StringDecoder.decrypt2(byteArrayOf(),115),item.name)
                    putExtra(StringDecoder.decode(byteArrayOf(),143),DpSdkBootstrap.instance.buildVersionTag(item.name))
                    putExtra(app.crypt.StringDecoder.decrypt2(byteArrayOf(),232), 2)
                }
            }
            else -> {
                Intent(AppHolder.getContext(), FragmentHostActivity::class.java).apply {
                    putExtra(app.crypt.StringDecoder.decrypt2(byteArrayOf(),172),  item.coverPicture)
                }
            }
        }

        setOnClickPendingIntent(R.id.q5z, PendingIntent.getActivity(
            AppHolder.getContext(),
            1,
            openIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        ))

        val soonIntent = Intent(AppHolder.getContext(), WidgetProvider::class.java)
        soonIntent.setAction(app.crypt.StringDecoder.decrypt2(byteArrayOf(),16))
        setOnClickPendingIntent(R.id.oh5, PendingIntent.getBroadcast(AppHolder.getContext(), 2, soonIntent, PendingIntent.FLAG_UPDATE_CURRENT))
    }
    private fun bindDate()
    {
        val calendar = Calendar.getInstance()
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        val dayFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(),9), Locale.getDefault())
        val dateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(),121), Locale.getDefault())

        setTextViewText(R.id.d4k, dayFormat.format(calendar.time))
        setTextViewText(R.id.i1s, weekdayNames[dayOfWeek - 1])
        setTextViewText(R.id.li, dateFormat.format(calendar.time))
    }

    private fun bindListAdapter()
    {

        // ── list data source ────────────────────────
        val serviceIntent = Intent(AppHolder.getContext(), WidgetService::class.java)
        // Intent comparison ignores extras, so storing the intent's own URI form as its data keeps
        // the adapter intent distinct when the system matches intents.
        serviceIntent.data =  Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))
        setRemoteAdapter(R.id.oyg, serviceIntent)

        // ── item click template ───────────────────────────────────────────────

        val templateIntent = Intent(AppHolder.getContext(), FragmentHostActivity::class.java)
        // The list view id travels in the template, and each row's fill-in intent from the service
        // is merged into it on click.
        templateIntent.putExtra(StringDecoder.decode(byteArrayOf(),213), R.id.oyg)

        // Request code 3 keeps this FragmentHostActivity intent apart from the cover click's,
        // which also uses FragmentHostActivity when the item has no name.
        val templatePending = PendingIntent.getActivity(
            AppHolder.getContext(),
            3,
            templateIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        setPendingIntentTemplate(R.id.oyg, templatePending)


    }

    fun update()
    {
        // Binds the date first, then the current item's title and click targets, then the list
        // adapter.
        bindDate();bindSelectedItem();bindListAdapter()
    }
}
