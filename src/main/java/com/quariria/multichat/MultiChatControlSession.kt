/*
 * Turns each incoming chat-session message, a JSONObject whose "cmd" string names its kind, into
 * typed values and hands them to one callback of MultiChatControlSessionListener.
 * parseAndPassMessage compares that command against the cmd values of MultiChatReceiveMessage
 * entries in a single if-else chain, so only the first matching branch runs and an unmatched
 * command is only logged. Branches either pick single fields out of the message, or let Gson map
 * the whole message, its "data" object or its "from" sender object onto a model class. Some
 * branches then overwrite model fields with values from the top level of the message. The class
 * keeps no state of its own between messages: a fresh Gson is built per parse, and the listener is
 * the inherited mMultiChatControlSessionListener, read with safe calls.
 */
package com.quariria.multichat

import com.quariria.data.model.MultiChat
import com.quariria.data.model.MultiChatAgoraInfo
import com.quariria.data.model.MultiChatData
import com.quariria.data.model.MultiChatGiftChatData
import com.quariria.data.model.MultiChatRoomInfo
import com.quariria.data.model.MultiChatUserInfo
import com.quariria.data.model.MultiConversationUserInfo
import com.quariria.data.model.RcvBlindChatMessage
import com.quariria.data.model.RcvEnterRequestAdd
import com.quariria.data.model.RcvExtraUrls
import com.quariria.data.model.RcvPlayAnimation
import com.quariria.util.CommonUtil
import com.quariria.util.DebugLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * Concrete session that overrides parseAndPassMessage from BaseMultiChatControlSession; every
 * parsed result is delivered through the inherited listener field.
 */
class MultiChatControlSession : BaseMultiChatControlSession() {

    private val TAG = MultiChatControlSession::class.java.simpleName

    /**
     * Callback contract with one method per handled command; a branch of parseAndPassMessage calls
     * exactly one of these, and none is called for an unknown command or when the listener field
     * is null.
     */
    interface MultiChatControlSessionListener {

        /**
         * Receives the alert text and the list decoded from "alertArray", which is never null (an
         * empty list stands in when Gson yields null).
         */
        fun onGetReceiveChatOut(alertMessage: String, alertList: ArrayList<String>)

        fun onGetRoomInfo(roomInfo: MultiChatRoomInfo)

        fun onGetSystemMessage(message: MultiChatData)

        fun onGetSystemMessageHyphen(message: MultiChatData)

        fun onGetToastMessage(message: String)

        /**
         * colorMessages comes from the "colorList" field and is never null, for the same reason as
         * alertList.
         */
        fun onGetAlertMessage(alertMessage: String, colorMessages: java.util.ArrayList<String>)

        fun onGetMyInfo(userInfo: MultiChatUserInfo)

        fun onGetUrls(urlData: RcvExtraUrls)

        /**
         * banTime is the "sec" field, or 60 when passed through the fallback argument of the int
         * reader.
         */
        fun onGetChatPauseTimer1(banTime: Int, placeHolder: String)

        /**
         * banTime uses 120 as its fallback, unlike the first timer's 60.
         */
        fun onGetChatPauseTimer2(banTime: Int)

        fun onGetChatPauseTimerAlert(message: String, banTime: Int)

        fun onGetChatMessage(message: MultiChatData)

        fun onGetPhotoMessage(message: MultiChatData)

        fun onGetRemainJewelCount(remainJewel: Int)

        fun onGetPlayAnimation(itemCode: String, combo: Int)

        fun onGetPlayAnimationV2(animationData: RcvPlayAnimation)

        fun onGetItemMessage(message: MultiChatData)

        fun onGetAllRoomCount(count: String)

        /**
         * isAni is passed on as the raw string from the message; no boolean conversion is done
         * here.
         */
        fun onGetPaperCount(count: Int, isAni: String)

        fun onGetLikeCount(count: Int)

        fun onGetGreetingList(list: List<String>)

        fun onGetRandomAni(itemCode: String, combo: Int)

        fun onGetBlindChatMessage(blindChatData: RcvBlindChatMessage)

        fun onGetBlindPhotoChatMessage(blindPhotoChatData: RcvBlindChatMessage)

        /**
         * memNo is read with the int reader, whereas the unseated branch parses its memNo from a
         * string.
         */
        fun onGetMuteStatus(memNo: Int, muteStatus: Int, seatNumber: Int)

        /**
         * conversationUserInfo already carries the seat number copied from the top-level message;
         * muteStatus is passed alongside because it is not stored on that object.
         */
        fun onGetUserSeated(conversationUserInfo: MultiConversationUserInfo, muteStatus: Int)

        fun onGetUserUnseated(seatNumber: Int, memNo: Int)

        fun onGetAgInfo(agInfo: MultiChatAgoraInfo)

        /**
         * mute is the raw "mute" string; callers interpret its value.
         */
        fun onGetMuteAudioFromManager(mute: String)

        fun onGetMuteVideoFromManager(mute: String)

        fun onGetAttentionMessage(message: MultiChatData)

        fun onGetAttentionChatMessage(message: MultiChatData)

        fun onGetDeleteAttentionMessage()

        fun onGetPlayEnterAni(itemCode: String, userImage: String, userName: String)

        fun onGetChatPauseStatus(memNo: Int, second: Int)

        fun onGetEnterRequestAdd(userData: RcvEnterRequestAdd)

        fun onGetEnterRequestDel(memNo: Int)

        fun onGetAttentionButtonStatus(isShow: String)
    }

    /**
     * Precondition: args holds at least one element and args[0] is a JSONObject, otherwise the
     * index or the cast throws before any callback. The "cmd" string is compared with Kotlin ==,
     * i.e. string equality, against each known command in turn.
     */
    override fun parseAndPassMessage(args: Array<Any>) {
        var data = args[0] as JSONObject
        val cmd = CommonUtil.getJsonDataString("cmd", data)
		// Logs the command and the full payload for every message, matched or not.
		DebugLog.d(TAG, "parseAndPassMessage()::: cmd: $cmd \n entire data: $data")

        if (cmd == MultiChatReceiveMessage.RECEIVE_CHAT_OUT.cmd) {
            val alertMessage: String = CommonUtil.getJsonDataString("alertMsg", data)
            val json: String = CommonUtil.getJsonDataString("alertArray", data)
            // The anonymous TypeToken subclass keeps the generic element type that erasure would
            // drop, so Gson builds an ArrayList of strings rather than raw objects.
            val type = object : TypeToken<ArrayList<String?>?>() {}.type
            // When Gson returns null for the extracted value, an empty list is substituted so the
            // listener never receives null.
            val alertList: ArrayList<String> = Gson().fromJson<ArrayList<String>?>(json, type) ?: ArrayList()
            mMultiChatControlSessionListener?.onGetReceiveChatOut(alertMessage, alertList)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_ROOM_INFO.cmd) {
            val roomData: JSONObject = CommonUtil.getSafeJsonData("data", data)
            // Only the nested "data" object is mapped; top-level fields such as cmd are not part
            // of the room info.
            val roomInfo: MultiChatRoomInfo = Gson().fromJson(roomData.toString(), MultiChatRoomInfo::class.java)
            mMultiChatControlSessionListener?.onGetRoomInfo(roomInfo)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_SYSTEM_MESSAGE.cmd) {
            // Writes chatType into the received JSONObject itself before serializing it, so the
            // value reaches MultiChatData through Gson and the caller's object is changed as a
            // side effect.
            data.put("chatType", MultiChat.SYSTEM_MESSAGE.type)
            val message: MultiChatData = Gson().fromJson(data.toString(), MultiChatData::class.java)
            mMultiChatControlSessionListener?.onGetSystemMessage(message)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_SYSTEM_MESSAGE_HYPEN.cmd) {
            // Same mutate-then-parse order as the plain system message, with the hyphen variant's
            // type.
            data.put("chatType", MultiChat.SYSTEM_MESSAGE_HYPHEN.type)
            val message: MultiChatData = Gson().fromJson(data.toString(), MultiChatData::class.java)
            mMultiChatControlSessionListener?.onGetSystemMessageHyphen(message)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_TOAST_MESSAGE.cmd) {
            val message: String = CommonUtil.getJsonDataString("msg", data)
            mMultiChatControlSessionListener?.onGetToastMessage(message)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_ALERT_MESSAGE.cmd) {
            val message: String = CommonUtil.getJsonDataString("msg", data)
            val json: String = CommonUtil.getJsonDataString("colorList", data)
            val type = object : TypeToken<ArrayList<String?>?>() {}.type
            val colorList: ArrayList<String> = Gson().fromJson<ArrayList<String>?>(json, type) ?: ArrayList()
            mMultiChatControlSessionListener?.onGetAlertMessage(message, colorList)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_MY_INFO.cmd) {
            val myInfoData = CommonUtil.getSafeJsonData("data", data)
            val myInfo = Gson().fromJson(myInfoData.toString(), MultiChatUserInfo::class.java)
            mMultiChatControlSessionListener?.onGetMyInfo(myInfo)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_EXTRA_URLS.cmd) {
            // Gson maps the whole message, including cmd; keys without a matching field are
            // ignored by Gson.
            val urlData = Gson().fromJson(data.toString(), RcvExtraUrls::class.java)
            mMultiChatControlSessionListener?.onGetUrls(urlData)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_CHAT_PAUSE_TIMER1.cmd) {
            // If "sec" is absent the third argument, 60, is what gets passed as the fallback.
            val banTime: Int = CommonUtil.getJsonDataInt("sec", data, 60)
            val placeHolder: String = CommonUtil.getJsonDataString("placeHolder", data)
            mMultiChatControlSessionListener?.onGetChatPauseTimer1(banTime, placeHolder)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_CHAT_PAUSE_TIMER2.cmd) {
            val banTime: Int = CommonUtil.getJsonDataInt("sec", data, 120)
            mMultiChatControlSessionListener?.onGetChatPauseTimer2(banTime)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_ALERT_CHAT_PAUSE_TIMER2.cmd) {
            val message: String = CommonUtil.getJsonDataString("msg", data)
            // This alert shares the 120 fallback of the second timer, not the 60 of the first.
            val banTime: Int = CommonUtil.getJsonDataInt("sec", data, 120)
            mMultiChatControlSessionListener?.onGetChatPauseTimerAlert(message, banTime)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_CHAT_MESSAGE.cmd) {
            // A chat message is split across levels: sender details sit in "from", while text,
            // time, id and blind flag sit at the top level.
            val message: String = CommonUtil.getJsonDataString("msg", data)
            val senderData: JSONObject = CommonUtil.getSafeJsonData("from", data)
            val floatMessage: String = CommonUtil.getJsonDataString("floatMsg", data)
            // Uses -1 as the fallback for the "at" timestamp.
            val time: Int = CommonUtil.getJsonDataInt("at", data, -1)
            val uniqueId: String = CommonUtil.getJsonDataString("uid", data)
            val blind: String = CommonUtil.getJsonDataString("isBlind", data)
            // Sender fields are parsed first and the top-level values are assigned afterwards, so
            // these assignments win over any same-named field found inside "from".
            val chatData = Gson().fromJson(senderData.toString(), MultiChatData::class.java)
            chatData.message = message
            chatData.chatType = MultiChat.CHAT_MESSAGE.type
            chatData.time = time
            chatData.floatMessage = floatMessage
            chatData.uniqueId = uniqueId
            chatData.isBlind = blind
            mMultiChatControlSessionListener?.onGetChatMessage(chatData)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_PHOTO_CHAT_MESSAGE.cmd) {
            val photo: String = CommonUtil.getJsonDataString("photo", data)
            val senderData: JSONObject = CommonUtil.getSafeJsonData("from", data)
            val floatMessage: String = CommonUtil.getJsonDataString("floatMsg", data)
            val time: Int = CommonUtil.getJsonDataInt("at", data, -1)
            val uniqueId: String = CommonUtil.getJsonDataString("uid", data)
            val blind: String = CommonUtil.getJsonDataString("isBlind", data)
            // Same two-step build as the text chat branch, but the photo field is filled instead
            // of message and the chat type is the photo type.
            val photoData = Gson().fromJson(senderData.toString(), MultiChatData::class.java)
            photoData.photo = photo
            photoData.chatType = MultiChat.PHOTO_MESSAGE.type
            photoData.floatMessage = floatMessage
            photoData.time = time
            photoData.uniqueId = uniqueId
            photoData.isBlind = blind
            mMultiChatControlSessionListener?.onGetPhotoMessage(photoData)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_JEWEL_INFO.cmd) {
            // -1 is passed as the fallback for the remaining jewel count.
            val remainJewel: Int = CommonUtil.getJsonDataInt("remainJewelCnt", data, -1)
            mMultiChatControlSessionListener?.onGetRemainJewelCount(remainJewel)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_GIFT_ANI.cmd) {
            val itemCode: String = CommonUtil.getJsonDataString("itemCode", data)
            val combo: Int = CommonUtil.getJsonDataInt("combo", data, -1)
            mMultiChatControlSessionListener?.onGetPlayAnimation(itemCode, combo)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_GIFT_ANI_V2.cmd) {
            // Version 2 keeps the whole message as RcvPlayAnimation instead of extracting item
            // code and combo as the first version does.
            val animationData = Gson().fromJson(data.toString(), RcvPlayAnimation::class.java)
            mMultiChatControlSessionListener?.onGetPlayAnimationV2(animationData)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_GIFT_CHAT_MESSAGE.cmd) {
            // chatType is put into the message before Gson runs, so the parsed gift object carries
            // it.
            data.put("chatType", MultiChat.GIFT_MESSAGE.type)
            val senderData = CommonUtil.getSafeJsonData("from", data)
            val itemMessage = Gson().fromJson(data.toString(), MultiChatGiftChatData::class.java)
            // Sender fields live inside "from" and are copied by hand onto the gift object, since
            // parsing the top level does not reach into that nested object; mem_no falls back to
            // -1.
            itemMessage.memberNumber = CommonUtil.getJsonDataInt("mem_no", senderData, -1)
            itemMessage.memberPhoto = CommonUtil.getJsonDataString("mem_photo", senderData)
            itemMessage.memberName = CommonUtil.getJsonDataString("chat_name", senderData)
            itemMessage.memberSex = CommonUtil.getJsonDataString("mem_sex", senderData)
            // The listener receives the MultiChatData returned by getMultiChatData, not the gift
            // object itself.
            mMultiChatControlSessionListener?.onGetItemMessage(itemMessage.getMultiChatData())
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_ALL_ROOM_COUNT.cmd) {
            // The room count is passed as a string, while paper and like counts below are read as
            // ints.
            val allRoomCount: String = CommonUtil.getJsonDataString("count", data)
            mMultiChatControlSessionListener?.onGetAllRoomCount(allRoomCount)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_PAPER_COUNT.cmd) {
            // Paper count uses 0 as its fallback, the like count below uses -1.
            val totalPaperCount: Int = CommonUtil.getJsonDataInt("count", data, 0)
            val ani: String = CommonUtil.getJsonDataString("isAni", data)
            mMultiChatControlSessionListener?.onGetPaperCount(totalPaperCount, ani)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_LIKE_COUNT.cmd) {
            val likeCount: Int = CommonUtil.getJsonDataInt("count", data, -1)
            mMultiChatControlSessionListener?.onGetLikeCount(likeCount)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_GREETING_LIST.cmd) {
            val greetings: String = CommonUtil.getJsonDataString("greets", data)
            val listType = object : TypeToken<List<String?>?>() {}.type
            // The greetings are a JSON array held inside the "greets" string and decoded
            // separately.
            val greetingList: List<String>? = Gson().fromJson(greetings, listType)
            // A null result becomes an empty list, so the listener always gets a non-null list.
            mMultiChatControlSessionListener?.onGetGreetingList(if (greetingList == null) emptyList() else greetingList)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_RANDOM_ANI.cmd) {
            val itemCode: String = CommonUtil.getJsonDataString("itemCode", data)
            val combo: Int = CommonUtil.getJsonDataInt("combo", data, -1)
            mMultiChatControlSessionListener?.onGetRandomAni(itemCode, combo)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_BLIND_CHAT_MESSAGE.cmd) {
            // Blind text and blind photo messages both map the whole payload onto
            // RcvBlindChatMessage and differ only in which callback they reach.
            val blindChatData = Gson().fromJson(data.toString(), RcvBlindChatMessage::class.java)
            mMultiChatControlSessionListener?.onGetBlindChatMessage(blindChatData)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_BLIND_PHOTO_CHAT_MESSAGE.cmd) {
            val blindPhotoData = Gson().fromJson(data.toString(), RcvBlindChatMessage::class.java)
            mMultiChatControlSessionListener?.onGetBlindPhotoChatMessage(blindPhotoData)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_MUTE_STATUS.cmd) {
            // Holds the member number from "memNo"; every field here falls back to -1.
            val to = CommonUtil.getJsonDataInt("memNo", data, -1)
            val muteStatus = CommonUtil.getJsonDataInt("muteStatus", data, -1)
            val seatNumber = CommonUtil.getJsonDataInt("seatNumber", data, -1)
            mMultiChatControlSessionListener?.onGetMuteStatus(to, muteStatus, seatNumber)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_USER_SEATED.cmd) {
            val userSeatedData = CommonUtil.getSafeJsonData("data", data)
            // seatNumber and muteStatus are read from the top level, not from "data", each falling
            // back to 0.
            val seatNumber = CommonUtil.getJsonDataInt("seatNumber", data, 0)
            val muteStatus = CommonUtil.getJsonDataInt("muteStatus", data, 0)
            val conversationUserInfo = Gson().fromJson(userSeatedData.toString(), MultiConversationUserInfo::class.java)
            // Copies the seat number onto the parsed user info after Gson runs, so it overrides
            // any seatNumber inside "data".
            conversationUserInfo.seatNumber = seatNumber
            mMultiChatControlSessionListener?.onGetUserSeated(conversationUserInfo, muteStatus)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_USER_UNSEATED.cmd) {
            val seatNumber = CommonUtil.getJsonDataInt("seatNumber", data, 0)
            // memNo is read as a string and converted with toInt(); if it is not a decimal integer
            // a NumberFormatException leaves this method and onGetUserUnseated is not called.
            val memNo = CommonUtil.getJsonDataString("memNo", data).toInt()
            mMultiChatControlSessionListener?.onGetUserUnseated(seatNumber, memNo)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_SET_MUTE_AUDIO.cmd) {
            // Audio and video mute commands pass the "mute" string through unchanged.
            val mute = CommonUtil.getJsonDataString("mute", data)
            mMultiChatControlSessionListener?.onGetMuteAudioFromManager(mute)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_SET_MUTE_VIDEO.cmd) {
            val mute = CommonUtil.getJsonDataString("mute", data)
            mMultiChatControlSessionListener?.onGetMuteVideoFromManager(mute)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_AGORA_INFO.cmd) {
            // The whole message is mapped onto MultiChatAgoraInfo.
            val agInfo: MultiChatAgoraInfo = Gson().fromJson(data.toString(), MultiChatAgoraInfo::class.java)
            mMultiChatControlSessionListener?.onGetAgInfo(agInfo)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_ATTENTION_MESSAGE.cmd) {
            val message: String = CommonUtil.getJsonDataString("msg", data)
            val senderData: JSONObject = CommonUtil.getSafeJsonData("from", data)
            // Unlike the attention chat message below, no chatType, time, id or blind flag is set
            // here; chatType keeps whatever Gson parsed from "from".
            val chatData = Gson().fromJson(senderData.toString(), MultiChatData::class.java)
            chatData.message = message
            mMultiChatControlSessionListener?.onGetAttentionMessage(chatData)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_ATTENTION_CHAT_MESSAGE.cmd) {
            val message: String = CommonUtil.getJsonDataString("msg", data)
            val senderData: JSONObject = CommonUtil.getSafeJsonData("from", data)
            val floatMessage: String = CommonUtil.getJsonDataString("floatMsg", data)
            val time: Int = CommonUtil.getJsonDataInt("at", data, -1)
            val uniqueId: String = CommonUtil.getJsonDataString("uid", data)
            val blind: String = CommonUtil.getJsonDataString("isBlind", data)
            val chatData = Gson().fromJson(senderData.toString(), MultiChatData::class.java)
            chatData.message = message
            // Built like an ordinary chat message but tagged with the attention message type.
            chatData.chatType = MultiChat.ATTENTION_MESSAGE.type
            chatData.time = time
            chatData.floatMessage = floatMessage
            chatData.uniqueId = uniqueId
            chatData.isBlind = blind
            mMultiChatControlSessionListener?.onGetAttentionChatMessage(chatData)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_DELETE_ATTENTION_MESSAGE.cmd) {
            // Carries no payload; the command alone triggers the callback.
            mMultiChatControlSessionListener?.onGetDeleteAttentionMessage()
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_ENTER_ANI.cmd) {
            // The animation code comes from the top level, while photo and name come from the
            // nested "from" object.
            val code: String = CommonUtil.getJsonDataString("code", data)
            val senderData: JSONObject = CommonUtil.getSafeJsonData("from", data)
            val memPhoto: String = CommonUtil.getJsonDataString("mem_photo", senderData)
            val chatName: String = CommonUtil.getJsonDataString("chat_name", senderData)
            mMultiChatControlSessionListener?.onGetPlayEnterAni(code, memPhoto, chatName)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_CHAT_PAUSE_STATUS.cmd) {
            // The member number is read from "toNo" here, while other branches use "memNo"; both
            // fields fall back to 0.
            val memberNo = CommonUtil.getJsonDataInt("toNo", data, 0)
            val sec = CommonUtil.getJsonDataInt("sec", data, 0)
            mMultiChatControlSessionListener?.onGetChatPauseStatus(memberNo, sec)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_ENTER_REQUEST_ADD.cmd) {
            val senderData = CommonUtil.getSafeJsonData("from", data)
            // Only the "from" object is mapped onto RcvEnterRequestAdd.
            val userData = Gson().fromJson(senderData.toString(), RcvEnterRequestAdd::class.java)
            mMultiChatControlSessionListener?.onGetEnterRequestAdd(userData)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_ENTER_REQUEST_DEL.cmd) {
            // The member number falls back to 0, so a missing "memNo" still reaches
            // onGetEnterRequestDel.
            val memberNo = CommonUtil.getJsonDataInt("memNo", data, 0)
            mMultiChatControlSessionListener?.onGetEnterRequestDel(memberNo)
        }
        else if (cmd == MultiChatReceiveMessage.RECEIVE_ATTENTION_BUTTON_STATUS.cmd) {
            // The "show" value is passed as a raw string.
            val isShow = CommonUtil.getJsonDataString("show", data)
            mMultiChatControlSessionListener?.onGetAttentionButtonStatus(isShow)
        }
        else {
			// Unknown commands are only logged; no listener method runs for them.
			DebugLog.d(TAG, "can't receive message: $data")
        }
    }

}
