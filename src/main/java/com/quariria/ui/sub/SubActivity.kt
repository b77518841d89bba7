/*
 * Hosts one web page in a WebViewFragment built from the launching intent's extras, sized and
 * styled as a popup or full screen through SubViewModel. Cross-screen traffic goes through
 * AppConfig globals: pending open data is pushed to the page once it finishes loading, and close
 * data or a close URL is consumed on each resume. EventBus messages and multi-chat state changes
 * are turned into JavaScript calls. All calls reach the page through callBridge, which does
 * nothing until the fragment exists.
 */
package com.quariria.ui.sub

import android.os.Bundle
import androidx.activity.viewModels
import com.quariria.R
import com.quariria.data.model.BridgeData
import com.quariria.data.model.EventBusData
import com.quariria.databinding.ActivitySubBinding
import com.quariria.ui.chat.BaseMultiChatActivity
import com.quariria.ui.chat.dialog.PushInChatDialog
import com.quariria.ui.webview.WebViewFragment
import com.quariria.ui.webview.escapeForJsString
import com.quariria.util.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class SubActivity : BaseMultiChatActivity<ActivitySubBinding>() {

  val mViewModel: SubViewModel by viewModels()

  override fun getLayoutResourceId(): Int = R.layout.activity_sub

  private var pushInChatDialog: PushInChatDialog? = null
  private var mWebViewFragment: WebViewFragment? = null

  /**
   * The navigator is this activity, so closePopUp in the view model can finish it.
   */
  override fun initDataBinding() {
    mBinding.viewmodel = mViewModel
    mBinding.lifecycleOwner = this
    mViewModel.setNavigator(this)
  }

  /**
   * setPopUpView runs before the fragment is created, so the popup size and style are already in
   * the view model.
   */
  override fun initView() {
    super.initView()
    setPopUpView()
    goToMainWebView()
  }

  override fun onResume() {
    super.onResume()
    // Paired with the unregister in onPause, so the activity only receives events while resumed.
    EventBus.getDefault().register(this)
    checkCloseActivityData()
  }

  override fun onPause() {
    super.onPause()
    EventBus.getDefault().unregister(this)
  }

  override fun onWebLoadComplete() {
    super.onWebLoadComplete()
    checkOpenActivityData()

    // 캡쳐 허용
    callCaptureMode(true)
    AppConfig.CAPTURE_ENABLE_SUB = true
  }

  /**
   * Only events addressed to handler 1 and sent from handler 2 reach the page; any other sender is
   * ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun recvEventBus(_eventBusData: EventBusData) {
    if (1 != _eventBusData.toHandlerName) return

    when (_eventBusData.fromHandlerName) {
      2 -> {
        // The payload is escaped before being placed in the first single-quoted argument; the
        // second argument is the literal text true.
        val script = "javascript:$.webScript('${escapeForJsString("${_eventBusData.data}")}','${true}')"
        callBridge(
          BridgeData(script, "", "", true)
        )
      }
    }
  }

  private fun goToMainWebView() {
    // Keeps the fragment from being created a second time.
    if (null != mWebViewFragment) return

    // A missing extra becomes an empty string, so every key is always present in the JSON.
    val dataString = intent.getStringExtra("url") ?: ""
    val name = intent.getStringExtra("name") ?: ""
    val title = intent.getStringExtra("title") ?: ""
    val option = intent.getStringExtra("option") ?: ""
    val popSlct = intent.getStringExtra("popSlct") ?: ""

    val bundle = Bundle(1)
    val chat = JSONObject()
    chat.put("isMain", false)
    chat.put("url", dataString)
    chat.put("name", name)
    chat.put("title", title)
    chat.put("option", option)
    chat.put("popSlct", popSlct)
    bundle.putString("data", chat.toString())
    mWebViewFragment = findOrCreateFragment(WebViewFragment::class.java, bundle)
  }

  private fun checkOpenActivityData() {
    // The global is consumed once: it is cleared even when no fragment exists to receive it.
    val openData = AppConfig.DATA_OPEN_ACTIVITY
    if (null != openData) callBridge(openData)

    AppConfig.DATA_OPEN_ACTIVITY = null
  }

  private fun checkCloseActivityData() {
    AppConfig.DATA_CLOSE_ACTIVITY?.let {
      // The return leaves the whole method because let is inline, so the close URL is not checked
      // after closeAll.
      if ("closeAll" == it.option) {
        super.finishActivity(false)
        return
      }

      CoroutineScope(Dispatchers.Main).launch {
        // After the delay the global is read again, so a value cleared or replaced in the meantime
        // wins.
        delay(200)
        AppConfig.DATA_CLOSE_ACTIVITY?.let { callBridge(it) }
        AppConfig.DATA_CLOSE_ACTIVITY = null
      }
    }

    AppConfig.URL_CLOSE_ACTIVITY?.let {
      if ("closeAll" == it.option) {
        super.finishActivity(false)
        return
      }

      CoroutineScope(Dispatchers.Main).launch {
        delay(200)
        AppConfig.URL_CLOSE_ACTIVITY?.let { mWebViewFragment?.loadUrl(it.data) }
        AppConfig.URL_CLOSE_ACTIVITY = null
      }
    }
  }

  private fun callBridge(_data: BridgeData) {
    mWebViewFragment?.callBridge(_data)
  }

  private fun setPopUpView() {

    // A missing _option extra parses as an empty object, which leaves width and height at 0.
    val _option = JSONObject(intent.getStringExtra("_option") ?: "{}")

    val isPopupModal = intent.getBooleanExtra("isPopupView", false)
    var width = 0
    var height = 0
    if (_option.has("url")) {
      // getInt throws JSONException if an option that has url lacks width or height.
      width = _option.getInt("width")
      height = _option.getInt("height")
    }
    if (isPopupModal) {
      window.setBackgroundDrawableResource(R.drawable.bg_none)
    }
    mViewModel.isPopupStyle(isPopupModal)
    mViewModel.setWebViewSize(width, height)
  }

  override fun notifyMultiChatStateToWeb(state: String) {
    val script = "javascript:$.setStarshotMode('$state');"
    callBridge(
      BridgeData(script, "", "", true)
    )
  }

  override fun onDestroy() {
    super.onDestroy()

    mWebViewFragment?.rejectFromActivity()
    mWebViewFragment?.clearWebView()
    mWebViewFragment = null
  }

}
