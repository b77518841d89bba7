package com.quariria.ui.webview

import android.content.Context
import android.webkit.WebView
import com.quariria.data.model.BridgeData
import com.quariria.util.CommonUtil
import com.orhanobut.logger.Logger
import java.io.BufferedReader
import java.io.InputStreamReader
import org.json.JSONArray
import org.json.JSONObject

class WebViewBridge {

    private val BRIDGE_SCRIPT_NAME = "BridgeWebViewJavascript_191219.js"

    val YY_OVERRIDE_SCHEMA = "yy://"
    val YY_RETURN_DATA = YY_OVERRIDE_SCHEMA + "return/"

    val EMPTY_STR = ""

    val JS_HANDLE_MESSAGE_FROM_JAVA = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');"
    val JS_FETCH_QUEUE_FROM_JAVA = "javascript:WebViewJavascriptBridge._fetchQueue();"

    /**
     * The last accepted cmd and the time it was accepted, used by the one-second duplicate filter
     * in isSameCmdInTime.
     */
    var m_lastCmd = ""
    var m_lastCmdTime: Long = 0

    private var m_callback: ((JSONObject)->Unit)? = null

    fun setCallback( _callback: (JSONObject)->Unit) {
        this.m_callback = _callback
    }

    /**
     * 로드 완료된 브릿지 스크립트를 로드한다.
     */
    fun loadBridge(_webView: WebView) {
        val context = _webView.context
        val script = readBridgeScript(context, BRIDGE_SCRIPT_NAME) ?: return
        _webView.loadUrl("javascript:$script")
    }

    /**
     * 브릿지 스크립트를 읽어들여서, 라인단위의 스크립트 주석은 제거한다.
     */
    private fun readBridgeScript(_context: Context, _filePath: String): String? {
        // Returns null when the context has no assets, so loadBridge then injects nothing.
        val `in` = _context.assets?.open(_filePath) ?: return null
        val reader = BufferedReader(InputStreamReader(`in`))
        val sb = StringBuilder()
        var str: String?

        while (true) {
            str = reader.readLine()
            // Lines are joined without line breaks, so a whole-line // comment has to be dropped
            // or it would comment out everything after it. A null line appends nothing and then
            // ends the loop.
            if (str?.matches(Regex("^\\s*//.*"))?:false == false) {
                sb.append(str?:"")
            }
            if (str == null) break
        }
        reader.close()
        `in`.close()
        return sb.toString()
    }

    /**
     * 큐 데이터를 가져오는 메소드를 실행한다..
     */
    fun popData(_webView: WebView) {
        _webView.loadUrl(JS_FETCH_QUEUE_FROM_JAVA)
    }

    /**
     * 큐 데이터로 부터 JOSNObject 를 생성한다.
     */
    fun parseData(_data: String) {
        val popData = getDataFromReturnUrl(_data).takeIf { it.isNotEmpty() } ?: return
        val unescapedData = CommonUtil.urlDecodeToUtf8(popData)
        // Malformed JSON, or an element that is not an object, throws JSONException.
        val jsonArray = JSONArray(unescapedData)
        val jsonLength = jsonArray.length()
        for (i in 0 until jsonLength) {
            val jsonData = jsonArray.getJSONObject(i)
            if (isSameCmdInTime(jsonData)) continue
            m_callback?.invoke( jsonData )
        }
    }

    /**
     * 웹페이지의 Javascript 핸들러를 네이티브 앱에서 호출한다.
     * @param _webView 웹뷰 인터페이스
     * @param _data    전송할 데이터
     */
    fun callHandler(_webView: WebView, _data: BridgeData) {
        Logger.i(_data.data)
        // A script URL is loaded as it is. Otherwise a web callback ID makes this a response, and
        // anything else is sent as a new message.
        if (_data.isCallScript) {
            _webView.loadUrl(_data.data)
        } else if (_data.webCallbackID.isNotEmpty()) {
            sendRspData(_webView, _data.data, _data.webCallbackID)
        } else {
            sendData(_webView, _data.data, _data.appCallbackID)
        }
    }

    /**
     * 응답 데이터를 전송한다.
     */
    private fun sendRspData(_webView: WebView, _data: String, _callbackID: String) {
        val jsonData = JSONObject()
        jsonData.put("responseData", _data)
        jsonData.put("responseId", _callbackID)
        var jsonStr = jsonData.toString()
        // every \ (\r, \n, \" ... too) is doubled, so the JSON escapes survive the JS string literal
        jsonStr = jsonStr.replace("\\", "\\\\")
        // \" 의 구문이 아닌 " 도 들어가야 한다.. --
        jsonStr = jsonStr.replace(Regex("(?<=[^\\\\])(\")") , "\\\\\"")
        // ' would end the JS string literal, and the web view percent-decodes a javascript: URL
        jsonStr = jsonStr.replace("'", "\\'").replace("%", "%25")
        // The prepared text fills %s as an argument, so its characters are not read as format
        // specifiers.
        jsonStr = String.format(JS_HANDLE_MESSAGE_FROM_JAVA, jsonStr)
        _webView.loadUrl(jsonStr)
    }

    /**
     * 네이티브앱의 데이터를 전송한다.
     */
    private fun sendData(_webView: WebView, _data: String, _appCallbackID: String) {
        val jsonData = JSONObject()
        jsonData.put("data", _data)
        // With an app callback ID the page's NativeCallJS handler gets the message, otherwise
        // $.webScript does.
        jsonData.put("handlerName", if (_appCallbackID.isNotEmpty()) "NativeCallJS" else "$.webScript")
        jsonData.put("callbackId", _appCallbackID)
        var jsonStr = jsonData.toString()
        // every \ (\r, \n, \" ... too) is doubled, so the JSON escapes survive the JS string literal
        jsonStr = jsonStr.replace("\\", "\\\\")
        // \" 의 구문이 아닌 " 도 들어가야 한다.. --
        jsonStr = jsonStr.replace(Regex("(?<=[^\\\\])(\")") , "\\\\\"")
        // ' would end the JS string literal, and the web view percent-decodes a javascript: URL
        jsonStr = jsonStr.replace("'", "\\'").replace("%", "%25")
        jsonStr = String.format(JS_HANDLE_MESSAGE_FROM_JAVA, jsonStr)
        _webView.loadUrl(jsonStr)
    }

    private fun getDataFromReturnUrl(url: String): String {
        var s = url
        s = s.replace(YY_RETURN_DATA, EMPTY_STR)
        // Drops everything up to and including the first remaining slash, which is a leading path
        // segment.
        s = s.replace(Regex("^[^/]*/") , "")
        return s
    }

    fun isSameCmdInTime(_jsonData: JSONObject): Boolean {
        val paramData = CommonUtil.getSafeJsonData("data", _jsonData)
        // Messages without a data object or a cmd are never filtered.
        if (paramData.length() <= 0) return false

        val cmd = CommonUtil.getJsonDataString("cmd", paramData)
        if( cmd.isEmpty()) return false

        // Example: cmd A is accepted at t=0, skipped when repeated at 500 ms and accepted again at
        // 1100 ms. The window runs from the last accepted time, and skipped repeats do not extend
        // it.
        val isSameInTime = if( m_lastCmd == cmd && m_lastCmdTime + 1000 > System.currentTimeMillis()) true else false
        if(!isSameInTime) {
            m_lastCmd = cmd
            m_lastCmdTime = System.currentTimeMillis()
        }
        return isSameInTime
    }
}
