/*
 * Fallback helper for unsupported call types, with every override empty. It never sets a
 * navigator, so the inherited accept, reject, block and cancel calls also do nothing, and it never
 * registers the broadcast receiver.
 */
package com.quariria.call.connect.base

import android.content.Context

import com.quariria.ui.base.BaseNavigator

import org.json.JSONObject

class UnconnectedHelper : BaseConnectHelper<BaseRequestNavigator, BaseReceiveNavigator>() {
    override fun startConversationActivity(activityContext: Context) {}

    override fun requestTok(activityContext: Context, navigator: BaseNavigator?, onStopConversation: () -> Unit) {}

    override fun callFromAppEndUpTok(callTime: Int, fromFloating: Boolean) {}

    override fun receiveTok(context: Context, isInApp: Boolean, data: JSONObject?, onStopConversation: () -> Unit, onAcceptTok: () -> Unit) {}

    override fun receiveTokInChat(context: Context, data: JSONObject?, onStopConversation: () -> Unit, onAcceptTok: () -> Unit) {}

    override fun rejectFromActivity() {}
}
