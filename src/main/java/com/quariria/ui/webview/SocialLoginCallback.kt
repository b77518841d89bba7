/*
 * Hands a social login result to the page by calling $.socialToken with three quoted string
 * arguments: the login type, the token, and a JSON text holding email and id.
 */
package com.quariria.ui.webview

import org.json.JSONObject

internal class SocialLoginCallback(private val socalType: String,
                                   private val bridgeHelper: BridgeHelper) : (String, String, String)->Unit{

    override operator fun invoke(token: String, email: String, id: String) {
        val userJson = JSONObject()
        userJson.put("email", email)
        userJson.put("id", id)
        val userInfo = userJson.toString()
        val stringBuffer = StringBuffer()
        // The backslash keeps Kotlin from reading $ as a template, so the URL begins
        // javascript:$.socialToken( with a literal dollar sign.
        stringBuffer.append("javascript:\$.")
        stringBuffer.append("socialToken(")
        stringBuffer.append(JSONObject.quote(socalType))
        stringBuffer.append(",")
        stringBuffer.append(JSONObject.quote(token))
        stringBuffer.append(",")
        stringBuffer.append(JSONObject.quote(userInfo))
        stringBuffer.append(")")
        bridgeHelper.m_bridgeHelperListenr.onBridgeDataResult(stringBuffer.toString(), "", true)
    }
}
