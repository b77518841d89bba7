/*
 * Drives a video call's setup on both sides: it places an outgoing request, and it handles an
 * incoming one through a dialog, an in-chat dialog or a foreground-service notification. Each path
 * wraps the shared mConversationEnterData in an anonymous navigator, stores it in requestNavigator
 * or receiveNavigator, then shows the matching UI, which reports user choices back through that
 * navigator. A navigator action sends a parameter map from one of the private agent-code builders
 * through RestApiRequest with a result handler, then tears down its UI and clears the navigator.
 * Every path does nothing when mConversationEnterData is null, so that data must be set
 * beforehand.
 */
package com.quariria.call.connect.video

import android.content.Context
import android.content.Intent
import com.quariria.BuildConfig
import com.quariria.R
import com.quariria.call.connect.base.BaseConnectHelper
import com.quariria.data.model.BridgeData
import com.quariria.data.model.ConversationEnterData
import com.quariria.data.model.EventBusData
import com.quariria.data.rest.RestApiManager
import com.quariria.data.rest.RestApiRequest
import com.quariria.service.call.base.BaseOpenTokReceiveForegroundService
import com.quariria.service.call.receive.VideoReceiveForegroundService
import com.quariria.ui.base.BaseNavigator
import com.quariria.ui.call.BaseCallReceiveDialog
import com.quariria.ui.call.BaseCallRequestDialog
import com.quariria.ui.call.video.dialog.VideoTokReceiveDialog
import com.quariria.ui.call.video.dialog.VideoTokReceiveHeadUpDialog
import com.quariria.ui.call.video.dialog.VideoTokRequestDialog
import com.quariria.ui.call.video.dialog.VideoTokRequestPreviewDialog
import com.quariria.ui.call.video.opentok.VideoTokActivity
import com.quariria.ui.call.video.opentok.VideoTokFuegoActivity
import com.quariria.ui.chat.dialog.BaseCallReceiveInChatDialog
import com.quariria.ui.chat.dialog.VideoTokReceiveInChatDialog
import com.quariria.util.AppConfig
import com.quariria.util.LogHistoryUtil
import com.quariria.util.ReduceToast
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class VideoConnectHelper(
) : BaseConnectHelper<VideoTokRequestNavigator, VideoTokReceiveNavigator>() {
    /**
     * Log prefix; the result-handler classes read it through their helper reference, so it must
     * stay publicly readable.
     */
    val TAG = "VideoConnectHelper"

    /**
     * Outgoing-call dialog currently shown, or null; requestTok sets it and every
     * request-navigator exit except a suppressed cancel resets it to null.
     */
    var requestDialog: BaseCallRequestDialog<*, *, *>? = null
    /**
     * Incoming-call dialog for the in-app path; each exit of the dialog-path navigator dismisses
     * it.
     */
    var receiveDialog: BaseCallReceiveDialog<*, *>? = null
    /**
     * Incoming-call dialog shown inside a chat; each exit of the in-chat navigator except a
     * suppressed cancel dismisses it and resets it to null.
     */
    var receiveDialogInChat: BaseCallReceiveInChatDialog<*, *>? = null

    /**
     * Resets startConversation first, then builds the navigator and shows the request dialog only
     * when mConversationEnterData is non-null; with null data no dialog appears and
     * requestNavigator is left unchanged.
     */
    override fun requestTok(activityContext: Context, navigator: BaseNavigator?, onStopConversation: () -> Unit) {
        startConversation = false
        mConversationEnterData?.apply {
            // Every exit of this navigator dismisses the dialog and nulls both requestDialog and
            // requestNavigator, so the next requestTok starts from empty state.
            requestNavigator = object : VideoTokRequestNavigator {
                override fun accepted() {
                    LogHistoryUtil.addLog("request call accepted $mConversationEnterData")
                    Logger.i("$TAG : accepted")
                    // accepted is the only request exit that sets startConversation and the only
                    // one that does not call onStopConversation.
                    startConversation = true
                    startConversationActivity(activityContext)
                    requestDialog?.dismiss()
                    requestDialog = null
                    requestNavigator = null
                }

                override fun refused() {
                    Logger.i("$TAG : refused")
                    // Refused and blocked show the same text; BuildConfig.ISFUEGO only picks which
                    // string resource is used.
                    ReduceToast.showToast(activityContext, if(BuildConfig.ISFUEGO) R.string.dialog_video_request_callee_reject_fuego else R.string.dialog_video_request_callee_reject)
                    requestDialog?.dismiss()
                    requestDialog = null
                    requestNavigator = null
                    onStopConversation()
                }

                override fun blocked() {
                    Logger.i("$TAG : blocked")
                    ReduceToast.showToast(activityContext, if(BuildConfig.ISFUEGO) R.string.dialog_video_request_callee_reject_fuego else R.string.dialog_video_request_callee_reject)
                    requestDialog?.dismiss()
                    requestDialog = null
                    requestNavigator = null
                    onStopConversation()
                }

                override fun doCancel() {
                    // When the inherited check returns true, the cancel is dropped entirely:
                    // nothing is logged, no server call is made and the dialog stays open.
                    if (ifQuickAfterStartConversationSendMessage(activityContext)) return
                    LogHistoryUtil.addLog("request call doCancel $mConversationEnterData")
                    // Sends rejectSlct "1"; doAutoCancel sends the same command with "2".
                    val agentCode =  doCancelAgentCode(this@apply)
                    RestApiRequest.request(RestApiManager.service().request(agentCode), CancelResultHandler(this@VideoConnectHelper, activityContext))

                    requestDialog?.dismiss()
                    requestDialog = null
                    requestNavigator = null
                    onStopConversation()
                }

                override fun doAutoCancel() {
                    // Same guard and teardown as doCancel; only the parameter map and the result
                    // handler differ.
                    if (ifQuickAfterStartConversationSendMessage(activityContext)) return
                    LogHistoryUtil.addLog("request call doAutoCancel $mConversationEnterData")
                    RestApiRequest.request(
                        RestApiManager.service().request(doAutoCancelAgentCode(this@apply)),
                        AutoCancelResultHandler(this@VideoConnectHelper, activityContext)
                    )
                    requestDialog?.dismiss()
                    requestDialog = null
                    requestNavigator = null
                    onStopConversation()
                }
            }
            // ISFUEGO builds get the preview variant; both variants receive the same navigator,
            // conversation data and caller navigator.
            requestDialog = if (BuildConfig.ISFUEGO) {
                VideoTokRequestPreviewDialog(activityContext, requestNavigator, this@apply, navigator)
            } else {
                VideoTokRequestDialog(activityContext, requestNavigator, this@apply, navigator)
            }
            requestDialog?.show()
        }
    }

    /**
     * Parameters for a user cancel. Example: member 12, partner 34, quick mode on gives cmd
     * pmchatAppCancel, memNo "12", ptrNo "34", rejectSlct "1" and pmType "1"; with quick mode off,
     * pmType becomes "0".
     */
    private fun doCancelAgentCode(conversationEnterData: ConversationEnterData): HashMap<String, String> = hashMapOf(
        "cmd" to "pmchatAppCancel",
        "memNo" to conversationEnterData.memberMembershipNumber.toString(),
        "ptrNo" to conversationEnterData.partnerMembershipNumber.toString(),
        "rejectSlct" to "1",
        "pmType" to if(conversationEnterData.isQuickVideoRequestMode) "1" else "0"
    )

    /**
     * Identical to doCancelAgentCode except that rejectSlct is "2".
     */
    private fun doAutoCancelAgentCode(conversationEnterData: ConversationEnterData): HashMap<String, String> = hashMapOf(
        "cmd" to "pmchatAppCancel",
        "memNo" to conversationEnterData.memberMembershipNumber.toString(),
        "ptrNo" to conversationEnterData.partnerMembershipNumber.toString(),
        "rejectSlct" to "2",
        "pmType" to if(conversationEnterData.isQuickVideoRequestMode) "1" else "0"
    )

    /**
     * Resets startConversation, then routes in-app arrivals to the dialog and all others to the
     * notification service; only the notification path uses data.
     */
    override fun receiveTok(context: Context, isInApp: Boolean, data: JSONObject?, onStopConversation: () -> Unit, onAcceptTok: () -> Unit) {
        startConversation = false
        if(isInApp) showReceiveTokDialogue(context, onStopConversation, onAcceptTok)
        else showReceiveTokNotification(context, data, onStopConversation, onAcceptTok)
    }

    /**
     * Ignores isInApp-style routing and always shows the in-chat dialog; data is not passed on.
     */
    override fun receiveTokInChat(context: Context, data: JSONObject?, onStopConversation: () -> Unit, onAcceptTok: () -> Unit) {
        showReceiveTokDialogInChat(context, onStopConversation, onAcceptTok)
    }

    /**
     * Lets the call screen refuse through whichever receive navigator is current; this does
     * nothing when receiveNavigator is null.
     */
    override fun rejectFromActivity() {
        receiveNavigator?.doReject()
    }

    private fun showReceiveTokDialogue(activityContext: Context, onStopConversation: () -> Unit, onAcceptTok: () -> Unit) {
        mConversationEnterData?.apply {
            // Exits of this navigator dismiss receiveDialog and clear receiveNavigator; only
            // doAccept calls onAcceptTok, the others call onStopConversation.
            receiveNavigator = object : VideoTokReceiveNavigator {
                override fun canceled() {
                    // The log runs before the quick-message check, so a suppressed cancel still
                    // leaves a history entry; the notification path checks first.
                    LogHistoryUtil.addLog("Receive call canceled $mConversationEnterData")
                    Logger.i("$TAG : canceled")
                    if (ifQuickAfterStartConversationSendMessage(activityContext)) return
                    if(BuildConfig.ISFUEGO){
                        ReduceToast.showToast(activityContext, R.string.dialog_video_receive_caller_cancel_fuego)
                    }else{
                        ReduceToast.showToast(activityContext, R.string.dialog_video_receive_caller_cancel)
                    }

                    receiveDialog?.dismiss()
                    receiveNavigator = null
                    onStopConversation()
                }

                override fun doAccept() {
                    Logger.i("$TAG : doAccept")
                    LogHistoryUtil.addLog("Receive call doAccept $mConversationEnterData")
                    // Set before the accept request and the activity launch; the accept handler
                    // ignores the reply, so the call screen opens whatever the server answers.
                    startConversation = true
                    RestApiRequest.request(RestApiManager.service().request(doAcceptAgentCode(this@apply)), DialogAcceptResultHandler)
                    startConversationActivity(activityContext)

                    receiveDialog?.dismiss()
                    receiveNavigator = null
                    onAcceptTok()
                }

                // Block, refuse and auto refuse differ only in the parameter map and the result
                // handler; each then dismisses the dialog, clears the navigator and stops the
                // conversation.
                override fun doBlock() {
                    RestApiRequest.request(
                        RestApiManager.service().request(doBlockAgentCode(this@apply)),
                        DialogBlockResultHandler(this@VideoConnectHelper, activityContext)
                    )
                    receiveDialog?.dismiss()
                    receiveNavigator = null
                    onStopConversation()
                }

                override fun doReject() {
                    RestApiRequest.request(
                        RestApiManager.service().request(doRejectAgentCode(this@apply)),
                        DialogRejectResultHandler(this@VideoConnectHelper, activityContext)
                    )
                    receiveDialog?.dismiss()
                    receiveNavigator = null
                    onStopConversation()
                }

                override fun doAutoReject() {
                    LogHistoryUtil.addLog("Receive call doAutoReject $mConversationEnterData")
                    RestApiRequest.request(
                        RestApiManager.service().request(doAutoRejectAgentCode(this@apply)),
                        DialogAutoRejectResultHandler(this@VideoConnectHelper, activityContext)
                    )
                    receiveDialog?.dismiss()
                    receiveNavigator = null
                    onStopConversation()
                }
            }
            // ISFUEGO builds show the head-up variant; this is the conversation data captured by
            // apply.
            receiveDialog = if (BuildConfig.ISFUEGO)
                VideoTokReceiveHeadUpDialog(activityContext, receiveNavigator, this)
            else
                VideoTokReceiveDialog(activityContext, receiveNavigator, this)
            receiveDialog?.show()
        }
    }

    /**
     * Notification path: a foreground service presents the call instead of a dialog, so each exit
     * unregisters the receiver registered below rather than dismissing any UI.
     */
    private fun showReceiveTokNotification(applicationContext: Context, data: JSONObject?, onStopConversation: () -> Unit, onAcceptTok: () -> Unit) {
        mConversationEnterData?.apply {
            receiveNavigator = object : VideoTokReceiveNavigator {
                override fun canceled() {
                    Logger.i("$TAG : canceled")
                    // Here the quick-message check comes before the log, so a suppressed cancel
                    // leaves no history entry and the service is not told.
                    if (ifQuickAfterStartConversationSendMessage(applicationContext)) return
                    LogHistoryUtil.addLog("Receive noti call canceled $mConversationEnterData")
                    // Tells the receive service that the caller cancelled, before the toast and
                    // the teardown.
                    BaseOpenTokReceiveForegroundService.canceledTok(
                        applicationContext,
                        VideoReceiveForegroundService::class.java
                    )

                    if(BuildConfig.ISFUEGO){
                        ReduceToast.showToast(applicationContext, R.string.dialog_video_receive_caller_cancel_fuego)
                    }else{
                        ReduceToast.showToast(applicationContext, R.string.dialog_video_receive_caller_cancel)
                    }

                    unregisterReceiver(applicationContext)
                    receiveNavigator = null
                    onStopConversation()
                }

                override fun doAccept() {
                    LogHistoryUtil.addLog("Receive noti call doAccept $mConversationEnterData")
                    // Unlike the dialog paths, this accept does not call
                    // startConversationActivity, and it runs onAcceptTok before clearing
                    // receiveNavigator.
                    startConversation = true
                    RestApiRequest.request(RestApiManager.service().request(doAcceptAgentCode(this@apply)), NotificationAcceptResultHandler(this@VideoConnectHelper))

                    unregisterReceiver(applicationContext)
                    onAcceptTok()
                    receiveNavigator = null
                }

                override fun doBlock() {
                    RestApiRequest.request(
                        RestApiManager.service().request(doBlockAgentCode(this@apply)),
                        NotificationBlockResultHandler(this@VideoConnectHelper, applicationContext)
                    )

                    unregisterReceiver(applicationContext)
                    receiveNavigator = null
                    onStopConversation()
                }

                override fun doReject() {
                    RestApiRequest.request(
                        RestApiManager.service().request(doRejectAgentCode(this@apply)),
                        NotificationRejectResultHandler(this@VideoConnectHelper, applicationContext)
                    )

                    unregisterReceiver(applicationContext)
                    receiveNavigator = null
                    onStopConversation()
                }

                override fun doAutoReject() {
                    LogHistoryUtil.addLog("Receive noti call doAutoReject $mConversationEnterData")
                    RestApiRequest.request(
                        RestApiManager.service().request(doAutoRejectAgentCode(this@apply)),
                        NotificationAutoRejectResultHandler(this@VideoConnectHelper, applicationContext)
                    )

                    unregisterReceiver(applicationContext)
                    receiveNavigator = null
                    onStopConversation()
                }
            }
            // Registered before the service starts and paired with unregisterReceiver in every
            // navigator exit except a suppressed cancel; a null data payload reaches the service
            // as an empty JSON object.
            registerReceiver(applicationContext)
            BaseOpenTokReceiveForegroundService.startService(
                applicationContext,
                this@apply,
                data ?: JSONObject(),
                VideoReceiveForegroundService::class.java
            )
        }
    }

    /**
     * In-chat path: same accept, block and refuse flow as the dialog path, but it uses
     * receiveDialogInChat and also resets that field to null on each exit.
     */
    private fun showReceiveTokDialogInChat(context: Context, onStopConversation: () -> Unit, onAcceptTok: () -> Unit) {
        mConversationEnterData?.apply {
            receiveNavigator = object : VideoTokReceiveNavigator {
                override fun doAccept() {
                    Logger.i("$TAG : doAccept")
                    LogHistoryUtil.addLog("Receive call doAccept $mConversationEnterData")

                    startConversation = true
                    RestApiRequest.request(RestApiManager.service().request(doAcceptAgentCode(this@apply)), InChatAcceptResultHandler)
                    startConversationActivity(context)

                    receiveDialogInChat?.dismiss()
                    receiveDialogInChat = null
                    receiveNavigator = null
                    onAcceptTok()
                }

                override fun doBlock() {
                    RestApiRequest.request(
                        RestApiManager.service().request(doBlockAgentCode(this@apply)),
                        InChatBlockResultHandler(this@VideoConnectHelper, context)
                    )
                    receiveDialogInChat?.dismiss()
                    receiveDialogInChat = null
                    receiveNavigator = null
                    onStopConversation()
                }

                override fun doReject() {
                    RestApiRequest.request(
                        RestApiManager.service().request(doRejectAgentCode(this@apply)),
                        InChatRejectResultHandler(this@VideoConnectHelper, context)
                    )
                    receiveDialogInChat?.dismiss()
                    receiveDialogInChat = null
                    receiveNavigator = null
                    onStopConversation()
                }

                override fun doAutoReject() {
                    LogHistoryUtil.addLog("Receive call doAutoReject $mConversationEnterData")
                    RestApiRequest.request(
                        RestApiManager.service().request(doAutoRejectAgentCode(this@apply)),
                        InChatAutoRejectResultHandler(this@VideoConnectHelper, context)
                    )
                    receiveDialogInChat?.dismiss()
                    receiveDialogInChat = null
                    receiveNavigator = null
                    onStopConversation()
                }

                override fun canceled() {
                    // As on the dialog path, logging happens before the quick-message check; the
                    // cancel text here never uses the ISFUEGO variant.
                    LogHistoryUtil.addLog("Receive call canceled $mConversationEnterData")
                    Logger.i("$TAG : canceled")
                    if (ifQuickAfterStartConversationSendMessage(context)) return
                    ReduceToast.showToast(context, R.string.dialog_video_receive_caller_cancel)

                    receiveDialogInChat?.dismiss()
                    receiveDialogInChat = null
                    receiveNavigator = null
                    onStopConversation()
                }
            }
            receiveDialogInChat = VideoTokReceiveInChatDialog(context, receiveNavigator, this)
            receiveDialogInChat?.show()
        }
    }

    /**
     * Accept sends only cmd pmchatAppAcceptConn, memNo and ptrNo, with no rejectSlct or pmType.
     */
    private fun doAcceptAgentCode(conversationEnterData: ConversationEnterData): HashMap<String, String> = hashMapOf(
        "cmd" to "pmchatAppAcceptConn",
        "memNo" to conversationEnterData.memberMembershipNumber.toString(),
        "ptrNo" to conversationEnterData.partnerMembershipNumber.toString()
    )

    /**
     * Block uses the same three keys as accept, with cmd pmchatAppBlock.
     */
    private fun doBlockAgentCode(conversationEnterData: ConversationEnterData): HashMap<String, String> = hashMapOf(
        "cmd" to "pmchatAppBlock",
        "memNo" to conversationEnterData.memberMembershipNumber.toString(),
        "ptrNo" to conversationEnterData.partnerMembershipNumber.toString()
    )

    /**
     * A user refuse sends rejectSlct "3"; the automatic refuse below sends "4". Both follow the
     * same pmType rule as the cancel maps.
     */
    private fun doRejectAgentCode(conversationEnterData: ConversationEnterData): HashMap<String, String> = hashMapOf(
        "cmd" to "pmchatAppRefuse",
        "memNo" to conversationEnterData.memberMembershipNumber.toString(),
        "ptrNo" to conversationEnterData.partnerMembershipNumber.toString(),
        "rejectSlct" to "3",
        "pmType" to if(conversationEnterData.isQuickVideoRequestMode) "1" else "0"
    )

    private fun doAutoRejectAgentCode(conversationEnterData: ConversationEnterData): HashMap<String, String> = hashMapOf(
        "cmd" to "pmchatAppRefuse",
        "memNo" to conversationEnterData.memberMembershipNumber.toString(),
        "ptrNo" to conversationEnterData.partnerMembershipNumber.toString(),
        "rejectSlct" to "4",
        "pmType" to if(conversationEnterData.isQuickVideoRequestMode) "1" else "0"
    )

    /**
     * Reports a finished call only when mConversationEnterData is set. Example: partner 34 and
     * callTime 65 give an object with ptrNo "34" as text, ptrSex, callType "pmchat" and callTime
     * 65 as a number.
     */
    override fun callFromAppEndUpTok(callTime: Int, fromFloating: Boolean) {
        LogHistoryUtil.addLog("callFromAppEndUpTok $mConversationEnterData")
        mConversationEnterData?.apply {
            val phoneCallResult = JSONObject().apply {
                put("ptrNo", partnerMembershipNumber.toString())
                put("ptrSex", partnerSex)
                put("callType", "pmchat")
                put("callTime", callTime)
            }
            // From the floating view, the result is posted on the default EventBus. Otherwise it
            // is stored in AppConfig.DATA_CLOSE_ACTIVITY as a javascript call, such as
            // javascript:$.endPhoneCall({...}), with the object's JSON text inlined.
            if (fromFloating) {
                EventBus.getDefault().post(
                    EventBusData(
                        3,
                        1,
                        phoneCallResult
                    )
                )
            } else {
                val script = "javascript:$.endPhoneCall($phoneCallResult)"
                AppConfig.DATA_CLOSE_ACTIVITY = BridgeData(script, "", "", true)
            }
        }
    }

    /**
     * Opens the call screen chosen by ISFUEGO and passes it the current conversation data under
     * the extra_conversation_enter_data key.
     */
    override fun startConversationActivity(activityContext: Context) {
        LogHistoryUtil.addLog("startConversationActivity $mConversationEnterData")
        val intent = Intent(activityContext, if(BuildConfig.ISFUEGO) VideoTokFuegoActivity::class.java else VideoTokActivity::class.java)
        // Assigning replaces any existing flags; FLAG_ACTIVITY_CLEAR_TOP finishes the activities
        // above an existing instance in the task instead of stacking a second call screen on top
        // of them.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(
            "extra_conversation_enter_data",
            mConversationEnterData
        )
        activityContext.startActivity(intent)
    }
}
