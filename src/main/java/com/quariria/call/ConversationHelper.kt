/*
 * Keeps one process-wide record of at most one call at a time, video or audio, outgoing or
 * incoming, and passes call commands to the connect helper for that call. Each request or receive
 * path first checks that no call is active, parses the JSON into ConversationEnterData, then
 * createCall sets the type, instance data and connect helper together before the helper is started
 * with a clearConversation callback. Later accepted, rejected, blocked and canceled commands act
 * only when their ptrNo matches the current partner. clearConversation resets all four state
 * fields so a new call can start.
 */
package com.quariria.call

import android.content.Context
import android.content.Intent

import com.quariria.BaseApplication
import com.quariria.call.connect.audio.AudioConnectHelper
import com.quariria.call.connect.base.BaseConnectHelper
import com.quariria.call.connect.base.BaseReceiveNavigator
import com.quariria.call.connect.base.BaseRequestNavigator
import com.quariria.call.connect.video.VideoConnectHelper
import com.quariria.call.data.AudioInstance
import com.quariria.call.data.VideoInstance
import com.quariria.call.data.base.BaseInstance
import com.quariria.data.CallCommand
import com.quariria.data.CallType
import com.quariria.data.model.ConversationEnterData
import com.quariria.data.rest.RestApiManager
import com.quariria.data.rest.RestApiRequest
import com.quariria.service.call.floating.AudioFloatingForegroundService
import com.quariria.service.call.floating.VideoFloatingForegroundService
import com.quariria.service.call.receive.AudioReceiveForegroundService
import com.quariria.service.call.receive.VideoReceiveForegroundService
import com.quariria.ui.base.BaseNavigator
import com.quariria.util.CommonUtil
import com.quariria.util.LogHistoryUtil
import com.google.gson.Gson

import org.json.JSONObject

/**
 * 使用者一次只能跟一位主播通訊
 * 連線後所有資訊保存在這裡
 */
class ConversationHelper : ConversationFactory {

    private val TAG = "ConversationHelper"

    /**
     * UNCONNECTED means no call; any other value makes new outgoing requests no-ops and makes
     * incoming ones ignored or auto-rejected.
     */
    private var mCurrentType = CallType.UNCONNECTED //設定目前狀態
    /**
     * Set by createCall and cast by getAudioData/getVideoData, so its concrete class follows
     * mCurrentType.
     */
    private var mCurrentInstanceData: BaseInstance? = null
    /**
     * Its mConversationEnterData is the partner record that every later command is matched
     * against.
     */
    private var mCurrentConnectHelper: BaseConnectHelper<out BaseRequestNavigator, out BaseReceiveNavigator>? = null
    /**
     * Lets acceptedTok and canceledTok drop a repeat of the same command; clearConversation resets
     * it to NONE.
     */
    private var mLastCommandType = CallCommand.NONE

    companion object {

        @Volatile
        private var instances: ConversationHelper? = null

        @JvmStatic
        fun getInstance(): ConversationHelper {
            // The volatile read skips the lock once the instance exists; the second check inside
            // synchronized keeps racing threads from creating two instances.
            return instances ?: synchronized(this) {
                instances ?: ConversationHelper().also { instances = it }
            }
        }
    }

    /**
     * Rejects through the in-chat receive dialog of whichever helper type is current; nothing
     * happens with no helper or no dialog.
     */
    fun releaseReceiveDialogInChat() {
        when (mCurrentConnectHelper) {
            is VideoConnectHelper -> {
                (mCurrentConnectHelper as VideoConnectHelper).receiveDialogInChat?.doRejectByCloseWin()
            }
        }
        when (mCurrentConnectHelper) {
            is AudioConnectHelper -> {
                (mCurrentConnectHelper as AudioConnectHelper).receiveDialogInChat?.doRejectByCloseWin()
            }
        }
    }

    /**
     * Dismisses the receive dialog and then drops the helper's reference to it, so the helper no
     * longer holds a dismissed dialog.
     */
    fun dismissReceiveDialog() {
        when (mCurrentConnectHelper) {
            is VideoConnectHelper -> {
                (mCurrentConnectHelper as VideoConnectHelper).receiveDialog?.dismiss()
            }
        }
        when (mCurrentConnectHelper) {
            is AudioConnectHelper -> {
                (mCurrentConnectHelper as AudioConnectHelper).receiveDialog?.dismiss()
            }
        }
        when (mCurrentConnectHelper) {
            is VideoConnectHelper -> {
                (mCurrentConnectHelper as VideoConnectHelper).receiveDialog = null
            }
        }
        when (mCurrentConnectHelper) {
            is AudioConnectHelper -> {
                (mCurrentConnectHelper as AudioConnectHelper).receiveDialog = null
            }
        }
    }

    /**
     * Same dismiss-then-null sequence as dismissReceiveDialog, applied to the outgoing request
     * dialog.
     */
    fun dismissRequestDialog() {
        when (mCurrentConnectHelper) {
            is VideoConnectHelper -> {
                (mCurrentConnectHelper as VideoConnectHelper).requestDialog?.dismiss()
            }
        }
        when (mCurrentConnectHelper) {
            is AudioConnectHelper -> {
                (mCurrentConnectHelper as AudioConnectHelper).requestDialog?.dismiss()
            }
        }
        when (mCurrentConnectHelper) {
            is VideoConnectHelper -> {
                (mCurrentConnectHelper as VideoConnectHelper).requestDialog = null
            }
        }
        when (mCurrentConnectHelper) {
            is AudioConnectHelper -> {
                (mCurrentConnectHelper as AudioConnectHelper).requestDialog = null
            }
        }
    }

    /**
     * True as soon as createCall runs, including while an outgoing request is still ringing.
     */
    fun checkIsInConversation(): Boolean {
        return mCurrentType != CallType.UNCONNECTED
    }

    fun checkIsInVideoConversation(): Boolean {
        return mCurrentType == CallType.VIDEO_TOK
    }

    /**
     * Unchecked cast: throws when no call is current or the current call is video, so call it only
     * during an audio call.
     */
    fun getAudioData(): AudioInstance {
        return mCurrentInstanceData as AudioInstance
    }

    /**
     * Safe cast, unlike getAudioData: returns null when there is no call or the call is audio.
     */
    fun getVideoData(): VideoInstance? {
        return mCurrentInstanceData as? VideoInstance
    }

    fun requestVideoTok(context: Context, data: JSONObject, navigator: BaseNavigator) {
        LogHistoryUtil.addLog("requestVideoTok $data")
        requestCall(context, CallType.VIDEO_TOK, data, navigator)
    }

    fun requestVideoTokInChat(context: Context, conversationEnterData: ConversationEnterData) {
        LogHistoryUtil.addLog("requestVideoTok $conversationEnterData")
        requestCallInChat(context, CallType.VIDEO_TOK, conversationEnterData)
    }

    fun requestAudioTokInChat(context: Context, conversationEnterData: ConversationEnterData) {
        requestCallInChat(context, CallType.AUDIO_TOK, conversationEnterData)
    }

    /**
     * Shared path for both outgoing JSON requests; navigator defaults to null for the audio
     * request.
     */
    private fun requestCall(
        context: Context,
        type: CallType,
        data: JSONObject,
        navigator: BaseNavigator? = null
    ) {
        if (mCurrentType != CallType.UNCONNECTED) {
            // 重複收到請求，不需要再執行
            return
        }

        // A parse result that fails checkValidation returns here before createCall, so
        // mCurrentType stays UNCONNECTED.
        val walkInData = getEnterData(data).takeIf { it.checkValidation() }
            ?: return

        LogHistoryUtil.addLog("requestCall $walkInData")
        // Must run first: the instance data and helper used on the next lines stay null until
        // createCall sets them.
        this@ConversationHelper.createCall(type)
        // true marks this instance as the caller side; receiveTok passes false.
        mCurrentInstanceData?.create(true)
        // Stored before requestTok so accepted, rejected, blocked or canceled replies can be
        // matched to this partner.
        mCurrentConnectHelper?.mConversationEnterData = walkInData
        // The helper calls onStopConversation when the call ends, which returns this object to
        // UNCONNECTED.
        mCurrentConnectHelper?.requestTok(
            context,
            navigator,
            onStopConversation = {
                clearConversation()
            })
        mLastCommandType = CallCommand.REQUEST
    }

    private fun requestCallInChat(
        context: Context,
        type: CallType,
        conversationEnterData: ConversationEnterData
    ) {
        // Like requestCall, any call in progress makes a new outgoing request a no-op.
        if (mCurrentType != CallType.UNCONNECTED) {
            return
        }
        // Takes an already-built ConversationEnterData, so there is no JSON parsing; a failed
        // validation leaves state untouched.
        if (!conversationEnterData.checkValidation()) {
            return
        }

        LogHistoryUtil.addLog("requestCall $conversationEnterData")
        this@ConversationHelper.createCall(type)
        mCurrentInstanceData?.create(true)
        mCurrentConnectHelper?.mConversationEnterData = conversationEnterData
        // No navigator is passed in the chat path.
        mCurrentConnectHelper?.requestTok(context, null, onStopConversation = {
            clearConversation()
        })
        mLastCommandType = CallCommand.REQUEST
    }

    /**
     * Sets the three fields together from the ConversationFactory methods so type, data and helper
     * always describe the same call.
     */
    private fun createCall(type: CallType) {
        //設定目前狀態
        mCurrentType = type
        //初始化各通連線資料
        mCurrentInstanceData = createConnectInstanceData(mCurrentType)
        //初始化各通連線資料處理類別
        mCurrentConnectHelper = createConnectHelper(mCurrentType)
    }

    /**
     * Passes no navigator, so requestCall uses its null default.
     */
    fun requestAudioTok(context: Context, data: JSONObject) {
        requestCall(context, CallType.AUDIO_TOK, data)
    }

    fun acceptedTok(data: JSONObject) {
        // With no call the helper is null and this returns; a reply for a different ptrNo is also
        // ignored.
        if (getConnectedConversationIfSamePartner(data) == null) {
            return
        }

        if (mLastCommandType == CallCommand.ACCEPTED) {
            // mLastCommandType 用來第一時間鎖，
            // 重複收到同一個command時不再重複執行的防呆機制
            return
        }

        mLastCommandType = CallCommand.ACCEPTED
        mCurrentConnectHelper?.acceptTok()
    }

    /**
     * No repeat guard here, so each matching rejected command calls rejectTok again.
     */
    fun rejectedTok(data: JSONObject) {
        if (getConnectedConversationIfSamePartner(data) == null) {
            return
        }

        mLastCommandType = CallCommand.REJECTED
        mCurrentConnectHelper?.rejectTok()
    }

    /**
     * Like rejectedTok, every matching blocked command reaches blockTok.
     */
    fun blockedTok(data: JSONObject) {
        if (getConnectedConversationIfSamePartner(data) == null) {
            return
        }

        mLastCommandType = CallCommand.BLOCKED
        mCurrentConnectHelper?.blockTok()
    }

    fun receiveVideoTokFromBridge(
        activityContext: Context,
        data: JSONObject,
        onAcceptTok: () -> Unit
    ) {
        // Besides blocking a second call, this sends an auto-reject when the caller is a different
        // partner.
        if (!checkValidateReceiveConversationAndIfNotReject(CallType.VIDEO_TOK, data)) {
            // 已經有在進行通話則忽略此從Bridge進來的請求
            return
        }

        LogHistoryUtil.addLog("receiveVideoTokFromBridge $data")

        // true marks an in-app receipt, and there is no push payload to pass on.
        receiveTok(
            CallType.VIDEO_TOK,
            activityContext,
            true,
            data,
            null,
            onAcceptTok = onAcceptTok
        )
    }

    fun receiveVideoTokInChatFromBridge(
        activityContext: Context,
        data: JSONObject,
        onAcceptTok: () -> Unit
    ) {
        if (!checkValidateReceiveConversationAndIfNotReject(CallType.VIDEO_TOK, data)) {
            // 已經有在進行通話則忽略此從Bridge進來的請求
            return
        }

        LogHistoryUtil.addLog("receiveVideoTokFromBridge $data")

        // receiveTok2 hands the raw bridge JSON to the helper's in-chat receive.
        receiveTok2(
            CallType.VIDEO_TOK,
            activityContext,
            data,
            onAcceptTok = onAcceptTok
        )
    }

    fun receiveVideoTokFromPush(
        originData: JSONObject,
        onAcceptTok: () -> Unit
    ) {
        // 從推送點擊時的資訊都包在etc
        // 這邊先取出外層 JSON
        val parseData = JSONObject(
            CommonUtil.getJsonDataString(
                "etc",
                originData,
                _isToUtf8 = true
            )
        )

        if (!checkValidateReceiveConversationAndIfNotReject(CallType.VIDEO_TOK, parseData)) {
            // 已經有在進行通話則忽略此從推送進來的請求
            return
        }

        LogHistoryUtil.addLog("receiveVideoTokFromPush $originData")

        // Uses the application context rather than an activity, marks the call as not in-app and
        // passes the whole push payload on.
        receiveTok(
            CallType.VIDEO_TOK,
            BaseApplication.applicationContext(),
            false,
            parseData,
            originData,
            onAcceptTok
        )
    }

    fun receiveAudioTokFromBridge(
        activityContext: Context,
        data: JSONObject,
        onAcceptTok: () -> Unit
    ) {
        if (!checkValidateReceiveConversationAndIfNotReject(CallType.AUDIO_TOK, data)) {
            // 接到RTW後如果已經在通話中則忽略這個訊息
            return
        }
        // Same flow as the video bridge path, without the log entry.
        receiveTok(CallType.AUDIO_TOK, activityContext, true, data, null, onAcceptTok)
    }

    fun receiveAudioTokInChatFromBridge(
        activityContext: Context,
        data: JSONObject,
        onAcceptTok: () -> Unit
    ) {
        if (!checkValidateReceiveConversationAndIfNotReject(CallType.AUDIO_TOK, data)) {
            // 接到RTW後如果已經在通話中則忽略這個訊息
            return
        }
        receiveTok2(CallType.AUDIO_TOK, activityContext, data, onAcceptTok)
    }

    /**
     * Unwraps etc exactly as receiveVideoTokFromPush does, then starts an audio receive.
     */
    fun receiveAudioTokFromPush(originData: JSONObject, onAcceptTok: () -> Unit) {
        // 從推送點擊時的資訊都包在etc
        // 這邊先取出外層 JSON
        val parseData = JSONObject(
            CommonUtil.getJsonDataString(
                "etc",
                originData,
                _isToUtf8 = true
            )
        )

        if (!checkValidateReceiveConversationAndIfNotReject(CallType.AUDIO_TOK, parseData)) {
            // 已經有在進行通話則忽略此從推送進來的請求
            return
        }

        receiveTok(
            CallType.AUDIO_TOK,
            BaseApplication.applicationContext(),
            false,
            parseData,
            originData,
            onAcceptTok
        )
    }

    /**
     * The validity check here repeats the caller's; with no call active both pass and the call is
     * created.
     */
    private fun receiveTok(
        type: CallType,
        context: Context,
        isInApp: Boolean,
        data: JSONObject,
        originData: JSONObject?,
        onAcceptTok: () -> Unit
    ) {
        if (!checkValidateReceiveConversationAndIfNotReject(type, data)) {
            // 如果這次不是有效的對話則不執行此次請求
            return
        }

        // Invalid enter data returns before createCall, leaving the object UNCONNECTED.
        val walkInData = getEnterData(data).takeIf { it.checkValidation() }
            ?: return

        LogHistoryUtil.addLog("receiveTok $walkInData")

        this@ConversationHelper.createCall(type)
        // false marks this instance as the receiving side.
        mCurrentInstanceData?.create(false)
        mCurrentConnectHelper?.mConversationEnterData = walkInData
        mCurrentConnectHelper?.receiveTok(
            context,
            isInApp,
            originData,
            onStopConversation = {
                clearConversation()
            },
            onAcceptTok = onAcceptTok)
        // Set last so later commands can be compared against a fresh receive.
        mLastCommandType = CallCommand.RECEIVED
    }

    /**
     * Like receiveTok but hands the raw JSON to receiveTokInChat and has no isInApp or push
     * payload.
     */
    private fun receiveTok2(
        type: CallType,
        context: Context,
        data: JSONObject,
        onAcceptTok: () -> Unit
    ) {
        if (!checkValidateReceiveConversationAndIfNotReject(type, data)) {
            // 如果這次不是有效的對話則不執行此次請求
            return
        }

        val walkInData = getEnterData(data).takeIf { it.checkValidation() }
            ?: return

        LogHistoryUtil.addLog("receiveTok $walkInData")

        this@ConversationHelper.createCall(type)
        mCurrentInstanceData?.create(false)
        mCurrentConnectHelper?.mConversationEnterData = walkInData
        mCurrentConnectHelper?.receiveTokInChat(context, data, {
            clearConversation()
        }, onAcceptTok)
        mLastCommandType = CallCommand.RECEIVED
    }

    /**
     * Forwards to whatever helper is current, video or audio; a no-op with no call.
     */
    fun rejectVideoTokFromActivity() {
        mCurrentConnectHelper?.rejectFromActivity()
    }

    /**
     * Tells the server that a second incoming call was refused because another call is in
     * progress.
     */
    private fun doAutoRejectInConversation(type: CallType, data: JSONObject) {

        // Null when the data fails validation; then nothing is sent.
        val walkInData = getEnterData(data).takeIf { it.checkValidation() }

        // Each call type has its own command name and reject code; other types give nulls and no
        // request is sent.
        val (cmd, rejectReason) = when (type) {
            CallType.VIDEO_TOK -> {
                Pair("pmchatAppRefuse", "8")
            }
            CallType.AUDIO_TOK -> {
                Pair("callplusRefuse", "5")
            }
            else -> Pair(null, null)
        }

        if (walkInData != null && cmd != null && rejectReason != null) {
            HashMap<String, String>().also {
                it["cmd"] = cmd
                it["memNo"] = walkInData.memberMembershipNumber.toString()
                it["ptrNo"] = walkInData.partnerMembershipNumber.toString()
                it["rejectSlct"] = rejectReason
            }.also {
                // The empty callback ignores the response, so the current call is unaffected
                // either way.
                RestApiRequest.request(
                    RestApiManager.service().request(it)
                ) { }
            }
        }
    }

    /**
     * Stops only the services for the current call type and leaves the conversation state as it
     * is.
     */
    fun killAllProcess(context: Context) {
        if (!checkIsInConversation()) return

        when (mCurrentType) {
            CallType.VIDEO_TOK -> {
                LogHistoryUtil.addLog("killAllProcess")
                context.stopService(Intent(context, VideoFloatingForegroundService::class.java))
                context.stopService(Intent(context, VideoReceiveForegroundService::class.java))
            }
            CallType.AUDIO_TOK -> {
                context.stopService(Intent(context, AudioFloatingForegroundService::class.java))
                context.stopService(Intent(context, AudioReceiveForegroundService::class.java))
            }
            else -> {}
        }
    }

    fun canceledTok(data: JSONObject) {
        if (getConnectedConversationIfSamePartner(data) == null) {
            return
        }

        // Guards repeats like acceptedTok: two matching canceled commands call cancelTok once.
        if (mLastCommandType == CallCommand.CANCELED) {
            // mLastCommandType 用來第一時間鎖，
            // 重複收到同一個command時不再重複執行的防呆機制
            return
        }

        mLastCommandType = CallCommand.CANCELED
        mCurrentConnectHelper?.cancelTok()
    }

    /**
     * A no-op when no helper exists, since the call is made through a null-safe reference.
     */
    fun callFromAppEndUpTok(callTime: Int, fromFloating: Boolean) {
        LogHistoryUtil.addLog("callFromAppEndUpTok $callTime")
        mCurrentConnectHelper?.callFromAppEndUpTok(callTime, fromFloating)
    }

    /**
     * Also reached through the onStopConversation callbacks given to each helper.
     */
    fun clearConversation() {
        LogHistoryUtil.addLog("clearConversation " + mCurrentInstanceData.toString())
        // Stops the helper and clears the data before dropping both references, so cleanup runs on
        // the live objects.
        mCurrentConnectHelper?.stopConversation()
        mCurrentInstanceData?.clear()
        mLastCommandType = CallCommand.NONE
        // Returning to UNCONNECTED is what lets the next request or receive go through.
        mCurrentType = CallType.UNCONNECTED
        mCurrentConnectHelper = null
        mCurrentInstanceData = null
    }

    /**
     * Returns true only when no call exists. Example: current partner ptrNo 100; incoming ptrNo
     * 200 sends an auto-reject and returns false; incoming ptrNo 100 returns false without a
     * reply, treating it as a repeat.
     */
    private fun checkValidateReceiveConversationAndIfNotReject(
        type: CallType,
        data: JSONObject
    ): Boolean {
        if (mCurrentType == CallType.UNCONNECTED) {
            // 當前沒有通話進行，直接返回true
            return true
        }

        if (getConnectedConversationIfSamePartner(data) == null) {
            // [非同一主播]&[已經有對話進行中]，直接回覆已拒絕
            this@ConversationHelper.doAutoRejectInConversation(type, data)
        }

        // 其他情況直接拒絕
        return false
    }

    /**
     * Gson maps the JSON keys onto ConversationEnterData fields; callers validate the result
     * before using it.
     */
    private fun getEnterData(data: JSONObject): ConversationEnterData {
        return Gson().fromJson(
            data.toString(),
            ConversationEnterData::class.java
        )
    }

    /**
     * Null when there is no helper, no stored enter data, or the ptrNo in the JSON is not the same
     * partner.
     */
    private fun getConnectedConversationIfSamePartner(jsonObject: JSONObject): ConversationEnterData? {
        return mCurrentConnectHelper
            ?.mConversationEnterData
            ?.takeIf { enterData ->
                enterData.isSamePartner(parsePartnerMembershipNumber(jsonObject))
            }
    }

    /**
     * -1 is the fallback passed to CommonUtil; whether it matches is decided by isSamePartner.
     */
    private fun parsePartnerMembershipNumber(jsonObject: JSONObject): Int {
        return CommonUtil.getJsonDataInt("ptrNo", jsonObject, -1)
    }
}
