/*
 * Sends a photo's photoUrl under the "photo" key as a photo chat message over the session.
 * PhotoUploadCallback passes it to the upload helper.
 */
package com.quariria.ui.chat

import com.quariria.call.session.SessionHelper
import com.quariria.data.model.PhotoFileData2
import com.quariria.multichat.BaseMultiChatControlSession
import org.json.JSONObject

object PhotoSendAction : (PhotoFileData2) -> Unit {
    override fun invoke(it: PhotoFileData2) {
        val message = BaseMultiChatControlSession.MultiChatSendMessage.SEND_PHOTO_CHAT_MESSAGE
        val data = JSONObject().put("photo", it.fileInfo.photoUrl)
        SessionHelper.sendIfConnected2(message, data)
    }
}
