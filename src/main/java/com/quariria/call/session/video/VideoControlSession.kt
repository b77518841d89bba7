/*
 * Turns incoming JSON control messages into typed callbacks for the video call screen.
 * VideoControlSession overrides the base session's parseAndPassMessage and reads the "cmd" string
 * from the first argument. It then walks an if/else chain that either pulls single fields through
 * CommonUtil with defaults or maps the whole object with Gson into model classes, and calls the
 * listener held by the base class. Two listener levels share that one field: the base interface's
 * callbacks are mostly called on any non-null listener, while VideoControlSessionListener adds
 * callbacks that fire only when the listener implements the subinterface. Commands that match
 * nothing are only logged.
 */
package com.quariria.call.session.video

import com.quariria.call.session.base.BaseControlSession
import com.quariria.data.model.AgoraInfo
import com.quariria.data.model.Chat
import com.quariria.data.model.ChatData
import com.quariria.data.model.MissionChatData
import com.quariria.data.model.MissionStatsData
import com.quariria.data.model.RankStatsData
import com.quariria.data.model.RoomUser
import com.quariria.util.AppConfig
import com.quariria.util.CommonUtil
import com.quariria.util.DebugLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

/**
 * Apart from the log tag it keeps no state of its own. The listener it notifies is the
 * mVideoControlSessionListener field inherited from BaseControlSession, so whatever sets that
 * field decides which callbacks arrive.
 */
class VideoControlSession : BaseControlSession() {
	private val TAG = "VideoControlSession"

	/**
	 * Expects args[0] to be a JSONObject; an empty array or another type throws before any
	 * dispatch. Commands are compared as strings against ReceiveMessage cmd values in order, so
	 * the first equal entry wins and at most one branch runs per message.
	 */
	protected override fun parseAndPassMessage(args: Array<out Any?>) {
		val message = args[0] as JSONObject
		DebugLog.i(TAG, message.toString())
		val cmd: String = CommonUtil.getJsonDataString("cmd", message)
		// Connection info fans out to listener calls in a fixed order: connection details, then
		// crystal info, booster base info and the ask interval. The first step depends on the
		// "engine" field, which falls back to a non-Agora value when absent.
		if (cmd == ReceiveMessage.GET_CONNECTION_INFO.cmd) {
			val errorCode: Int = CommonUtil.getJsonDataInt("errorCode", message, -1)
			val engine: String = CommonUtil.getJsonDataString("engine", message, "Tokbox")
			// Only the exact string "Agora" takes this path; any other engine value, including the
			// default, is read as an apiKey/sessionID/token triple.
			if (engine == "Agora") {
				// The whole message is mapped onto AgoraInfo, so its field names must match the
				// JSON keys. Any non-null listener gets onGetAgoraInfo, but the connection-info
				// overload below reaches only a VideoControlSessionListener, so a base-only
				// listener sees Agora data yet no error code.
				val agoraInfo: AgoraInfo = Gson().fromJson(message.toString(), AgoraInfo::class.java)
				if (mVideoControlSessionListener != null) {
					mVideoControlSessionListener!!.onGetAgoraInfo(agoraInfo)
				}

				(mVideoControlSessionListener as? VideoControlSessionListener)?.onGetConnectionInfo(errorCode, agoraInfo)
			} else {
				// A listener that implements only the base interface gets none of these three
				// values, since the call below is guarded by a safe cast.
				val apiKey: String = CommonUtil.getJsonDataString("apiKey", message)
				val sessionId: String = CommonUtil.getJsonDataString("sessionID", message)
				val token: String = CommonUtil.getJsonDataString("token", message)
				(mVideoControlSessionListener as? VideoControlSessionListener)?.onGetConnectionInfo(errorCode, apiKey, sessionId, token)
			}

			// Both crystal values default to -1, so a listener can tell a missing key from a real
			// zero; "jewelPerMinOfReceiver" is handed on as the exhaust count.
			val remainJewel: Int = CommonUtil.getJsonDataInt("remainJewel", message, -1)
			val exhaustCrystalCount: Int = CommonUtil.getJsonDataInt("jewelPerMinOfReceiver", message, -1)
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetCrystalInfo(remainJewel, exhaustCrystalCount)
			}

			val boosterBuyUrl: String = CommonUtil.getJsonDataString("boosterBuyUrl", message)
			val boosterBasePrice: Int = CommonUtil.getJsonDataInt("boosterBasePrice", message, -1)
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetBoosterBaseInfo(boosterBuyUrl, boosterBasePrice)
			}

			// Falls back to 20 when the key is absent, unlike most numeric fields here, which
			// default to -1.
			val askInterval: Int = CommonUtil.getJsonDataInt("askInterval", message, 20)
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetAskInterval(askInterval)
			}
		} else if (cmd == ReceiveMessage.TIMER_INFO.cmd) {
			val elapsedTime: Int = CommonUtil.getJsonDataInt("elapsedTime", message, -1)
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetElapseTime(elapsedTime)
			}
		} else if (cmd == ReceiveMessage.REWARD_INFO.cmd) {
			// The JSON keys map onto differently named arguments: jewelReward becomes
			// crystalReward and accReward becomes totalReward. roomReward and bonusReward default
			// to 0 rather than -1, and the call passes bonus before room to match the interface
			// order, so {"bonusReward":5,"roomReward":2} arrives as (..., 5, 2, ...).
			val timeReward: Int = CommonUtil.getJsonDataInt("timeReward", message, -1)
			val crystalReward: Int = CommonUtil.getJsonDataInt("jewelReward", message, -1)
			val totalReward: Int = CommonUtil.getJsonDataInt("accReward", message, -1)
			val roomReward: Int = CommonUtil.getJsonDataInt("roomReward", message, 0)
			val bonusReward: Int = CommonUtil.getJsonDataInt("bonusReward", message, 0)
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetRewardInfo(timeReward, crystalReward, bonusReward, roomReward, totalReward)
			}
		} else if (cmd == ReceiveMessage.UPDATE_JEWEL_INFO.cmd) {
			// changedAmount is delivered as addCrystal, and reason is forwarded as a raw integer;
			// all three default to -1.
			val haveCrystal: Int = CommonUtil.getJsonDataInt("remainJewel", message, -1)
			val addCrystal: Int = CommonUtil.getJsonDataInt("changedAmount", message, -1)
			val reason: Int = CommonUtil.getJsonDataInt("reason", message, -1)
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onCrystalInfo(haveCrystal, addCrystal, reason)
			}
		} else if (cmd == ReceiveMessage.UPDATE_ROOM_USERS.cmd) {
			// getJSONArray throws JSONException if "users" is missing or not an array, which
			// aborts the dispatch. An empty array yields an empty list that is still passed to
			// onGetUsers.
			val usersJSONArray: JSONArray = message.getJSONArray("users")
			val users: MutableList<RoomUser> = ArrayList()
			var i = 0
			val len: Int = usersJSONArray.length()
			while (i < len) {
				// Each element is turned back into a string and mapped by a new Gson instance, so
				// one malformed entry throws and no partial list is delivered.
				val user: RoomUser = Gson().fromJson<RoomUser>(usersJSONArray.get(i).toString(), RoomUser::class.java)
				users.add(user)
				i++
			}

			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetUsers(users)
			}
		} else if (cmd == ReceiveMessage.PLAY_RANDOM_ANIMATION.cmd) {
			// combo defaults to -1 when absent and is passed on unchanged.
			val itemCode: String = CommonUtil.getJsonDataString("itemCode", message)
			val combo: Int = CommonUtil.getJsonDataInt("combo", message, -1)
			// The !is check is also true for a null listener, so this return covers both a missing
			// listener and one that implements only the base interface.
			if (mVideoControlSessionListener !is VideoControlSessionListener) {
				return
			}

			(mVideoControlSessionListener as VideoControlSessionListener).onPlayRandomWebpAnimation(itemCode, combo)
		} else if (cmd == ReceiveMessage.PLAY_GIFT_ANIMATION.cmd) {
			// Reads the same fields as the random animation branch but routes them to
			// onReceiveCrystal.
			val itemCode: String = CommonUtil.getJsonDataString("itemCode", message)
			val combo: Int = CommonUtil.getJsonDataInt("combo", message, -1)
			if (mVideoControlSessionListener !is VideoControlSessionListener) {
				return
			}

			(mVideoControlSessionListener as VideoControlSessionListener).onReceiveCrystal(itemCode, combo)
		} else if (cmd == ReceiveMessage.CHARGED_INFO.cmd) {
			// Every value defaults to -1. The argument order differs from the read order:
			// remaining crystals are passed before used ones, then elapsed time.
			val errorCode: Int = CommonUtil.getJsonDataInt("errorCode", message, -1)
			val elapseTime: Int = CommonUtil.getJsonDataInt("elapsedTime", message, -1)
			val exhaustCrystal: Int = CommonUtil.getJsonDataInt("usedJewel", message, -1)
			val haveCrystal: Int = CommonUtil.getJsonDataInt("remainJewel", message, -1)
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onExhaustCrystal(errorCode, haveCrystal, exhaustCrystal, elapseTime)
			}
		} else if (cmd == ReceiveMessage.GET_ALERT.cmd) {
			// Alerts reach only a VideoControlSessionListener; a base-only listener drops them.
			val alert: String = CommonUtil.getJsonDataString("msg", message)
			if (mVideoControlSessionListener !is VideoControlSessionListener) {
				return
			}

			(mVideoControlSessionListener as VideoControlSessionListener).onGetAlert(alert)
		} else if (cmd == ReceiveMessage.RECEIVE_CHAT_MESSAGE.cmd) {
			// The whole message is mapped as is, so the chat type comes from the server's own
			// "type" field.
			val chatData: ChatData = Gson().fromJson<ChatData>(message.toString(), ChatData::class.java)
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetChattingMessage(chatData)
			}
		} else if (cmd == ReceiveMessage.RECEIVE_IMAGE_CHAT_MESSAGE.cmd) {
			// Unlike the later branches, which set type on the parsed object, this writes "type"
			// into the incoming JSONObject itself before mapping. The caller's object is therefore
			// changed, and any server-sent type is overwritten.
			message.put("type", Chat.USER_IMAGE_MESSAGE.type)
			val imageChatData: ChatData = Gson().fromJson<ChatData>(message.toString(), ChatData::class.java)
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetChattingMessage(imageChatData)
			}
		} else if (cmd == ReceiveMessage.GET_TOAST.cmd) {
			val toast: String = CommonUtil.getJsonDataString("msg", message)
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetToastMessage(toast)
			}
		} else if (cmd == ReceiveMessage.GET_SPECIAL_TOAST.cmd) {
			val toast: String = CommonUtil.getJsonDataString("msg", message)
			// Duration defaults to -1. The value sent on is duration times 1000, so 5 becomes
			// 5000, while zero, negative or missing values all fall back to 7000.
			val duration: Int = CommonUtil.getJsonDataInt("duration", message, -1)
			// The toast is dropped only when both conditions hold: the AppConfig store flag is set
			// and the message carries "y" under this key. Otherwise it is shown.
			val isWarningForAndroid: String = CommonUtil.getJsonDataString("isWarningForAndroidFromHana", message)
			if (!AppConfig.isOneStoreApp || isWarningForAndroid != "y") {
				if (mVideoControlSessionListener !is VideoControlSessionListener) {
					return
				}

				(mVideoControlSessionListener as VideoControlSessionListener).onGetSpecialToastMessage(
						toast,
						if (duration > 0) duration * 1000 else 7000
				)
			}
		} else if (cmd == ReceiveMessage.SHOW_RANK_EVENT_BUTTON.cmd) {
			// clickUrl is handed on as is, without any check.
			val clickUrl: String = CommonUtil.getJsonDataString("clickUrl", message)
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetRankEvent(clickUrl)
			}
		} else if (cmd == ReceiveMessage.RECEIVE_PROMO_CHAT_MESSAGE.cmd) {
			// Each of this branch and the gift and ask branches below maps the whole message to
			// ChatData, then overrides its type so that the single onGetChattingMessage callback
			// can tell the message kinds apart.
			val chatData: ChatData = Gson().fromJson<ChatData>(message.toString(), ChatData::class.java)
			chatData.type = Chat.PROMO_MESSAGE.type
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetChattingMessage(chatData)
			}
		} else if (cmd == ReceiveMessage.RECEIVE_PROMO_CHAT_GIFT_WITH_POPUP_ACTION.cmd) {
			val chatData: ChatData = Gson().fromJson<ChatData>(message.toString(), ChatData::class.java)
			chatData.type = Chat.PROMO_CHAT_GIFT_WITH_POPUP_ACTION_MESSAGE.type
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetChattingMessage(chatData)
			}
		} else if (cmd == ReceiveMessage.SHOW_LIKE_PROMO_TOAST.cmd) {
			val promoMessage: String = CommonUtil.getJsonDataString("msg", message)
			val showTime: Int = CommonUtil.getJsonDataInt("duration", message, -1)
			val boldListJson: String = CommonUtil.getJsonDataString("boldList", message)
			// boldList is read as a string and parsed again with a TypeToken for
			// ArrayList<String>. A malformed value makes Gson throw, and the nullable result is
			// passed on without a null check. This parsing runs before the listener check, so it
			// happens even when the callback is skipped, and showTime keeps its -1 default without
			// the special toast's scaling.
			val colorMessages: ArrayList<String>? = Gson().fromJson<ArrayList<String>>(boldListJson, object : TypeToken<ArrayList<String>>() {}.getType())
			if (mVideoControlSessionListener !is VideoControlSessionListener) {
				return
			}

			(mVideoControlSessionListener as VideoControlSessionListener).onGetLikePromotionToast(promoMessage, showTime, colorMessages)
		} else if (cmd == ReceiveMessage.GET_RANK_STATS.cmd) {
			// RankStatsData is filled straight from the message, so its field names must match the
			// JSON keys.
			val rankStats: RankStatsData = Gson().fromJson<RankStatsData>(message.toString(), RankStatsData::class.java)
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetRankStats(rankStats)
			}
		} else if (cmd == ReceiveMessage.RECEIVE_MISSION_CHAT_MESSAGE.cmd) {
			// The mission message is mapped to MissionChatData and converted with getChatData, so
			// it reaches the same chat callback as ordinary messages.
			val chatData: MissionChatData = Gson().fromJson<MissionChatData>(message.toString(), MissionChatData::class.java)
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetChattingMessage(chatData.getChatData())
			}
		} else if (cmd == ReceiveMessage.RECEIVE_MISSION_STATS.cmd) {
			val missionStats: MissionStatsData = Gson().fromJson<MissionStatsData>(message.toString(), MissionStatsData::class.java)
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetMissionStats(missionStats)
			}
		} else if (cmd == ReceiveMessage.RECEIVE_MISSION_EVENT.cmd) {
			// This command and the month-new, week-discount and first-buy-badge commands read no
			// payload; the command name alone triggers the callback.
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetMissionEvent()
			}
		} else if (cmd == ReceiveMessage.RECEIVE_MISSION_REWARD.cmd) {
			// reward defaults to 0 here, as in the consumed-reward branch.
			val reward: Int = CommonUtil.getJsonDataInt("reward", message, 0)
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetMissionReward(reward)
			}
		} else if (cmd == ReceiveMessage.RECEIVE_IN_MISSION_MONTH_NEW.cmd) {
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetMonthNewMission()
			}
		} else if (cmd == ReceiveMessage.RECEIVE_IN_MISSION_WEEK_DISCOUNT.cmd) {
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetWeekDiscountMission()
			}
		} else if (cmd == ReceiveMessage.RECEIVE_SHOW_FIRST_BUY_BADGE.cmd) {
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.showFirstBuyBadge()
			}
		} else if (cmd == ReceiveMessage.RECEIVE_GIFT_CHAT_MESSAGE.cmd) {
			val chatData: ChatData = Gson().fromJson<ChatData>(message.toString(), ChatData::class.java)
			chatData.type = Chat.ITEM_GIFT_MESSAGE.type
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetChattingMessage(chatData)
			}
		} else if (cmd == ReceiveMessage.RECEIVE_WATER_MARK.cmd) {
			// The "msg" field is handed to showWaterMark as the user id, with an explicit
			// empty-string default.
			val userId: String = CommonUtil.getJsonDataString("msg", message, "")
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.showWaterMark(userId)
			}
		} else if (cmd == ReceiveMessage.RECEIVE_CAPTURE_WARNING.cmd) {
			val warningMessage: String = CommonUtil.getJsonDataString("msg", message, "")
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.showCaptureWarningLayer(warningMessage)
			}
		} else if (cmd == ReceiveMessage.RECEIVE_SHOW_BOOSTER_ICON.cmd) {
			// Only the exact string "y" turns the booster on; any other value or a missing key
			// gives false. remainCnt defaults to 0.
			val isBoosterOn: Boolean = CommonUtil.getJsonDataString("inUse", message) == "y"
			val remainBoosterCount: Int = CommonUtil.getJsonDataInt("remainCnt", message, 0)
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetShowBoosterIcon(isBoosterOn, remainBoosterCount)
			}
		} else if (cmd == ReceiveMessage.RECEIVE_BOOSTER_END_TIMER.cmd) {
			// endTo is forwarded as a string without parsing, so its format is whatever the server
			// sends.
			val remainTime: String = CommonUtil.getJsonDataString("endTo", message)
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetBoosterEndTimer(remainTime)
			}
		} else if (cmd == ReceiveMessage.RECEIVE_ADDED_RANK_SCORE_ANI.cmd) {
			val score: String = CommonUtil.getJsonDataString("score", message)
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetAddedRankScoreAni(score)
			}
		} else if (cmd == ReceiveMessage.RECEIVE_LIKE_TIMER.cmd) {
			// percent and badge both default to 0 when absent.
			val percent: Int = CommonUtil.getJsonDataInt("percent", message, 0)
			val badgeCount: Int = CommonUtil.getJsonDataInt("badge", message, 0)
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetLikeTimer(percent, badgeCount)
			}
		} else if (cmd == ReceiveMessage.RECEIVE_CONSUMED_REWARD.cmd) {
			val reward: Int = CommonUtil.getJsonDataInt("reward", message, 0)
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetConsumedReward(reward)
			}
		} else if (cmd == ReceiveMessage.RECEIVE_SCALE_BUTTON.cmd) {
			// type defaults to 1 when absent, and label is passed on as read.
			val type: Int = CommonUtil.getJsonDataInt("type", message, 1)
			val label: String = CommonUtil.getJsonDataString("label", message)
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetScaleButton(type, label)
			}
		} else if (cmd == ReceiveMessage.RECEIVE_SUGGEST_ASK.cmd) {
			val chatData: ChatData = Gson().fromJson<ChatData>(message.toString(), ChatData::class.java)
			chatData.type = Chat.PROMO_SUGGEST_ASK_MESSAGE.type
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetChattingMessage(chatData)
			}
		} else if (cmd == ReceiveMessage.RECEIVE_ASK_DONE.cmd) {
			val chatData: ChatData = Gson().fromJson<ChatData>(message.toString(), ChatData::class.java)
			chatData.type = Chat.PROMO_ASK_DONE_MESSAGE.type
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetChattingMessage(chatData)
			}
		} else if (cmd == ReceiveMessage.RECEIVE_ASK_MESSAGE.cmd) {
			val chatData: ChatData = Gson().fromJson<ChatData>(message.toString(), ChatData::class.java)
			chatData.type = Chat.PROMO_ASK_MESSAGE.type
			if (mVideoControlSessionListener != null) {
				mVideoControlSessionListener!!.onGetChattingMessage(chatData)
			}
		} else {
			// Unknown commands are logged at debug level and otherwise ignored, so no callback
			// fires.
			DebugLog.d(TAG, "can't receive message: $message")
		}
	}

	/**
	 * The dispatcher calls methods of this interface without a type check, except
	 * onGetLikePromotionToast, which it sends only to a VideoControlSessionListener.
	 */
	interface BaseVideoControlSessionListener {
		fun onGetShowBoosterIcon(isBoosterOn: Boolean, remainBoosterCount: Int)
		fun showFirstBuyBadge()
		fun onGetBoosterBaseInfo(boosterBuyUrl: String, boosterBasePrice: Int)
		fun onGetBoosterEndTimer(remainTime: String)
		fun onGetConsumedReward(reward: Int)
		fun onGetAgoraInfo(agoraInfo: AgoraInfo)

		fun onGetAddedRankScoreAni(score: String)
		fun onGetLikeTimer(percent: Int, badgeCount: Int)
		fun onGetTipFreeGiftItemSend()

		fun onGetElapseTime(elapsedTime: Int)
		fun onGetRewardInfo(timeReward: Int, crystalReward: Int, bonusReward: Int, roomReward: Int, totalReward: Int)
		fun onGetCrystalInfo(haveCrystal: Int, exhaustCrystalCount: Int)
		fun onGetUsers(users: List<RoomUser>)

		fun onCrystalInfo(haveCrystal: Int, addCrystal: Int, reason: Int)
		fun onExhaustCrystal(errorCode: Int, haveCrystal: Int, exhaustCrystal: Int, elapsedTime: Int)

		fun onGetChattingMessage(chatMessage: ChatData)
		fun onGetToastMessage(message: String)
		fun onGetRankEvent(clickUrl: String)
		fun onGetRankStats(rankStats: RankStatsData)
		fun showWaterMark(userId: String)
		fun showCaptureWarningLayer(warningMessage: String)

		fun onGetMissionStats(missionStats: MissionStatsData)
		fun onGetMissionEvent()
		fun onGetMissionReward(reward: Int)
		fun onGetMonthNewMission()
		fun onGetWeekDiscountMission()
		fun onGetAskInterval(interval: Int)
		fun onGetLikePromotionToast(message: String, elapsedTime: Int, colorMessages: ArrayList<String>?)
		fun onGetScaleButton(type: Int, label: String)
	}

	/**
	 * Adds the callbacks that need a full video-call listener: both connection-info overloads,
	 * alerts, special toasts and the two item animations. The dispatcher reaches them only through
	 * a safe cast or an is-check, so a base-only listener never receives them.
	 */
	interface VideoControlSessionListener : BaseVideoControlSessionListener {
		fun onGetConnectionInfo(errorCode: Int, apiKey: String, sessionId: String, tokenId: String)
		/**
		 * This is the Agora overload, called right after onGetAgoraInfo with the same object.
		 */
		fun onGetConnectionInfo(errorCode: Int, agoraInfo: AgoraInfo)
		fun onGetAlert(message: String)
		fun onGetSpecialToastMessage(message: String, elapseTime: Int)
		fun onPlayRandomWebpAnimation(itemCode: String, combo: Int)
		fun onReceiveCrystal(itemCode: String, combo: Int)
	}
}
