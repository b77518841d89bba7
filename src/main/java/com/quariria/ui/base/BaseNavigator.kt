/*
 * Declares the screen-level operations that UI code and view models call without holding an
 * Activity: back-button handling, WebView fullscreen and URL checks, permission, billing and
 * overlay requests, dialogs and toasts, multi-chat rooms, and media or file pickers. Most results
 * come back through the lambdas or listener objects passed in. The exceptions are a few getters
 * and the dialog methods, which return the shown dialog or null. BaseViewModel keeps one
 * implementation in a nullable field set by its protected init, so its navigator calls do nothing
 * until init has run. Of all these methods, BaseViewModel itself uses only showErrorToast.
 */
package com.quariria.ui.base

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.webkit.WebChromeClient

import androidx.databinding.ViewDataBinding

import com.quariria.R
import com.quariria.data.AppVariant
import com.quariria.data.model.ConversationEnterData
import com.quariria.data.model.MultiChatStartData
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.ui.dialog.ConfirmDialog
import com.quariria.ui.dialog.FuegoMultiPurposeDialog
import com.quariria.ui.dialog.MultiPurposeDialog
import com.quariria.ui.dialog.OnSingleClickListener
import com.quariria.ui.dialog.ScreenBlockDialog
import com.quariria.ui.dialog.SimpleDialogNavigator
import com.quariria.ui.dialog.UserExpulsionDialog
import com.quariria.util.OnBackPressedListener
import com.quariria.util.inappbilling.BillingListener
import com.quariria.util.permission.PermissionConstants
import com.quariria.util.permission.PermissionListener
import com.valvora.m.voicerecorder.RecordListener

import org.json.JSONObject

/**
 * Default argument values declared here are inherited by every implementing class; Kotlin forbids
 * an override from declaring its own defaults, so changing a default here changes it for all
 * callers.
 */
interface BaseNavigator {
    // LAV Custom Method
    fun onBackPressed()
    fun superBackPressed()
    fun removeOnBackButtonTouchListener()
    fun replaceOrgOnBackButtonTouchListener()
    fun setOnBackButtonTouchListener(listener: OnBackPressedListener)
    fun replaceNewOnBackButtonTouchListener(listener: OnBackPressedListener)
    /**
     * Callers that omit the flag get false.
     */
    fun finishActivity(_isAffinity: Boolean = false)

    // Lifecycle Method
    fun onWebLoadComplete()
    fun onWebLoadFail()

    // WebView Method
    fun showCustomView(_orientation: String, _view: View?, _callback: WebChromeClient.CustomViewCallback?)
    fun hideCustomView()
    fun getWebViewCurrentUrl(): String?
    fun checkPaperPageAndGoBack(url: String)
    fun checkChatListPageAndReload()
    /**
     * Overload of the no-argument form above that takes a URL string; both must exist in every
     * implementation.
     */
    fun checkChatListPageAndReload(url: String)
    fun goToFloating()
    fun goToFullMode()
    fun closeMultiChat()
    /**
     * Omitting logApps sends a one-element list holding AppVariant.ALL; the outcome is delivered
     * to onNext as a map rather than returned.
     */
    fun requestWriteServerLog(
        logMessage: String,
        logApps: List<AppVariant> = listOf(AppVariant.ALL),
        onNext: (Map<String, Any>) -> Unit
    )

    // Permission Method
    fun callOpenAppNotiSetting(callback: () -> Unit)
    /**
     * The callback receives a map keyed by permission string with one Boolean per entry, so a
     * caller checking two permissions reads two keys.
     */
    fun checkLocationPermission(permissions: Array<String>, callback: (Map<String, Boolean>) -> Unit)
    fun requestPermissions(permissionConstants: PermissionConstants)
    /**
     * Same constants as the overload above plus a listener whose nullable type lets callers pass
     * null.
     */
    fun requestPermissions(permissionConstants: PermissionConstants, permissionListener: PermissionListener?)
    fun requestContractPermissions(permissionConstants: PermissionConstants, permissionListener: PermissionListener?)
    fun requestBilling(data: JSONObject, billingListener: BillingListener)

    // Service Method
    fun setDisableMode(context: Context, isGhost: Boolean, onActive: () -> Unit)
    fun closeActivityAll()

    // Dialog Method
    fun showSimpleDialog(dialogId: Int, ssb: SpannableStringBuilder, msgBoldText: Boolean, rightBtnRes: Int, navigator: SimpleDialogNavigator?): MultiPurposeDialog?
    fun showSimpleDialog(dialogId: Int, message: String, msgBoldText: Boolean, rightBtnRes: Int, navigator: SimpleDialogNavigator?): MultiPurposeDialog?
    fun showSimpleDialog(dialogId: Int, message: String, msgBoldText: Boolean, leftBtnRes: Int, rightBtnRes: Int, navigator: SimpleDialogNavigator?): MultiPurposeDialog?
    fun showSimpleDialog(dialogId: Int, message: String, msgBoldText: Boolean, leftBtnRes: Int, rightBtnRes: Int, rightBtnTextColorRes: Int, navigator: SimpleDialogNavigator?): MultiPurposeDialog?
    fun showSimpleDialog(dialogId: Int, message: String, msgBoldText: Boolean, navigator: SimpleDialogNavigator?): MultiPurposeDialog?
    fun showSimpleDialog(dialogId: Int, ssb: SpannableStringBuilder, listener: OnSingleClickListener?): MultiPurposeDialog?
    fun showSimpleDialog(dialogId: Int, message: String, grayMessage: String, rightBtnRes: Int, navigator: SimpleDialogNavigator?): MultiPurposeDialog?
    fun showSimpleDialog(dialogId: Int, message: String, grayMessage: String, ssb: SpannableStringBuilder, rightBtnRes: Int, navigator: SimpleDialogNavigator?): MultiPurposeDialog?
    fun showSimpleDialog(dialogId: Int, message: String, msgBoldText: Boolean, listener: OnSingleClickListener?): MultiPurposeDialog?
    fun showSimpleDialog(dialogId: Int, message: String, msgBoldText: Boolean, centerBtnRes: Int, listener: OnSingleClickListener?): MultiPurposeDialog?

    fun showUserOutDialog(
        dialogId: Int,
        message: SpannableStringBuilder,
        expulsionReasonTitle: String,
        expulsionReason: String,
        listener: UserExpulsionDialog.OnExitClickListener?
    )

    /**
     * Each Fuego overload returns the dialog typed as FuegoMultiPurposeDialog or null, so callers
     * must handle a missing dialog before using it.
     */
    fun showFuegoSimpleDialog(
        dialogId: Int,
        message: String,
        isNormal: Boolean,
        navigator: SimpleDialogNavigator?
    ): FuegoMultiPurposeDialog?

    fun showFuegoSimpleDialog(
        dialogId: Int,
        message: String,
        isNormal: Boolean,
        reserves: String?,
        rightBtnRes: Int,
        navigator: SimpleDialogNavigator?
    ): FuegoMultiPurposeDialog?

    fun showFuegoSimpleDialog(
        dialogId: Int,
        message: String,
        isNormal: Boolean,
        listener: OnSingleClickListener?
    ): FuegoMultiPurposeDialog?

    fun showErrorToast(msg: String)
    /**
     * BaseViewModel calls the showErrorToast above only when an API call fails and its type string
     * is not blank; for example requestApi("profile", ...) failing without its own consumer leads
     * to showErrorToast("profile"), while a type of "" or " " shows nothing.
     */
    fun showToast(stringRes: Int)
    fun showToast(msg: String)

    // MultiChat Method
    fun makeRoom(multiChatData: MultiChatStartData)
    fun enterRoom(multiChatData: MultiChatStartData)
    fun showRequestedCallDialog(conversationEnterData: ConversationEnterData)

    // File Method
    fun callCaptureMode(_isCapture: Boolean)
    /**
     * Results arrive as path strings here, while callPicture2App below delivers a list of Uri and
     * callFileApp an array of Uri.
     */
    fun callPictureApp(_data: JSONObject, _callback: (resultPathList: ArrayList<String>) -> Unit)
    fun callPicture2App(
        _data: JSONObject,
        _callback: (resultPathList: ArrayList<Uri>) -> Unit
    )

    fun callMediasApp(_data: JSONObject, _callback: (JSONObject) -> Unit)
    fun callFileApp(_callback: (resultPathList: Array<Uri>) -> Unit)
    fun callVideoApp(_data: JSONObject, _fromType: String, _callback: (JSONObject) -> Unit)
    fun callVoiceRecord(_data: JSONObject, _recordType: Int, _listener: RecordListener)
    /**
     * The callback argument is a nullable Uri, so callers must handle null.
     */
    fun callVoiceSelectApp(data: JSONObject, callback: (Uri?) -> Unit)
    fun getPushStatus(isOpen: Boolean)
    fun getMultiChatState(): String

    fun startMultiChat(multiChatData: MultiChatStartData)

    fun callWebViewActivity(
        url: String,
        name: String,
        option: String,
        title: String,
        popSelect: String
    )

    fun goToPaperPage(url: String)

    fun getRoomNo(): Int

    /**
     * isPopUpView is a nullable Boolean defaulting to false and option defaults to null, so
     * implementations must accept null for both.
     */
    fun callWebViewActivityInChat(
        url: String,
        name: String,
        isMultiChat: Boolean,
        isPopUpView: Boolean? = false,
        option: JSONObject? = null
    )

    fun callWebViewActivityResult(url: String, name: String, resultCode: Int)

    fun updateRoomInfo(jsonObject: JSONObject)

    fun callSocialLogin(loginType: String, _callback: (String, String, String) -> Unit)

    fun createConfirmDialogBuilder(): ConfirmDialog.Builder?

    fun requestOverlayPermission()

    fun showPushMessageDialog(jsonObject: JSONObject)

    /**
     * Overload of the parameterless requestOverlayPermission above; isShowDialog is true when
     * omitted.
     */
    fun requestOverlayPermission(permissionListener: PermissionListener?, isShowDialog: Boolean = true)

    /**
     * Generic over the binding type and the dialog class it shows; callback defaults to null and
     * style to R.style.CustomDialog, and the returned dialog is nullable.
     */
    fun <VDB: ViewDataBinding, T: BaseDialogFragment<VDB>> showDialogFragment(
        tag: String,
        type: Class<T>,
        data: Bundle?,
        callback: ((Bundle) -> Unit)? = null,
        style: Int = R.style.CustomDialog
    ): BaseDialogFragment<VDB>?

    fun showScreenBlockDialog(
        dialogId: Int,
        message: String,
        minuteText: String,
        secondText: String,
        listener: ScreenBlockDialog.OnExitClickListener?
    ): ScreenBlockDialog?
}
