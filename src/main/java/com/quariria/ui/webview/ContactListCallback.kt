/*
 * Turns a contact lookup result into one string and hands it to the bridge listener under the
 * caller's callback ID. The isUpdate flag chooses between wrapping the array in a command object
 * and sending the array text itself. Every branch replies, so the page never waits without an
 * answer.
 */
package com.quariria.ui.webview

import org.json.JSONArray
import org.json.JSONObject

/**
 * getContactList answers with the raw contact array (or "" when there is none); updContactAct
 * (isUpdate) answers with {"cmd":"rcvContactList","result":"<array>"}.
 */
internal class ContactListCallback(private val bridgeHelper: BridgeHelper,
                                   private val callbackID: String,
                                   private val isUpdate: Boolean = false) : (JSONArray?) -> Unit {

    override operator fun invoke(contacts: JSONArray?) {
        if (isUpdate) {
            val jsonResult = JSONObject()
            jsonResult.put("cmd", "rcvContactList")
            // A null array becomes an empty one here, so the update reply for null is
            // {"cmd":"rcvContactList","result":"[]"}.
            jsonResult.put("result", (contacts ?: JSONArray()).toString())
            bridgeHelper.m_bridgeHelperListenr.onBridgeDataResult(jsonResult.toString(), callbackID, false)
        } else if (contacts != null) {
            val contact = contacts.toString()
            bridgeHelper.m_bridgeHelperListenr.onBridgeDataResult(contact, callbackID, false)
        } else {
            bridgeHelper.m_bridgeHelperListenr.onBridgeDataResult("", callbackID, false)
        }
    }
}
