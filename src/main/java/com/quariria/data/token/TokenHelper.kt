/*
 * Fetches the Firebase push token and remote config values at startup, writes them into AppConfig,
 * and later reports the push token with a cookie value to the server. init chains getPushToken,
 * then getRemoteConfig, then chooses how hosts are set, and only then calls the caller's callback.
 * GCCV and PUSH_TOKEN are shared state, and both setters call sendDeviceToken. sendDeviceToken
 * posts only when both values are non-empty, so whichever arrives second triggers the request.
 * checkGccv fills GCCV by polling a cookie every two seconds.
 */
package com.quariria.data.token

import android.content.Context
import com.quariria.R
import com.quariria.data.rest.RestApiManager
import com.quariria.data.rest.RestApiRequest
import com.quariria.service.notification.NotificationUtil
import com.quariria.util.AppConfig
import com.quariria.util.CookieHelper
import com.quariria.util.network.NetworkStateHelper
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit

object TokenHelper {
    /**
     * Handle of the polling started by checkGccv. It is disposed and nulled before each new poll
     * and once a value is found, so this field tracks at most one poll.
     */
    var m_timer: Disposable? = null
    /**
     * Assigned inside init's token callback. sendDeviceToken reads it to get the notification
     * status.
     */
    lateinit var mAppContext: Context

    /**
     * Every assignment runs sendDeviceToken, so each non-empty value set while PUSH_TOKEN is
     * non-empty sends another request.
     */
    internal var GCCV = ""
        set(value) {
            field = value
            sendDeviceToken()
        }

    var PUSH_TOKEN = ""
        set(value) {
            field = value
            sendDeviceToken()
        }

    /**
     * Fully asynchronous. _callback fires only after both the token task and the remote config
     * task complete. If the token task succeeds with a null result, getPushToken never calls back,
     * so neither the config step nor _callback runs.
     */
    fun init(_context: Context, _callback: () -> Unit) {
        getPushToken(_context) { _token ->
            PUSH_TOKEN = _token
            mAppContext = _context
            getRemoteConfig { devPrefix, prefix, webUrl, apiUrl, photoUrl, billingUrl, billingKey, signCheckExit, rootCheckExit, emulatorCheckExit, cipherKey ->
                AppConfig.setBillingKey(billingKey)
                AppConfig.setDevPrefix(devPrefix)
                AppConfig.setAppHostRemoteConfig(
                    _webUrl = webUrl,
                    _apiUrl = apiUrl,
                    _photoUrl = photoUrl,
                    _billingUrl = billingUrl
                )
                AppConfig.setForgeryPrevention(
                    rootCheckExit,
                    signCheckExit,
                    emulatorCheckExit,
                    cipherKey
                )


                // On the office network, a URL_WEB that already starts with devPrefix or prefix
                // keeps the API, photo and billing hosts already in AppConfig. Any other URL_WEB,
                // or any other network, takes the remote URLs.
                if (NetworkStateHelper.isOfficeIP) {
                    if (AppConfig.URL_WEB.startsWith(devPrefix) || AppConfig.URL_WEB.startsWith(
                            prefix
                        )
                    ) {
                        AppConfig.setRestApiHost(
                            _apiUrl = AppConfig.URL_API,
                            _photoUrl = AppConfig.URL_PHOTO,
                            _billingUrl = AppConfig.URL_BILLING
                        )
                    } else {
                        AppConfig.setAppHost(_context, webUrl, apiUrl, photoUrl, billingUrl)
                    }
                } else {
                    AppConfig.setAppHost(_context, webUrl, apiUrl, photoUrl, billingUrl)
                }
                _callback()
            }
        }
    }

    //region GCCV
    fun checkGccv() {
        // Clearing first makes the takeUntil predicate false, so a value left from an earlier poll
        // cannot end the new interval at once.
        GCCV = ""

        m_timer?.dispose()
        m_timer = null

        // 2초마다 쿠키의 gccv 값을 확인하고, 값을 얻으면 중지
        m_timer = Observable.interval(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .takeUntil(Predicate<Long> { GCCV.isNotEmpty() })
                .subscribe({
                    // A missing cookie counts as empty, and polling continues.
                    val chk = CookieHelper.getCookieData("gccv") ?: ""

                    if (chk.isNotEmpty()) {
                        // The timer is disposed before GCCV is assigned, so polling has already
                        // stopped when the setter's network call runs.
                        m_timer?.dispose()
                        m_timer = null

                        GCCV = chk
                    } else {
                        // Reassigning an empty value re-runs the setter, which returns at its
                        // guard.
                        GCCV = ""
                    }

                }, { e ->
                    Logger.e("토큰에러 : $e")
                })
    }
    //endregion

    private fun getPushToken(_context: Context, _callback: (String) -> Unit) {
        // Firebase must be initialized before the FirebaseMessaging instances below are used.
        FirebaseApp.initializeApp(_context)

        // 공지 토픽 구독
        FirebaseMessaging.getInstance().subscribeToTopic("notice")

        FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        // On failure the callback gets an empty token, so init still applies the
                        // config, and sendDeviceToken stays blocked until PUSH_TOKEN is set to a
                        // non-empty value.
                        Logger.e(task.exception.toString())
                        _callback("")
                        return@addOnCompleteListener
                    }

                    task.result?.let {
                        _callback(it)
                    }


                }
    }

    /**
     * Both outcomes of fetchAndActivate read the same eleven keys and call _callback exactly once.
     * On failure, the values are whatever is already active or the defaults.
     */
    internal fun getRemoteConfig(_callback: (devPrefix: String, prefix: String, webUrl: String, apiUrl: String, photoUrl: String, billingUrl: String, billingKey: String, signCheckExit: Boolean, rootCheckExit: Boolean, emulatorCheckExit: Boolean, cipherKey: String) -> Unit) {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // A 3-second minimum fetch interval means almost every call fetches again instead of
        // serving cached values.
        val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3).build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // Defaults from R.xml.remote_config give the reads a fallback when a fetch fails or a key
        // is absent.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config)

        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val devPrefix = mFirebaseRemoteConfig.getString("devprefix")
                    val prefix = mFirebaseRemoteConfig.getString("prefix")
                    val webUrl = mFirebaseRemoteConfig.getString("webUrl")
                    val apiUrl = mFirebaseRemoteConfig.getString("apiUrl")
                    val photoUrl = mFirebaseRemoteConfig.getString("photoUrl")
                    val billingUrl = mFirebaseRemoteConfig.getString("billingUrl")
                    val billingKey = mFirebaseRemoteConfig.getString("billingKey")
                    val signCheckExit = mFirebaseRemoteConfig.getBoolean("signCheckExit")
                    val rootCheckExit = mFirebaseRemoteConfig.getBoolean("rootCheckExit")
                    val emulatorCheckExit = mFirebaseRemoteConfig.getBoolean("emulatorCheckExit")
                    val cipherKey = mFirebaseRemoteConfig.getString("cipherKey")
                    _callback(devPrefix, prefix, webUrl, apiUrl, photoUrl, billingUrl, billingKey, signCheckExit, rootCheckExit, emulatorCheckExit, cipherKey)
                } else {
                    Logger.e("fetch Failed")
                    val devPrefix = mFirebaseRemoteConfig.getString("devprefix")
                    val prefix = mFirebaseRemoteConfig.getString("prefix")
                    val webUrl = mFirebaseRemoteConfig.getString("webUrl")
                    val apiUrl = mFirebaseRemoteConfig.getString("apiUrl")
                    val photoUrl = mFirebaseRemoteConfig.getString("photoUrl")
                    val billingUrl = mFirebaseRemoteConfig.getString("billingUrl")
                    val billingKey = mFirebaseRemoteConfig.getString("billingKey")
                    val signCheckExit = mFirebaseRemoteConfig.getBoolean("signCheckExit")
                    val rootCheckExit = mFirebaseRemoteConfig.getBoolean("rootCheckExit")
                    val emulatorCheckExit = mFirebaseRemoteConfig.getBoolean("emulatorCheckExit")
                    val cipherKey = mFirebaseRemoteConfig.getString("cipherKey")

                    _callback(devPrefix, prefix, webUrl, apiUrl, photoUrl, billingUrl, billingKey, signCheckExit, rootCheckExit, emulatorCheckExit, cipherKey)
                }
            }
    }

    private fun sendDeviceToken() {
        // Returns without sending until both values exist, so the order of the two assignments
        // does not matter.
        if (GCCV.isEmpty() || PUSH_TOKEN.isEmpty())
            return

        // "1" when notifications are enabled, "0" otherwise.
        val isNoti = if (NotificationUtil.getNotificationStatus(mAppContext)) "1" else "0"
        val params = HashMap<String, String>()

        params["cmd"] = "smtpUpdate"
        params["key"] = GCCV
        params["smtpSlct"] = "a"
        params["smtpId"] = AppConfig.DEVICE_ID
        params["smtpToken"] = PUSH_TOKEN
        params["appVer"] = AppConfig.APP_VERSION
        params["phoneVer"] = AppConfig.PHONE_VERSION
        params["appNotiStatus"] = isNoti

        // The response is only logged, and no retry follows.
        RestApiRequest.request(RestApiManager.service().updateToken(params)) {
            Logger.i("sendDeviceToken() 결과 : $it")
        }
    }
}
