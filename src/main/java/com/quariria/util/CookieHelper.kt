/*
 * Lets WebViews accept cookies in the way each Android version needs, fills the cookie store once
 * per process with the stored auto-login value, and passes the WebView cookie for
 * AppConfig.URL_COOKIE_HOST to RestApiManager. Before Lollipop, onCreate must create
 * CookieSyncManager before onResume, onPause or syncCookie call its getInstance; from Lollipop on,
 * flush is used instead. m_isInitCookie is the one piece of shared state, so only the first
 * onCreate in a process runs initCookie. setLogInOutCookie saves the login value and then either
 * syncs the current cookies or clears them.
 */
package com.quariria.util

import android.content.Context
import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.quariria.data.rest.RestApiManager
import com.quariria.ui.webview.BaseWebView
import com.orhanobut.logger.Logger

/**
 * 쿠키 관련 객체
 */
object CookieHelper {

    /**
     * Set by the first onCreate, so later WebViews do not run initCookie again and wipe their
     * cookies; because it lives in an object, it lasts as long as the process.
     */
    private var m_isInitCookie = false

    /**
     * webView cookie 허용 처리
     */
    fun onCreate(_context: Context, _webView: BaseWebView) {
        // Third-party cookies are allowed per WebView only on Lollipop and later; older versions
        // have one global accept switch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(_context)
            CookieManager.getInstance().setAcceptCookie(true)
        } else {
            CookieManager.getInstance().setAcceptThirdPartyCookies(_webView, true)
        }

        if (!m_isInitCookie) {
            initCookie(_context)
            m_isInitCookie = true
        }
    }

    /**
     * anroid 버전 Lollipop 이전 경우 webView > onResume()
     */
    fun onResume() {
        // The host calls this and onPause from its own lifecycle; on Lollipop and later both do
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().startSync()
        }
    }

    /**
     * anroid 버전 Lollipop 이전 경우 webView > onPause()
     */
    fun onPause() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().stopSync()
        }
    }

    /**
     * 기기에 저장되어있는 쿠키 동기화
     */
    fun syncCookie() {
        // Any exception is swallowed, so RestApiManager keeps its previous cookie if the sync or
        // read fails.
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync()
            } else {
                CookieManager.getInstance().flush()
            }

            // A host with no cookie yields null, which is passed on as an empty string.
            RestApiManager.setCookie(CookieManager.getInstance().getCookie(AppConfig.URL_COOKIE_HOST) ?: "")
        } catch (ex: Exception) {

        }
    }

    /**
     * 쿠키 값 리턴
     */
    fun getCookie(): String {
        // Syncs first, so RestApiManager holds the same value that this method returns.
        syncCookie()
        val cookie = CookieManager.getInstance().getCookie(AppConfig.URL_COOKIE_HOST) ?: ""
        Logger.i(cookie)

        return cookie
    }

    /**
     * getCookieData
     * @param _key 원하는 정보에 해당하는 쿠키 키값
     */
    fun getCookieData(_key: String): String {
        var result = ""
        // Example: cookie "a=1; k=xyz" with key "k" splits into "a=1" and " k=xyz"; the second
        // contains "k", loses its spaces and becomes "k=xyz", and the text from index 2 on is
        // "xyz". The match ignores case, checks substrings only, and stops at the first segment
        // that contains the key.
        val cookies = getCookie().takeIf { it.isNotEmpty() }
        cookies?.let { cookie ->
            val subCookies = cookie.split(";")
            when {
                subCookies.isNullOrEmpty() -> {
                    result = ""
                }
                else -> {
                    for (subCookie in subCookies) {
                        if (subCookie.contains(_key, true)) {
                            result = subCookie.replace(" ".toRegex(), "").substring(startIndex = _key.length + 1)
                            break
                        }
                    }
                }
            }
        }

        return result
    }

    fun initCookie(_context: Context) {
        val preferenceManager = PreferenceManager.getInstance(_context)
        var autoLoginData = preferenceManager.getString(AppConfig.PREF_KEY_AUTOLOGIN)
        // When the QuickTok check passes, its token replaces the stored preference value.
        if (QuickTokLoginUtil.checkIsQuickTokAndNoAutoLoginPreferenceData(autoLoginData, _context)) {
            autoLoginData = QuickTokLoginUtil.getQuickTokAutoLoginToken(_context)
        }
        // Removes every cookie, not just those for the host, so the store holds only the
        // auto-login cookie written below.
        CookieManager.getInstance().removeAllCookies {

        }
        // The preference key is used as the cookie name, so
        // getCookieData(AppConfig.PREF_KEY_AUTOLOGIN) reads this value back.
        CookieManager.getInstance().setCookie(
            AppConfig.URL_COOKIE_HOST,
            "${AppConfig.PREF_KEY_AUTOLOGIN}=$autoLoginData"
        )
        syncCookie()
    }

    fun setLogInOutCookie(_context: Context, _autoLogin: String) {
        // Saved first so that the next process's initCookie fills the cookie from it.
        PreferenceManager.getInstance(_context).put(AppConfig.PREF_KEY_AUTOLOGIN, _autoLogin)

        // An empty value means log out, so all WebView cookies are removed, and once that is done
        // (the callback, which a device runs later) the emptied cookie is synced to RestApiManager.
        if (_autoLogin.isNotEmpty()) {
            // Existing cookies are not rewritten here; they are only flushed and handed to
            // RestApiManager.
            syncCookie()
        } else {
            CookieManager.getInstance().removeAllCookies {
                syncCookie()
            }
        }
    }
}
