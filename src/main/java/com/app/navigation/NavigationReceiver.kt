/*
 * Receives broadcasts sent through PendingIntents from createPendingIntent and, for one action
 * string, opens a route through Router with three string extras. createPendingIntent names this
 * receiver by class, so the intent reaches onReceive, and the intent's action decides what
 * happens. handleAction logs every action it gets before matching. Actions that match no branch
 * only produce that log entry.
 */
package com.app.navigation

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.text.decoder.StringDecoder

import app.base.common.log.Logger
import app.routing.core.api.launcher.Router
import app.security.text.obfuscation.strings.TextDecoder

class NavigationReceiver : BroadcastReceiver() {

    companion object {
        @JvmField
        val whimsicalPathways: String =
            TextDecoder.decode(byteArrayOf(), 229)

        /**
         * The request code is fixed at 1. PendingIntent matching compares the action, class and
         * request code but not extras, so calls with the same action return the same
         * PendingIntent.
         */
        fun createPendingIntent(context: Context, action: String): PendingIntent {
            val intent = Intent(action)
            intent.setClass(context, NavigationReceiver::class.java)
            // From Android S onward only FLAG_MUTABLE is passed. FLAG_UPDATE_CURRENT applies only
            // on older versions.
            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            return PendingIntent.getBroadcast(
                context,
                1,
                intent,
                flag
            )
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or a null action returns here, before anything is logged.
        val action = intent?.action ?: return
        handleAction(context, action)
    }

    private fun handleAction(context: Context, action: String) {
        Logger.log(TextDecoder.decode(byteArrayOf(), 187) + action)
        // There is a single branch, so any other action falls through with no effect.
        when (action) {
            StringDecoder.decode(byteArrayOf(), 93) -> {
                Router.lazyInstance()
                    .build(
                        StringDecoder.decode(byteArrayOf(), 243)
                    )
                    .withString(
                        TextDecoder.decode(byteArrayOf(), 178),
                        ""
                    )
                    .withString(
                        StringDecoder.decode(byteArrayOf(), 217),
                        TextDecoder.decode(byteArrayOf(), 151)
                    )
                    .withString(
                        StringDecoder.decode(byteArrayOf(), 202),
                        StringDecoder.decode(byteArrayOf(), 134)
                    )
                    .navigation(context)
            }
        }
    }

}
