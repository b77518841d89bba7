/*
 * Handles each incoming FCM message in up to three stages on the service's worker thread: a check
 * of the call type in "etc" that may return early into ConversationHelper, an optional system
 * notification, and an EventBus post to any current subscriber. A refreshed registration token is
 * stored in TokenHelper.PUSH_TOKEN.
 */
package com.quariria.service.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.quariria.call.ConversationHelper
import com.quariria.data.CallType
import com.quariria.data.model.ConversationEnterData
import com.quariria.data.model.EventBusData
import com.quariria.data.model.NotificationData
import com.quariria.data.token.TokenHelper
import com.quariria.service.multichat.MultiChatBindService
import com.quariria.util.CommonUtil
import com.quariria.util.DebugLog
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Receives Firebase pushes. The data payload (type, title, msg, imgUrl, alimSlct, label, pushArea,
 * isHeadUp and whatever the page needs) becomes a notification through PushNotificationManager;
 * tapping it hands the payload to MainActivity as "pushMessage". While MainActivity is in front
 * (subscribed to EventBus), the payload also goes straight to the page (EventBusData from
 * HANDLER_PUSH to HANDLER_ACTIVITY).
 * A call request instead carries the call's enter data in "etc" (base64 JSON, as
 * ConversationHelper.receive…FromPush reads it); its tokType (VIDEO_TOK / AUDIO_TOK) picks the
 * receive path, which rings through the call's receive service and its own notification.
 */
class PushMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is only kept in memory here; this method sends it nowhere.
        TokenHelper.PUSH_TOKEN = token
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // message.data is a Map of String to String, so every value arrives as text; optInt below
        // parses numeric strings and falls back on its default for anything else.
        val data = JSONObject(message.data as Map<*, *>)
        DebugLog.d(TAG, "push : $data")

        // A missing "etc", a decoding failure or JSON that does not parse all leave tokType null,
        // and the push is then handled as an ordinary one.
        val tokType = runCatching {
            Gson().fromJson(CommonUtil.getJsonDataString("etc", data, _isToUtf8 = true), ConversationEnterData::class.java)?.tokType
        }.getOrNull()
        // Accepting closes an open multi-chat room, as the bridge's callers do; with no screen at hand
        // the room screen closes it on its next resume (BaseMultiChatActivity.onResume).
        val onAcceptTok = { if (MultiChatBindService.isServiceRunning) MultiChatBindService.isCloseMultiChat = true }
        // A call push returns here, so it neither builds a regular notification nor reaches
        // EventBus.
        when (tokType) {
            CallType.VIDEO_TOK -> return ConversationHelper.getInstance().receiveVideoTokFromPush(data, onAcceptTok)
            CallType.AUDIO_TOK -> return ConversationHelper.getInstance().receiveAudioTokFromPush(data, onAcceptTok)
            else -> {}
        }

        // A push needs a title and a message to be shown; the other fields have defaults.
        val title = data.optString("title")
        val msg = data.optString("msg")
        // With title or msg missing or empty no notification is made, but the payload still goes
        // to EventBus below.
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
            // The last argument tells whether there is an image, judged from
            // notificationData.imageUrl rather than the raw imgUrl text.
            PushNotificationManager.create(applicationContext)
                .makeNotificationBuilder(notificationData, data, notificationData.type, notificationData.imageUrl.isNotEmpty())
        }

        val eventBus = EventBus.getDefault()
        // Checking for a subscriber first avoids posting with nobody to receive it, in which case
        // EventBus would post a NoSubscriberEvent instead.
        if (eventBus.hasSubscriberForEvent(EventBusData::class.java)) {
            eventBus.post(EventBusData(EventBusData.HANDLER_PUSH, EventBusData.HANDLER_ACTIVITY, data))
        }
    }

    companion object {
        private const val TAG = "PushMessagingService"
    }
}
