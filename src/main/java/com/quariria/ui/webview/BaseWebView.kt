/*
 * Sets up a WebView for the app's pages and links them to native code through a WebViewBridge.
 * Both constructors run initView, which reads the engine version, installs the bridge callback,
 * applies settings and sets a chrome client and a page client. Those clients report to one
 * optional BaseWebViewListener, so every callback does nothing until setListener is called. URLs
 * with bridge prefixes are caught before loading and handed to the bridge, whose parsed JSON
 * reaches the listener through onBridgeData. Page loads move m_webpageState from START to END or
 * ERROR.
 */
package com.quariria.ui.webview

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.util.AttributeSet
import android.view.View
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.quariria.data.model.BridgeData
import com.quariria.util.AppConfig
import com.quariria.util.CookieHelper
import com.quariria.util.permission.PermissionConstants
import com.quariria.util.permission.PermissionListener
import com.orhanobut.logger.Logger
import org.json.JSONObject

class BaseWebView : WebView {
    private var m_listener: BaseWebViewListener? = null
    private var m_bridge = WebViewBridge()
    /**
     * Set to START by onPageStarted, to ERROR by a load error and to END by the first handled
     * finish; END or ERROR blocks later finish handling until the next start.
     */
    private var m_webpageState = WEBPAGE_STATE.WAIT
    /**
     * Error code of the latest failed load, reset to WEBPAGE_ERROR.NON.no when a page finishes
     * cleanly.
     */
    private var m_lastWebPageErrNo = WEBPAGE_ERROR.NON.no
    /**
     * Dotted version parts from checkVersion, for example 80, 0, 0, 0 when the user agent holds no
     * version.
     */
    private var m_webViewVersion: List<String>? = null

    constructor(_context: Context) : super(_context) {
        initView()
    }

    constructor(_context: Context, _attribute_set: AttributeSet) : super(_context, _attribute_set) {
        initView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // Runs before the user agent is extended below, so the version is parsed from the engine's
        // own string.
        checkVersion()

        // Bridge 데이터 수신 콜백 초기화
        initBridge()

        // WebViewSetting
        val webSettings = this.settings

        // JS 사용 여부 설정
        webSettings.javaScriptEnabled = true

        // 컨텐츠 사이즈 맞추기
        webSettings.loadWithOverviewMode = true

        // 컨텐츠 사이즈 맞추기
        webSettings.useWideViewPort = true

        // Zoom 컨트롤 사용여부
        webSettings.displayZoomControls = false

        // DOM Storage 사용여부
        webSettings.domStorageEnabled = true

        // Database 사용여부
        webSettings.databaseEnabled = false

        // 화면 확대 축소 사용여부
        webSettings.setSupportZoom(true)

        // 네트워크 차단
        webSettings.blockNetworkLoads = false

        // 커스텀 에이전트 설정
        webSettings.userAgentString += AppConfig.WEB_VIEW_AGENT_CODE
        // Stores the extended user agent in AppConfig so it can be read outside this view.
        AppConfig.WEB_VIEW_USER_AGENT_CODE = webSettings.userAgentString

        // 캐시 모드 설정
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT

        // 텍스트 크기 100%
        webSettings.textZoom = 100

        // 기본 반응형설정
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.defaultFontSize = 16
        webSettings.minimumFontSize = 12
        webSettings.defaultTextEncodingName = "utf-8"

        // Multi Window
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setSupportMultipleWindows(true)
        webSettings.setNeedInitialFocus(true)
        webSettings.setGeolocationEnabled(true)

        // WebView 내장 줌 사용 유무(내장 줌을 사용하면 핀치 줌)
        webSettings.builtInZoomControls = true

        // WebView 내 컨텐츠의 사용자 액션 필요 여부 설정
        webSettings.mediaPlaybackRequiresUserGesture = false

        // API 21 이상부터는 mixed content 차단을 함.
        // mixed content란? 보안 컨텐츠(SSL, https)와 비보안 컨텐츠(http)가 혼합되어 있을 때, 안전하지 않은 콘텐츠도 실행한다는 뜻
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        // 플러그인 사용 설정
        webSettings.pluginState = WebSettings.PluginState.ON

        // 사진첩 접근
        webSettings.allowFileAccess = true

        // 외부파일 접근
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.allowContentAccess = true

        webSettings.blockNetworkImage = false

        // WebView 쿠키 저장 허용
        CookieHelper.onCreate(context, this)

        // WebChromeClient 설정
        this.webChromeClient = object : WebChromeClient() {
            // Fullscreen 지원
            override fun onShowCustomView(_view: View?, _callback: CustomViewCallback?) {
                // The listener gets the fullscreen view and its callback before the base class
                // handles it.
                m_listener?.onShowCustomView(_view, _callback)
                super.onShowCustomView(_view, _callback)
            }

            // Fullscreen 지원
            override fun onHideCustomView() {
                m_listener?.onHideCustomView()
                super.onHideCustomView()

                this@BaseWebView.clearFocus()
            }

            // JS alert 를 다이얼로그로 표시
            override fun onJsAlert(_view: WebView?, _url: String?, _message: String?, _result: JsResult?): Boolean {
                // Shows the message in a dialog that can't be dismissed. Returning true tells the
                // engine the app will resolve _result, which only the OK button does, so the
                // page's alert() stays blocked until OK is pressed.
                AlertDialog.Builder(context)
                    .setTitle("")
                    .setMessage(_message)
                    .setPositiveButton(android.R.string.ok) { _dialogInterface, _i ->
                        _result?.confirm()
                    }
                    .setCancelable(false)
                    .create()
                    .show()
                return true
            }

            // JS confirm 을 확인/취소 다이얼로그로 표시
            override fun onJsConfirm(_view: WebView?, _url: String?, _message: String?, _result: JsResult?): Boolean {
                // Back and outside taps also resolve as cancel, so the page's confirm() returns
                // true only when OK is pressed.
                AlertDialog.Builder(context)
                    .setTitle("")
                    .setMessage(_message)
                    .setPositiveButton(android.R.string.ok) { _dialogInterface, _i ->
                        _result?.confirm()
                    }
                    .setNegativeButton(android.R.string.cancel) { _dialogInterface, _i ->
                        _result?.cancel()
                    }
                    .setOnCancelListener { _result?.cancel() }
                    .create()
                    .show()
                return true
            }

            // WebRTC 지원
            override fun onPermissionRequest(_request: PermissionRequest?) {
                // Only microphone and camera capture are granted. For example, a request for video
                // capture and MIDI is granted video capture only, and a request with neither is
                // denied.
                val requestedResources = arrayOf("android.webkit.resource.AUDIO_CAPTURE", "android.webkit.resource.VIDEO_CAPTURE")
                val grantedResources = _request?.resources?.filter { it in requestedResources }?.toTypedArray()
                if (grantedResources.isNullOrEmpty()) {
                    _request?.deny()
                } else {
                    // grantedResources is non-empty only when _request was non-null, so grant can
                    // be called on it directly.
                    _request.grant(grantedResources)
                }
            }

            // 파일 업로드 지원
            override fun onShowFileChooser(_webView: WebView?, _filePathCallback: ValueCallback<Array<Uri>>?, _fileChooserParams: FileChooserParams?): Boolean {
                // Returning true commits to answering _filePathCallback. The listener first
                // requests file permissions, then either opens the file app and passes its result
                // on, or passes null on denial, which ends the chooser without files.
                m_listener?.requestPermissions(PermissionConstants.FilePermissions, object : PermissionListener {
                    override fun onPermissionGranted() {
                        m_listener?.callFileApp {
                            _filePathCallback?.onReceiveValue(it)
                        }
                    }

                    override fun onPermissionDenied() {
                        _filePathCallback?.onReceiveValue(null)
                    }
                })
                return true
            }
        }

        // WebViewClient  설정
        this.webViewClient = object : WebViewClient() {
            override fun onPageStarted(_view: WebView?, _url: String?, _favicon: Bitmap?) {
                super.onPageStarted(_view, _url, _favicon)

                // Each new load resets the state, so doPageFinished will act again.
                m_webpageState = WEBPAGE_STATE.START
                m_listener?.onPageStarted(_url)
            }

            override fun onPageFinished(_view: WebView?, _url: String?) {
                super.onPageFinished(_view, _url)

                // jss 에서 app 호출을 위한 js 로딩
                m_bridge.loadBridge(_view!!)

                // Runs after the bridge script is injected, so the listener's onPageFinished sees
                // a page that can already call the app.
                doPageFinished(_url)
                // Case-insensitive match; clearing history after that page means back navigation
                // can't return to it or to earlier pages.
                if(_url?.contains("/app2/item_buyPost.php", true) == true) {
                    this@BaseWebView.clearHistory()
                }
            }

            // Logs the error and leaves the choice to the user: the positive button proceeds with
            // the load, the negative one cancels it.
            override fun onReceivedSslError(_view: WebView?, handler: SslErrorHandler?, _error: SslError?) {
                Logger.e("onReceivedSslError() : $_error")

                val builder = AlertDialog.Builder(context)
                builder.setMessage("유효하지 않은 인증서입니다. 계속 진행하시겠습니까?")
                builder.setPositiveButton("계속") { dialog, which -> handler?.proceed() }
                builder.setNegativeButton("취소") { dialog, which -> handler?.cancel() }
                builder.create().show()
            }

            override fun onReceivedHttpError(_view: WebView?, _request: WebResourceRequest?, _errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(_view, _request, _errorResponse)
            }

            // Records the code and failing URL before default handling. The ERROR state then stops
            // the onPageFinished that follows from being reported as a success.
            override fun onReceivedError(_view: WebView?, _errorCode: Int, _description: String?, _failingUrl: String?) {
                doPageError(_errorCode, _failingUrl)
                super.onReceivedError(_view, _errorCode, _description, _failingUrl)
            }

            // Bridge URLs are consumed here, and any other URL goes to the listener. With no
            // listener, false lets the web view load it. A null request becomes the string "null",
            // which matches no bridge prefix.
            override fun shouldOverrideUrlLoading(_view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url.toString()
                if (checkBridgeCmd(url, _view)) {
                    return true
                }
                return m_listener?.onOverrideUrlLoading(url) ?: false
            }

            // Older string-based overload with the same rule.
            override fun shouldOverrideUrlLoading(_view: WebView?, _url: String?): Boolean {
                if (checkBridgeCmd(_url, _view)) {
                    return true
                }
                return m_listener?.onOverrideUrlLoading(_url) ?: false
            }

            private fun doPageFinished(_url: String?) {
                // Acts once per load: a repeated finish after END, or any finish after ERROR, is
                // ignored until onPageStarted sets START again.
                if (WEBPAGE_STATE.END != m_webpageState && WEBPAGE_STATE.ERROR != m_webpageState) {
                    m_webpageState = WEBPAGE_STATE.END
                    m_lastWebPageErrNo = WEBPAGE_ERROR.NON.no
                    this@BaseWebView.requestFocus()
                    sendToWebViewLocalStorage()
                    m_listener?.onPageFinished(_url ?: "")
                }
            }

            // Keeps the code in m_lastWebPageErrNo until a clean finish replaces it.
            private fun doPageError(_errorCode: Int, _failingUrl: String?) {
                m_webpageState = WEBPAGE_STATE.ERROR
                m_lastWebPageErrNo = _errorCode
                m_listener?.onPageError(_failingUrl)
            }

            // Both prefixes are matched case-sensitively; true cancels the navigation, while a
            // null URL or view falls through to normal loading.
            private fun checkBridgeCmd(_url: String?, _view: WebView?): Boolean {
                if (_url == null || _view == null) {  // 리턴값 false 일때만 서버 전송 이뤄짐
                    return false
                }

                if (_url.startsWith(m_bridge.YY_RETURN_DATA, false) == true) {
                    // App -> JS 호출 후 JS 에서 보낸 데이터를 Parsing 하여 동작함
                    m_bridge.parseData(_url)
                    return true
                } else if (_url.startsWith(m_bridge.YY_OVERRIDE_SCHEMA, false) == true) {
                    // JS -> App 으로 데이터를 전송하여 동작함
                    m_bridge.popData(_view)
                    return true
                }

                return false
            }
        }
    }

    /**
     * Every JSON object the bridge hands back goes to whatever listener is set at that moment.
     */
    private fun initBridge() {
        m_bridge.setCallback { _data: JSONObject ->
            m_listener?.onBridgeData(_data)
        }
    }

    // WebView 버전 체크
    private fun checkVersion() {
        // Takes the first four-part dotted number in the user agent, for example
        // "Chrome/120.0.6099.43" gives 120, 0, 6099 and 43. With no match the list falls back to
        // 80.0.0.0.
        val regex = Regex("""(\d+)\.(\d+)\.(\d+)\.(\d+)""")
        val match = regex.find(settings.userAgentString)
        m_webViewVersion = match?.value?.split(".") ?: listOf("80", "0", "0", "0")
    }

    // WebView 메이저 버전 리턴
    fun getWebViewVersion() : Int {
        // Major part only, for example 120 from the case above; 80 if the list is unset.
        return m_webViewVersion?.get(0)?.toInt() ?: 80
    }

    // App -> WebBridge 콜백 호출
    fun callFromApp(_data: BridgeData) {
        // onBridgeCallComplete fires as soon as callHandler returns.
        m_bridge.callHandler(this, _data)
        m_listener?.onBridgeCallComplete(_data)
    }

    // 이벤트 리스너 설정
    fun setListener(_listener: BaseWebViewListener?) {
        m_listener = _listener
    }

    // UserAgent 문자열 재설정
    fun resetUserAgentString() {
        // null restores the system default user agent (without the app's agent code)
        settings.userAgentString = null
    }

    /**
     * Writes the command list into the page's localStorage only on the first successful page
     * finish. The AppConfig flag is set right after and never cleared here, so later pages skip
     * the write. The script result is discarded.
     */
    private fun sendToWebViewLocalStorage() {
        if (!AppConfig.webViewPageFirstLoaded) {
            evaluateJavascript("localStorage.setItem('${AppConfig.CMD_KEY}', '${AppConfig.BRIDGE_CMD_LIST}')", null)
        }
        AppConfig.webViewPageFirstLoaded = true
    }
}
