/*
 * Hosts a WebView inside a fragment whose activity must implement BaseNavigator. initView
 * registers it as the back-press listener, stops if the WebView version check fails, then reads a
 * JSON "data" argument for the URL, window name and main flag before wiring the listener and
 * calling the view model's init. Page, bridge, custom-view, permission and file-chooser events
 * pass through the listener set in initBridge to the view model or the activity. clearWebView
 * detaches and destroys the WebView and resets the ONECHAT flag.
 */
package com.quariria.ui.webview

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.quariria.R
import com.quariria.data.model.BridgeData
import com.quariria.databinding.FragmentWebviewBinding
import com.quariria.ui.base.BaseFragment
import com.quariria.ui.base.BaseNavigator
import com.quariria.ui.dialog.ConfirmDialogNavigator
import com.quariria.util.AppConfig
import com.quariria.util.CommonUtil
import com.quariria.util.OnBackPressedListener
import com.quariria.util.ReduceToast
import com.quariria.util.permission.PermissionConstants
import com.quariria.util.permission.PermissionListener
import org.json.JSONObject

/**
 * 웹뷰를 생성하고 초기화하고 관리하는 프래그먼트
 *
 */
class WebViewFragment : BaseFragment<FragmentWebviewBinding, WebViewViewModel>(), OnBackPressedListener {

    private lateinit var m_navigator: BaseNavigator // 프래그먼트 생성하는 액티비티
    /**
     * Time in milliseconds of the last first back press in the ONECHAT window; starting at 0 makes
     * the first press always open a new two-second window.
     */
    private var backKeyPressedTime: Long = 0
    private var m_isMainWebView: Boolean = false
    /**
     * Window name from the "name" argument, compared with AppConfig.ACTIVITY_NAME_ONECHAT in
     * onBackPressed and clearWebView.
     */
    private var m_winName: String = ""
    private var m_isFirstLoadComplete: Boolean = false

    override val mViewModel: WebViewViewModel by viewModels()
    /**
     * Always false, and returned unchanged by getOnSuperBackPressed.
     */
    private val onSuperBackPressed: Boolean = false

    override fun getLayoutResourceId(): Int = R.layout.fragment_webview

    override fun initDataBinding() {
        mBinding.viewmodel = mViewModel
        mBinding.lifecycleOwner = this
    }

    /**
     * m_navigator must be set before checkWebViewVersion, which uses it for the update dialog; if
     * the check fails, or "data" is absent, neither initBridge nor the view model's init runs.
     */
    override fun initView() {

        // 부모 액티비티 연결
        m_navigator = (activity as BaseNavigator)
        // The cast above throws ClassCastException if the host activity does not implement
        // BaseNavigator.
        m_navigator.setOnBackButtonTouchListener(this)

        //웹뷰 버전 체크
        if (!checkWebViewVersion()) return

        // TODO 예외처리
        arguments?.getString("data")?.let {

            // JSONObject throws JSONException when the argument text is not valid JSON.
            val data = JSONObject(it)
            m_isMainWebView = CommonUtil.getJsonDataBoolean("isMain", data)
            val url: String = CommonUtil.getJsonDataString("url", data)
            m_winName = CommonUtil.getJsonDataString("name", data)
            // Sets the global flag that clearWebView clears again for the same window name.
            if (m_winName == AppConfig.ACTIVITY_NAME_ONECHAT) AppConfig.IS_ACTIVE_ONECHAT = true
            val popSlct: String = CommonUtil.getJsonDataString("popSlct", data)
            // Only popSlct "pay" sets LOAD_DEFAULT here, before the view model receives the URL;
            // other values leave the WebView's current cache mode.
            if (popSlct == "pay") {
                mBinding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            }

            // 웹뷰 초기 설정
            initBridge()

            // Runs after initBridge so the WebView listener is in place before init receives the
            // URL.
            mViewModel.init(requireActivity().applicationContext, requireContext(), m_navigator, url, m_winName)
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.onResume()
    }

    override fun getOnSuperBackPressed(): Boolean {
        return onSuperBackPressed
    }

    override fun onBackPressed() {
        if (m_winName == AppConfig.ACTIVITY_NAME_ONECHAT) {
            // 1:1 채팅
            if (System.currentTimeMillis() > backKeyPressedTime + 2000) {
                // Example: a first press at t=10000 stores 10000 and shows a toast; a press at
                // 11500 is not above 12000, so the page is blanked and the window closed, while a
                // press at 12500 would restart the window instead.
                backKeyPressedTime = System.currentTimeMillis()
                ReduceToast.showToast(requireContext(), "'\ub4a4\ub85c'\ubc84\ud2bc\uc744 \ud55c\ubc88 \ub354 \ub204\ub974\uc2dc\uba74 1:1\ucc44\ud305\uc774 \uc885\ub8cc\ub429\ub2c8\ub2e4.", Toast.LENGTH_SHORT)
            } else {
                // Replaces the chat page with about:blank before doCloseWin finishes the activity.
                mViewModel.loadUrl("about:blank")
                doCloseWin()
            }
        } else {
            // Null before any page has loaded; the replace below strips AppConfig.URL_WEB, so
            // URL_WEB followed by "/a" reaches the view model as "/a".
            val url: String? = mBinding.webView.url // 웹페이지 로딩완료 될때마다 url

            // 웹사이트 주소만 추출
            mViewModel.onBackPressed(m_isMainWebView, mBinding.webView.canGoBack(), url?.replace(AppConfig.URL_WEB, ""))
        }
    }

    /**
     * 웹뷰 버전 확인하기
     * @return
     */
    private fun checkWebViewVersion(): Boolean {
        // Versions above 60 pass; 60 or lower shows a dialog without a close button and returns
        // false so initView stops.
        val version: Int = mBinding.webView.getWebViewVersion()
        if (version > 60)
            return true

        // 최신 버전의 WebView Update 필요, 스토어 이동
        m_navigator.apply {
            createConfirmDialogBuilder()?.setDialogId(1004)
                ?.setMessage(R.string.common_web_view_update)
                ?.setButtonText(R.string.common_confirm)
                ?.setShowCloseButton(false)
                ?.setNavigator(object : ConfirmDialogNavigator {
                    override fun onClickButton(id: Int) {
                        val url = "market://details?id=com.google.android.webview"
                        // The window is closed after the button click whether or not the store
                        // intent was started.
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        if (intent != null)
                            startActivity(intent)
                        doCloseWin()
                    }
                })?.build()?.show()
        }
        return false
    }

    /**
     * 웹뷰 초기화
     * - 브릿지설정
     */
    private fun initBridge() {
        mBinding.webView.setListener(object : BaseWebViewListener {
            override fun onPageStarted(_url: String?) {
            }

            // Each finished page shows the WebView, hides the error view and notifies the
            // activity; onPageError shows the error view and reports the failure instead.
            override fun onPageFinished(_url: String) {
                mViewModel.showWebView()
                mViewModel.setVisibleDisView(false)
                onWebLoadComplete()
            }

            override fun onPageError(_url: String?) {
                mViewModel.setVisibleDisView(true)
                m_navigator.onWebLoadFail()
            }

            override fun onBridgeData(_data: JSONObject) {
                mViewModel.onBridgeEvent(_data)
            }

            // The view model's result is returned to the WebView unchanged.
            override fun onOverrideUrlLoading(_url: String?): Boolean {
                return mViewModel.onOverrideUrlLoading(_url)
            }

            override fun onBridgeCallComplete(_data: BridgeData) {
                mViewModel.onBridgeCallComplete(_data)
            }

            override fun onShowCustomView(_view: View?, _callback: WebChromeClient.CustomViewCallback?) {
                mViewModel.showCustomView(_view, _callback)
            }

            override fun onHideCustomView() {
                mViewModel.hideCustomView()
            }

            // Permission and file-chooser requests are delegated to the host activity rather than
            // the view model.
            override fun requestPermissions(_permissionConstants: PermissionConstants, _permissionListener: PermissionListener) {
                m_navigator.requestPermissions(_permissionConstants, _permissionListener)
            }

            override fun callFileApp(_callback: (fileArray: Array<Uri>?) -> Unit) {
                m_navigator.callFileApp(_callback)
            }
        })
    }

    /**
     * 웹뷰가 로딩완료 되었을때
     */
    private fun onWebLoadComplete() {
        m_navigator.onWebLoadComplete()
    }

    /**
     * 웹프래그먼트 닫기
     */
    private fun doCloseWin() {
        // Passes m_isMainWebView to the activity's finishActivity.
        m_navigator.finishActivity(m_isMainWebView)
    }

    /// Public methods
    /**
     * 앱에서 웹뷰 호출
     * @param _data
     */
    fun callBridge(_data: BridgeData) {
        mViewModel.callFromApp(_data)
    }

    fun loadUrl(_url: String) {
        mViewModel.loadUrl(_url)
    }

    /**
     * Goes back one page only when the current URL starts with the given prefix; a null URL does
     * nothing.
     */
    fun checkPaperPageAndGoBack(_url: String) {
        val url: String? = mBinding.webView.url

        if (url != null && url.startsWith(_url))
            mBinding.webView.goBack()
    }

    /**
     * 웹뷰 URL 추출
     *
     * @return
     */
    fun getWebViewCurrentUrl(): String {
        return mBinding.webView.url!!
    }

    /**
     * Same prefix test as checkPaperPageAndGoBack, but reloads the page instead of going back.
     */
    fun checkChatListPageAndReload(_url: String) {
        val url: String? = mBinding.webView.url

        if (url != null && url.startsWith(_url))
            mBinding.webView.reload()
    }

    fun rejectFromActivity() {
        mViewModel.rejectFromActivity()
    }

    /**
     * 웹뷰 정리
     *
     */
    fun clearWebView() {
        // Clears the global flag that initView set for the ONECHAT window.
        if (m_winName == AppConfig.ACTIVITY_NAME_ONECHAT) AppConfig.IS_ACTIVE_ONECHAT = false
        mBinding.webView.apply {
            // The chrome client, history and child views are released before destroy; the WebView
            // must not be used after this call.
            webChromeClient = null
            clearHistory()
            freeMemory()

            removeAllViews()
            removeAllViewsInLayout()
            destroy()
        }

    }
}
