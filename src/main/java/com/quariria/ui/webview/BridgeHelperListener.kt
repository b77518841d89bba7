/*
 * Callbacks through which the web view bridge hands work back to its host: loading a page, running
 * a script result, closing the window, clearing history, toggling JavaScript and custom back
 * navigation.
 */
package com.quariria.ui.webview

import org.json.JSONObject

interface BridgeHelperListener {
    fun onLoadUrl(loadUrl: String)

    /** 결과를 처리한다. --
     * @param isCallScript 스크립트를 호출할것인지.. --
     */
    fun onBridgeDataResult(resultData: String, callbackID: String, isCallScript: Boolean)

    /** 윈도우를 닫는다.. --
     */
    fun onCloseWin()

    /** 이동한 히스토리를 삭제한다.. --
     */
    fun onClearHistory()

    /** 자바스크립트의 사용여부를 결정한다.. --
     */
    fun enableJavascript(_isEnable: Boolean)

    /** GoBack 시 커스텀으로 동작해야되는것에 대한 정보를 업데이트 한다.. --
     */
    fun setGoBackCustomInfo(jsonObject: JSONObject)

}
