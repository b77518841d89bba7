/*
 * Base for notification builders: wraps a Context, looks up the system NotificationManager once
 * when constructed, and builds the PendingIntent a notification fires when tapped. A subclass
 * posts through notificationManager and calls createPendingIntent for each notification's tap
 * action.
 */
package com.quariria.service.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent

/**
 * Context for building and posting notifications: the system NotificationManager and the tap
 * target, NotificationActivity, which hands the push payload on to MainActivity.
 */
open class BaseNotificationManager(context: Context) : ContextWrapper(context) {

    protected val _context: Context = context

    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Opens NotificationActivity with the push payload (JSON text) as "pushMessage". The id is the
     * notification id, so each notification keeps its own payload.
     */
    fun createPendingIntent(id: Int, data: String): PendingIntent {
        val intent = Intent(_context, NotificationActivity::class.java).apply {
            // NEW_TASK is required because _context may be a service or application context rather
            // than an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("pushMessage", data)
        }
        // FLAG_UPDATE_CURRENT lets a later call with the same id replace the stored extras, while
        // FLAG_IMMUTABLE stops the receiving side from altering the intent.
        return PendingIntent.getActivity(
            _context,
            id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
