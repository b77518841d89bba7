/*
 * Exposes the state of a web view screen through LiveData that an observer applies to the page:
 * address, back navigation, history clearing, visibility and script calls. Calls into the page go
 * through a first-in, first-out queue; only its head is posted, and the next one is posted when
 * onBridgeCallComplete reports the head finished. Page requests arrive through the
 * BridgeHelperListener callbacks and are turned back into queue entries or navigator calls. Back
 * presses pick, in order, a page-registered script function, web history, a scripted exit event,
 * or a native finish.
 */
package com.quariria.ui.webview

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quariria.data.model.BridgeData
import com.quariria.ui.base.BaseNavigator
import com.quariria.ui.base.BaseViewModel
import com.quariria.util.AppConfig
import com.quariria.util.CommonUtil
import com.quariria.util.DebugLog
import com.quariria.util.HistoryUtil
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * init must run before the other methods, because the navigator, context and window name it stores
 * are read by close, back and custom-view handling.
 */
class WebViewViewModel : BaseViewModel(),
    BridgeHelperListener {
    private var m_appContext: Context? = null
    private var m_navigator: BaseNavigator? = null
    private var m_winName = ""
    private val obsUrl: MutableLiveData<String> = MutableLiveData()
    private val obsGoBack = MutableLiveData(false)
    private val obsClearHistory = MutableLiveData(false)
    private val obsCallFromApp: MutableLiveData<BridgeData> = MutableLiveData()
    /**
     * Starts with no value, unlike the other flags, so observers get nothing until showWebView
     * sets true.
     */
    private var obsVisibilityWebView: MutableLiveData<Boolean> = MutableLiveData()
    private var obsVisibilityDisView = MutableLiveData(false)
    private var obsEnableJavascript = MutableLiveData(true)

    val url: LiveData<String>
        get() = obsUrl
    val goBack: LiveData<Boolean>
        get() = obsGoBack
    val clearHistory: LiveData<Boolean>
        get() = obsClearHistory
    val callFromApp: LiveData<BridgeData>
        get() = obsCallFromApp
    val visibilityWebView: LiveData<Boolean>
        get() = obsVisibilityWebView
    val visibilityDisView: LiveData<Boolean>
        get() = obsVisibilityDisView
    val enableJavascript: LiveData<Boolean>
        get() = obsEnableJavascript

    val onClickListener = View.OnClickListener {
        loadUrl(obsUrl.value!!)
    }
    private val mBridgeHelper = BridgeHelper()
    var mListBridgeData: MutableList<BridgeData> = ArrayList()

    private var exceptionQuery = ""
    private var exceptionFunc = ""

    /**
     * The queue is emptied before the helper is set up, so calls left from an earlier use are
     * dropped; the page address is set last.
     */
    fun init(appContext: Context, actContext: Context, navigator: BaseNavigator, url: String, winName: String) {
        m_navigator = navigator
        m_appContext = appContext
        m_winName = winName
        mListBridgeData.clear()
        mBridgeHelper.init(appContext, actContext, navigator, this)
        loadUrl(url)
    }

    fun loadUrl(url: String) {
        obsUrl.value = url
    }

    // Calls are queued; only the head of the queue is dispatched until it completes
    fun callFromApp(data: BridgeData) {
        mListBridgeData.add(data)
        // After the add, a size of 1 means the queue was empty, so this entry is the head and is
        // posted at once; later entries wait. postValue allows calls from background threads.
        if (mListBridgeData.size <= 1)
            obsCallFromApp.postValue(data)
    }

    fun callFromApp(data: JSONObject, webCallbackID: String, appCallbackID: String) {
        val sData = data.toString()
        // A JSON payload is marked as not a script (false), while the String overload below marks
        // it as a script (true).
        callFromApp(BridgeData(sData, webCallbackID, appCallbackID, false))
    }

    fun callFromApp(data: String, webCallbackID: String, appCallbackID: String) {
        callFromApp(BridgeData(data, webCallbackID, appCallbackID, true))
    }

    fun showWebView() {
        if (obsVisibilityWebView.value != null && obsVisibilityWebView.value == false) {
        }
        obsVisibilityWebView.value = true
    }

    fun setVisibleDisView(isVisible: Boolean) {
        if (obsVisibilityDisView.value != null && obsVisibilityDisView.value != isVisible) {
        }
        obsVisibilityDisView.value = isVisible
    }

    fun onResume() {
        mBridgeHelper.onResume()
        enableJavascript(true)
    }

    fun onBridgeEvent(data: JSONObject) {
        mBridgeHelper.onBridgeEvent(data)
    }

    fun onOverrideUrlLoading(url: String?) : Boolean {
        return mBridgeHelper.onOverrideUrlLoading(url)
    }

    // Drops the finished call and dispatches the next queued one
    fun onBridgeCallComplete(_data: BridgeData) {
        // The head is removed without checking that it matches the finished call; a completion
        // with an empty queue is only logged to analytics with the call's text.
        if (mListBridgeData.isNotEmpty()) {
            mListBridgeData.removeAt(0)
            if (mListBridgeData.isNotEmpty()) {
                val data = mListBridgeData[0]
                obsCallFromApp.postValue(data)
            }
        } else {
            m_appContext?.let {
                val bundle = Bundle()
                bundle.putString("data", _data.toString())
                FirebaseAnalytics.getInstance(it)
                    .logEvent("error_on_bridge_call_complete", bundle)
            }
        }
    }

    fun showCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        m_navigator?.let {
            it.showCustomView(mBridgeHelper.getScreenOrientation(), view, callback)
        }
    }

    fun hideCustomView() {
        m_navigator?.let {
            it.hideCustomView()
        }
    }

    override fun onBridgeDataResult(resultData: String, callbackID: String, isCallScript: Boolean) {
        // Results from the helper join the same queue, with no app callback ID.
        callFromApp(BridgeData(resultData, callbackID, "", isCallScript))
    }

    override fun onClearHistory() {
        // Posts true after 500 ms on the main thread; the subscription goes to addDisposable.
        val disposable =
            Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe { obsClearHistory.postValue(true) }
        addDisposable(disposable)
    }

    override fun onCloseWin() {
        // The main window closes all activities; the one-chat window first loads a blank page and
        // then finishes; every other window just finishes.
        if (m_winName == AppConfig.ACTIVITY_NAME_MAIN) {
            m_navigator?.closeActivityAll()
        } else if (m_winName == AppConfig.ACTIVITY_NAME_ONECHAT) {
            loadUrl("about:blank")
            m_navigator?.finishActivity()
        } else {
            m_navigator?.finishActivity()
        }
    }

    fun rejectFromActivity() {
        mBridgeHelper.rejectVideoTokFromActivity()
    }

    override fun onLoadUrl(loadUrl: String) {
        loadUrl(loadUrl)
    }

    override fun setGoBackCustomInfo(jsonObject: JSONObject) {
        val query = CommonUtil.getJsonDataString("query", jsonObject)
        val func = CommonUtil.getJsonDataString("funcName", jsonObject)

        // Both values must be non-empty for isExceptionBack to match; sending an empty query or
        // function name turns that path off.
        exceptionQuery = query
        exceptionFunc = func
    }

    fun onBackPressed(isMainActivity: Boolean, canGoBack: Boolean, currentPage: String?) {
        // Example: with query "list" and function "back", a page whose address contains "list"
        // runs the script "javascript:back()" through the queue.
        if (isExceptionBack(currentPage)) {
            callFromApp("javascript:$exceptionFunc()", "", "")
            DebugLog.d("woong", "isExceptionBack(currentPage)")
        } else if (canGoBack) {
            // An empty page string on the main activity ends the screen, even if web history
            // exists.
            if (isMainPage(currentPage).and(isMainActivity)) {
                finishActivity(isMainActivity, canGoBack, currentPage)
            } else {
                obsGoBack.postValue(true)
            }

            DebugLog.d("woong", "canGoBack")
        } else {
            finishActivity(isMainActivity, canGoBack, currentPage)

            DebugLog.d("woong", "else")
        }
    }

    private fun isExceptionBack(currentPage: String?): Boolean {
        return if (exceptionQuery.isEmpty()) {
            false
        } else if (exceptionFunc.isEmpty()) {
            false
        } else if (currentPage == null) {
            false
        } else {
            currentPage.contains(exceptionQuery)
        }
    }

    private fun isMainPage(page: String?): Boolean {
        // Only a non-null empty string counts as the main page; null does not.
        return page != null && page.isEmpty()
    }

    fun finishActivity(isMainActivity: Boolean, canGoBack: Boolean, currentPage: String?) {
        // The page gets the scripted exit event only when both checks pass; any failing check
        // finishes the activity natively.
        if (isFinishByJava(currentPage) && isExceptHistoryListFromApi(currentPage)) {
            callFinishApp(isMainActivity, canGoBack)
        } else {
            m_navigator?.finishActivity()
        }
    }

    // Payment and upload hosts are closed natively instead of through the page script
    private fun isFinishByJava(currentPage: String?): Boolean {
        // The main page with the DisView shown finishes natively.
        if (isMainPage(currentPage) && obsVisibilityDisView.value == true) {
            return false
        }

        if (isMainPage(currentPage)) {
            return true
        }
        if (currentPage == null) {
            return false
        }

        val lowerCaseUrl = currentPage.lowercase()
            .replace("https://", "")
            .replace("http://", "")

        // The host's first label decides. For example, an address whose text after the scheme
        // starts with "pay." gives "pay" and returns false.
        val urlorg = lowerCaseUrl.split(".")
        return if (urlorg.isEmpty()) {
            false
        } else when (urlorg[0]) {
            "secure", "pay", "photo", "s-dex", "paytest10", "paydev10" -> {
                false
            }
            else -> {
                true
            }
        }
    }

    private fun isExceptHistoryListFromApi(currentPage: String?): Boolean {
        // Returns true only for a non-null page when the list is not empty and none of its entries
        // is a substring of the lowercased address with its scheme removed. An empty list gives
        // false.
        return if (currentPage != null && HistoryUtil.historyNativeFinishList.isNotEmpty()) {
            val url = currentPage.lowercase()
                .replace("https://", "")
                .replace("http://", "")

            for (item in HistoryUtil.historyNativeFinishList) {
                if (url.contains(item)) {
                    return false
                }
            }

            return true
        } else {
            false
        }
    }

    private fun callFinishApp(isMainActivity: Boolean , canGoBack: Boolean ) {
        val disposable = Observable.just(1).debounce(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                val data = JSONObject()
                // Builds a script calling $.appExitEvent with a JSON object holding cmd
                // "backbutton", isMain and isCanGoback. The script is queued like other calls.
                data.put("cmd", "backbutton")
                data.put("isMain", isMainActivity)
                data.put("isCanGoback", canGoBack)
                val sData = "javascript:$.appExitEvent($data)"
                callFromApp(sData, "", "")
            }
        addDisposable(disposable)
    }

    override fun enableJavascript(_isEnable: Boolean) {
        obsEnableJavascript.value = _isEnable
    }
}
