/*
 * Opens the first file that NotificationHelper maps from any string extra of the tapped
 * notification's intent. An intent with no extras, or with no string that maps to a file, does
 * nothing.
 */
package com.welsaza.memwm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notify.NotificationHelper
import app.util.FileOpener

/** Taps on download notifications: opens the file once its download has finished. */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras ?: return
        val helper = NotificationHelper.getInstance(context)
        // Non-string extras give null and are skipped; the search stops at the first string that
        // maps to a file.
        val file = extras.keySet().mapNotNull { extras.getString(it) }.firstNotNullOfOrNull { helper.getFile(it) } ?: return
        FileOpener.openFile(context, file)
    }
}
