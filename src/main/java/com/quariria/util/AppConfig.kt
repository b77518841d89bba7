/*
 * Keeps process-wide app settings in one mutable object: device and app facts, build-flavor
 * switches, base URLs for the web, API, photo and billing hosts, bridge command names and request
 * codes. init must run first with a Context. It fills the device fields, derives STORE_TYPE, loads
 * the saved host URLs from preferences (falling back to the remote-config defaults), builds the
 * web view agent string, and points RestApiManager at the API and photo hosts.
 * setAppHostRemoteConfig changes only those fallbacks, while setAppHost replaces the live URLs,
 * saves them and re-targets RestApiManager. Every field is a plain var or val with no
 * synchronization, shared by all readers.
 */
package com.quariria.util

import android.content.Context
import com.quariria.BuildConfig
import com.quariria.data.model.BridgeData
import com.quariria.data.rest.RestApiManager

object AppConfig {

    val INVALID_ID = -1

    // 개발 도메인 접두어
    var DEV_DOMAIN_PREFIX = if (BuildConfig.ISFUEGO) "http://devfuego" else "http://devm"

    // 회원 정보
    var MEM_NO: Int = 0                 // 회원 번호

    // 웹뷰가 첫페이지를 로딩했는지의 여부
    var webViewPageFirstLoaded = false

    // 기기 정보
    var DEVICE_ID = ""              // 기기 고유 번호
    /**
     * These device fields stay empty until init runs; APP_VERSION also decides STORE_TYPE and is
     * part of WEB_VIEW_AGENT_CODE.
     */
    var APP_VERSION = ""            // 설치된 APP 의 버전 정보
    var PHONE_VERSION = ""          // 설치된 폰의 안드로이드 버전 정보
    var PHONE_MODEL = ""            // 설치된 폰의 모델 정보
    /**
     * init picks this from the major number of APP_VERSION, not from the build flavor. For
     * example, 2.4.1 splits into [2, 4, 1], and the first element 2 gives _googlePlay, while 3.0
     * gives _oneStore. Every dotted segment goes through toInt, so a version with any non-integer
     * segment makes init throw NumberFormatException.
     */
    var STORE_TYPE = ""             // Store 버전 정보 (_oneStore / _googlePlay)
    /**
     * init builds this from the scheme, the package name and a trailing slash, so a resource name
     * or id can be appended directly.
     */
    var RESOURCE_PATH = ""          // 리소스 플레이를 위한 경로 정보 - android.resource://패키지명/

    var ADDRESS_IP = ""     // 기기 IP

    // 빌링 인증관련 값
    var BILLING_KEY = ""        // 구글플레이/원스토어 라이센스키

    /** 로그인 매체 구분값 */
    val LOGIN_MEDIA = "s"
    /** 통화 Push 수신유무 */
    var IS_RCV_CALL_PUSH: Boolean = false

    // App 위변조 방지 체크 값 + 쿠키 암호화 키
    var CHECK_ROOT: Boolean = true
    /**
     * These flags and CIPHER_KEY keep their initial values until setForgeryPrevention assigns all
     * four together.
     */
    var CHECK_FORGED_APP_SIGN: Boolean = false      // 앱 서명 위변조 체크 여부
    var CHECK_EMULATOR: Boolean = true
    var CIPHER_KEY: String = ""

    /**
     * These flavor getters are evaluated on every read from BuildConfig constants, so their
     * results are fixed for a given build.
     */
    val isNotFacebookSdkApp: Boolean get() = (BuildConfig.ONESTORE || BuildConfig.ISQUICK || BuildConfig.ISTONGTONG || BuildConfig.ISGTONGTONG) // 페이스북으로 로그인 기능이 없는 앱 버전
    /**
     * ISGTONGTONG is absent here but present in isTongTongApp, so that build counts as a tong-tong
     * app without counting as a one-store app.
     */
    val isOneStoreApp: Boolean get() = (BuildConfig.ONESTORE || BuildConfig.ISQUICK || BuildConfig.ISTONGTONG) // 구글스토어앱을 사용하지 않는 앱 버전
    val isTongTongAndPartnerApp: Boolean get() = (BuildConfig.ISQUICK || BuildConfig.ISTONGTONG || BuildConfig.ISGTONGTONG)
    /**
     * Covers both tong-tong flags; makeWebviewAgentCode relies on this to give both builds the
     * same agent prefix.
     */
    val isTongTongApp: Boolean get() = (BuildConfig.ISTONGTONG || BuildConfig.ISGTONGTONG)

    /** 파트너사 버전일 경우 */
    val isPartnerApp: Boolean? get() = (BuildConfig.ISQUICK)

    // 통신 PROTOCAL 설정
    // 웹 : http , 사진 : http , 빌링 : https
    val WEB_PROTOCOL = "http://"
    val PHOTO_PROTOCOL = "http://"
    val BILLING_PROTOCOL = "https://"

    // 도메인 설정 - 사용할 URL 설정 - DOMAIN
    val DOMAIN = "chatservice.example"

    // 리얼 - 도메인 설정
    val REAL_DOMAIN_PREFIX = WEB_PROTOCOL + "m"                     // 웹 링크 사용
    /**
     * Each prefix is a protocol joined to a subdomain label. The URLs below add URL_COOKIE_HOST,
     * meaning a dot plus DOMAIN, and then a trailing slash.
     */
    val PHOTO_DOMAIN_PREFIX = PHOTO_PROTOCOL + "photo"              // 웹 링크 사용(사진)
    val BILLING_DOMAIN_PREFIX = BILLING_PROTOCOL + "pay"            // 웹 링크 사용(결제)

    // 개발 - 도메인 설정
    val URL_DEV_BILLING = "http://paytest10.chatservice.example/"

    val URL_COOKIE_HOST = "." + DOMAIN
    /**
     * These are the fallbacks init uses when preferences hold no saved URL. setAppHostRemoteConfig
     * can replace them, but the change takes effect only on a later init.
     */
    var URL_WEB_REMOTE_CONFIG = REAL_DOMAIN_PREFIX + URL_COOKIE_HOST + "/" // [리모트값] WEB URL
    var URL_API_REMOTE_CONFIG = REAL_DOMAIN_PREFIX + URL_COOKIE_HOST + "/" // API URL
    var URL_PHOTO_REMOTE_CONFIG = PHOTO_DOMAIN_PREFIX + URL_COOKIE_HOST + "/" // PHOTO URL
    var URL_BILLING_REMOTE_CONFIG = BILLING_DOMAIN_PREFIX + URL_COOKIE_HOST + "/" // BILLING URL

    // API 호출 URL 주소
    var URL_WEB = ""            // 사용할 WEB URL
    /**
     * Live base URLs: init loads them and setAppHost overwrites the first four. setAppHost leaves
     * URL_IP_CHECK as it is.
     */
    var URL_API = ""            // 사용할 API URL
    var URL_PHOTO = ""          // 사용할 PHOTO URL
    var URL_BILLING = ""        // 사용할 BILLING URL
    var URL_IP_CHECK = ""       // 사용할 접속 IP 확인 URL

    // WEB VIEW USER_AGENT 에 넣어질 최종 값 (API 전달값)
    var WEB_VIEW_AGENT_CODE = ""

    // WEB VIEW USER_AGENT 추가값
    var WEB_VIEW_USER_AGENT_CODE = ""

    // Activity 간 전달용 Bridge 데이터
    var DATA_OPEN_ACTIVITY: BridgeData? = null
    /**
     * These slots start as null, and nothing in this object fills or clears them, so readers must
     * handle null.
     */
    var DATA_MULTI_CHAT_STATE: BridgeData? = null
    var DATA_CLOSE_ACTIVITY: BridgeData? = null
    var URL_CLOSE_ACTIVITY: BridgeData? = null

    // EventBus MSG 를 Android Activity 와 Web 에서 받기 위한 구분값
    val EVENT_BUS_HANDLER_NAME_WEB = "web"
    val EVENT_BUS_HANDLER_NAME_ACTIVITY = "activity"
    val EVENT_BUS_HANDLER_NAME_FRAGMENT = "fragment"
    val EVENT_BUS_HANDLER_NAME_PUSH = "push"
    val EVENT_BUS_HANDLER_NAME_FLOATING = "floating"

    // Preference 키
    val PREF_KEY_WEB_URL = "webUrl"                // WEB URL
    /**
     * init reads the stored URLs under these keys and setAppHost writes them under the same keys,
     * so renaming a key loses the value already saved under it.
     */
    val PREF_KEY_API_URL = "apiUrl"                // API URL
    val PREF_KEY_PHOTO_URL = "photoUrl"            // PHOTO URL
    val PREF_KEY_BILLING_URL = "billingUrl"        // BILLING URL
    /**
     * init reads this key but nothing here writes it, so the IP-check URL stays on its built-in
     * default unless other code stores one.
     */
    val PREF_KEY_IP_CHECK_URL = "ipCheckUrl"       // 접속 IP 확인 URL
    val PREF_KEY_AUTOLOGIN = "setAutoLogin"        // 자동로그인 여부

    // 최초 권한 설정 적용 여부
    var IS_FIRST_PERMISSION_FINISH: Boolean = false

    /** 사진/비디오/파일 Request Code */
    val ACTIVITY_REQUEST_CODE_SELECT_PICTURE = 1002    // 사진 선택(앨범)
    /**
     * Every request code here must stay distinct from the others, including the SDK and
     * notification-setting codes, so that results coming back to the activity can be told apart.
     */
    val ACTIVITY_REQUEST_CODE_TAKE_PICTURE = 1003      // 사진 촬영(카메라)
    val ACTIVITY_REQUEST_CODE_RECORD_VIDEO = 1004      // 비디오 촬영(카메라)
    val ACTIVITY_REQUEST_CODE_SELECT_VIDEO = 1005      // 비디오 선택
    val ACTIVITY_REQUEST_CODE_SELECT_FILE = 1006       // 파일 선택

    /** SDK Request Code */
    val ACTIVITY_REQUEST_CODE_KAKAO_LOGIN = 1001      // 카카오 SDK
    val ACTIVITY_REQUEST_CODE_FACEBOOK_LOGIN = 64206    // 페이스북 SDK
    val ACTIVITY_REQUEST_CODE_GOOGLE_LOGIN = 9001     // 구글 SDK

    /** 애플리케이션 알림 설정 */
    val ACTIVITY_REQUEST_CODE_APP_NOTI_SETTING = 2444      // 앱 설정 - 알림 화면

    /** 블레이드간 구분 정보 */
    val ACTIVITY_NAME_MAIN = "main"
    val ACTIVITY_NAME_ONECHAT = "onechat"
    val ACTIVITY_NAME_SUB = "sub"

    // 블레이드 별 캡쳐 허용 여부
    var CAPTURE_ENABLE_MAIN     = false                        // 메인 캡쳐 허용 여부
    var CAPTURE_ENABLE_SUB      = false                        // 서브 캡쳐 허용 여부
    var CAPTURE_ENABLE_MULTI_CHAT     = false   			        // 멀티챗 캡쳐 허용 여부


    // 원챗 활성 여부
    var IS_ACTIVE_ONECHAT = false

    // WebView Bridge Key
    val CMD_KEY = "bridgeCmdList"

    // WebView Bridge Command List
    val BRIDGE_CMD_LIST = "[" +
            "\"getToken\", " +                  // 프레임워크
            "\"appExitResult\", " +             // 프레임워크
            "\"webLogin\", " +                  // 프레임워크
            "\"getGPS\", " +                    // 프레임워크
            "\"getGeoPosition\", " +            // 프레임워크
            "\"socialLogin\", " +               // 프레임워크
            "\"socialWin\", " +                 // 프레임워크
            "\"loginError\", " +                // 프레임워크
            "\"setDeviceToken\", " +            // 프레임워크

            "\"setAutoLogin\", " +              // 자동로그인
            "\"webLogout\", " +                 // 로그아웃

            "\"finish\", " +                    // 웹뷰 제어
            "\"changeRoot\", " +                // 웹뷰 제어
            "\"enddingAppLink\", " +            // 웹뷰 제어

            "\"browserOpen\", " +               // 윈도우 제어
            "\"openWin\", " +                   // 윈도우 제어
            "\"appPop\", " +                    // 윈도우 제어
            "\"closeWin\", " +                  // 윈도우 제어
            "\"closeWinAll\", " +               // 윈도우 제어
            "\"socialFinish\", " +              // 윈도우 제어
            "\"goMainApp\", " +                 // 윈도우 제어

            "\"isAppForground\", " +            // 프레임 워크

            "\"isOneChat\", " +                 // 앱 스펙
            "\"getPicture\", " +                // 앱 스펙
            "\"getVideo\", " +                  // 앱 스펙
            "\"getMedias\", " +                 // 앱 스펙
            "\"videoRecord2\", " +              // 앱 스펙
            "\"videoRecord3\", " +              // 앱 스펙
            "\"voiceRecord\", " +               // 앱 스펙
            "\"voiceRecord2\", " +              // 앱 스펙
            "\"playVideo\", " +                 // 앱 스펙
            "\"playSound\", " +                 // 앱 스펙
            "\"cancelVideo\", " +               // 앱 스펙
            "\"uploadVideo\", " +               // 앱 스펙

            "\"setCapture1\", " +               // 캡쳐 허용 METHOD (메인)
            "\"setCapture2\", " +               // 캡쳐 허용 METHOD (서브)
            "\"setAppNoreadCnt\", " +           // 폰 앱 아이콘 읽지 않은 메시지 수량 세팅
            "\"setChangeOrientation\", " +      // 가로 세로 모드 변경

            "\"askContactAuthorization\", " +   // 주소록 동의 여부 체크
            "\"getContactList\", " +            // 주소록 가져오기
            "\"updContactAct\", " +             // 주소록 관련
            "\"getPhoneNumber\", " +            // 전화번호 가져오기
            "\"phoneCall\", " +                 // 전화걸기

            "\"shareDialog\", " +               // 공유
            "\"kakaoLink\", " +                 // 카카오톡 초대
            "\"smsLink\", " +                   // SMS 초대

            "\"fireEventKeyCustom2\", " +       // 통계 전송 - 파이어 베이스
            "\"adbrix_data\", " +               // 통계 전송 - 애드브릭스
            "\"facebookAdsEvent\", " +          // 통계 전송 - 페이스북

            "\"inapp\", " +                     // 빌링

            "\"getAppNotiStatus\", " +          // 앱 알림 설정 상태 확인

            "\"openAppNotiSetting\", " +        // 앱 알림 설정 화면 열기
            "\"setGobackFunc\", " +
            "\"isInstalledPackage\", " +        // 패키지 설치 여부 확인

            "\"pmchatCallSend\", " +            // 멀티챗 발신 CMD
            "\"pmchatCallAccept\", " +          // 멀티챗 수락 CMD
            "\"pmchatCallRefuse\", " +          // 멀티챗 거절 CMD
            "\"pmchatCallBlock\", " +           // 멀티챗 수신거부 CMD
            "\"pmchatCallReq\", " +             // 멀티챗 수신 요청
            "\"pmchatCallCancel\", " +          // 멀티챗 수신 요청 취소
            "\"callplusCall\", " +              // 1:1 발신 CMD
            "\"callplusAccept\", " +            // 1:1 수락 CMD
            "\"callplusRefuse\", " +            // 1:1 거절 CMD
            "\"callplusBlock\", " +             // 1:1 수신거부 CMD
            "\"callplusReq\", " +               // 1:1 수신 요청
            "\"callplusCancel\", " +            // 1:1 수신 요청 취소
            "\"starChatRoomEnter\", " +         // 스타채팅방 입장 CMD
            "\"starChatRoomMake\", " +          // 스타채팅방 개설 CMD
            "\"starChatRoomUpdate\", " +        // 스타채팅방 입장상태 변경 CMD
            "\"receiveMsg\", " +                // 푸시메시지 수신시 웹 처리 CMD

            "\"receiveQmeet\", " +              // 화상상담 Push 수신 CMD
            "\"pmchatAppReq\", " +              // 멀티챗 개별 수신 CMD
            "\"callPlusAppReq\", " +            // 1:1 개별 수신 CMD

            "\"isStarFullMode\"" +              // 스타 채팅방 풀 사이즈 실행

            "]"

    // 기기/앱 정보와 저장된 접속 URL 로 초기화
    fun init(_context: Context) {
        // A null device id becomes an empty string, so the agent string never contains the word
        // null.
        DEVICE_ID = _context.getSysDeviceId() ?: ""
        APP_VERSION = _context.getSysAppVersion()
        PHONE_VERSION = _context.getSysPhoneVersion()
        PHONE_MODEL = _context.getSysPhoneModel()
        // 버전의 첫 자리가 2 이면 구글플레이 버전
        STORE_TYPE = if (2 == APP_VERSION.split(".").map { it.toInt() }.toTypedArray()[0]) "_googlePlay" else "_oneStore"
        RESOURCE_PATH = "android.resource://" + _context.packageName + "/"
        // Each lookup falls back to the current remote-config default. A URL saved earlier by
        // setAppHost therefore wins over remote config.
        URL_WEB = PreferenceManager.getInstance(_context).getString(PREF_KEY_WEB_URL, URL_WEB_REMOTE_CONFIG)
        URL_API = PreferenceManager.getInstance(_context).getString(PREF_KEY_API_URL, URL_API_REMOTE_CONFIG)
        URL_PHOTO = PreferenceManager.getInstance(_context).getString(PREF_KEY_PHOTO_URL, URL_PHOTO_REMOTE_CONFIG)
        URL_BILLING = PreferenceManager.getInstance(_context).getString(PREF_KEY_BILLING_URL, URL_BILLING_REMOTE_CONFIG)
        // Unlike the other four URLs, the fallback here is a fixed address that remote config
        // cannot change.
        URL_IP_CHECK = PreferenceManager.getInstance(_context).getString(PREF_KEY_IP_CHECK_URL, "https://m.ipcheck.example/restEtc/reqIp")
        // This must come after the device fields and STORE_TYPE are set, because the agent string
        // is built from their current values.
        WEB_VIEW_AGENT_CODE = makeWebviewAgentCode()
        // This runs last so that RestApiManager receives the URLs just resolved above.
        setRestApiHost(URL_API, URL_PHOTO, URL_BILLING)
    }

    // 접속 URL 변경 및 저장
    fun setAppHost(_context: Context, _webUrl: String, _apiUrl: String, _photoUrl: String, _billingUrl: String) {
        // Memory is updated first and then saved under the keys init reads, so the next launch
        // starts on these hosts even if remote config differs.
        URL_WEB = _webUrl
        URL_API = _apiUrl
        URL_PHOTO = _photoUrl
        URL_BILLING = _billingUrl
        PreferenceManager.getInstance(_context).put(PREF_KEY_WEB_URL, _webUrl)
        PreferenceManager.getInstance(_context).put(PREF_KEY_API_URL, _apiUrl)
        PreferenceManager.getInstance(_context).put(PREF_KEY_PHOTO_URL, _photoUrl)
        PreferenceManager.getInstance(_context).put(PREF_KEY_BILLING_URL, _billingUrl)
        // The REST services switch to the new hosts right away, without waiting for a restart.
        setRestApiHost(_apiUrl, _photoUrl, _billingUrl)
        // Resetting this flag marks that the web view has not yet loaded a first page from the new
        // host.
        webViewPageFirstLoaded = false
    }

    // 리모트 설정값 URL 세팅
    fun setAppHostRemoteConfig(_webUrl: String, _apiUrl: String, _photoUrl: String, _billingUrl: String) {
        // Only the defaults change here. The live URLs and RestApiManager stay as they are until
        // init runs again and finds no saved value.
        URL_WEB_REMOTE_CONFIG = _webUrl
        URL_API_REMOTE_CONFIG = _apiUrl
        URL_PHOTO_REMOTE_CONFIG = _photoUrl
        URL_BILLING_REMOTE_CONFIG = _billingUrl
    }

    /**
     * Registers the API URL under the normal service type and the photo URL under the photo type;
     * both setAppHost and init route through here.
     */
    fun setRestApiHost(_apiUrl: String, _photoUrl: String, _billingUrl: String) {
        RestApiManager.setRestApiService(RestApiManager.REST_API_TYPE_NORMAL, _apiUrl)
        RestApiManager.setRestApiService(RestApiManager.REST_API_TYPE_PHOTO, _photoUrl)
    }

    fun setBillingKey(_billingKey: String) {
        BILLING_KEY = _billingKey
    }

    /**
     * isDevUrl reads this prefix, so changing it changes which URLs count as development URLs.
     */
    fun setDevPrefix(_prefix: String) {
        DEV_DOMAIN_PREFIX = _prefix
    }

    /**
     * A plain substring test: any URL that contains the current prefix anywhere returns true, not
     * just one that starts with it.
     */
    fun isDevUrl(_url: String): Boolean {
        return _url.contains(DEV_DOMAIN_PREFIX)
    }

    /**
     * checkValidAppSign is stored in CHECK_FORGED_APP_SIGN; the parameter names differ from the
     * field names, but the order matches.
     */
    fun setForgeryPrevention(checkRoot: Boolean, checkValidAppSign: Boolean, checkEmulator: Boolean, cipherKey: String) {
        CHECK_ROOT = checkRoot
        CHECK_FORGED_APP_SIGN = checkValidAppSign
        CHECK_EMULATOR = checkEmulator
        CIPHER_KEY = cipherKey
    }

    // 앱 종류별 WebView USER_AGENT 값 생성
    private fun makeWebviewAgentCode(): String {
        // The order of the tests matters: ISQUICK is checked before the tong-tong and fuego flags,
        // so a build with several flags set gets the first matching prefix. These branches join
        // their fields with | separators, and only the fuego branch adds PHONE_MODEL.
        return if (BuildConfig.ISQUICK) {
            " CLUBVC|a|" + DEVICE_ID + "|" + APP_VERSION + "|" + PHONE_VERSION
        } else if (isTongTongApp) {
            " CLUBTONG|a|" + DEVICE_ID + "|" + APP_VERSION + "|" + PHONE_VERSION
        } else if (BuildConfig.ISFUEGO) {
            " CLUBFUEGO|a|" + DEVICE_ID + "|" + APP_VERSION + "|" + PHONE_VERSION + "|" + PHONE_MODEL
        } else {
            // For example, STORE_TYPE _googlePlay, APP_VERSION 2.4.1 and PHONE_VERSION 13 produce
            // "_googlePlay CHATSERVICE/2.4.1a_13". This is the only branch that includes
            // STORE_TYPE and does not start with a space.
            STORE_TYPE + " CHATSERVICE/" + APP_VERSION + "a_" + PHONE_VERSION
        }
    }
}
