/*
 * Hosts a multi-person chat room on top of a base activity: it places the chat and media
 * fragments, checks camera and microphone permissions, binds to MultiChatBindService and hands the
 * bound service to the fragments. A start runs in this order: startMultiChat, then
 * checkMultiMediaPermissions, then the permissionResult callback, then the fragments are created,
 * then bindService carries the start data, and finally conn.onServiceConnected sets mService.
 * enterRoom and makeRoom may close the current room first and start the new one 500 ms later. The
 * isBindingService flag is shared state: it stops a second bind in onStart, decides whether
 * onDestroy cleans up, and shapes the answers of getMultiChatState and getRoomNo.
 */
package com.quariria.ui.chat

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.quariria.R
import com.quariria.call.ConversationHelper
import com.quariria.call.session.SessionHelper
import com.quariria.data.model.ConversationEnterData
import com.quariria.data.model.MultiChatStartData
import com.quariria.data.model.PushMessageData
import com.quariria.data.model.RoomType
import com.quariria.multichat.BaseMultiChatControlSession
import com.quariria.service.multichat.MultiChatBindService
import com.quariria.ui.base.BaseActivity
import com.quariria.ui.base.BaseNavigator
import com.quariria.ui.chat.dialog.GetRequestCallDialog
import com.quariria.ui.chat.dialog.PushInChatDialog
import com.quariria.ui.main.MainActivity
import com.quariria.ui.multivideo.MultiMediaFragment
import com.quariria.util.ActivityUtil
import com.quariria.util.AppConfig
import com.quariria.util.DebugLog
import com.quariria.util.ReduceToast
import com.quariria.util.permission.PermissionConstants
import com.quariria.util.permission.PermissionListener
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Subclasses supply the data-binding type DB; the overrides here answer calls that the base
 * activity and its navigator declare.
 */
abstract class BaseMultiChatActivity<DB : ViewDataBinding> : BaseActivity<DB>() {
    /**
     * Set only in conn.onServiceConnected and cleared in onServiceDisconnected, so every use goes
     * through ?. or runs after a connect.
     */
    protected var mService: MultiChatBindService? = null
    /**
     * Becomes true only after a successful connect and false after an unbind or a disconnect.
     */
    protected var isBindingService = false

    protected var mMultiChatFragment: com.quariria.ui.chat.MultiChatFragment? = null
    protected var mMultiMediaFragment: MultiMediaFragment? = null

    private var mPushInChatDialog: PushInChatDialog? = null
    private var mRequestCallDialog: Dialog? = null

    /**
     * A one-shot callback: the listener below invokes it once and then clears it, so a later
     * permission result cannot reach an older caller.
     */
    var permissionResult: ((Boolean) -> Unit)? = null

    /**
     * Both branches hand the result to the stored callback and clear it; a denial also shows a
     * toast.
     */
    private val permissionListener: PermissionListener = object : PermissionListener {
        override fun onPermissionGranted() {
            permissionResult?.invoke(true)   // 승인 - 퍼미션 요청 성공
            permissionResult = null
        }

        override fun onPermissionDenied() {
            permissionResult?.invoke(false)   // 거부 - 퍼미션 요청 실패
            permissionResult = null
            ReduceToast.showToast(
                applicationContext, "권한을 허용해 주세요."
            )
        }
    }

    override fun initView() {
        // When the activity is opened with isMultiChat set to true, it skips rebuilding the room
        // UI.
        val fromCloseMultiChat = intent.getBooleanExtra("isMultiChat", false)
        if (mMultiChatFragment == null && !fromCloseMultiChat) {
            // If a room is still live in the running service, the fragments are reattached; only
            // VIDEO and AUDIO rooms get arguments, and any other type gets a null bundle.
            if (MultiChatBindService.isServiceRunning) {
                var bundle: Bundle? = null
                val roomType = MultiChatBindService.presentRoomType
                if (roomType == RoomType.VIDEO.roomType || roomType == RoomType.AUDIO.roomType) {
                    bundle = Bundle().apply {
                        putString("roomType", MultiChatBindService.presentRoomType)
                        putString("userCount", MultiChatBindService.presentMaxUserCount)
                        putBoolean("fromSub", true)
                    }
                }
                mMultiChatFragment = findOrCreateFragment(
                    com.quariria.ui.chat.MultiChatFragment::class.java,
                    bundle,
                    R.id.frame,
                    false
                )
                mMultiMediaFragment = findOrCreateFragment(
                    MultiMediaFragment::class.java,
                    bundle,
                    R.id.frame_multi_video,
                    false
                )
            }
        }
    }

    /**
     * VIDEO needs CAMERA and RECORD_AUDIO, and AUDIO needs RECORD_AUDIO. Any other type, including
     * the "" passed when the room type is null, reports granted at once without asking.
     */
    private fun checkMultiMediaPermissions(roomType: String, onPermissionResult: (Boolean) -> Unit) {
        permissionResult = onPermissionResult

        when (roomType) {
            RoomType.VIDEO.roomType -> {
                val isVideoPermissionAllow =
                    checkPermissions(arrayOf(CAMERA, RECORD_AUDIO))
                if (!isVideoPermissionAllow) {
                    requestPermissions(
                        PermissionConstants.MultiVideoPermissions,
                        permissionListener
                    )
                } else {
                    onPermissionResult(true)
                }
            }

            RoomType.AUDIO.roomType -> {
                val isAudioPermissionAllow = checkPermissions(arrayOf(RECORD_AUDIO))
                if (!isAudioPermissionAllow) {
                    requestPermissions(
                        PermissionConstants.MultiAudioPermissions,
                        permissionListener
                    )
                } else {
                    onPermissionResult(true)
                }
            }

            else -> onPermissionResult(true)
        }
    }

    /**
     * Returns true only when every entry is granted, so an empty array returns true; the loop does
     * not stop at the first denial.
     */
    private fun checkPermissions(permissions: Array<String>): Boolean {
        var isAllAllow = true
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                isAllAllow = false
            }
        }
        return isAllAllow
    }

    override fun onStart() {
        super.onStart()
        // Rebinds after the activity returns to the foreground, but only while the service runs
        // and no binding is held.
        if (MultiChatBindService.isServiceRunning && !isBindingService) {
            val bindIntent = Intent(
                this,
                MultiChatBindService::class.java
            )
            bindService(
                bindIntent,
                conn,
                BIND_AUTO_CREATE
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Picks the capture setting: a running room wins; otherwise the setting depends on whether
        // MainActivity is the top activity.
        if (MultiChatBindService.isServiceRunning) {
            callCaptureMode(AppConfig.CAPTURE_ENABLE_MULTI_CHAT)
        } else {
            if (ActivityUtil.isRunningTopActivity(
                    this,
                    MainActivity::class.java.name
                )
            ) {
                callCaptureMode(AppConfig.CAPTURE_ENABLE_MAIN)
            } else {
                callCaptureMode(AppConfig.CAPTURE_ENABLE_SUB)
            }
        }

        // A close requested while this activity was in the background is carried out on its next
        // resume.
        if (mMultiChatFragment != null && MultiChatBindService.isCloseMultiChat) {
            closeMultiChat()
        }
    }

    override fun onPause() {
        super.onPause()
        callCaptureMode(true)

    }

    open fun notifyMultiChatStateToWeb(state: String = "") {}

    override fun goToPaperPage(url: String) {}

    override fun startMultiChat(multiChatData: MultiChatStartData) {
        // Both values come from enterData when entering and from makeData when creating; either
        // can be null.
        val roomType = if (multiChatData.isEnterData) {
            multiChatData.enterData?.roomType
        } else {
            multiChatData.makeData?.roomType
        }
        val maxUser = if (multiChatData.isEnterData) {
            multiChatData.enterData?.maxUserCount
        } else {
            multiChatData.makeData?.maxUserCount
        }

        // A null room type becomes "", which falls to the else branch of the permission check and
        // counts as granted.
        checkMultiMediaPermissions(roomType ?: "") { isPermissionGranted ->
            if (!isPermissionGranted) {
                // On a denial, only an entry attempt reloads the chat list page; a denied room
                // creation does nothing more.
                if (multiChatData.isEnterData) {
                    checkChatListPageAndReload()
                }
            } else {
                val bundle = Bundle().apply {
                    putString("roomType", roomType)
                    putString("userCount", maxUser)
                }
                mMultiChatFragment = findOrCreateFragment(
                    com.quariria.ui.chat.MultiChatFragment::class.java,
                    bundle,
                    R.id.frame,
                    false
                )
                // The media fragment is added only when isMultiMedia is exactly true, so a null
                // value counts as false.
                if (multiChatData.isMultiMedia == true) {
                    mMultiMediaFragment = findOrCreateFragment(
                        MultiMediaFragment::class.java,
                        bundle,
                        R.id.frame_multi_video,
                        false
                    )
                }
                val state = "y"
                // Tells the web side that the room is open in full mode ("y"), the same value
                // goToFullMode sends.
                notifyMultiChatStateToWeb(state)

                // The start data reaches the service through the bind intent. BIND_AUTO_CREATE
                // creates the service if needed, and conn completes the hookup.
                val chatData = Bundle().apply { putParcelable("multiChatStartData", multiChatData) }
                val chatIntent =
                    Intent(this@BaseMultiChatActivity, MultiChatBindService::class.java)
                chatIntent.putExtra("multi_chat_enter_data", chatData)
                bindService(
                    chatIntent,
                    conn,
                    BIND_AUTO_CREATE
                )
            }
        }
    }

    /**
     * Teardown only happens when a chat fragment exists: fragments first, then the service's
     * channel, engine, socket and room, then unbind. The chat-out request (sent first, while the
     * socket is still open) and the web notice go out in every case.
     */
    override fun closeMultiChat() {
        SessionHelper.sendIfConnected2(
            BaseMultiChatControlSession.MultiChatSendMessage.REQUEST_CHAT_OUT, JSONObject()
        )
        if (mMultiChatFragment != null) {
            removeTopFragment(R.id.frame)
            removeTopFragment(R.id.frame_multi_video)

            mMultiChatFragment = null
            mMultiMediaFragment = null

            mService?.let {
                it.leaveChannel()
                it.destroyRtcEngine()
                it.disconnectMultiChatSocket()
                it.closeMultiChat()
                // The chat list URL is read only after the service reports its URL list is
                // initialized, so a room closed before that skips the reload.
                val subUrl = if (it.isUrlListIsInitialized()) it.mUrlListData.chatListUrl else null
                subUrl?.let { url -> checkChatListPageAndReload(url) }
            }
            unbindService(conn)
            isBindingService = false
            // Clears the keep-screen-on flag that onServiceConnected added.
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        notifyMultiChatStateToWeb()
    }

    override fun enterRoom(multiChatData: MultiChatStartData) {
        // Invited entries start at once when no room is running; other entries close the current
        // room first and start 500 ms later on the main thread.
        if (multiChatData.enterData!!.fromInvite && !MultiChatBindService.isServiceRunning) {
            startMultiChat(multiChatData)
        } else {
            closeMultiChat()
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                // The coroutine scope is not tied to this activity's lifecycle, so this check is
                // the only thing that stops a start after the activity has finished during the 500
                // ms wait.
                if (isFinishing || isDestroyed) return@launch
                startMultiChat(multiChatData)
            }

        }
    }

    override fun makeRoom(multiChatData: MultiChatStartData) {
        // Always closes any current room first; the same 500 ms delay gives the teardown time
        // before the new start.
        closeMultiChat()
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            if (isFinishing || isDestroyed) return@launch
            startMultiChat(multiChatData)
        }
    }

    override fun updateRoomInfo(jsonObject: JSONObject) {
        mService?.updateRoomInfo(jsonObject)
    }

    /**
     * Returns "" when not bound, "n" when floating and "y" in full mode. While bound, the !!
     * throws if isFloating has no value yet.
     */
    override fun getMultiChatState(): String {
        return if (isBindingService) {
            if (mService?.isFloating?.value!!) "n" else "y"
        } else ""
    }

    override fun getRoomNo(): Int {
        // Returns 0 whenever no binding is held, even if the service keeps a room number.
        return if (isBindingService) MultiChatBindService.presentRoomNo else 0
    }

    /**
     * The web side is notified first, then the service's isFloating value switches the
     * presentation.
     */
    override fun goToFloating() {
        notifyMultiChatStateToWeb("n")
        mService?.isFloating?.value = true
    }

    override fun goToFullMode() {
        notifyMultiChatStateToWeb("y")
        mService?.isFloating?.value = false
    }

    override fun onDestroy() {
        super.onDestroy()
        DebugLog.d("woong", "BaseMultiChatActivity onDestroy")
        // Cleans up only while bound: it dismisses open dialogs, releases the conversation
        // helper's in-chat dialog and unbinds. It does not make the channel, engine or socket
        // teardown calls that closeMultiChat makes.
        if (isBindingService) {
            mMultiChatFragment = null
            mMultiMediaFragment = null
            mRequestCallDialog?.apply {
                if (isShowing) dismiss()
            }
            mPushInChatDialog?.apply {
                if (isShowing) dismiss()
            }

            ConversationHelper.getInstance().releaseReceiveDialogInChat()
            mRequestCallDialog = null
            mPushInChatDialog = null
            unbindService(conn)
            isBindingService = false
            notifyMultiChatStateToWeb()
        }
    }

    /**
     * In ghost mode the action is refused with a toast and onActive is never called.
     */
    override fun setDisableMode(context: Context, isGhost: Boolean, onActive:() -> Unit) {
        if (isGhost) ReduceToast.showToast(
            context,
            getString(R.string.multi_chat_ghost_mode_disable_mode)
        )
        else onActive()
    }

    override fun showRequestedCallDialog(conversationEnterData: ConversationEnterData) {
        // The dialog is kept in a field so that onDestroy can dismiss it; nothing is shown once
        // the activity is finishing.
        if (!isFinishing) {
            mRequestCallDialog =
                GetRequestCallDialog(this, conversationEnterData, this)
            mRequestCallDialog!!.show()
        }
    }

    override fun showPushMessageDialog(jsonObject: JSONObject) {
        // The push payload is turned back into JSON text and mapped by Gson onto PushMessageData.
        val gson = Gson()
        val data = gson.fromJson(
            jsonObject.toString(),
            PushMessageData::class.java
        )
        if (!isFinishing) {
            mPushInChatDialog = PushInChatDialog(this, data, this)
            mPushInChatDialog!!.show()
        }
    }

    /**
     * Shared by the onStart rebind and the startMultiChat bind, so both paths end in the same
     * setup.
     */
    internal val conn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(
            className: ComponentName?,
            iBinder: IBinder?
        ) {
            // A binder of any other type is ignored, leaving mService null and isBindingService
            // false.
            val binder = iBinder as? MultiChatBindService.ChatBinder
            binder?.getService()?.let { serviceBinder ->
                mService = serviceBinder
                // Only fragments that already exist when the connection arrives receive the
                // service here.
                mMultiChatFragment?.bindService(mService!!)
                mMultiMediaFragment?.bindService(mService!!)
                isBindingService = true
                // Keeps the screen on while a room is bound; closeMultiChat clears this flag.
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

        override fun onServiceDisconnected(
            className: ComponentName?
        ) {
            // Android calls this when the service's process is lost unexpectedly, not after
            // unbindService, so the flag and reference are cleared here as well.
            isBindingService = false
            mService = null
        }
    }
}
