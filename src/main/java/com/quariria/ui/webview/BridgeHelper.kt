/*
 * Carries commands that a web page sends through a JavaScript bridge over to native Android
 * actions, and takes some navigations away from the WebView. A host first calls init with an
 * application context, an activity context, a navigator and a listener. It then passes each bridge
 * message to onBridgeEvent and each URL to onOverrideUrlLoading. onBridgeEvent reads a callback id
 * and a command name, and its when block hands the payload to a handler. That handler may ask the
 * navigator for permissions, start activities or pass work to helper singletons. Results go back
 * through the listener either as a bare value tied to the callback id or as a ready javascript:
 * string to run, while cross-window hand-offs are left in AppConfig fields before the listener is
 * told to close the window.
 */
package com.quariria.ui.webview

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.quariria.BuildConfig
import com.quariria.call.ConversationHelper
import com.quariria.data.CallType
import com.quariria.data.model.BridgeData
import com.quariria.data.model.ConversationEnterData
import com.quariria.data.model.MultiChatEnterData
import com.quariria.data.model.MultiChatRoomMakeData
import com.quariria.data.model.MultiChatStartData
import com.quariria.data.model.RoomType
import com.quariria.data.rest.RestApiManager
import com.quariria.data.token.TokenHelper
import com.quariria.service.multichat.MultiChatBindService
import com.quariria.service.notification.NotificationUtil
import com.quariria.ui.base.BaseActivity
import com.quariria.ui.base.BaseNavigator
import com.quariria.ui.chat.dialog.GetRequestCallDialog
import com.quariria.ui.chat.dialog.PushInChatDialog
import com.quariria.ui.main.MainActivity
import com.quariria.util.ActivityUtil.isRunningActivity
import com.quariria.util.ActivityUtil.isRunningTopActivity
import com.quariria.util.AdHelper
import com.quariria.util.AppConfig
import com.quariria.util.CommonUtil
import com.quariria.util.CommonUtil.getJsonDataBoolean
import com.quariria.util.CommonUtil.getJsonDataInt
import com.quariria.util.CommonUtil.getJsonDataString
import com.quariria.util.CommonUtil.getSafeJsonData
import com.quariria.util.CookieHelper
import com.quariria.util.GpsHelper
import com.quariria.util.PreferenceManager
import com.quariria.util.RingtoneUtil
import com.quariria.util.ShareHelper
import com.quariria.util.UploadHelper
import com.quariria.util.getAppInstallStateInDevice
import com.quariria.util.getSysAppVersion
import com.quariria.util.getUserPhoneNum
import com.quariria.util.inappbilling.BillingListener
import com.quariria.util.permission.PermissionConstants
import com.quariria.util.permission.PermissionListener
import com.quariria.util.permission.PermissionUtil
import com.quariria.util.permission.PermissionVersionOption
import com.google.gson.Gson
import com.library.valvora.video.upload.UploadResult
import com.orhanobut.logger.Logger
import me.leolin.shortcutbadger.ShortcutBadger
import org.json.JSONObject
import pyxis.uzuki.live.richutilskt.utils.runOnUiThread
import java.io.File

/**
 * Text for a '…' JS string literal in a javascript: call: its backslashes (but JSON's \/) and '
 * are escaped, so JSON reaches the page whole.
 */
fun escapeForJsString(text: String) = text.replace("\\", "\\\\").replace("\\\\/", "\\/").replace("'", "\\'")

/**
 * Holds the bridge state for one WebView host. init must run before any handler, because reading
 * an unset lateinit field throws.
 */
class BridgeHelper {
    // region # field - public or internal
    internal lateinit var m_bridgeHelperListenr: BridgeHelperListener
    // Application context, used for package-manager lookups, preferences and activity starts that
    // carry FLAG_ACTIVITY_NEW_TASK, so they don't need an activity.
    internal lateinit var m_appContext: Context
    // Activity-side partner that shows permission prompts, opens new web windows, records voice
    // and video, runs billing and controls the multi-chat screen.
    internal lateinit var m_navigator: BaseNavigator

    // Activity context, used for running-activity checks, GPS, FileProvider URIs and starts that
    // should stay in the current task. Only init assigns it.
    private lateinit var m_actContext: Context
    // Last "toState" sent by the page through setChangeOrientation. It starts as "portrait" and is
    // only read back through getScreenOrientation.
    private var m_screenOrientation = "portrait"

    // One upload helper per BridgeHelper, shared by every doUploadVideo call on this instance,
    // including internal callers.
    internal val m_uploadHelper = UploadHelper()

    // region # measure
    fun init(_appContext: Context,
             _actContext: Context,
             _navigator: BaseNavigator,
             _listener: BridgeHelperListener
    ) {
        // All four references are stored as given. Handlers read them later from callbacks, so
        // they must stay valid for as long as the page can send commands.
        m_appContext = _appContext
        m_actContext = _actContext
        m_navigator = _navigator
        m_bridgeHelperListenr = _listener
    }

    fun onResume() {
        // onResume can come before init. The isInitialized check keeps the unset lateinit activity
        // context from throwing.
        if (this::m_actContext.isInitialized) {
            GpsHelper.onResume(m_actContext)
        }
    }

    // region # measure - brige event
    fun onBridgeEvent(_data: JSONObject) {
        // Logs the whole raw message, payload included, before any parsing.
        Logger.json(_data.toString())
        // The expected shape is {"callbackId":"7","data":{"cmd":"getToken","data":{...}}}.
        // Commands without an id get whatever getJsonDataString returns for a missing key.
        val _callbackID = getJsonDataString("callbackId", _data)
        // dataJson is the middle level holding "cmd". Many handlers take it and unwrap their own
        // "data", while others take dataObj, which is already unwrapped.
        val dataJson = getSafeJsonData("data", _data)
        val cmd = getJsonDataString("cmd", dataJson)
        val dataObj = getSafeJsonData("data", dataJson)

        // Each branch runs one handler. Replies tied to a callback id use
        // onBridgeDataResult(value, id, false), and pushed calls use a javascript: string with an
        // empty id and true. Any command not listed here falls to cannotFindCMD, which reports it
        // back to the page.
        when(cmd) {
            // js handler ------------------------------ 기본
            "finish" -> doFinishApp() // 1. 앱을 종료시킨다.
            "getToken" -> doGetToken(_callbackID) // 2. push token 값 요청
            "getPhoneNumber" -> doGetPhoneNumber(_callbackID) // 3-2. 단말기 번호 요청
            "webLogout" -> doLogOut() // 4. 로그아웃 요청
            "webLogin" -> webLogin() // gps 얻음 - 로그인 할때
            "kakaoLink" -> ShareHelper.sendKakaoLink(m_actContext, dataJson) // 5. 카카오톡 링크 이동
            "phoneCall" -> doPhoneCall(m_actContext, dataJson) // 전화 걸기 화면

            // js handler ------------------------------ 방송
            "receiveMsg" -> receiveMessage(dataObj)
            "receiveQmeet" -> receiveMessage(dataObj)

            "isStarFullMode" -> isMultiChatFloating(_callbackID)
            "changeStarFullMode" -> changeMultiChatFloating(dataObj)
            "starChatRoomMake" -> makeStarChatRoom(dataObj) // STAR 방송 열기
            "starChatRoomEnter" -> enterStarChatRoom(dataObj) // STAR 방송 참여
            "starChatRoomUpdate" -> updateMultiChatInfo(dataObj) // 방송 정보 업데이트

            "pmchatAppReq" -> receiveVideoTokRequest(dataObj)
            "pmchatCallReq" -> receiveVideoTok(dataObj)
            "pmchatCallCancel" -> cancelVideoTok(dataObj)
            "pmchatCallAccept" -> acceptVideoTok(dataObj)
            "pmchatCallRefuse" -> rejectVideoTok(dataObj)
            "pmchatCallBlock" -> blockVideoTok(dataObj)
            "pmchatCallSend" -> requestVideoTok(dataObj)

            "callPlusAppReq" -> receiveAudioTokRequest(dataObj)
            "callplusReq" -> receiveAudioTok(dataObj)
            "callplusAccept" -> acceptAudioTok(dataObj)
            "callplusRefuse" -> rejectAudioTok(dataObj)
            "callplusBlock" -> blockAudioTok(dataObj)
            "callplusCall" -> requestAudioTok(dataObj)
            "callplusCancel" -> cancelAudioTok(dataObj)

            // js handler ------------------------------ 공통(앱&방송)
            "inapp" -> doBilling(dataJson) // 1. 인앱결재 요청

            "shareDialog" -> ShareHelper.sendShare(m_appContext, dataJson) // js handler. 컨테츠 공유를 위한 컨텍스트 메뉴를 표시
            "isAppForground" -> checkAppForground(_callbackID) // js handler. 2. 앱이 포그라운드 상태인지 백그라운 상태인지 체크용(y:포그라운드, n:백그라운드)
            "setChangeOrientation" -> doChangeOrientation(dataJson) // 3. 웹페이지의 회전상태를 앱에서도 동일하게 사용하기 위해서 입니다.
            "changeRoot" -> doChangeHost(dataJson) // js handler. 6. 서버 변경
            "browserOpen" -> doBrowserOpen(dataJson) // js handler. 7. 인앱브라우저
            "setDeviceToken" -> doSetDeviceToken() // js handler. 8. GCC Setting 및 업데이트
            "setAutoLogin" -> doAutoLogin(dataJson) // js handler. 9. 앱매니나의 로그인쿠기 설정
            "loginError" -> {} // 11. 로그인 처리가 비정상적일때 사용 합니다.

            // js handler ------------------------------ 권한
            "reqVCAuthority" -> requestVCPermission(_callbackID) // js handler. 오디오 및 비디오 권한 검사
            "getGPS" -> doSetGPS(_callbackID) // js handler. 1. GPS 사용권한을 체크한다.
            "getGeoPosition" -> doSetGPS(_callbackID) // js handler. 2. gps 지원
            "reqPermission" -> requestEachPermission(dataObj, _callbackID)

            // js handler ------------------------------ file(image,video,voice,contact)
            "setCapture1" -> doCaptureMode(dataJson) // js handler.
            "setCapture2" -> doCaptureMode(dataJson) // js handler. 캡쳐 지시(차단, 허용)
            "getPicture" -> doGetPicture(dataJson, _callbackID) // 사진 확인
            "getMedias" -> doGetMedias(dataJson)
            "getVoice" -> doGetVoice(dataJson)
            "voiceRecord2" -> doVoiceRecord2(dataJson) // 음성녹음 v2
            "voiceRecord" -> doVoiceRecord(dataJson) // 음성녹음 v1
            "getVideo" -> doGetVideo(dataJson, _callbackID) // 휴대폰 비디오 가져오기
            "videoRecord2" -> doVideoRecord(dataJson, "camera") // js handler. 비디오 녹화 v2
            "videoRecord3" -> doVideoRecord(dataJson) // js handler. 비디오 녹화 v3
            "playVideo" -> doPlayVideo(dataJson)// 동영상 플레이어
            "uploadVideo" -> doUploadVideo(dataJson, ShareHelper.VIDEO_RECORD_FROMTYPE_PROFILE, "내 동영상을 등록중입니다.")
            "cancelVideo" -> doCancelVideo(dataJson)
            "playSound" -> doPlaySound()
            "getContactList" -> doGetContactList(_callbackID)
            "updContactAct" -> doUpdateContactList(_callbackID)
            "askContactAuthorization" -> checkContactRight(_callbackID)

            // js handler ------------------------------ file-util
            "setAppNoreadCnt" -> doBadgeCount(dataJson) // js handler.
            "setGobackFunc" -> doSetGoBackCustomInfo(dataObj) // 메뉴에서 rollback 하는 방법 수정
            "isOneChat" -> checkOneChat(_callbackID) // js handler.
            "adbrix_data" -> AdHelper.doAdbrixEvent(dataJson) // js handler.
            "facebookAdsEvent" -> AdHelper.doFacebookEvent(m_actContext, dataJson)
            "fireEventKeyCustom2" -> AdHelper.doFirebaseEvent(dataJson) // js handler.

            // js handler ------------------------------ url
            "closeWin" -> doCloseWin(dataJson, false) // js handler.
            "closeWinAll" -> doCloseWin(dataJson, true) // js handler.
            "enddingAppLink" -> doAppLink(dataJson) // js handler.
            "isInstalledPackage" -> getAppInstallState(dataObj, _callbackID)
            "openAppNotiSetting" -> doOpenNotiSetting(_callbackID)
            "smsLink" -> sendMMSLink(dataJson)

            "openWin" -> doOpenWin(dataJson, "") // js handler
            "appPop" -> doAppPop(dataJson) // js handler.

            "getAppNotiStatus" -> doGetNotiStatus(_callbackID)

            "goMainApp" -> doCloseUrl(dataJson, true)
            "appExitResult" -> {}
            "socialFinish" -> doFinishSocialWin()
            "socialLogin" -> doSocialLogin(dataJson, _callbackID)
            "socialWin" -> doOpenWin(dataJson, "social")
            else -> cannotFindCMD(cmd) // 위에서 처리가 안된 녀석들 처리
        }
    }

    // Returns true when the URL was handled natively, so the WebView should not load it. It
    // returns false for null, for unknown URLs and whenever starting an intent throws, so the
    // WebView falls back to loading the URL itself.
    fun onOverrideUrlLoading(_url: String?): Boolean {

        var result= false

        _url?.let { url ->
            if( url.startsWith("intent://kakaopay") ) {
                try {
                    val intent = parseBrowsableIntent(url)
                    val packageManager = m_actContext.packageManager
                    // getLaunchIntentForPackage tells whether the target package is installed. A
                    // missing package makes !! throw, and the catch below turns that into a false
                    // result.
                    if (packageManager.getLaunchIntentForPackage(intent.`package`!!) != null) {
                        m_actContext.startActivity(intent)
                    } else {
                        // When the app is not installed, the user is sent to the store page for
                        // the same package id.
                        val marketIntent = Intent(Intent.ACTION_VIEW)
                        marketIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        marketIntent.data = Uri.parse("market://details?id=${intent.`package`!!}")
                        m_actContext.startActivity(marketIntent)
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                    return result
                }
            } else if(url.startsWith("intent://details")){
                try {
                    val intent = parseBrowsableIntent(url)
                    // This branch adds NO_HISTORY and MULTIPLE_TASK to NEW_TASK and starts from
                    // the activity context, unlike the first branch, which adds no flags at all.
                    intent.addFlags( Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK )

                    val packageManager = m_actContext.packageManager
                    if (packageManager.getLaunchIntentForPackage(intent.`package`!!) != null) {
                        m_actContext.startActivity(intent)
                    } else {
                        val marketIntent = Intent(Intent.ACTION_VIEW)
                        marketIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        marketIntent.data = Uri.parse("market://details?id=${intent.`package`!!}")
                        m_actContext.startActivity(marketIntent)
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                    return result
                }
            } else if (url.startsWith("intent:")) {
                try {
                    val intent = parseBrowsableIntent(url)
                    intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)

                    // The general intent: branch starts from the application context, so the
                    // NEW_TASK flag added above is what lets startActivity work there.
                    val packageManager = m_appContext.packageManager
                    if (packageManager.getLaunchIntentForPackage(intent.`package`!!) != null) {
                        m_appContext.startActivity(intent)
                    } else {
                        val marketIntent = Intent(Intent.ACTION_VIEW)
                        marketIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        marketIntent.data = Uri.parse("market://details?id=${intent.`package`!!}")
                        m_appContext.startActivity(marketIntent)
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                    return result
                }
            }
            else if (isMarketScheme(url) || isBankScheme(url) || url.startsWith("vnd:youtube") ||
                url.startsWith("tel:") || url.startsWith("mailto:") || url.startsWith("sms:")) {

                try {
                    val intent = parseBrowsableIntent(url)
                    intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    m_appContext.startActivity(intent)
                }
                catch (e: Exception) {
                    e.printStackTrace()
                    return result
                }
            }
            else if( url.contains("etc/exit.html")) {
                Logger.i("onOverrideUrlLoading : ${url}")
                // The script differs by app flavour: one form calls app.exitCall() and the other
                // calls $.exitCall() through the page's own object.
                val callFunc = if ( AppConfig.isTongTongApp) {
                    "javascript:app.exitCall()"
                } else {
                    "javascript:\$.exitCall();"
                }
                // DATA_CLOSE_ACTIVITY is global state. It has to be written before onCloseWin so
                // the listener can act on it when the window goes away.
                AppConfig.DATA_CLOSE_ACTIVITY = BridgeData(callFunc, "", "", true)
                m_bridgeHelperListenr.onCloseWin()
            }
            else if( url.contains("etc/cancel.html")) {
                Logger.i("onOverrideUrlLoading : ${url}")
                m_bridgeHelperListenr.onCloseWin()
            }
            else
                return result

            // Only the handled branches reach this line. Every other path has already returned
            // false.
            result = true
        }
        return result
    }

    // Store schemes whose URLs are handed to the system without parsing any package.
    private fun isMarketScheme(url: String): Boolean {
        return url.startsWith("market://") || url.startsWith("onestore:")
    }

    // Bank-app schemes that the WebView cannot load, so they are given to the system.
    private fun isBankScheme(url: String): Boolean {

        return url.startsWith("liivbank:") || url.startsWith("supertoss:")
    }

    // Builds an Intent from an intent: or plain URI and limits how it can resolve. parseUri throws
    // on malformed input, which every caller catches.
    private fun parseBrowsableIntent(url: String): Intent {
        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        // Adding CATEGORY_BROWSABLE means only activities whose filters accept browsable intents
        // can match.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // Clearing the component and the selector stops the URL from naming an exact target class.
        // Resolution then goes only through intent filters and the package.
        intent.component = null
        intent.selector = null
        return intent
    }


    // region # measure - get
    fun getScreenOrientation(): String = m_screenOrientation

    // region # measure - js handler
    private fun doGetToken(_callbackID: String) {
        // Pipe-joined reply with a trailing pipe, for example "3.2.0|tok123|dev9|", which the page
        // splits on "|".
        val msg = "${AppConfig.APP_VERSION}|${TokenHelper.PUSH_TOKEN}|${AppConfig.DEVICE_ID}|"
        m_bridgeHelperListenr.onBridgeDataResult(msg, _callbackID, false)
    }

    private fun webLogin() {
        // Does nothing until the first permission round has finished, and it never prompts by
        // itself.
        if( !AppConfig.IS_FIRST_PERMISSION_FINISH) {
            return
        }

        // GPS runs only if the permission is already held. Otherwise login goes ahead with no
        // location and no error sent back.
        val needPermissions = PermissionVersionOption.gpsPermissions
        if(PermissionUtil.checkPermissions(m_appContext, needPermissions)){
            GpsHelper.getGpsPos(m_actContext,  true, true) { lat, lng, _address ->
                val callFunc = "javascript:\$.setGeoLoc($lat,$lng,'${_address.replace("\\", "\\\\").replace("'", "\\'")}')"
                m_bridgeHelperListenr.onBridgeDataResult(callFunc, "", true)
            }
        }
    }

    private fun doSetGPS(getgps: String){
        // Unlike webLogin, this path asks for the permission, and the page always gets an answer
        // under its callback id.
        m_navigator.requestPermissions(PermissionConstants.GpsPermissions, object : PermissionListener {
            override fun onPermissionGranted() {
                GpsHelper.getGpsPos(m_actContext,  true, true, LocationCallback(this@BridgeHelper, getgps))
            }

            override fun onPermissionDenied() {
                // A denial still answers, with latitude and longitude 0 and the invalid-address
                // text, so the page never waits for a reply.
                val jobj_gps = JSONObject()
                jobj_gps.put("latitude", 0);
                jobj_gps.put("longitude", 0);
                jobj_gps.put("fullLocStr", GpsHelper.getInvalidGpsAddressPos());
                m_bridgeHelperListenr.onBridgeDataResult(jobj_gps.toString(), getgps, false)
            }
        })
    }

    private fun doSocialLogin(_data: JSONObject, _callbackID: String) {

        // This is called with the middle level, so "data" here is the innermost payload that holds
        // "service".
        val dataJson = getSafeJsonData("data", _data)

        if( dataJson.length() <= 0)
            return

        // The service name is passed to the navigator and kept in the callback, so the result can
        // be reported for that service.
        val cType = getJsonDataString("service", dataJson)
        m_navigator.callSocialLogin(cType, SocialLoginCallback(cType, this))
    }

    private fun doSetDeviceToken() {
        // Cookies are synced first so the token check that follows runs with the current session
        // cookies.
        CookieHelper.syncCookie()
        TokenHelper.checkGccv()
    }

    private fun doAutoLogin(_data: JSONObject) {
        val dataData = getSafeJsonData("data", _data)
        if( dataData.length() > 0) {

            // A blank or missing autoLogin value counts as logging out. Any incoming video call is
            // rejected before the cookie is rewritten.
            val settingValue = getJsonDataString("autoLogin",dataData)

            if( settingValue.isNullOrEmpty() || settingValue.isBlank() ) {
                rejectVideoTokFromActivity() // 로그아웃 시, 전화 받기가 중지
            }
            // The value is written to the login cookie even when it is blank.
            CookieHelper.setLogInOutCookie(m_appContext, settingValue )
        }
    }

    private fun doFinishApp() {
        val name = MainActivity::class.java.name
        // finishActivity gets whether MainActivity is currently on top, so the navigator can
        // choose how far to close.
        val result: Boolean = isRunningTopActivity(m_actContext, name)
        m_navigator.finishActivity(result)
    }

    // region # measure - js handler - 6. 서버 변경
    private fun doChangeHost(_data:JSONObject) {
        val dataData = getSafeJsonData("data", _data)
        if( dataData.length() <= 0)
            return

        // Every host gets a trailing slash, so "host" becomes "host/". An empty url string has no
        // last character for this check.
        var host = getJsonDataString("url", dataData)

        if ("/" != host.last().toString())
            host += "/"

        val host2 = host

        // The billing server follows the new host: a dev host picks the dev billing URL, and any
        // other host picks the production one.
        val billingServerUrl : String = if (AppConfig.isDevUrl(host2)) AppConfig.URL_DEV_BILLING else AppConfig.URL_BILLING

        // The same slash-ended string is passed for both host parameters, together with the
        // current photo URL.
        AppConfig.setAppHost(m_appContext, host, host2, AppConfig.URL_PHOTO, billingServerUrl)

        // WebView history is cleared after the switch so the back button cannot return to pages
        // from the old host.
        m_bridgeHelperListenr.onClearHistory()
    }

    // 설치된 앱을 실행하고, 없으면 마켓으로 이동
    private fun doAppLink(_data: JSONObject) {
        val dataData = getSafeJsonData("data", _data)
        if( dataData.length() <= 0)
            return

        // appLink is a package name. It opens the installed app if there is one, and otherwise the
        // store page for that package.
        val appLink = getJsonDataString("appLink", dataData)
        if( appLink.isEmpty())
            return

        val launchIntent = m_appContext.packageManager.getLaunchIntentForPackage(appLink)
        if (launchIntent != null) {
            m_appContext.startActivity(launchIntent)
        } else {
            val marketIntent = Intent(Intent.ACTION_VIEW)
            marketIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            marketIntent.data = Uri.parse("market://details?id=$appLink")
            m_appContext.startActivity(marketIntent)
        }
    }

    // region # measure - js handler - 7. 인앱브라우저
    private fun doBrowserOpen(_data:JSONObject){

        val dataData = getSafeJsonData("data", _data)
        if( dataData.length() <= 0)
            return

        // The utf8 flag is passed through to getJsonDataString when it reads the URL.
        val utf8 = getJsonDataBoolean("utf8",dataData)
        var url = getJsonDataString("url",dataData, utf8)

        if(!url.startsWith("https") && !url.startsWith("http"))
            url = "https://$url"

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // The page opens in an external browser task, not inside this WebView.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK )
        m_appContext.startActivity(intent)
    }

    private fun doOpenWin(_data:JSONObject, _name:String) {

        // Any pending video call is rejected before the payload is checked, so even an empty
        // openWin clears it.
        rejectVideoTokFromActivity()

        val dataData = getSafeJsonData("data", _data)
        if( dataData.length() <= 0)
            return

        val url = getJsonDataString("url",dataData, false)
        // A caller-given name such as "social" takes precedence over the payload's own "name".
        val name = if( _name.isNotEmpty())      _name else getJsonDataString("name",dataData)
        val title = getJsonDataString("title",dataData)
        val option = getJsonDataString("option",dataData)
        val popSlct = getJsonDataString("popSlct", dataData)
        // The handler is read from the middle level, next to "data" and not inside it. It is kept
        // only when it has a non-empty "cmd".
        var handler: JSONObject? = getSafeJsonData("handler",_data)

        if( handler!!.length() <= 0 || getJsonDataString("cmd",handler).isEmpty() ) {
            handler = null
        }

        handler?.let { hd ->
            AppConfig.DATA_OPEN_ACTIVITY = BridgeData(hd.toString(), "", AppConfig.INVALID_ID.toString(),false)
        }

        // JavaScript on this WebView is switched off before the new window opens, so this page
        // stops running script while it is covered.
        m_bridgeHelperListenr.enableJavascript(false)
        m_navigator.callWebViewActivity(url, name, option, title, popSlct)

        // If multi-chat is running, the flag isResumeFromSub is set for the service to read when
        // it resumes.
        if(MultiChatBindService.isServiceRunning){
            MultiChatBindService.isResumeFromSub = true
        }
    }

    // region # measure - js handler - 7. 앱내 모달팝업
    private fun doAppPop(_data: JSONObject) {

        val safeJsonData = getSafeJsonData("data",_data)
        if(safeJsonData.length() <= 0)
            return

        val url = getJsonDataString("url",safeJsonData)
        // The window name comes from the URL. Photo URLs are checked first, so a URL matching both
        // rules counts as "photo"; anything else gets an empty name.
        val name = when {
            url.contains(AppConfig.URL_PHOTO) -> {
                "photo"
            }
            url.contains("cont/onechat/index")->{
                AppConfig.ACTIVITY_NAME_ONECHAT
            }
            else ->{
                ""
            }
        }

        m_navigator.callWebViewActivity(url,name,"","","")
    }

    // region # measure - js handler - 9. 웹창 닫기
    private fun doCloseWin(_data:JSONObject, _isCloseAll:Boolean){

        // With closeWinAll the handler is stored when its "data" is not empty, marked "closeAll".
        // With closeWin the handler's "data" must also hold a non-empty callFunc.
        val jsonHandler = getSafeJsonData("handler",_data)
        val handlerSize = jsonHandler.length()
        if(handlerSize> 0) {
            if( _isCloseAll) {
                val handlerData = getSafeJsonData("data",jsonHandler)
                if( handlerData.length() > 0){
                    AppConfig.DATA_CLOSE_ACTIVITY = BridgeData(jsonHandler.toString(), "", AppConfig.INVALID_ID.toString(), false, "closeAll")
                }
            } else {
                val handlerData = getSafeJsonData("data",jsonHandler)
                if( handlerData.length() > 0){
                    val callFunction = getJsonDataString("callFunc", handlerData)
                    if( callFunction.isNotEmpty() )
                        AppConfig.DATA_CLOSE_ACTIVITY = BridgeData(jsonHandler.toString(), "", AppConfig.INVALID_ID.toString(), false, "")
                }
            }
        }
        // The window always closes, whether or not a hand-off was stored.
        m_bridgeHelperListenr.onCloseWin()
    }

    // region # measure - js handler - 소셜 로그인 닫기
    private fun doFinishSocialWin() {
        // The social window closes all the way, and the surviving page then runs
        // $.socialComplete().
        AppConfig.DATA_CLOSE_ACTIVITY = BridgeData("javascript:\$.socialComplete()", "", "", true, "closeAll")
        m_bridgeHelperListenr.onCloseWin()
    }

    // region # measure - js handler - 10. url 변경
    private fun doCloseUrl(_data:JSONObject, _isCloseAll:Boolean) {

        val jsonData = getSafeJsonData("data",_data)
        // Used only when "data" has a non-empty url. This method stores URL_CLOSE_ACTIVITY but
        // does not close anything itself.
        val jsonUrl = if(jsonData.length()>0 && getJsonDataString("url",jsonData).isNotEmpty()) jsonData else null

        jsonUrl?.let { json ->
            val bridgeData = BridgeData(getJsonDataString("url",json),"", AppConfig.INVALID_ID.toString(),false, if(_isCloseAll) "closeAll" else "")
            AppConfig.URL_CLOSE_ACTIVITY = bridgeData
        }
    }

    // region # measure - js handler - 11. 앱이 포그라운드인지 여부
    private fun checkAppForground(_callbackID: String) {
        val name = MainActivity::class.java.name
        // Uses isRunningActivity rather than the top-activity check, so the reply is "y" whenever
        // MainActivity is running at all.
        val result: Boolean = isRunningActivity(m_actContext, name)
        m_bridgeHelperListenr.onBridgeDataResult( if( result ) "y" else "n", _callbackID, false)
    }

    // region # measure - js handler - 12. 1:1채팅 체크. 앱의 1:1 채팅 켜져 있는지 체크
    private fun checkOneChat(_callbackID: String) {
        // Reports "1" or "0" from the global one-chat flag.
        m_bridgeHelperListenr.onBridgeDataResult(if (AppConfig.IS_ACTIVE_ONECHAT)
                                                    "1"
                                                else
                                                    "0", _callbackID, false)
    }

    // region # measure - js handler - 22. 현재 앱의 알림(설정) 상태는 어떠한가 리턴함
    private fun doGetNotiStatus(_callbackID: String) {
        // Reports "1" if notifications are enabled for the app, else "0".
        m_bridgeHelperListenr.onBridgeDataResult(if(NotificationUtil.getNotificationStatus(m_appContext))
                                                    "1"
                                                 else
                                                    "0", _callbackID, false)
    }

    private fun doOpenNotiSetting(_callbackID: String){
        // After the settings screen returns, the status is read again and sent under the same
        // callback id, so the page learns whether the user changed it.
        m_navigator.callOpenAppNotiSetting{
            doGetNotiStatus(_callbackID)
        }
    }

    // region # measure - js handler - 24. 사진 가져오기
    private fun doGetPicture(_data: JSONObject, _callbackID: String) {
        // The whole middle-level payload goes to PictureListener, which does the picking once the
        // photo permission is granted.
        m_navigator.requestPermissions(PermissionConstants.PhotoPermissions, PictureListener(_data, this))
    }

    private fun doGetMedias(_data: JSONObject) {
        val dataData = getSafeJsonData("data", _data)
        // The mode selects the permission set: "image" needs photo access, and "video" or "multi"
        // need the video set. Any other mode, including a missing one, does nothing.
        val type = getJsonDataString("mode", dataData, "")

        val needPermissions : PermissionConstants? = when (type) {
            "image" -> PermissionConstants.PhotoPermissions
            "video", "multi" -> PermissionConstants.VideoRecordPermissions
            else -> null
        }

        needPermissions?.let {
            m_navigator.requestPermissions(needPermissions, MediasPermissionListener(dataData, this))
        }
    }

    // region # measure - js handler - 27. 비디오 가져오기
    private fun doGetVideo(_data: JSONObject, _callbackID: String) {

        val jobjData = getSafeJsonData("data", _data)
        if (jobjData.length() <= 0) return

        // funcName is read before the prompt so the video callback can call that page function
        // with the result.
        val func_name = getJsonDataString("funcName", jobjData)
        m_navigator.requestPermissions(PermissionConstants.VideoRecordPermissions, object : PermissionListener {
            override fun onPermissionGranted() {
                // Videos picked here are tagged with the profile from-type, while recorded videos
                // below use the message from-type.
                m_navigator.callVideoApp(jobjData, ShareHelper.VIDEO_RECORD_FROMTYPE_PROFILE,
                                            VideoResultCallback(func_name, this@BridgeHelper))
            }

            override fun onPermissionDenied() {}
        })
    }

    // region # measure - js handler - 28. 비디오 녹화
    private fun doVideoRecord(_data: JSONObject, _forceType:String? = null) {
        val jobjData = getSafeJsonData("data", _data)
        if (jobjData.length() <= 0) return

        // videoRecord2 forces "type" to "camera" in the payload given to callVideoApp.
        // videoRecord3 leaves the page's own type unchanged.
        _forceType?.let {
            jobjData.put("type", it)
        }

        m_navigator.requestPermissions(PermissionConstants.VideoRecordPermissions, object : PermissionListener {
            override fun onPermissionGranted() {
                m_navigator.callVideoApp(jobjData, ShareHelper.VIDEO_RECORD_FROMTYPE_MSG,
                    VideoRecordCallback(jobjData, _data, this@BridgeHelper))
            }

            override fun onPermissionDenied() {}
        })
    }

    // region # measure - js handler - 29. 음성녹음 1번식
    private fun doVoiceRecord(_data: JSONObject) {

        val jobjData = getSafeJsonData("data", _data)

        if (jobjData.length() <= 0) return

        val park = getJsonDataString("path", jobjData)
        // The given path is turned into a sub-URL by CommonUtil.getSubUrl before it reaches the
        // recorder listener.
        val path = CommonUtil.getSubUrl(park)
        val memNo = getJsonDataString("memNo", jobjData)

        m_navigator.requestPermissions(PermissionConstants.VoiceRecordPermissions, object : PermissionListener {
            override fun onPermissionGranted() {
                // The recorder mode depends on the build flavour: 0 for the three listed flavours
                // and 2 for all others. doVoiceRecord2 always uses 1.
                val recordType = if (BuildConfig.ISQUICK || BuildConfig.ISTONGTONG || BuildConfig.ISGTONGTONG) 0 else 2
                m_navigator.callVoiceRecord(jobjData, recordType, VoiceRecordListener(this@BridgeHelper, path, memNo))
            }

            override fun onPermissionDenied() {}
        })
    }

    // region # measure - js handler - 채팅 대화의 음성녹음. 2번식
    private fun doVoiceRecord2(_data: JSONObject) {
        val jobjData = getSafeJsonData("data", _data)
        if (jobjData.length() <= 0) return

        val uploadPath = getJsonDataString("uploadPath", jobjData)
        val path = CommonUtil.getSubUrl(uploadPath)
        val memNo = getJsonDataString("memNo", jobjData)
        val funcName = getJsonDataString("funcName", jobjData)
        m_navigator.requestPermissions(PermissionConstants.VoiceRecordPermissions, object : PermissionListener {
            override fun onPermissionGranted() {
                // Version 2 carries a page callback name, funcName, in addition to the upload path
                // and member number.
                m_navigator.callVoiceRecord(jobjData, 1, VoiceRecord2Listener(this@BridgeHelper, path, memNo, funcName))
            }

            override fun onPermissionDenied() {}
        })
    }

    // region # measure - js handler - 30. v3 음성녹음
    private fun doGetVoice(_data: JSONObject) {
        val jobjData = CommonUtil.getSafeJsonData("data", _data)
        val type = CommonUtil.getJsonDataString("type", jobjData)
        val funcName = CommonUtil.getJsonDataString("funcName", jobjData)

        // The fields above are read before this emptiness check, but nothing runs for an empty
        // payload.
        if (jobjData.length() <= 0) return

        // "voice" records with the microphone, and "folder" picks an existing audio file using the
        // storage permission. Any other type is ignored.
        if (type == "voice") {
            m_navigator.requestPermissions(PermissionConstants.VoiceRecordPermissions, object : PermissionListener {
                override fun onPermissionGranted() {
                    val recordType = if (BuildConfig.ISQUICK || BuildConfig.ISTONGTONG || BuildConfig.ISGTONGTONG) 0 else 2
                    m_navigator.callVoiceRecord(jobjData, recordType, VoiceRecordListener(this@BridgeHelper, jobjData, funcName))
                }

                override fun onPermissionDenied() {}
            })
        } else if (type == "folder") {
            m_navigator.requestPermissions(PermissionConstants.ExternalStorageVoicePermissions, object : PermissionListener {
                override fun onPermissionGranted() {
                    m_navigator.callVoiceSelectApp(jobjData, VoiceUriCallback(this@BridgeHelper, jobjData, funcName))
                }

                override fun onPermissionDenied() {}
            })
        }
    }

    // region # measure - js handler - 동영상 재생
    private fun doPlayVideo(_data:JSONObject) {

        val jobjData = getSafeJsonData("data", _data)
        if( jobjData.length() <= 0) return

        val url = getJsonDataString("url", jobjData)

        if(url.isBlank()) return

        // Remote http or https URLs go straight to a video player. Anything else is treated as a
        // local file path that must exist.
        if(url.startsWith("http")) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(url) , "video/*")
            m_actContext.startActivity(intent)
        } else {
            val vidoeFile = File(url)

            if(!vidoeFile.exists()) return

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(FileProvider.getUriForFile(m_actContext,
                    m_actContext.applicationContext.packageName + ".fileprovider", vidoeFile), "video/*")
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                m_actContext.startActivity(intent)
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(Uri.fromFile(vidoeFile), "video/*")
                m_actContext.startActivity(intent)
            }
        }
    }

    // region # measure - js handler - 31. 효과음
    private fun doPlaySound() {
        RingtoneUtil.playBeep(m_actContext)
    }

    // region # measure - js handler - 32. 비디오 파일 삭제
    private fun doCancelVideo(_data:JSONObject) {
        val jobjData = getSafeJsonData("data", _data)
        if( jobjData.length() <= 0) return

        val _imageFilename = getJsonDataString("imageFilename", jobjData)
        val _videoFilename = getJsonDataString("videoFilename", jobjData)
        // Deletes the recorded video and its thumbnail, then calls the page function with no
        // arguments, for example funcName "onCancel" gives "javascript:onCancel()".
        ShareHelper.removeVideoFile(m_actContext, _videoFilename, _imageFilename)

        val js = getJsonDataString("funcName", jobjData)
        val callFunction = "javascript:$js()"
        m_bridgeHelperListenr.onBridgeDataResult(callFunction, "", true)
    }

    // region # measure - js handler - 33. 업로드
    internal fun doUploadVideo(_data: JSONObject, _fromType: String, _title: String) {
        // doUploadVideo is internal, so other classes can start an upload with their own from-type
        // and title text.
        val dataData = getSafeJsonData("data", _data)
        if (dataData.length() <= 0) return

        val funcName = getJsonDataString("funcName", dataData)
        val imageFilename = getJsonDataString("imageFilename", dataData)
        val videoFilename = getJsonDataString("videoFilename", dataData)

        m_uploadHelper.uploadVideo(m_actContext, dataData, _fromType, _title, object : UploadResult {
            override fun videoUploadResult(_funcName: String, _retmsg: String, _usermsg: String, _jsonObject: JSONObject, _type: String) {
                // After a profile upload only the thumbnail is removed. The page gets
                // {"retmsg":…,"usermsg":…} as a single-quoted string argument.
                ShareHelper.removeVideoFile(m_actContext, imageFilename)

                val result = JSONObject().apply {
                    put("retmsg", _retmsg)
                    put("usermsg", _usermsg)
                }

                // escapeForJsString keeps the JSON whole inside the quotes. For example, a usermsg
                // of it's arrives as it\'s, and JSON's \/ pairs stay as they are.
                val callFunction = "javascript:$funcName('${escapeForJsString(result.toString())}')"
                m_bridgeHelperListenr.onBridgeDataResult(callFunction, "", true)
            }

            override fun msgVideoResult(_msg: String, _jsonObject: JSONObject, _url: String) {
                // After a message upload both the thumbnail and the video are removed, and the
                // server JSON goes to the page unchanged.
                ShareHelper.removeVideoFile(m_actContext, imageFilename, videoFilename)

                val callFunction = "javascript:$funcName('${escapeForJsString(_jsonObject.toString())}')"
                m_bridgeHelperListenr.onBridgeDataResult(callFunction, "", true)
            }
        })
    }

    // region # measure - js handler - 34. 캡쳐지시
    private fun doCaptureMode(_data: JSONObject) {
        // Capture requests are ignored while multi-chat is in state "y".
        if(m_navigator.getMultiChatState() == "y")
            return

        val jobjData = getSafeJsonData("data", _data)

        if (jobjData.length() <= 0) return

        // Only the value "y" turns capture on. Any other value, including a missing one, turns it
        // off.
        val enable = "y" == getJsonDataString("value", jobjData)

        m_navigator.callCaptureMode(enable)

        val name = MainActivity::class.java.name
        val result: Boolean = isRunningTopActivity(m_actContext, name)

        // The setting is saved for the window it came from: MAIN when MainActivity is on top,
        // otherwise SUB.
        if( result )
            AppConfig.CAPTURE_ENABLE_MAIN = enable
        else
            AppConfig.CAPTURE_ENABLE_SUB = enable
    }

    // region # measure - js handler - 35. 앱의 노티피케이션 뱃지 설정
    private fun doBadgeCount(_data:JSONObject) {
        val jsonData = getSafeJsonData("data", _data)
        if( jsonData.length() <= 0) return

        // A missing noreadCnt gives the default -1, which is skipped, so only values 0 and up
        // reach the badge.
        val count = getJsonDataInt("noreadCnt", jsonData, -1)
        if (count >= 0) {
            ShortcutBadger.applyCount(m_appContext, count)
        }
    }

    // region # measure - js handler - 36. 웹페이지의 회전상태를 앱에서도 동일하게 사용하기 위함
    private fun doChangeOrientation(_data: JSONObject) {
        val jsonData = getSafeJsonData("data", _data)
        if( jsonData.length() <= 0) return
        // Saved for getScreenOrientation. Nothing here rotates the screen.
        m_screenOrientation = getJsonDataString("toState", jsonData)
    }

    // region # measure - js handler - 37. 연락처 권한 확인
    private fun checkContactRight(_callbackID: String) {
        m_navigator.requestContractPermissions(PermissionConstants.ContractPermissions, object : PermissionListener {
            override fun onPermissionGranted() {
                // The reply is a JSON string with "isAccessible" set to "true" or "false" as text,
                // not as a boolean.
                val msg = JSONObject().apply {
                    put("isAccessible", "true")
                }.toString()
                m_bridgeHelperListenr.onBridgeDataResult(msg, _callbackID, false)
            }

            override fun onPermissionDenied() {
                val msg = JSONObject().apply {
                    put("isAccessible", "false")
                }.toString()
                m_bridgeHelperListenr.onBridgeDataResult(msg, _callbackID, false)
            }
        })
    }

    // region # measure - js handler - 38. 연락처 목록
    private fun doGetContactList(_callbackID: String) {
        m_navigator.requestContractPermissions(PermissionConstants.ContractPermissions, object : PermissionListener {
            override fun onPermissionGranted() {
                // Permission is granted, so contacts are collected asynchronously.
                // ContactListCallback replies under the same callback id.
                ShareHelper.getContactList(m_appContext, ContactListCallback(this@BridgeHelper, _callbackID))
            }

            override fun onPermissionDenied() {
                // A denial replies with an empty string, not with an empty list.
                m_bridgeHelperListenr.onBridgeDataResult("", _callbackID, false)
            }
        })
    }

    // region # measure - js handler - 700. 연락처 2버전
    private fun doUpdateContactList(_callbackID: String) {
        m_navigator.requestPermissions(PermissionConstants.ContractPermissions, object : PermissionListener {
            override fun onPermissionGranted() {
                // This call differs from getContactList only by the true flag passed to
                // ContactListCallback.
                ShareHelper.getContactList(m_appContext, ContactListCallback(this@BridgeHelper, _callbackID, true))
            }

            override fun onPermissionDenied() {
                m_bridgeHelperListenr.onBridgeDataResult("", _callbackID, false)
            }
        })
    }

    private fun doGetPhoneNumber(_callbackID: String) {
        m_navigator.requestPermissions(PermissionConstants.PhoneNumberPermissions, object : PermissionListener {
            override fun onPermissionGranted() {
                // The phone number is read asynchronously, and PhoneNumberCallback replies under
                // the callback id. A denial replies with an empty string.
                m_appContext.getUserPhoneNum(PhoneNumberCallback(this@BridgeHelper, _callbackID))
            }

            override fun onPermissionDenied() {
                m_bridgeHelperListenr.onBridgeDataResult("", _callbackID, false)
            }
        })
    }

    private fun doPhoneCall(context: Context, _data: JSONObject){
        val jsonData = getSafeJsonData("data", _data)
        val number = getJsonDataString("phoneNumber", jsonData)

        // ACTION_DIAL only opens the dialer with the number filled in, so no call starts without
        // the user.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    // region # measure - js handler - 39. 인앱결재 처리
    private fun doBilling(_data: JSONObject) {
        val jsonData = getSafeJsonData("data", _data)
        if( jsonData.length() <= 0) return

        var server = AppConfig.URL_BILLING
        // A missing receiptChk counts as 1, which means the production billing server. Any other
        // number, such as 0, switches to the dev server.
        val dev = getJsonDataInt("receiptChk", jsonData, 1)

        if( 1 == dev) {
            // The billing REST service has to be pointed at the chosen server before
            // requestBilling, because receipt checks go through it.
            RestApiManager.setRestApiService(RestApiManager.REST_API_TYPE_BILLING, AppConfig.URL_BILLING)
        }else{
            server = AppConfig.URL_DEV_BILLING
            RestApiManager.setRestApiService(RestApiManager.REST_API_TYPE_BILLING, server)
        }

        m_navigator.requestBilling(jsonData, object :BillingListener{

            override fun onPayOk(_loadUrl: String) {
                // After payment, a non-empty URL loads in this WebView. An empty one queues the
                // flavour's exit call, as the exit page does, and closes the window.
                if( _loadUrl.isNotEmpty())
                    m_bridgeHelperListenr.onLoadUrl(_loadUrl)
                else {
                    val callFunc = if(AppConfig.isTongTongApp)
                        "javascript:app.exitCall()"
                    else
                        "javascript:\$.exitCall();"
                    AppConfig.DATA_CLOSE_ACTIVITY = BridgeData(callFunc, "", "", true)
                    m_bridgeHelperListenr.onCloseWin()
                }
            }

            // Cancel and error send nothing to the page.
            override fun onPayCancel() {}
            override fun onPayError() {}
        })
    }

    private fun doSetGoBackCustomInfo(jsonObject: JSONObject) {
        // The inner payload is passed unchanged to the listener, which decides what the back key
        // does.
        m_bridgeHelperListenr.setGoBackCustomInfo(jsonObject)
    }

    private fun getAppInstallState(jsonObject: JSONObject, _callbackID: String){
        val packagename = getJsonDataString("package", jsonObject)

        // Replies with getSysAppVersion() when the named package is installed, otherwise with an
        // empty string.
        val version = if(m_appContext.getAppInstallStateInDevice(packagename)) m_appContext.getSysAppVersion() else ""

        m_bridgeHelperListenr.onBridgeDataResult(version, _callbackID, false)
    }

    private fun requestVideoTok(jsonObject: JSONObject) {
        // The shared ConversationHelper handles the outgoing video call, using the activity and
        // the navigator.
        ConversationHelper.getInstance().requestVideoTok(m_actContext, jsonObject, m_navigator)
    }

    private fun cancelVideoTok(jsonObject: JSONObject) {
        ConversationHelper.getInstance().canceledTok(jsonObject)
    }

    private fun receiveVideoTok(jsonObject: JSONObject) {
        // The check uses the class of this helper's own activity, so incoming calls are dropped
        // unless that activity is on top.
        val isRun = m_actContext::class.java.name
        if( !isRunningTopActivity(m_actContext, isRun)) return

        // In multi-chat state "y" the in-chat variant is used, unless a conversation or a head-up
        // dialog is already showing. Both variants get a callback that closes multi-chat.
        if(m_navigator.getMultiChatState() == "y") {
            if(checkHeadUpState()) return

            ConversationHelper.getInstance().receiveVideoTokInChatFromBridge(m_actContext, jsonObject){
                m_navigator.closeMultiChat()
            }
        }else{
            ConversationHelper.getInstance().receiveVideoTokFromBridge(m_actContext, jsonObject) {
                m_navigator.closeMultiChat()
            }
        }
    }

    fun rejectVideoTokFromActivity() {
        ConversationHelper.getInstance().rejectVideoTokFromActivity()
    }

    private fun acceptVideoTok(jsonObject: JSONObject) {
        // In state "n" multi-chat is closed before the call is accepted. In state "y" it stays
        // open.
        if(m_navigator.getMultiChatState() == "n")
            m_navigator.closeMultiChat()

        ConversationHelper.getInstance().acceptedTok(jsonObject)
    }

    private fun rejectVideoTok(jsonObject: JSONObject) {
        ConversationHelper.getInstance().rejectedTok(jsonObject)
    }

   private fun blockVideoTok(jsonObject: JSONObject) {
       ConversationHelper.getInstance().blockedTok(jsonObject)
    }

    private fun requestAudioTok(jsonObject: JSONObject) {
        ConversationHelper.getInstance().requestAudioTok(m_actContext, jsonObject)
    }

    private fun cancelAudioTok(jsonObject: JSONObject) {
        ConversationHelper.getInstance().canceledTok(jsonObject)
    }

    private fun receiveAudioTok(jsonObject: JSONObject) {
        val isRun = m_actContext::class.java.name
        if( !isRunningTopActivity(m_actContext, isRun)) return

        if(m_navigator.getMultiChatState() == "y") {
            if(checkHeadUpState()) return

            ConversationHelper.getInstance().receiveAudioTokInChatFromBridge(m_actContext, jsonObject){
                m_navigator.closeMultiChat()
            }
        }else{
            ConversationHelper.getInstance().receiveAudioTokFromBridge(m_actContext, jsonObject) {
                m_navigator.closeMultiChat()
            }
        }
    }

    private fun acceptAudioTok(jsonObject: JSONObject) {

        if(m_navigator.getMultiChatState() == "n")
            m_navigator.closeMultiChat()

        ConversationHelper.getInstance().acceptedTok(jsonObject)
    }

    private fun rejectAudioTok(jsonObject: JSONObject) {
        ConversationHelper.getInstance().rejectedTok(jsonObject)
    }

    private fun blockAudioTok(jsonObject: JSONObject) {
        ConversationHelper.getInstance().blockedTok(jsonObject)
    }

    private fun enterStarChatRoom(jsonObject: JSONObject) {
        // A push-origin entry sets fromInvite to true in the JSON before Gson maps it, so the
        // field reaches MultiChatEnterData.
        if( "y" == getJsonDataString("fromPush", jsonObject) ){
            jsonObject.put("fromInvite", true)
        }
        val enterData = Gson().fromJson(jsonObject.toString(), MultiChatEnterData::class.java)
        val chatData = MultiChatStartData(enterData, null,true,
                                                            RoomType.isMediaRoomType(enterData.roomType))
        // The state is read before the room changes, and goToFullMode below depends on that
        // earlier value.
        val multiMode = m_navigator.getMultiChatState()
        // If the service runs and is already in this room, nothing is entered. A different room is
        // entered in the running service, and with no service a new multi-chat starts.
        if(MultiChatBindService.isServiceRunning){
            if(MultiChatBindService.presentRoomNo != enterData.roomNumber){
                m_navigator.enterRoom(chatData)
            }
        } else {
            m_navigator.startMultiChat(chatData)
        }

        // Only when the state was "n" before entry does the screen switch to full mode afterwards.
        if(multiMode == "n") {
            m_navigator.goToFullMode()
        }
    }

    private fun makeStarChatRoom(jsonObject: JSONObject) {
        val makeData = Gson().fromJson(jsonObject.toString(), MultiChatRoomMakeData::class.java)
        // Only VIDEO and AUDIO room types count as media rooms. Every other type creates a
        // non-media room.
        val isMedia = makeData.roomType == RoomType.VIDEO.roomType ||
                                            makeData.roomType == RoomType.AUDIO.roomType
        // Make requests carry only the make data, with no enter data and the entry flag false. The
        // running service gets makeRoom, and otherwise a new multi-chat starts.
        val chatData = MultiChatStartData(null, makeData, false, isMedia)
        if(MultiChatBindService.isServiceRunning)
            m_navigator.makeRoom(chatData)
        else
            m_navigator.startMultiChat(chatData)
    }

    private fun updateMultiChatInfo(jsonObject: JSONObject) {
        m_navigator.updateRoomInfo(jsonObject)
    }
    // Messages show as a dialog only in state "y" and when no conversation or head-up dialog is
    // visible. In every other case they are dropped.
    private fun receiveMessage(jsonObject: JSONObject) {
        if(checkHeadUpState()) return
        if(m_navigator.getMultiChatState() == "y") {
            m_navigator.showPushMessageDialog(jsonObject)
        }
    }

    private fun receiveVideoTokRequest(jsonObject: JSONObject) {
        if(checkHeadUpState()) return

        // The call request is mapped to ConversationEnterData, and its tokType is set to VIDEO_TOK
        // so the dialog knows which call kind to offer.
        if(m_navigator.getMultiChatState() == "y") {
            // 콜요청 알럿
            val convData = Gson().fromJson(jsonObject.toString(), ConversationEnterData::class.java)
            convData.tokType = CallType.VIDEO_TOK
            m_navigator.showRequestedCallDialog(convData)
        }
    }

    private fun receiveAudioTokRequest(jsonObject: JSONObject) {
        if(checkHeadUpState()) return

        if(m_navigator.getMultiChatState() == "y") {
            // 콜요청 알럿
            val convData = Gson().fromJson(jsonObject.toString(), ConversationEnterData::class.java)
            // This is the same flow as receiveVideoTokRequest, but the type is set to AUDIO_TOK.
            convData.tokType = CallType.AUDIO_TOK
            m_navigator.showRequestedCallDialog(convData)
        }
    }

    private fun isMultiChatFloating(callbackID: String){
        val multiChatState = m_navigator.getMultiChatState()
        // Replies with the navigator's state string unchanged, so the page gets "y" or "n".
        m_bridgeHelperListenr.onBridgeDataResult(multiChatState, callbackID, false)
    }

    private fun changeMultiChatFloating(jsonObject: JSONObject){
        val multiChatState = m_navigator.getMultiChatState()

        // fullYn is compared with the current state, and an equal value does nothing. "y" goes to
        // full mode, and any other value to floating.
        val changeState = getJsonDataString("fullYn", jsonObject)
        if( multiChatState == changeState)
            return

        if(changeState == "y")
            m_navigator.goToFullMode()
        else
            m_navigator.goToFloating()
    }

    // True while a conversation is ongoing or either call or push dialog is visible. Callers use
    // it so a new popup never lands on top of one already showing.
    private fun checkHeadUpState(): Boolean{
        return ConversationHelper.getInstance().checkIsInConversation() ||
                GetRequestCallDialog.requestCallVisibleState ||
                PushInChatDialog.headUpVisibleState
    }

    private fun cannotFindCMD(cmd: String) {
        // An empty command is ignored. Any other one is sent back as window.failCmd({"cmd":"x"}),
        // because JSONObject text is a valid JS object literal.
        if( cmd.isEmpty() ) return

        val handler = JSONObject().apply {
            put("cmd", cmd)
        }
        val callFunction = "javascript:window.failCmd($handler)"
        m_bridgeHelperListenr.onBridgeDataResult(callFunction, "", true)
    }

    private fun sendMMSLink(_data:JSONObject){
        // The MMS link is sent only once storage permission is granted. A denial sends nothing
        // back.
        m_navigator.requestPermissions(PermissionConstants.ExternalStoragePermissions, object: PermissionListener{
            override fun onPermissionGranted() {
                ShareHelper.sendMmsLink(m_appContext, _data)
            }

            override fun onPermissionDenied() {}
        })
    }

    private fun requestVCPermission(callbackID: String) {
        val needPermission = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA)

        // If microphone and camera are both already held, the reply is "true" without a prompt.
        // Otherwise the one-on-one group is requested and the result is "true" or "false".
        if( PermissionUtil.checkPermissions(m_appContext, needPermission)) {
            m_bridgeHelperListenr.onBridgeDataResult("true", callbackID, false)
        }else{
            m_navigator.requestPermissions(PermissionConstants.OneOnOneChattingPermissions, object: PermissionListener{
                override fun onPermissionGranted() {
                    m_bridgeHelperListenr.onBridgeDataResult("true", callbackID, false)
                }

                override fun onPermissionDenied() {
                    m_bridgeHelperListenr.onBridgeDataResult("false", callbackID, false)
                }
            })
        }
    }

    private fun requestEachPermission(data: JSONObject, callbackId: String) {

        // An empty or missing title becomes "서비스". The title is stored in
        // PermissionVersionOption.requestTitle for the prompt UI.
        val title = data.optString("title").run { this.ifEmpty { { "서비스" }.invoke() } }
        val reqType = data.getString("type")
        // "list" holds permission keys that makeNeedPermissionMap turns into
        // key-to-permission-array entries.
        val permissionsList = Gson().fromJson(data.get("list").toString(), List::class.java) as List<String>
        var permissionMap: Map<String, Array<String>> = PermissionVersionOption.makeNeedPermissionMap(permissionsList)
        // The "isChecked" preference shows whether a prompt round has run before. Once it has,
        // later requests go to the settings screen rather than the system dialog.
        val isCheckedPermission = PreferenceManager.getInstance(m_appContext).getBoolean("isChecked")

        // m_actContext must be a BaseActivity here, or the cast throws.
        val activity = m_actContext as BaseActivity<*>

        // After this filter the map keeps only entries still missing. An empty map means
        // everything is granted already.
        permissionMap = PermissionUtil.checkEachPermissions(m_appContext, permissionMap).toMutableMap()
        PermissionVersionOption.requestTitle = title

        val lis = object :PermissionListener{
            override fun onPermissionGranted() {
                sendCheckPermissionResult(false, permissionMap, callbackId)
            }

            override fun onPermissionDenied() {
                sendCheckPermissionResult(true, permissionMap, callbackId)
            }
        }

        // "chk" only reports the missing keys. A repeat request with missing keys opens settings,
        // and otherwise the flag is saved and the system prompt runs on the UI thread.
        if(reqType == "chk") {
            sendCheckPermissionResult(true, permissionMap, callbackId)
        }else if(isCheckedPermission && permissionMap.isNotEmpty()) {
            PermissionUtil.onGoPermissionSetting(activity, PermissionConstants.AllPermissionMakeNeed, lis, activity.observer, title)
        }else {
            PreferenceManager.getInstance(m_appContext).put("isChecked", true)
            runOnUiThread {
                m_navigator.requestPermissions(PermissionConstants.AllPermissionMakeNeed, lis)
            }
        }
    }

    // 거부된 권한 목록을 "|"로 이어서 전달
    private fun sendCheckPermissionResult(isDenied: Boolean, permissions: Map<String, Array<String>>, callbackId: String) {
        // A granted result sends an empty string. A denial re-checks and joins the keys still
        // missing, for example {"camera","mic"} gives "camera|mic".
        val deniedMap = if(isDenied) PermissionUtil.checkEachPermissions(m_appContext, permissions) else mapOf()
        val deniedItems = deniedMap.keys
        m_bridgeHelperListenr.onBridgeDataResult(deniedItems.joinToString("|"), callbackId, false)
    }

    private fun doLogOut() {}
}
