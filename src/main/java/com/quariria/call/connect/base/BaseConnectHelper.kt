/*
 * Base for call-type connect helpers, which hold a request navigator for the calling side and a
 * receive navigator for the called side. acceptTok, rejectTok, blockTok and cancelTok forward to
 * whichever navigator is set, and do nothing once stopConversation has cleared them. A broadcast
 * receiver on an application context turns CallAction values from open_tok_status_change intents
 * into doAccept, doReject, doAutoReject or doBlock on the receive navigator. Subclasses supply the
 * request, receive and activity-start steps. Each unregisterReceiver call needs a matching earlier
 * registerReceiver, because Android throws when asked to unregister a receiver that is not
 * registered.
 */
package com.quariria.call.connect.base

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.quariria.data.model.ConversationEnterData
import com.quariria.service.call.CallAction
import com.quariria.service.call.base.BaseOpenTokReceiveBroadcastReceiver
import com.quariria.ui.base.BaseNavigator

import org.json.JSONObject

abstract class BaseConnectHelper<RQN : BaseRequestNavigator, RCN : BaseReceiveNavigator> {
    protected var requestNavigator: RQN? = null
    protected var receiveNavigator: RCN? = null
    /**
     * Each helper has one receiver, reused across registrations; its listener is attached on
     * register and detached on unregister.
     */
    private val receiver = BaseOpenTokReceiveBroadcastReceiver()
    var mConversationEnterData: ConversationEnterData? = null
    /**
     * Nothing in this class sets this; it only decides whether
     * ifQuickAfterStartConversationSendMessage broadcasts.
     */
    var startConversation: Boolean = false

    abstract fun requestTok(activityContext: Context, navigator: BaseNavigator? = null, onStopConversation: () -> Unit)

    fun acceptTok() {
        requestNavigator?.accepted()
    }

    fun rejectTok() {
        requestNavigator?.refused()
    }

    fun blockTok() {
        requestNavigator?.blocked()
    }

    abstract fun receiveTok(context: Context, isInApp: Boolean, data: JSONObject?, onStopConversation: () -> Unit, onAcceptTok: () -> Unit)
    abstract fun receiveTokInChat(context: Context, data: JSONObject?, onStopConversation: () -> Unit, onAcceptTok: () -> Unit)
    abstract fun callFromAppEndUpTok(callTime: Int, fromFloating: Boolean)

    protected abstract fun startConversationActivity(activityContext: Context): Unit

    fun cancelTok() {
        receiveNavigator?.canceled()
    }

    protected open fun registerReceiver(applicationContext: Context) {
        val intentFilter = IntentFilter("open_tok_status_change")
        receiver.setOnChangeStatusListener(object : BaseOpenTokReceiveBroadcastReceiver.OnChangeStatusListener {
            override fun onChangeOpenTokStatus(action: CallAction) {
                when (action) {
                    CallAction.DO_ACCEPT -> receiveNavigator?.doAccept()
                    CallAction.DO_REJECT -> receiveNavigator?.doReject()
                    CallAction.DO_AUTO_REJECT -> receiveNavigator?.doAutoReject()
                    CallAction.DO_BLOCK -> receiveNavigator?.doBlock()
                    else -> { }
                }
            }
        })
        // RECEIVER_NOT_EXPORTED exists only from API 33, so older versions register without an
        // export flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationContext.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            applicationContext.registerReceiver(receiver, intentFilter)
        }
    }

    protected open fun unregisterReceiver(applicationContext: Context) {
        receiver.setOnChangeStatusListener(null)
        applicationContext.unregisterReceiver(receiver)
    }

    // =======================================================
    // 对话已开始时广播取消监听
    // =======================================================
    protected fun ifQuickAfterStartConversationSendMessage(context: Context): Boolean {
        return if (startConversation) {
            context.sendBroadcast(Intent("open_tok_cancel_monitor"))
            true
        } else {
            false
        }
    }

    // =======================================================
    // 结束对话
    // =======================================================
    abstract fun rejectFromActivity(): Unit
    /**
     * It does not unregister the receiver, which stays registered until unregisterReceiver is
     * called.
     */
    open fun stopConversation() {
        requestNavigator = null
        receiveNavigator = null
        mConversationEnterData = null
    }
}
