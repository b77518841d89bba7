/*
 * Drives both sides of setting up an audio call. The caller shows a request dialog and reacts to
 * its outcome; the callee gets an in-app dialog, an in-chat dialog, or a foreground-service
 * notification with a broadcast receiver, depending on where the app is. Each path builds an
 * anonymous navigator, stores it in the inherited requestNavigator or receiveNavigator field, and
 * every final callback sends the matching server command, tears down its UI, clears that field and
 * invokes the supplied stop or accept lambda. Every entry point reads mConversationEnterData and
 * does nothing when it is null, so it must be set first. Ending a call reports its duration either
 * over EventBus or through a JavaScript bridge string left in AppConfig.
 */
package com.quariria.call.connect.audio

import android.content.Context
import android.content.Intent
import com.quariria.R
import com.quariria.call.connect.base.BaseConnectHelper
import com.quariria.data.model.BridgeData
import com.quariria.data.model.ConversationEnterData
import com.quariria.data.model.EventBusData
import com.quariria.data.rest.RestApiManager
import com.quariria.data.rest.RestApiRequest
import com.quariria.service.call.base.BaseOpenTokReceiveForegroundService
import com.quariria.service.call.receive.AudioReceiveForegroundService
import com.quariria.ui.base.BaseNavigator
import com.quariria.ui.call.audio.dialog.AudioTokReceiveDialog
import com.quariria.ui.call.audio.dialog.AudioTokRequestDialog
import com.quariria.ui.call.audio.opentoak.AudioTokActivity
import com.quariria.ui.chat.dialog.AudioTokReceiveInChatDialog
import com.quariria.util.AppConfig
import com.quariria.util.ReduceToast
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The two type arguments fix the callback types that requestTok and the receive paths build and
 * store in the inherited requestNavigator and receiveNavigator fields.
 */
class AudioConnectHelper :
    BaseConnectHelper<AudioTokRequestNavigator, AudioTokReceiveNavigator>() {

    /**
     * Kept so the navigator callbacks can dismiss the caller-side dialog; it is dismissed but
     * never set back to null, so it keeps pointing at the last dialog shown.
     */
    var requestDialog: AudioTokRequestDialog? = null

    /**
     * Callee dialog for the in-app path; like requestDialog, it is dismissed by the callbacks but
     * the field itself is not cleared.
     */
    var receiveDialog: AudioTokReceiveDialog? = null

    /**
     * Callee dialog for the in-chat path; unlike the other two dialog fields, every callback on
     * that path both dismisses it and sets it to null.
     */
    var receiveDialogInChat: AudioTokReceiveInChatDialog? = null

    override fun requestTok(
        activityContext: Context,
        navigator: BaseNavigator?,
        onStopConversation: () -> Unit
    ) {
        // Reset at the start of every request so only an accepted() on this request marks the
        // conversation as started.
        startConversation = false
        // With no conversation data there is no navigator and no dialog, and onStopConversation is
        // never called, so the caller gets no outcome at all.
        mConversationEnterData?.also { conversationData ->
            requestNavigator = object : AudioTokRequestNavigator {
                // startConversation is set before the activity is launched; the dialog is
                // dismissed after the launch, so the activity starts while the dialog is still on
                // screen.
                override fun accepted() {
                    startConversation = true
                    startConversationActivity(activityContext)
                    requestDialog?.dismiss()
                    requestNavigator = null
                }

                // Refusal is resolved locally: no server call is made, only the callee-reject
                // toast, teardown and onStopConversation, in that order.
                override fun refused() {
                    ReduceToast.showToast(
                        activityContext,
                        R.string.dialog_video_request_callee_reject
                    )
                    requestDialog?.dismiss()
                    requestNavigator = null
                    onStopConversation.invoke()
                }

                // Shows the same reject string as refused(), so on the caller's side a block looks
                // exactly like a refusal.
                override fun blocked() {
                    ReduceToast.showToast(
                        activityContext,
                        R.string.dialog_video_request_callee_reject
                    )
                    requestDialog?.dismiss()
                    requestNavigator = null
                    onStopConversation.invoke()
                }

                // When the guard returns true, the method exits with the dialog still open and
                // requestNavigator still set. Otherwise it sends the cancel command (rejectSlct 1)
                // and tears down at once; the server's retmsg toast appears later, from the
                // response callback.
                override fun doCancel() {
                    if (ifQuickAfterStartConversationSendMessage(activityContext)) {
                        return
                    }
                    RestApiRequest.request(
                        RestApiManager.service().request(doCancelAgentCode(conversationData))
                    ) { jsonObject ->
                        ReduceToast.showToast(activityContext, jsonObject["retmsg"].toString())
                    }
                    requestDialog?.dismiss()
                    requestNavigator = null
                    onStopConversation.invoke()
                }

                // Same flow as doCancel, but the request carries rejectSlct "2", so the server can
                // tell a timeout from a user cancel.
                override fun doAutoCancel() {
                    if (ifQuickAfterStartConversationSendMessage(activityContext)) {
                        return
                    }
                    RestApiRequest.request(
                        RestApiManager.service().request(doAutoCancelAgentCode(conversationData))
                    ) { jsonObject ->
                        ReduceToast.showToast(activityContext, jsonObject["retmsg"].toString())
                    }
                    requestDialog?.dismiss()
                    requestNavigator = null
                    onStopConversation.invoke()
                }
            }
            // The dialog is given the navigator object as it stands now; setting requestNavigator
            // to null later only clears this helper's field.
            requestDialog = AudioTokRequestDialog(activityContext, requestNavigator, conversationData)
            requestDialog?.show()
        }
    }

    // 發送取消
    private fun doCancelAgentCode(conversationData: ConversationEnterData): HashMap<String, String> {
        // Both cancel builders send the same cmd and both member numbers, differing only in
        // rejectSlct: "1" here, "2" in the automatic variant.
        return HashMap<String, String>().apply {
            this["cmd"] = "callplusCancel"
            this["memNo"] = conversationData.memberMembershipNumber.toString()
            this["ptrNo"] = conversationData.partnerMembershipNumber.toString()
            this["rejectSlct"] = "1" // 主動取消
        }
    }

    // 自動取消
    private fun doAutoCancelAgentCode(conversationData: ConversationEnterData): HashMap<String, String> {
        // Identical to doCancelAgentCode except rejectSlct, so a change to the cancel request
        // shape must be made in both.
        return HashMap<String, String>().apply {
            this["cmd"] = "callplusCancel"
            this["memNo"] = conversationData.memberMembershipNumber.toString()
            this["ptrNo"] = conversationData.partnerMembershipNumber.toString()
            this["rejectSlct"] = "2" // 自動取消
        }
    }

    /**
     * isInApp picks the path: true shows the callee dialog, false starts the foreground-service
     * notification. data is used only on the notification path, where a null becomes an empty
     * JSONObject.
     */
    override fun receiveTok(
        context: Context,
        isInApp: Boolean,
        data: JSONObject?,
        onStopConversation: () -> Unit,
        onAcceptTok: () -> Unit
    ) {
        startConversation = false
        if (isInApp) {
            showReceiveTokDialogue(context, onStopConversation, onAcceptTok)
        } else {
            showReceiveTokNotification(context, data, onStopConversation, onAcceptTok)
        }
    }

    /**
     * data is accepted to match the overridden signature, but the in-chat path never reads it.
     */
    override fun receiveTokInChat(
        context: Context,
        data: JSONObject?,
        onStopConversation: () -> Unit,
        onAcceptTok: () -> Unit
    ) {
        // Reset here too, so a flag left over from an earlier call cannot carry into this one.
        startConversation = false
        showReceiveTokDialogInChat(context, onStopConversation, onAcceptTok)
    }

    /**
     * Forwards to whichever receive navigator is current. If a previous outcome already cleared
     * it, or no incoming call was set up, the safe call makes this a no-op.
     */
    override fun rejectFromActivity() {
        receiveNavigator?.doReject()
    }

    // 被呼聲音談時, 呈現接收 Dialogue
    private fun showReceiveTokDialogue(
        activityContext: Context,
        onStopConversation: () -> Unit,
        onAcceptTok: () -> Unit
    ) {
        // Each callback below sends its own command and ends by dismissing receiveDialog, clearing
        // receiveNavigator and invoking exactly one of the two lambdas.
        mConversationEnterData?.also { conversationData ->
            receiveNavigator = object : AudioTokReceiveNavigator {
                override fun canceled() {
                    // The same early-return guard as on the caller side: when it returns true, the
                    // dialog and navigator stay in place.
                    if (ifQuickAfterStartConversationSendMessage(activityContext)) {
                        return
                    }
                    ReduceToast.showToast(
                        activityContext,
                        R.string.dialog_video_receive_caller_cancel
                    )
                    receiveDialog?.dismiss()
                    receiveNavigator = null
                    onStopConversation.invoke()
                }

                override fun doAccept() {
                    // 同意接受連線
                    startConversation = true
                    // The accept command is sent with an empty response callback and the activity
                    // is launched straight away, so the UI never waits for or reacts to the
                    // server's reply.
                    RestApiRequest.request(
                        RestApiManager.service().request(doAcceptAgentCode(conversationData))
                    ) {}
                    startConversationActivity(activityContext)
                    receiveDialog?.dismiss()
                    receiveNavigator = null
                    onAcceptTok.invoke()
                }

                override fun doBlock() {
                    // 封鎖來電
                    RestApiRequest.request(RestApiManager.service().request(doBlockAgentCode(conversationData))) {
                        ReduceToast.showToast(
                            activityContext,
                            R.string.dialog_quick_audio_block_caller
                        )
                    }
                    receiveDialog?.dismiss()
                    receiveNavigator = null
                    onStopConversation.invoke()
                }

                override fun doReject() {
                    // 拒絕連線
                    RestApiRequest.request(RestApiManager.service().request(doRejectAgentCode(conversationData))) { jsonObject ->
                        ReduceToast.showToast(activityContext, jsonObject["retmsg"].toString())
                    }
                    receiveDialog?.dismiss()
                    receiveNavigator = null
                    onStopConversation.invoke()
                }

                override fun doAutoReject() {
                    // 自動拒絕連線
                    RestApiRequest.request(
                        RestApiManager.service().request(doAutoRejectAgentCode(conversationData))
                    ) { jsonObject ->
                        ReduceToast.showToast(activityContext, jsonObject["retmsg"].toString())
                    }
                    receiveDialog?.dismiss()
                    receiveNavigator = null
                    onStopConversation.invoke()
                }
            }
            receiveDialog = AudioTokReceiveDialog(activityContext, receiveNavigator, conversationData)
            receiveDialog?.show()
        }
    }

    // APP 在背景時, 被呼端顯示 Notification
    private fun showReceiveTokNotification(
        context: Context,
        data: JSONObject?,
        onStopConversation: () -> Unit,
        onAcceptTok: () -> Unit
    ) {
        // There is no dialog on this path: the foreground service presents the call, and each
        // callback calls unregisterReceiver where the dialog paths call dismiss.
        mConversationEnterData?.also { conversationData ->
            receiveNavigator = object : AudioTokReceiveNavigator {
                override fun canceled() {
                    if (ifQuickAfterStartConversationSendMessage(context)) {
                        return
                    }
                    // Besides the toast and unregistering, the caller's cancel also tells the
                    // receive service to end through canceledTok.
                    BaseOpenTokReceiveForegroundService.canceledTok(
                        context,
                        AudioReceiveForegroundService::class.java
                    )
                    ReduceToast.showToast(context, R.string.dialog_video_receive_caller_cancel)
                    unregisterReceiver(context)
                    receiveNavigator = null
                    onStopConversation.invoke()
                }

                // Unlike the dialog paths, this does not call startConversationActivity, so what
                // follows acceptance here rests entirely on onAcceptTok.
                override fun doAccept() {
                    // 同意接受連線
                    startConversation = true
                    RestApiRequest.request(RestApiManager.service().request(doAcceptAgentCode(conversationData))) {}
                    unregisterReceiver(context)
                    receiveNavigator = null
                    onAcceptTok.invoke()
                }

                override fun doBlock() {
                    // 封鎖來電
                    RestApiRequest.request(RestApiManager.service().request(doBlockAgentCode(conversationData))) {
                        ReduceToast.showToast(
                            context,
                            R.string.dialog_quick_audio_block_caller
                        )
                    }
                    unregisterReceiver(context)
                    receiveNavigator = null
                    onStopConversation.invoke()
                }

                override fun doReject() {
                    // 拒絕連線
                    RestApiRequest.request(RestApiManager.service().request(doRejectAgentCode(conversationData))) { jsonObject ->
                        ReduceToast.showToast(context, jsonObject["retmsg"].toString())
                    }
                    unregisterReceiver(context)
                    receiveNavigator = null
                    onStopConversation.invoke()
                }

                override fun doAutoReject() {
                    // 自動拒絕連線
                    RestApiRequest.request(
                        RestApiManager.service().request(doAutoRejectAgentCode(conversationData))
                    ) { jsonObject ->
                        ReduceToast.showToast(context, jsonObject["retmsg"].toString())
                    }
                    unregisterReceiver(context)
                    receiveNavigator = null
                    onStopConversation.invoke()
                }
            }
            // The receiver is registered before the service starts, and each navigator callback on
            // this path removes it again with unregisterReceiver.
            registerReceiver(context)
            BaseOpenTokReceiveForegroundService.startService(
                context,
                conversationData,
                data ?: JSONObject(),
                AudioReceiveForegroundService::class.java
            )
        }
    }

    // 在聊天內聲音談時, 呈現接收 Dialogue
    private fun showReceiveTokDialogInChat(
        context: Context,
        onStopConversation: () -> Unit,
        onAcceptTok: () -> Unit
    ) {
        // The in-chat variant mirrors showReceiveTokDialogue but uses receiveDialogInChat, setting
        // it to null after every dismiss.
        mConversationEnterData?.also { conversationData ->
            receiveNavigator = object : AudioTokReceiveNavigator {
                override fun doAccept() {
                    // 同意接受連線
                    startConversation = true
                    // As in the other accept paths, this is fire-and-forget: the activity starts
                    // without waiting for the server.
                    RestApiRequest.request(
                        RestApiManager.service().request(doAcceptAgentCode(conversationData))
                    ) {}
                    startConversationActivity(context)
                    receiveDialogInChat?.dismiss()
                    receiveDialogInChat = null
                    receiveNavigator = null
                    onAcceptTok.invoke()
                }

                override fun doBlock() {
                    //封鎖來電
                    RestApiRequest.request(RestApiManager.service().request(doBlockAgentCode(conversationData))) {
                        ReduceToast.showToast(
                            context,
                            R.string.dialog_quick_audio_block_caller
                        )
                    }
                    receiveDialogInChat?.dismiss()
                    receiveDialogInChat = null
                    receiveNavigator = null
                    onStopConversation.invoke()
                }

                override fun doReject() {
                    // 拒絕連線
                    RestApiRequest.request(RestApiManager.service().request(doRejectAgentCode(conversationData))) { jsonObject ->
                        ReduceToast.showToast(context, jsonObject["retmsg"].toString())
                    }
                    receiveDialogInChat?.dismiss()
                    receiveDialogInChat = null
                    receiveNavigator = null
                    onStopConversation.invoke()
                }

                override fun doAutoReject() {
                    // 自動拒絕連線
                    RestApiRequest.request(
                        RestApiManager.service().request(doAutoRejectAgentCode(conversationData))
                    ) { jsonObject ->
                        ReduceToast.showToast(context, jsonObject["retmsg"].toString())
                    }
                    receiveDialogInChat?.dismiss()
                    receiveDialogInChat = null
                    receiveNavigator = null
                    onStopConversation.invoke()
                }

                override fun canceled() {
                    if (ifQuickAfterStartConversationSendMessage(context)) {
                        return
                    }
                    ReduceToast.showToast(
                        context,
                        R.string.dialog_video_receive_caller_cancel
                    )
                    receiveDialogInChat?.dismiss()
                    receiveDialogInChat = null
                    receiveNavigator = null
                    onStopConversation.invoke()
                }
            }
            // The dialog is assigned before show(), so the callbacks can reach it through the
            // field as soon as it appears.
            receiveDialogInChat = AudioTokReceiveInChatDialog(context, receiveNavigator, conversationData)
            receiveDialogInChat?.show()
        }
    }

    // 被呼方按接受連線, 發送接受連線
    private fun doAcceptAgentCode(conversationData: ConversationEnterData): HashMap<String, String> {
        // The accept request carries only cmd, memNo and ptrNo; there is no rejectSlct, unlike the
        // cancel and refuse builders.
        return HashMap<String, String>().apply {
            this["cmd"] = "callplusAcceptConn"
            this["memNo"] = conversationData.memberMembershipNumber.toString()
            this["ptrNo"] = conversationData.partnerMembershipNumber.toString()
        }
    }

    // 被呼方按封鎖來電, 發送封鎖來電
    private fun doBlockAgentCode(conversationData: ConversationEnterData): HashMap<String, String> {
        // The block request carries no rejectSlct either; blocking is told apart only by its cmd.
        return HashMap<String, String>().apply {
            this["cmd"] = "callplusBlock"
            this["memNo"] = conversationData.memberMembershipNumber.toString()
            this["ptrNo"] = conversationData.partnerMembershipNumber.toString()
        }
    }

    // 被呼方按拒絕連線, 發送拒絕連線
    private fun doRejectAgentCode(conversationData: ConversationEnterData): HashMap<String, String> {
        // Refuse and auto-refuse share this cmd. Together with the cancel builders, rejectSlct
        // takes the values 1 to 4 across the four terminal outcomes.
        return HashMap<String, String>().apply {
            this["cmd"] = "callplusRefuse"
            this["memNo"] = conversationData.memberMembershipNumber.toString()
            this["ptrNo"] = conversationData.partnerMembershipNumber.toString()
            this["rejectSlct"] = "3" // 主動拒絕
        }
    }

    // 系統自動拒絕連線
    private fun doAutoRejectAgentCode(conversationData: ConversationEnterData): HashMap<String, String> {
        return HashMap<String, String>().apply {
            this["cmd"] = "callplusRefuse"
            this["memNo"] = conversationData.memberMembershipNumber.toString()
            this["ptrNo"] = conversationData.partnerMembershipNumber.toString()
            this["rejectSlct"] = "4" // 自動拒絕
        }
    }

    /**
     * Launches AudioTokActivity with the current conversation data as the
     * "extra_conversation_enter_data" extra. With FLAG_ACTIVITY_CLEAR_TOP, if that activity is
     * already in the task, everything above it is cleared.
     */
    override fun startConversationActivity(activityContext: Context) {

        val intent = Intent(activityContext, AudioTokActivity::class.java).apply {
            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // If mConversationEnterData is null, the extra is put as null and the activity is
            // still started.
            this.putExtra("extra_conversation_enter_data", mConversationEnterData)
        }
        activityContext.startActivity(intent)
    }

    /**
     * Builds the end-of-call payload from the partner data plus the call length. For example,
     * partnerMembershipNumber 123 and callTime 45 give
     * {"ptrNo":"123","ptrSex":…,"callType":"qcallplus","callTime":45}. Nothing happens when
     * mConversationEnterData is null.
     */
    override fun callFromAppEndUpTok(
        callTime: Int,
        fromFloating: Boolean
    ) {
        mConversationEnterData?.also { data ->
            val callInfo = JSONObject().apply {
                put("ptrNo", data.partnerMembershipNumber.toString())
                put("ptrSex", data.partnerSex)
                put("callType", "qcallplus")
                put("callTime", callTime)
            }
            // fromFloating picks the channel: true posts the payload on the default EventBus at
            // once, false stores it for later use through AppConfig.
            if (fromFloating) {
                val eventBusData =
                    EventBusData(
                        3,
                        1,
                        callInfo)
                EventBus.getDefault().post(eventBusData)
            }else{
                // The JSONObject is turned into text by string interpolation, giving, for example,
                // javascript:$.endPhoneCall({"ptrNo":"123",…,"callTime":45}). This shared static
                // slot is overwritten on each call.
                AppConfig.DATA_CLOSE_ACTIVITY = BridgeData(
                    "javascript:$.endPhoneCall($callInfo)",
                    "",
                    "",
                    true
                )
            }
        }
    }
}
