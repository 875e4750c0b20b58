package com.eltenix.push.internal.logic

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.eltenix.push.internal.core.Core
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shows push messages that the app hands over; their data's "title" and "body" make the
 * notification.
 */
class DTDFcmMessagingService {

    companion object {
        private const val CHANNEL_ID = "com.eltenix.push"
        private const val CHANNEL_NAME = "Push notifications"
        private const val PUSH_DATA = "com.eltenix.push.PUSH_DATA"
        /**
         * Each notification gets the next id, starting at 1, so a later one does not replace an
         * earlier one. The count restarts with the process.
         */
        private val notificationIds = AtomicInteger()

        /**
         * Posts the message on the push channel, with the app's icon; a tap opens the launcher
         * activity with the message's data. The listener is told that the message was received.
         */
        fun displayPushNotification(context: Context, data: Map<String, String>) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist from Android O (API 26) on. There the notification must name one, and
            // creating it again with the same id does not add a second channel.
            val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
                )
                Notification.Builder(context, CHANNEL_ID)
            } else {
                Notification.Builder(context)
            }
            val icon = context.applicationInfo.icon
            // An app without an icon (0) falls back to the platform's default app icon, since a
            // notification needs a small icon.
            builder.setSmallIcon(if (icon != 0) icon else android.R.drawable.sym_def_app_icon)
                .setContentTitle(data["title"])
                .setContentText(data["body"])
                .setAutoCancel(true)
            val id = notificationIds.incrementAndGet()
            // This is null when the app has no launcher activity; the notification is then posted
            // without a tap action.
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            if (launch != null) {
                val extras = Bundle()
                // The data goes into a Bundle under PUSH_DATA, which is where pushData reads it
                // back from.
                data.forEach { (key, value) -> extras.putString(key, value) }
                launch.putExtra(PUSH_DATA, extras)
                builder.setContentIntent(
                    PendingIntent.getActivity(
                        context, id, launch,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }
            manager.notify(id, builder.build())
            Core.userPushLogic?.onPushNotificationReceived(data)
        }

        /**
         * The message's data in an intent from a tapped notification, or null for another intent.
         */
        internal fun pushData(intent: Intent): Map<String, String>? {
            val extras = intent.getBundleExtra(PUSH_DATA) ?: return null
            // A key whose value is not a string comes back as an empty string.
            return extras.keySet().associateWith { extras.getString(it) ?: "" }
        }
    }
}
