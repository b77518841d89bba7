package com.quariria.service.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quariria.data.model.EventBusData
import com.quariria.data.model.NotificationData
import com.quariria.data.token.TokenHelper
import com.quariria.util.DebugLog
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Receives Firebase pushes. The data payload (type, title, msg, imgUrl, alimSlct, label, pushArea,
 * isHeadUp and whatever the page needs) becomes a notification through PushNotificationManager;
 * tapping it hands the payload to MainActivity as "pushMessage". While MainActivity is in front
 * (subscribed to EventBus), the payload also goes straight to the page (EventBusData from
 * HANDLER_PUSH to HANDLER_ACTIVITY).
 */
class PushMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        TokenHelper.PUSH_TOKEN = token
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = JSONObject(message.data as Map<*, *>)
        DebugLog.d(TAG, "push : $data")

        // A push needs a title and a message to be shown; the other fields have defaults.
        val title = data.optString("title")
        val msg = data.optString("msg")
        if (title.isNotEmpty() && msg.isNotEmpty()) {
            val notificationData = NotificationData(
                type = data.optInt("type", -1),
                title = title,
                rawMessage = msg,
                rawImageUrl = data.optString("imgUrl"),
                alarm = data.optString("alimSlct", "s"),
                label = data.optString("label"),
                rawPushArea = data.optInt("pushArea", 2),
                rawIsHeadUp = data.optString("isHeadUp", "y")
            )
            PushNotificationManager.create(applicationContext)
                .makeNotificationBuilder(notificationData, data, notificationData.type, notificationData.imageUrl.isNotEmpty())
        }

        val eventBus = EventBus.getDefault()
        if (eventBus.hasSubscriberForEvent(EventBusData::class.java)) {
            eventBus.post(EventBusData(EventBusData.HANDLER_PUSH, EventBusData.HANDLER_ACTIVITY, data))
        }
    }

    companion object {
        private const val TAG = "PushMessagingService"
    }
}
