/*
 * Base activity for data-binding screens. It implements BaseNavigator mostly by handing work to
 * helpers such as ShareHelper, PermissionUtil, BillingManager and SocialHelper. onCreate sets the
 * layout, creates a ResultObserver over the activity result registry and runs the subclass hooks
 * in a fixed order, and every launch that waits for a result goes through that shared observer.
 * Many navigator methods here are empty or return fixed defaults for subclasses to replace. The
 * fragment helpers act on the support fragment manager, and most dialog helpers return null
 * instead of showing when the activity is finishing. Back presses pass through an optional,
 * swappable listener, and an ADB receiver stays registered only between onResume and onPause.
 */
package com.quariria.ui.base

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.quariria.R
import com.quariria.call.ConversationHelper
import com.quariria.data.AppVariant
import com.quariria.data.model.ConversationEnterData
import com.quariria.data.model.MultiChatStartData
import com.quariria.data.rest.RestApiManager
import com.quariria.data.rest.RestApiRequest
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.ui.dialog.ConfirmDialog
import com.quariria.ui.dialog.FuegoMultiPurposeDialog
import com.quariria.ui.dialog.MultiPurposeDialog
import com.quariria.ui.dialog.OnSingleClickListener
import com.quariria.ui.dialog.ScreenBlockDialog
import com.quariria.ui.dialog.SimpleDialogNavigator
import com.quariria.ui.dialog.UserExpulsionDialog
import com.quariria.util.ActivityUtil
import com.quariria.util.CommonUtil
import com.quariria.util.DebugLog
import com.quariria.util.FileUtil
import com.quariria.util.ForgeryPreventionUtil
import com.quariria.util.FullScreenHelper
import com.quariria.util.OnAdbUsbListener
import com.quariria.util.OnBackPressedListener
import com.quariria.util.ReduceToast
import com.quariria.util.ResultObserver
import com.quariria.util.ShareHelper
import com.quariria.util.subActivityIntent
import com.quariria.util.subActivityIntent2
import com.quariria.util.inappbilling.BillingListener
import com.quariria.util.inappbilling.BillingManager
import com.quariria.util.permission.OverlayPermissionUtil
import com.quariria.util.permission.PermissionConstants
import com.quariria.util.permission.PermissionListener
import com.quariria.util.permission.PermissionUtil
import com.quariria.util.social.SocialHelper
import com.valvora.m.voicerecorder.Mp3Recorder
import com.valvora.m.voicerecorder.RecordListener
import org.json.JSONObject

/**
 * Activity base
 */
abstract class BaseActivity<DB : ViewDataBinding> : AppCompatActivity(), BaseNavigator {

    /**
     * Assigned in onCreate before initDataBinding runs. Because it is lateinit, reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: DB
    /**
     * Shared launcher for every result-based start in this class. It is created in onCreate and
     * attached to the lifecycle there.
     */
    lateinit var observer: ResultObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created first so that initDataBinding and initView can use mBinding.
        mBinding = DataBindingUtil.setContentView(this, getLayoutResourceId())
        // The observer is built and attached before the subclass hooks run, so initView and
        // initData can already launch activities for results.
        observer = ResultObserver(activityResultRegistry)
        lifecycle.addObserver(observer)
        initDataBinding()
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered on each resume and removed in onPause, so ADB detection is
        // active only while this activity is in the foreground.
        registerAdbDetect(true)
    }

    override fun onPause() {
        super.onPause()
        registerAdbDetect(false)
    }

    override fun onDestroy() {
        // Clears PermissionUtil and OverlayPermissionUtil state when this activity is destroyed,
        // before the superclass teardown.
        PermissionUtil.clear()
        OverlayPermissionUtil.clear()
        super.onDestroy()
    }

    private fun registerAdbDetect(register: Boolean) {
        if (register)
            ForgeryPreventionUtil.registerAdbDetectReceiver(this, adbUsbListener)
        else
            ForgeryPreventionUtil.unregisterAdbDetectReceiver(this)
    }

    /**
     * The getter builds a new listener object on every access. When an ADB USB connection is
     * reported, it sends an error log through requestWriteServerLog and ignores the reply.
     */
    private val adbUsbListener
        get() = object: OnAdbUsbListener {
            override fun onAdbUsbConnected(context: Context) {
                requestWriteServerLog("ForgeryPrevention USB DEBUG, 앱 진행", onNext = { })
            }
        }

    /**
     * 레이아웃 불러오기
     */
    abstract fun getLayoutResourceId(): Int

    /**
     * DataBinding 초기화
     */
    abstract fun initDataBinding()

    /**
     * view 초기화
     */
    abstract fun initView()

    /**
     * 데이터 초기화
     */
    open fun initData() {}


    /**
     * on backPressed listener : replace
     */
    private var mTmpBackPressedListener: OnBackPressedListener? = null
    /**
     * When set, onBackPressed calls this listener first. mTmpBackPressedListener keeps the one
     * that replaceNewOnBackButtonTouchListener displaced.
     */
    private var mBackPressedListener: OnBackPressedListener? = null
    private lateinit var mFullScreenHelper: FullScreenHelper

    /**
     * Created in the init block, so the lateinit helper exists before onCreate or any full-screen
     * call.
     */
    init {
        mFullScreenHelper = FullScreenHelper()
    }


    /**
     * Used by every showToast variant. It is private and never reassigned here, so all toasts from
     * this class are short.
     */
    private var mToastDuration = Toast.LENGTH_SHORT


    /**
     * Fragment 불러오기
     */
    fun <T : Fragment> findOrCreateFragment(
        type: Class<T>,
        args: Bundle? = null,
        frameResId: Int = R.id.content,
        addBackStack: Boolean = true
    ): T {
        // There are three cases. With an empty frame, a new instance is added. If a fragment of a
        // different class is there, a new instance replaces it. If one of the same class is there,
        // that fragment is returned and args are not applied. Example: the frame holds A and type
        // is B, so B is created and replaces A.
        var fragment = supportFragmentManager.findFragmentById(frameResId)
        if (isFinishing) {             // activity 가 종료될때에는 현재 fragment 만 리턴해 준다.
            // While finishing, no fragment is created and whatever occupies the frame is returned
            // as is.
            return fragment as T
        }
        if (fragment == null) {
            // Class.newInstance needs a public no-argument constructor on the fragment class.
            fragment = type.newInstance()
            if (args != null) {
                fragment.arguments = args
            }
            ActivityUtil.addFragmentToActivity(supportFragmentManager, fragment, frameResId, addBackStack)
        } else if (fragment.javaClass != type) {
            fragment = type.newInstance()
            if (args != null) {
                fragment.arguments = args
            }
            ActivityUtil.replaceFragmentToActivity(supportFragmentManager, fragment, frameResId, addBackStack)
        }
        return fragment as T
    }

    /**
     * Fragment 새로 불러오기
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun <T : Fragment> createFragment(type: Class<T>, args: Bundle? = null, frameResId: Int = R.id.content, addBackStack: Boolean = true): T {
        // Unlike findOrCreateFragment, this always creates and adds a new instance, even when the
        // frame already holds one.
        val fragment = type.newInstance()
        if (args != null) {
            fragment.arguments = args
        }
        ActivityUtil.addFragmentToActivity(supportFragmentManager, fragment, frameResId, addBackStack)
        return fragment as T
    }

    /**
     * 모든 fragment 를 삭제한다
     */
    fun removeAllFragment() {
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            // Each fragment is removed in its own transaction. commitAllowingStateLoss lets this
            // run after state is saved without throwing, but such a removal may not survive a
            // state restore.
            supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    /**
     * 현재 최상위 Fragment 를 삭제한다
     */
    fun removeTopFragment(frameResId: Int = R.id.frame) {
        // Defaults to R.id.frame, while the other fragment helpers default to R.id.content.
        val fragment: Fragment? = supportFragmentManager.findFragmentById(frameResId)

        if (fragment != null) {
            ActivityUtil.removeFragmentToActivity(supportFragmentManager, fragment)
        }
    }

    /**
     * Get the top fragment
     */
    fun getTopFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.content)
    }

    /**
     * Check main menu (back stack has exactly one entry)
     */
    fun isMainFragment(): Boolean {
        // True only for a back stack of exactly one entry: 0 or 2 or more gives false.
        return 1 == supportFragmentManager.backStackEntryCount
    }

    fun activityStartForResult(intent: Intent, callback: ((ActivityResult) -> Unit)? = null) {
        // The optional callback is wrapped so that a null callback simply drops the result.
        observer.startActivity(intent, { callback?.invoke(it) })
    }

    /** [INTERFACE] 서브 웹뷰 호출 */

    override fun callWebViewActivity(url: String, name: String, option: String, title: String, popSelect: String) {
        // Plain start with no result handling.
        startActivity(subActivityIntent(url, _title = title, _name = name, _option = option, _popSelect = popSelect))
    }

    override fun callWebViewActivityResult(url: String, name: String, resultCode: Int) {
        // A blank url does nothing. Otherwise the result is received through the observer and
        // discarded by the empty lambda.
        if (url.isNotBlank()) {
            DebugLog.d("callWebViewActivity", url)
            observer.startActivity(subActivityIntent(url, _name = name), {})
        }
    }

    /**
     * 채팅 화면에서 서브웹뷰 호출
     * popupview
     */
    override fun callWebViewActivityInChat(url: String, name: String, isMultiChat: Boolean, isPopUpView: Boolean?, option: JSONObject?) {
        startActivity(subActivityIntent2(url, _name = name, _option = option, _popupView = isPopUpView, _isMultiChat = isMultiChat))
        // Passing 0 for both animations switches off the transition animation for this launch.
        overridePendingTransition(0, 0)
    }

    /**
     * From here through getMultiChatState, the bodies are empty or return fixed defaults (empty
     * string, 0). Overriding members stay open, so subclasses can supply real behaviour.
     */
    override fun enterRoom(multiChatData: MultiChatStartData) {
    }

    override fun makeRoom(multiChatData: MultiChatStartData) {
    }

    override fun getWebViewCurrentUrl(): String {
        return ""
    }

    override fun getRoomNo(): Int {
        return 0
    }

    override fun updateRoomInfo(jsonObject: JSONObject) {}

    override fun startMultiChat(multiChatData: MultiChatStartData) {
    }

    override fun goToPaperPage(url: String) {
    }

    override fun goToFloating() {
    }

    override fun goToFullMode() {
    }

    override fun onWebLoadComplete() {
    }

    override fun onWebLoadFail() {
    }

    override fun checkChatListPageAndReload(url: String) {
    }

    override fun checkChatListPageAndReload() {
    }

    override fun checkPaperPageAndGoBack(url: String) {
    }

    override fun closeMultiChat() {
    }

    override fun getMultiChatState(): String {
        return ""
    }


    /**
     * 소셜 간편로그인 창 호출
     * @param loginType String
     * @param _callback Function3<String, String, String, Unit>
     */
    override fun callSocialLogin(loginType: String, _callback: (String, String, String) -> Unit) {
        SocialHelper.login(this, loginType, _callback)
    }

    /**
     * 캡쳐 모드
     * @param _isCapture Boolean
     */
    override fun callCaptureMode(_isCapture: Boolean) {
        // true clears FLAG_SECURE so screenshots and recordings are allowed. false sets it, which
        // blocks them and hides the window content from non-secure displays.
        if (_isCapture) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * 사진 가져오기
     * @param _data JSONObject
     */
    override fun callPictureApp(_data: JSONObject, _callback: (ArrayList<String>) -> Unit) {
        // ShareHelper builds the intent and keeps the callback. A non-OK result sends null. An OK
        // result with a "select_result" list sends that list, and an OK result without the list
        // sends nothing at all.
        val intent = ShareHelper.callPictureApp(this, _data, _callback)
        observer.startActivity(intent, {
            if (RESULT_OK != it.resultCode) {
                ShareHelper.onSelectedPicture(null)
            } else {
                it.data?.getStringArrayListExtra("select_result")?.let { path ->
                    ShareHelper.onSelectedPicture(path)
                }
            }
        })
    }
    override fun callPicture2App(_data: JSONObject, _callback: (ArrayList<Uri>) -> Unit) {
        // Not routed through the observer: ShareHelper handles the launch and result itself.
        ShareHelper.callPicture2App(this, _data, _callback)
    }


    /**
     * 사진, 동영상 가져오기 (멀티)
     * @param _data JSONObject
     */
    override fun callMediasApp(_data: JSONObject, _callback: (JSONObject) -> Unit) {
        ShareHelper.callMediasApp(this, _data, _callback)
    }

    override fun callVideoApp(_data: JSONObject, _fromType: String, _callback: (JSONObject) -> Unit) {
        val intent = ShareHelper.callVideoApp(this, _data, _fromType, _callback)
        observer.startActivity(intent, {
            // The result is forwarded whatever its code, and it.data may be null on cancel.
            ShareHelper.onSelectVideo(this, it.data)
        })
    }

    override fun callVoiceRecord(_data: JSONObject, _recordType: Int, _listener: RecordListener) {
        // minSec and maxSec fall back to 0 when absent from _data.
        val minSec = CommonUtil.getJsonDataInt("minSec", _data, 0)
        val maxSec = CommonUtil.getJsonDataInt("maxSec", _data, 0)
        val type = CommonUtil.getJsonDataString("type", _data)
        // The listener is set on the shared recorder instance before the dialog is shown.
        Mp3Recorder.getInstance().setListener(_listener).showDlg(this, minSec, maxSec, "first", "second", _recordType, type)
    }

    /**
     * 파일 가져오기
     */
    override fun callFileApp(_callback: (Array<Uri>) -> Unit) {
        val intent = ShareHelper.callFileApp(this, _callback)
        observer.startActivity(intent, {
            // The result code and data go through unfiltered, so ShareHelper decides how a cancel
            // is handled.
            ShareHelper.onSelectFile(it.resultCode, it.data)
        })
    }

    /**
     * 오디오파일 가져오기
     * @param data
     */
    override fun callVoiceSelectApp(data: JSONObject, callback: (Uri?) -> Unit) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
        // takeIf yields the same intent object when an app resolves it, so the flags below land on
        // the intent that is launched.
        val chooserIntent = intent.takeIf { it.resolveActivity(packageManager) != null }
        chooserIntent?.let { intent ->
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // resolveActivity can't see a picker the manifest doesn't query for; only a launch with no app at all fails
        try {
            observer.startActivity(intent, {
                // Anything but RESULT_OK reports null to the caller.
                if (it.resultCode != RESULT_OK) {
                    callback(null)
                    return@startActivity
                }
                val uri = it.data?.data!!
                // The callback fires only when FileUtil reports success, so a false result leaves
                // the caller without any callback.
                FileUtil.setAudioFileUri(applicationContext, data, uri) { result -> if (result) callback(uri) }
            })
        } catch (e: ActivityNotFoundException) {
            // No app can handle the pick, so the caller receives null.
            callback(null)
        }
    }

    /**
     * AOS Setting View 호출(푸시 로우 및 헤드업 설정)
     */
    override fun callOpenAppNotiSetting(callback: () -> Unit) {
        val intent = ShareHelper.callOpenAppNotiSetting(this, callback)
        observer.startActivity(intent, {
            // Runs on any return from the settings screen, whatever the result code.
            ShareHelper.onResultNotiSetting()
        })
    }

    /**
     * 다이얼로그
     */
    override fun createConfirmDialogBuilder(): ConfirmDialog.Builder? {
        // Returns null while finishing, so callers must handle a missing builder.
        return if (!isFinishing) ConfirmDialog.Builder(this) else null
    }

    /**
     * Show dialog fragment
     *
     * @param tag              dialog tag
     * @param type             dialog class
     * @param data             dialog args
     * @param callback         result callback
     * @param style            dialog style
     */
    override fun <VDB : ViewDataBinding, T : BaseDialogFragment<VDB>> showDialogFragment(tag: String, type: Class<T>, data: Bundle?, callback: ((Bundle) -> Unit)?, style: Int): BaseDialogFragment<VDB>? {
        // Returns null when finishing. Otherwise the dialog is obtained by tag from
        // BaseDialogFragment.newInstance.
        if (isFinishing) return null
        // 팝업 생성
        val dialog = BaseDialogFragment.newInstance(supportFragmentManager, tag, type)
        // 보여지는 중이면 아무일도 하지 않게 한다
        if (!dialog.isAdded) {
            // dialog 에 전달할 데이터
            dialog.arguments = data
            dialog.resultCallback = callback
            // dialog 타입 지정
            dialog.dialogStyle = style
            dialog.show(supportFragmentManager, tag)
            return dialog
        }
        // Reached when the dialog is already added: nothing is shown and null is returned.
        return null
    }


    // text 팝업
    override fun showToast(msg: String) {
        // Blank messages are ignored, so no empty toast appears.
        if (msg.isNotBlank()) {
            ReduceToast.showToast(this, msg, mToastDuration)
        }
    }

    override fun showToast(stringRes: Int) {
        // Resource id 0 is treated as "no message" and skipped.
        if (stringRes != 0) {
            ReduceToast.showToast(this, stringRes, mToastDuration)
        }
    }

    // text 팝업
    override fun showErrorToast(msg: String) {
        if (msg.isNotBlank()) {
            // msg is inserted into the toast_api_error format string before display.
            val error = String.format(getString(R.string.toast_api_error), msg)
            ReduceToast.showToast(this, error, mToastDuration)
        }
    }


    /**
     * 풀스크린
     */

    override fun showCustomView(_orientation: String, _view: View?, _callback: WebChromeClient.CustomViewCallback?) {
        // Delegates to the helper created in init, passing this activity as the host.
        mFullScreenHelper.showScreen(_orientation, this, _view, _callback)
    }

    override fun hideCustomView() {
        mFullScreenHelper.hideScreen(this)
    }

    /**
     * Permission request
     *
     * @param permissionConstants      permission name
     */
    override fun requestPermissions(permissionConstants: PermissionConstants) {
        // Same request without a result listener.
        requestPermissions(permissionConstants, null)
    }

    /**
     * Permission request
     *
     * @param permissionConstants      permission name
     * @param permissionListener      result listener
     */
    override fun requestPermissions(permissionConstants: PermissionConstants, permissionListener: PermissionListener?) {
        PermissionUtil.easyPermission(this, permissionConstants, permissionListener)
    }

    override fun requestContractPermissions(permissionConstants: PermissionConstants, permissionListener: PermissionListener?) {
        // Passes true as the last argument to PermissionUtil.easyContractPermission.
        PermissionUtil.easyContractPermission(this, permissionConstants, permissionListener, true)
    }

    /**
     * Overlay permission request
     *
     */
    override fun requestOverlayPermission() {
        // isShowDialog takes its default from the interface declaration, since an override cannot
        // declare defaults.
        requestOverlayPermission(null)
    }

    /**
     * Overlay permission request
     * @param permissionListener      result listener
     */
    override fun requestOverlayPermission(permissionListener: PermissionListener?, isShowDialog: Boolean) {
        // The observer is passed along so the overlay settings screen can be launched for a
        // result.
        OverlayPermissionUtil.easyOverlayPermission(this, permissionListener, observer, isShowDialog)
    }

    override fun onRequestPermissionsResult(code: Int, permissions: Array<String>, results: IntArray) {
        super.onRequestPermissionsResult(code, permissions, results)
        // The superclass runs first, then the codes and grant results are handed to PermissionUtil
        // together with the observer.
        PermissionUtil.onPermissionsResult(this, code, results, observer)
    }

    override fun checkLocationPermission(permissions: Array<String>, callback: (Map<String, Boolean>) -> Unit) {
        // The map of permission name to granted flag is passed straight to the caller.
        observer.checkMultiplePermission(permissions, { callback(it) })
    }

    /**
     * 결재
     * @param data Initialization data
     * @param billingListener Result DataListener
     */
    override fun requestBilling(data: JSONObject, billingListener: BillingListener) {
        // The purchase flow and its outcome are handled entirely by BillingManager and the
        // listener.
        BillingManager.doBilling(this, data, billingListener)
    }


    // 해당 액티비티 종료
    override fun finishActivity(_isAffinity: Boolean) {
        if (!isFinishing) { // activity 가 종료될때에는 finish 시키지 않는다.
            if (_isAffinity) {
                // With _isAffinity set, conversation processes are ended, the task is moved to the
                // back, this activity finishes and then the app process is killed.
                ConversationHelper.getInstance().killAllProcess(applicationContext)
                moveTaskToBack(true)
                finish() // 현재 액티비티 종료 실시/ 모든 액티비티 종료할 때
                // killProcess on the own pid ends the process at once, so nothing after this line
                // runs.
                Process.killProcess(Process.myPid())
            } else {
                // Without affinity, both conversation dialogs are dismissed before finishing, so
                // neither outlives the activity.
                ConversationHelper.getInstance().dismissReceiveDialog()
                ConversationHelper.getInstance().dismissRequestDialog()
                finish()
            }
        }
    }

    override fun closeActivityAll() {
    }


    override fun setOnBackButtonTouchListener(listener: OnBackPressedListener) {
        // Overwrites the current listener without saving it. Only
        // replaceNewOnBackButtonTouchListener keeps the previous one.
        mBackPressedListener = listener
    }

    override fun removeOnBackButtonTouchListener() {
        mBackPressedListener = null
    }

    override fun replaceNewOnBackButtonTouchListener(listener: OnBackPressedListener) {
        // Only one level is saved. Example: A is set, replaceNew(B) gives tmp=A, current=B.
        // replaceNew(C) then gives tmp=B, current=C, and restoring yields B, so A is lost.
        mTmpBackPressedListener = mBackPressedListener
        mBackPressedListener = listener
    }

    override fun replaceOrgOnBackButtonTouchListener() {
        // The saved listener is not cleared after restoring. If none was saved, the current
        // listener stays in place.
        mTmpBackPressedListener?.let {
            mBackPressedListener = it
        }
    }

    override fun onBackPressed() {
        if (mBackPressedListener != null) {
            // The listener may clear itself while handling the press, so it is checked again
            // before its getOnSuperBackPressed flag is read.
            mBackPressedListener!!.onBackPressed()
            // 상위 함수를 Override 해서 false 로 설정할 경우 상위 함수가 호출되지 않도록 한다
            if (mBackPressedListener != null && mBackPressedListener!!.getOnSuperBackPressed()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun superBackPressed() {
        // Performs the default back action directly, bypassing any installed listener.
        super.onBackPressed()
    }

    override fun showPushMessageDialog(jsonObject: JSONObject) {}


    override fun requestWriteServerLog(logMessage: String, logApps: List<AppVariant>, onNext: (Map<String, Any>) -> Unit) {
        // Sends nothing unless AppVariant.checkAppVariants accepts logApps.
        if (!AppVariant.checkAppVariants(logApps))
            return
        // The server request carries cmd "errorLog" and the message as logMsg.
        val logParam = HashMap<String, String>().apply {
            put("cmd", "errorLog")
            put("logMsg", logMessage)
        }
        DebugLog.e("requestWriteServerLog", logMessage)
        // The message is logged locally first, then posted. onNext receives the response map.
        RestApiRequest.request(RestApiManager.service().request(logParam), onNext)
    }

    override fun showRequestedCallDialog(conversationEnterData: ConversationEnterData) {
    }

    override fun setDisableMode(context: Context, isGhost: Boolean, onActive: () -> Unit) {}

    override fun getPushStatus(isOpen: Boolean) {}


    override fun showSimpleDialog(dialogId: Int, message: String, msgBoldText: Boolean, centerBtnRes: Int, listener: OnSingleClickListener?): MultiPurposeDialog? {
        // As in each showSimpleDialog overload below, the dialog is built before the isFinishing
        // check, but it is shown and returned only when the activity is not finishing.
        val dialog = MultiPurposeDialog(this, dialogId, message, msgBoldText, centerBtnRes, listener)
        if (isFinishing) return null
        dialog.show()
        return dialog
    }

    override fun showSimpleDialog(dialogId: Int, message: String, msgBoldText: Boolean, listener: OnSingleClickListener?): MultiPurposeDialog? {
        // Same pattern: no left or right button resources are passed, and null is returned while
        // finishing.
        val dialog = MultiPurposeDialog(this, dialogId, message, msgBoldText, listener)
        if (isFinishing) return null
        dialog.show()
        return dialog
    }

    override fun showSimpleDialog(dialogId: Int, ssb: SpannableStringBuilder, listener: OnSingleClickListener?): MultiPurposeDialog? {
        // Takes styled text as a SpannableStringBuilder instead of a plain string.
        val dialog = MultiPurposeDialog(this, dialogId, ssb, listener)
        if (isFinishing) return null
        dialog.show()
        return dialog
    }

    override fun showSimpleDialog(dialogId: Int, message: String, msgBoldText: Boolean, leftBtnRes: Int, rightBtnRes: Int, navigator: SimpleDialogNavigator?): MultiPurposeDialog? {
        // Two-button form with left and right button resources and a navigator for the result.
        val dialog = MultiPurposeDialog(this, dialogId, message, msgBoldText, leftBtnRes, rightBtnRes, navigator)
        if (isFinishing) return null
        dialog.show()
        return dialog
    }

    override fun showSimpleDialog(dialogId: Int, message: String, msgBoldText: Boolean, navigator: SimpleDialogNavigator?): MultiPurposeDialog? {
        val dialog = MultiPurposeDialog(this, dialogId, message, msgBoldText, navigator)
        if (isFinishing) return null
        dialog.show()
        return dialog
    }

    override fun showSimpleDialog(dialogId: Int, message: String, msgBoldText: Boolean, rightBtnRes: Int, navigator: SimpleDialogNavigator?): MultiPurposeDialog? {
        // Passes only a right button resource along with the navigator.
        val dialog = MultiPurposeDialog(this, dialogId, message, msgBoldText, rightBtnRes, navigator)
        if (isFinishing) return null
        dialog.show()
        return dialog
    }

    override fun showSimpleDialog(dialogId: Int, ssb: SpannableStringBuilder, msgBoldText: Boolean, rightBtnRes: Int, navigator: SimpleDialogNavigator?): MultiPurposeDialog? {
        // Styled-text counterpart of the previous overload.
        val dialog = MultiPurposeDialog(this, dialogId, ssb, msgBoldText, rightBtnRes, navigator)
        if (isFinishing) return null
        dialog.show()
        return dialog
    }

    override fun showSimpleDialog(dialogId: Int, message: String, msgBoldText: Boolean, leftBtnRes: Int, rightBtnRes: Int, rightBtnTextColorRes: Int, navigator: SimpleDialogNavigator?): MultiPurposeDialog? {
        // Also passes a colour resource for the right button text.
        val dialog = MultiPurposeDialog(this, dialogId, message, msgBoldText, leftBtnRes, rightBtnRes, rightBtnTextColorRes, navigator)
        if (isFinishing) return null
        dialog.show()
        return dialog
    }

    override fun showSimpleDialog(dialogId: Int, message: String, grayMessage: String, rightBtnRes: Int, navigator: SimpleDialogNavigator?): MultiPurposeDialog? {
        // grayMessage is passed as a second text alongside message.
        val dialog = MultiPurposeDialog(this, dialogId, message, grayMessage, rightBtnRes, navigator)
        if (isFinishing) return null
        dialog.show()
        return dialog
    }

    override fun showSimpleDialog(dialogId: Int, message: String, grayMessage: String, ssb: SpannableStringBuilder, rightBtnRes: Int, navigator: SimpleDialogNavigator?): MultiPurposeDialog? {
        // Combines both texts with styled text and a right button.
        val dialog = MultiPurposeDialog(this, dialogId, message, grayMessage, ssb, rightBtnRes, navigator)
        if (isFinishing) return null
        dialog.show()
        return dialog
    }

    override fun showScreenBlockDialog(dialogId: Int, message: String, minuteText: String, secondText: String, listener: ScreenBlockDialog.OnExitClickListener?): ScreenBlockDialog? {
        // Same build, check and show pattern, with minute and second texts for the block message.
        val dialog = ScreenBlockDialog(this, dialogId, message, minuteText, secondText, listener)
        if (isFinishing) return null
        dialog.show()
        return dialog
    }

    override fun showUserOutDialog(dialogId: Int, message: SpannableStringBuilder, expulsionReasonTitle: String, expulsionReason: String, listener: UserExpulsionDialog.OnExitClickListener?) {
        // Has no isFinishing check, and listener must be non-null, since !! throws
        // NullPointerException otherwise.
        val dialog = UserExpulsionDialog(this, dialogId, message, expulsionReasonTitle, expulsionReason, listener!!)
        dialog.show()
    }


    override fun showFuegoSimpleDialog(dialogId: Int, message: String, isNormal: Boolean, listener: OnSingleClickListener?): FuegoMultiPurposeDialog? {
        // FuegoMultiPurposeDialog variants follow the same pattern: null while finishing,
        // otherwise the shown dialog.
        val dialog = FuegoMultiPurposeDialog(this, dialogId, message, isNormal, listener)
        if (isFinishing) return null
        dialog.show()
        return dialog
    }

    override fun showFuegoSimpleDialog(dialogId: Int, message: String, isNormal: Boolean, navigator: SimpleDialogNavigator?): FuegoMultiPurposeDialog? {
        // Navigator-based overload of the single-button form.
        val dialog = FuegoMultiPurposeDialog(this, dialogId, message, isNormal, navigator)
        if (isFinishing) return null
        dialog.show()
        return dialog
    }

    override fun showFuegoSimpleDialog(dialogId: Int, message: String, isNormal: Boolean, reserves: String?, rightBtnRes: Int, navigator: SimpleDialogNavigator?): FuegoMultiPurposeDialog? {
        // reserves may be null and is passed through unchanged, together with the right button
        // resource.
        val dialog = FuegoMultiPurposeDialog(this, dialogId, message, isNormal, reserves, rightBtnRes, navigator)
        if (isFinishing) return null
        dialog.show()
        return dialog
    }
}
