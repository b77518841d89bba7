/*
 * Shows a bottom-sheet-style dialog for managing one participant in a multi-user chat room, with
 * actions for reporting, hiding their video, muting their audio, banning them from chat and
 * removing them. The room type, member number and AV status come from the saved-state bundle, and
 * the chat-ban state is read from the bound multi-chat service. Video, audio, report and removal
 * clicks only call callbacks that the host assigns, then close the dialog. The chat-ban action is
 * handled here: it sends a pause message over the session and records the new state in the
 * service, but only if the local user has a package. Otherwise it opens a request-package dialog.
 */
package com.quariria.ui.chat.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.quariria.R
import com.quariria.call.session.SessionHelper
import com.quariria.data.model.MultiChatUserInfo
import com.quariria.data.model.RoomType
import com.quariria.databinding.DialogManageMultiUserBinding
import com.quariria.multichat.BaseMultiChatControlSession
import com.quariria.service.multichat.MultiChatBindService
import com.quariria.ui.base.BaseNavigator
import com.quariria.ui.chat.MultiChatSharedViewModel
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.util.AvStatus
import com.quariria.util.AvStatusHelper
import org.json.JSONObject

class ManageMultiUserDialog : BaseDialogFragment<DialogManageMultiUserBinding>() {

    init {
        dimBehind = true
        bottomSlideAnimation = false
    }

    /**
     * These fields keep their defaults, and memNo stays null, unless a saved-state bundle restores
     * them in initData.
     */
    var isVideoView = false
    var isMedia = false
    var memNo: Int? = null
    var avStatus: Int = AvStatus.AVSTATE_NONE.status
    private lateinit var mNavigator: BaseNavigator

    var hasPackage = false

    var chattingBanState = false
    private var mRequestPackageDialog: BaseDialogFragment<*>? = null
    private val mMultiChatSharedViewModel: MultiChatSharedViewModel by activityViewModels()

    /**
     * Must be assigned whenever memNo is non-null, because setChattingBanBtn and clickChattingBtn
     * read it.
     */
    lateinit var mService: MultiChatBindService

    /**
     * The host must assign these callbacks before the matching button is clicked; an unassigned
     * lateinit throws when read.
     */
    lateinit var setAudioMuteState: (Boolean) -> Unit
    lateinit var setVideoHiddenState: (Boolean) -> Unit
    lateinit var goToPurchasesPackage: () -> Unit
    lateinit var showSirensDialog: () -> Unit
    lateinit var showOutsDialog: () -> Unit
    companion object {
        private const val TAG = "ManageMultiUserDialog"
        fun getTAG() = TAG
    }

    override fun initData(savedInstanceState: Bundle?) {
        with(mBinding) {
            lifecycleOwner = this@ManageMultiUserDialog.viewLifecycleOwner
            dialog = this@ManageMultiUserDialog
        }
        savedInstanceState?.let {
            // A missing key yields an empty string, so isVideoView becomes false.
            val roomType = it.getString("roomType", "").apply {
                isVideoView = (this == RoomType.VIDEO.roomType)
            }
            isMedia = RoomType.isMediaRoomType(roomType)
            // getInt returns 0 if the key is absent, so memNo is never null once a bundle exists.
            memNo = it.getInt("memNo")
            avStatus = it.getInt("avStatus")

            mService = mMultiChatSharedViewModel.mService
        }
    }

    override fun initView() {
        // The host activity must implement BaseNavigator; otherwise this cast throws.
        mNavigator = activity as BaseNavigator
        setBtnVideoView(AvStatusHelper.isOwnerVideoMute(avStatus))
        setBtnAudioView(AvStatusHelper.isOwnerAudioMute(avStatus))
        setChattingBanBtn()
    }

    /**
     * A true state shows the undo label with the camera icon, and false shows the hide label with
     * the video-off icon.
     */
    private fun setBtnVideoView(videoHiddenState:Boolean) {
        val text = if (videoHiddenState) {
            "화면가림 해제"
        } else {
            "화면가림"
        }
        val iconId = if (videoHiddenState) {
            R.drawable.camera
        } else {
            R.drawable.iconfr_manage_video_off
        }
        mBinding.btnVideoControl.text = text
        mBinding.btnVideoControl.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0)
    }

    private fun setBtnAudioView(audioMuteState: Boolean) {
        val text = if (audioMuteState) {
            "음소거 해제"
        } else {
            "음소거"
        }

        val iconId = if (audioMuteState) {
            R.drawable.iconfr_manage_sound_on
        } else {
            R.drawable.iconfr_manage_sound_off
        }
        mBinding.btnAudioControl.text = text
        mBinding.btnAudioControl.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0)
    }

    private fun setChattingBanBtn() {
        // With no memNo, the ban state is false without querying mService.
        chattingBanState = memNo?.let { mService.getUserChattingBanState(it) } ?: false

        val text = if (chattingBanState == true) {
            "채팅 정지 해제"
        } else {
            "채팅정지"
        }

        val iconId = if (chattingBanState == true) {
            R.drawable.iconfr_manage_chat_on
        } else {
            R.drawable.iconfr_manage_chat_off
        }
        mBinding.btnChattingBan.text = text
        mBinding.btnChattingBan.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0)
    }

    /**
     * isChattingBan is the requested new state, not the current one.
     */
    private fun clickChattingBtn(isChattingBan: Boolean) {

        // If the local user info is not a MultiChatUserInfo, or its hasPackage is anything but
        // "y", the user is treated as having no package. This local value shadows the hasPackage
        // field.
        val hasPackage = mService.mLocalUserInfoData.value.let {
            (it as? MultiChatUserInfo)?.hasPackage == "y"
        }

        if (hasPackage) {
            memNo?.let { //채팅 정지
                val pause = if (isChattingBan) {
                    "y"
                } else {
                    "n"
                }

                // For example, memNo 42 with a requested ban sends toNo "42" and pause "y". The
                // service's ban state is updated right after the send call.
                SessionHelper.sendIfConnected2(
                    BaseMultiChatControlSession.MultiChatSendMessage.SEND_CHAT_PAUSE,
                    JSONObject()
                        .put("toNo", it.toString()) // 문자열로 변환
                        .put("pause", pause)
                )

                mService.setUserChattingBanState(it, isChattingBan)
            }
        } else {
            showRequestPackageDialog()
        }
    }
    //패키지 없는 유저
    private fun showRequestPackageDialog() {
        val args = Bundle().apply {
            putBoolean("fromChattingBan", true)
        }

        mRequestPackageDialog = mNavigator.showDialogFragment(
            RequestPackageDialog.TAG,
            RequestPackageDialog::class.java,
            args)

        (mRequestPackageDialog as? RequestPackageDialog)?.apply {
            goToPurchasePackage = { goToPurchasesPackage() }
            // Clearing the reference on dismissal keeps the field from holding a closed dialog.
            dismissCallback = { mRequestPackageDialog = null }
        }
    }

    val clickListener = View.OnClickListener { v ->
        when (v.id) {

            R.id.btn_siren -> {
                dismiss()

                showSirensDialog()
            }

            R.id.btn_video_control -> {

                // Each toggle passes the opposite of the current owner flag. If the video is
                // currently muted, false is sent to un-hide it.
                val videoHiddenState = !AvStatusHelper.isOwnerVideoMute(avStatus)

                setVideoHiddenState(videoHiddenState)

                dismiss()
            }
            R.id.btn_audio_control -> {

                val audioMuteState = !AvStatusHelper.isOwnerAudioMute(avStatus)

                setAudioMuteState(audioMuteState)

                dismiss()
            }
            R.id.btn_chatting_ban -> {

                // This shadows the field and passes its inverse, so an unbanned user is sent a ban
                // request.
                val chattingBanState = !chattingBanState

                clickChattingBtn(chattingBanState)

                dismiss()
            }
            R.id.btn_out -> {

                dismiss()

                showOutsDialog()
            }
        }
    }

    override fun getLayoutResourceId(): Int {
       // The layout binds clickListener through the dialog variable set in initData.
       return R.layout.dialog_manage_multi_user
    }



}
