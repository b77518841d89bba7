/*
 * Hosts the app's main web view and forwards native events into it as JavaScript calls. After data
 * binding it registers itself as the view model's navigator, and the view model drives it through
 * MainNavigator methods such as goToMainWebView and the permission checks. Once the page reports
 * it has loaded, the activity runs the forgery check and passes one-shot intent extras into the
 * page. Later intents, EventBus messages received while resumed, and AppConfig data left behind
 * when another screen closed all reach the single WebViewFragment through callBridge or loadUrl,
 * and they are dropped while that fragment does not exist.
 */
package com.quariria.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.viewModels

import com.quariria.R
import com.quariria.call.ConversationHelper
import com.quariria.data.model.BridgeData
import com.quariria.data.model.EventBusData
import com.quariria.data.token.TokenHelper
import com.quariria.databinding.ActivityMainBinding
import com.quariria.multichat.MultiChatApi
import com.quariria.ui.chat.BaseMultiChatActivity
import com.quariria.ui.dialog.ConfirmDialogNavigator
import com.quariria.ui.test.TestActivity
import com.quariria.ui.webview.WebViewFragment
import com.quariria.util.AppConfig
import com.quariria.util.ForgeryPreventionUtil
import com.quariria.util.ForgeryResult
import com.quariria.util.HistoryUtil
import com.quariria.util.ReduceToast
import com.quariria.util.permission.OverlayPermissionUtil
import com.quariria.util.permission.PermissionConstants
import com.quariria.util.permission.PermissionListener
import com.quariria.util.permission.PermissionUtil
import com.quariria.util.resource.ResourceHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MainActivity: BaseMultiChatActivity<ActivityMainBinding>(), MainNavigator {
    /**
     * Created once by goToMainWebView; until then every callBridge and loadUrl call here does
     * nothing.
     */
    private var webViewFragment: WebViewFragment? = null

    private val TAG = "MainActivity"

    private val mViewModel: MainViewModel by viewModels()
    override fun getLayoutResourceId(): Int = R.layout.activity_main

    /* 일반적으로 사용할일은 없겠지만 initView() 보다 먼저 선언될 함수. DataBinding 이나 선행태야 하는 작업들을 선언하자. */
    override fun initDataBinding() {
        /* DataBinding - xml에서 viewmodel 에 접근하기 위한 기본적인 코드(없어도 뷰 객체들에 접근은 가능) */
        mBinding.viewModel = mViewModel
        mBinding.lifecycleOwner = this

        /* ViewModel은 항상 자신을 구독하고 있는 Navigator 가 있다는 가정하에 구현한다. */
        mViewModel.setNavigator(this)
        // The navigator is set first, so anything splashDelayEnd triggers can already call back
        // into this activity.
        mViewModel.splashDelayEnd()
    }

    override fun initView() {
        // These three steps run only when TokenHelper.init invokes this callback, not directly in
        // initView.
        TokenHelper.init(applicationContext) {
            mViewModel.checkNotificationPermission()
            HistoryUtil.updateHistoryActList()
            ResourceHelper.checkVersion(applicationContext, "giftItem", null)
        }
    }

    override fun onResume() {
        // Registering here and unregistering in onPause keeps the subscription paired, so
        // recvEventBus gets events only while resumed; EventBus throws if the same subscriber
        // registers twice.
        super.onResume()

        // EventBus
        EventBus.getDefault().register(this)

        // Runs on every resume, so data parked in AppConfig while another screen was open is
        // delivered when this screen returns.
        checkCloseActivityData()
    }

    override fun onPause() {
        super.onPause()

        // EventBus
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("HandlerLeak")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkIntent(intent)
        // Extras handed on by NotificationActivity to the running activity are read from getIntent().
        setIntent(intent)
        // Only when the web view exists; otherwise the extras stay on the intent and
        // onWebLoadComplete delivers them.
        webViewFragment?.let { checkNotificationMsg() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recvEventBus(_eventBusData: EventBusData) {
        // Only events addressed to handler 1 are handled: from sender 2 the payload goes to
        // $.webScript with 'true', from sender 3 it goes to $.endPhoneCall, and any other sender
        // is ignored. The payload is inserted as raw script text.
        if (_eventBusData.toHandlerName != 1 ) return
        when(_eventBusData.fromHandlerName) {
            // 커스텀 메시지 수신
            2 -> {
                val jsFunction = "javascript:$.webScript(${_eventBusData.data},'true')"
                callBridge(
                    BridgeData(
                        data = jsFunction,
                        webCallbackID = "",
                        appCallbackID = "",
                        isCallScript = true
                    )
                )
            }
            3 -> {
                val jsFunction = "javascript:$.endPhoneCall(${_eventBusData.data})"
                callBridge(
                    BridgeData(
                        data = jsFunction,
                        webCallbackID = "",
                        appCallbackID = "",
                        isCallScript = true
                    )
                )
            }
        }
    }

    /** 메인웹뷰 추가 */
    override fun goToMainWebView() {
        if (isFinishing) return
        // Both guards mean a finishing activity or an existing fragment never gets a second
        // WebViewFragment.
        if (null != webViewFragment) return

        val bundle = Bundle(1)
        // The fragment receives a single "data" string: a JSON object with isMain true, the web
        // base URL, the main activity name, and an empty title and option.
        val obj = JSONObject()
        obj.put("isMain", true)
        obj.put("url", AppConfig.URL_WEB)
        obj.put("name", AppConfig.ACTIVITY_NAME_MAIN)
        obj.put("title", "")
        obj.put("option", "")
        bundle.putString("data", obj.toString())
        webViewFragment = findOrCreateFragment(WebViewFragment::class.java, bundle) as WebViewFragment
    }

    /** 오버레이 권한 체크 */
    override fun checkOverlayPermission(_permissionListener: PermissionListener) {
        val isShowAlert = true
        // Overlay requests pass true to show an alert, while checkPermissions below passes false.
        OverlayPermissionUtil.easyOverlayPermission(this, _permissionListener, observer, isShowAlert)
    }

    /** 권한 요청 */
    @SuppressLint("CheckResult")
    override fun checkPermissions(permissionConstants: PermissionConstants, permissionListener: PermissionListener){
        val isShowAlert = false
        PermissionUtil.easyPermission(this, permissionConstants, permissionListener, isShowAlert)
    }

    override fun onWebLoadComplete(){
        super.onWebLoadComplete()

        // Runs only after the page has loaded, so the intent extras read afterwards can call the
        // page's script functions.
        mViewModel.webViewComplete()
        preventForgery()

        checkIntent()
        checkNotificationMsg()
    }

    /** 웹뷰로딩 에러 */
    override fun onWebLoadFail(){
        super.onWebLoadFail()
        // A failed load also calls webViewComplete, but it skips the forgery check and leaves the
        // intent extras unread.
        mViewModel.webViewComplete()
    }


    /** 백그라운드 상태에서 돌아올 경우 처리할 데이터 확인 */
    private fun checkCloseActivityData() {
        // Runs on the main thread after a 200 ms delay. It first replays a parked bridge call and
        // then loads a parked URL, clearing each so it is used once.
        CoroutineScope(Dispatchers.Main).launch {
            delay(200)

            if(AppConfig.DATA_CLOSE_ACTIVITY != null){
                AppConfig.DATA_CLOSE_ACTIVITY?.let { callBridge(it) }
                AppConfig.DATA_CLOSE_ACTIVITY = null
            }
            // The URL is cleared whether or not a fragment was there to load it.
            AppConfig.URL_CLOSE_ACTIVITY?.let { webViewFragment?.loadUrl(it.data) }
            AppConfig.URL_CLOSE_ACTIVITY = null
        }
    }

    private fun checkIntent(_newIntent:Intent?=null){
        // Falls back to the activity's current intent when called with no argument, as from
        // onWebLoadComplete.
        val newIntent = _newIntent ?: intent

        //외부앱에서 빽해서 돌아왔을때 INTENT URI 확인
        val uri = newIntent?.dataString
    }

    /** 백그라운드 푸시메시지와 라운지의 미채팅 아이템 적용안했을때 리스너 처리용 */
    private fun checkNotificationMsg(){
        // Each of the four extras below is handled on its own, and each is removed right after
        // reading, so a later call from onNewIntent or onWebLoadComplete does not deliver it
        // twice.
        var pushMessage = intent.getStringExtra("pushMessage")
        if(pushMessage != null){
            intent.removeExtra("pushMessage")
            // The extra must be JSON, because JSONObject throws on anything else; its text becomes
            // the first argument of $.webScript, with 'false' where the EventBus path passes
            // 'true'.
            val jsFunction = "javascript:$.webScript(${JSONObject(pushMessage!!)},'false')"

            callBridge(
                BridgeData(
                    data = jsFunction,
                    webCallbackID = "",
                    appCallbackID = "",
                    isCallScript = true
                )
            )
        }

        pushMessage = intent.getStringExtra("itemBuyMessage")
        if(pushMessage != null){
            intent.removeExtra("itemBuyMessage")
            val jsFunction = "javascript:$.appPmchatBuyItem()"

            callBridge(
                BridgeData(
                    data = jsFunction,
                    webCallbackID = "",
                    appCallbackID = "",
                    isCallScript = true
                )
            )
        }

        pushMessage = intent.getStringExtra("eventMessage")
        if(pushMessage != null){
            intent.removeExtra("eventMessage")
            // Only http or https URLs on the host of AppConfig.URL_WEB are loaded; any other value
            // is dropped after its extra has been removed.
            if (isWebHostUrl(pushMessage!!))
                webViewFragment?.loadUrl(pushMessage!!)
        }

        // "member, recommended member, log number" from a tapped recommendation: a video call
        // request to the recommended member (the log number goes in the request's room number).
        pushMessage = intent.getStringExtra("recommendUser")
        if(pushMessage != null){
            intent.removeExtra("recommendUser")
            // Needs at least three comma-separated parts, each trimmed. Fewer parts throw
            // IndexOutOfBoundsException, and extra parts are ignored. For example, "12, 34, 56"
            // gives memNo "12", recMemNo "34" and logNo "56".
            val (memNo, recMemNo, logNo) = pushMessage!!.split(",").map { it.trim() }
            // On success the returned value starts a video call through ConversationHelper; on
            // failure the message, or an empty string when it is null, is shown as a toast.
            MultiChatApi.requestPmChatByMale(this, memNo, recMemNo, "recommend", logNo, {
                ConversationHelper.getInstance().requestVideoTokInChat(this, it)
            }, { ReduceToast.showToast(this, it ?: "") })
        }

    }

    private fun isWebHostUrl(url: String): Boolean {
        // Compares only the scheme and host, ignoring case. A URL with scheme "HTTPS" and the same
        // host as URL_WEB passes, while a "file" URL, a URL with no scheme or a URL with no host
        // returns false.
        val target = Uri.parse(url)
        val base = Uri.parse(AppConfig.URL_WEB.toString())
        val scheme = target.scheme ?: return false
        if (!scheme.equals("http", ignoreCase = true) && !scheme.equals("https", ignoreCase = true)) return false
        val host = target.host ?: return false
        return host.equals(base.host, ignoreCase = true)
    }

    private fun callBridge(_data:BridgeData){
        // Every call from native code to the page goes through here; with no fragment yet, the
        // call is dropped.
        webViewFragment?.callBridge(_data)
    }

    /** 테스트 페이지로 이동 */
    override fun goToTestActivity() {
        val intent = Intent(this@MainActivity, TestActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses an existing TestActivity in the task and removes the
        // activities above it, instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    override fun goToPaperPage(url: String) {
        webViewFragment?.loadUrl(url)
    }

    override fun checkPaperPageAndGoBack(url: String) {
        webViewFragment?.checkPaperPageAndGoBack(url)
    }

    override fun getWebViewCurrentUrl(): String = webViewFragment?.getWebViewCurrentUrl()!!

    override fun checkChatListPageAndReload() {
        // Unlike the overload below, which passes the URL to the fragment, this always calls
        // $.refreshStarshotList() in the page.
        callBridge(
            BridgeData(
                data = "javascript:$.refreshStarshotList();",
                webCallbackID = "",
                appCallbackID = "",
                isCallScript = true
            )
        )
    }

    override fun checkChatListPageAndReload(url: String) {
        webViewFragment?.checkChatListPageAndReload(url)
    }

    override fun notifyMultiChatStateToWeb(state: String) {
        // The state string is inserted between single quotes exactly as given.
        val jsFunction = "javascript:$.setStarshotMode('$state');"

        callBridge(
            BridgeData(
                data = jsFunction,
                webCallbackID = "",
                appCallbackID = "",
                isCallScript = true
            )
        )
    }

    /*
    위변조 차단

    1. APP 무결성 검사 : Signature가 다를 경우 APP 진입 차단
    2. Android Root : 안드로이드 단말기 Root 여부 검사 Root단말기 이용자 APP 진입 차단
    3. Emulator 차단 : 가상환경으로 진입 한 경우 APP 진입 차단
    4. 로그 서버 전송 : 해당 여부에 따라 로그 서버로 전송한다.

    차단 시
    - 서비스 이용이 불가합니다.
    - 서비스 종료 알럿메시지 노출
    - APP 서비스 온/오프 기능으로 필요시 적용 or 미적용 한다.
    - 알럿메시지 종료 시 Finish() 한다.
    */

    private fun preventForgery() {
        val result = ForgeryPreventionUtil.checkForgery(applicationContext)
        // Each detected case is first logged to the server. exitMsg records whether the matching
        // AppConfig flag blocks the app, and only when it does will the callback open the ban
        // dialog that ends the activity. Any other result does nothing.
        var exitMsg= "앱 종료"

        when(result) {
            ForgeryResult.SIGN_MISMATCH -> {
                if(!AppConfig.CHECK_FORGED_APP_SIGN) exitMsg= "앱 진행"
                requestWriteServerLog("ForgeryPrevention $result, $exitMsg") {
                    if(AppConfig.CHECK_FORGED_APP_SIGN)
                        showConfirmDialog(R.string.common_signature_ban)
                }
            }
            // A rooted emulator is governed by CHECK_ROOT, the same as a rooted device.
            ForgeryResult.ROOT_N_EMULATOR, ForgeryResult.ROOT -> {
                if(!AppConfig.CHECK_ROOT) exitMsg= "앱 진행"
                requestWriteServerLog("ForgeryPrevention $result, $exitMsg") {
                    if(AppConfig.CHECK_ROOT)
                        showConfirmDialog(R.string.common_rooting_ban)
                }
            }
            ForgeryResult.EMULATOR -> {
                if(!AppConfig.CHECK_EMULATOR) exitMsg= "앱 진행"
                requestWriteServerLog("ForgeryPrevention $result, $exitMsg") {
                    if(AppConfig.CHECK_EMULATOR)

                    showConfirmDialog(R.string.common_emulator_ban)
                }
            }
            else -> {}
        }
    }

    private fun showConfirmDialog(msgRes:Int) {
        /*
        다른 ConfirmDialog 와 달리 신고팝업 > 확인 > 팝업닫기 > 앱종료 > Finish() 한다.
        */
        val builder = createConfirmDialogBuilder()
        // If createConfirmDialogBuilder returns null, the safe-call chain shows nothing. With the
        // close button hidden, the single button ends the activity through finishActivity(true).
        builder?.setDialogId(1004)
                ?.setMessage(msgRes)
                ?.setButtonText(R.string.common_confirm)
                ?.setShowCloseButton(false)
                ?.setNavigator(object : ConfirmDialogNavigator {
                    override fun onClickButton(id: Int) {
                        finishActivity(true)
                    }
                })
                ?.build()?.show()
    }

    override fun closeActivityAll() {
        super.closeActivityAll()
        // After the base class closes its activities, this reopens MainActivity; with CLEAR_TOP
        // and SINGLE_TOP, an existing instance in the task receives onNewIntent instead of a new
        // one being created.
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

}
