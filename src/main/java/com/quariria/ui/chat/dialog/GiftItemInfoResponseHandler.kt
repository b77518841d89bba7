/*
 * Handles a gift item response: when success is y, it closes the profile dialog with a
 * profileClose result on the UI thread.
 */
package com.quariria.ui.chat.dialog

import com.quariria.util.CommonUtil
import org.json.JSONObject
import pyxis.uzuki.live.richutilskt.utils.RichUtils

class GiftItemInfoResponseHandler(
    private val dialog: ProfileInChatDialog
) : (Array<Any>) -> Unit {
    override fun invoke(args: Array<Any>) {
        // Assumes args[0] is a JSONObject; an empty array or any other type throws.
        val data = args[0] as JSONObject
        val ack = CommonUtil.getJsonDataString("success", data)
        if (ack == "y") {
            RichUtils.runOnUiThread(CloseWithProfileResultAction(dialog))
        }
    }
}
