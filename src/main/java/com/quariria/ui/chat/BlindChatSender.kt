/*
 * Maps a chat item to a blind request for the session, choosing the request type from the item's
 * view type and building the same small JSON payload for both handled types.
 */
package com.quariria.ui.chat

import com.quariria.call.session.SessionHelper
import com.quariria.data.model.MultiChatData
import com.quariria.multichat.BaseMultiChatControlSession
import org.json.JSONObject

object BlindChatSender : (MultiChatData) -> Unit {
    override fun invoke(it: MultiChatData) {
        when (it.viewType) {
            0 -> {
                val message = BaseMultiChatControlSession.MultiChatSendMessage.REQUEST_BLIND_CHAT_MESSAGE
                // The keys "uid" and "at" carry the item's unique id and time; view types other
                // than 0 and 3 send nothing.
                val data = JSONObject().put("uid", it.uniqueId).put("at", it.time)
                SessionHelper.sendIfConnected2(message, data)
            }
            3 -> {
                val message = BaseMultiChatControlSession.MultiChatSendMessage.REQUEST_BLIND_PHOTO_CHAT_MESSAGE
                val data = JSONObject().put("uid", it.uniqueId).put("at", it.time)
                SessionHelper.sendIfConnected2(message, data)
            }
            else -> {
                // do nothing
            }
        }
    }
}
