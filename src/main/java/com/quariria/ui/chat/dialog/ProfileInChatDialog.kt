/*
 * Shows a chat member's profile as a dialog inside a multi-user chat room and starts the actions
 * offered on it: sending a gift or a message, requesting a video call, reporting, banning and
 * managing the member. initData reads the profile and the role flags from the arguments bundle,
 * and initView then fills the layout from that profile, so initView depends on what initData
 * stored. Clicks arrive through onSafeClickListener, which either acts at once or passes a
 * deferred action to the navigator's setDisableMode together with isGhost. Child dialogs opened
 * from here are kept in fields that their own dismiss callbacks clear, and onDismiss closes any
 * that are still open. Lookups go through MultiChatApi, while blocks, reports, gifts and jewel
 * queries are sent as socket messages through SessionHelper.
 */
package com.quariria.ui.chat.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.createViewModelLazy
import com.quariria.R
import com.quariria.call.ConversationHelper
import com.quariria.call.session.SessionHelper
import com.quariria.data.model.BridgeData
import com.quariria.data.model.MultiChat
import com.quariria.data.model.MultiChatData
import com.quariria.data.model.MultiChatProfileMemberData
import com.quariria.data.model.ReportData
import com.quariria.data.model.RoomType
import com.quariria.databinding.DialogProfileInChatBinding
import com.quariria.multichat.BaseMultiChatControlSession
import com.quariria.multichat.GiftItemDialog
import com.quariria.multichat.MultiChatApi
import com.quariria.ui.base.BaseNavigator
import com.quariria.ui.chat.MultiChatViewModel
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.ui.dialog.ImageDetailDialog
import com.quariria.ui.dialog.MultiPurposeDialog
import com.quariria.ui.dialog.SimpleDialogNavigator
import com.quariria.ui.sub.SubActivity
import com.quariria.util.ActivityUtil
import com.quariria.util.AnimationUtil
import com.quariria.util.AppConfig
import com.quariria.util.AvStatus
import com.quariria.util.CommonUtil
import com.quariria.util.PreferenceManager
import com.quariria.util.ReduceToast
import com.quariria.util.SafeClick
import com.quariria.util.image.ImageUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import pyxis.uzuki.live.richutilskt.utils.runOnUiThread

/**
 * The binding receives this instance as its dialog variable, which is how the layout can reach the
 * public flags and listeners declared here.
 */
class ProfileInChatDialog : BaseDialogFragment<DialogProfileInChatBinding>() {

    /**
     * Holds the gift item list and the crystal count that the gift dialog reads. Its store comes
     * from a ViewModelStoreProducer built on this fragment.
     */
    private val mViewModel: MultiChatViewModel by createViewModelLazy(
        MultiChatViewModel::class, ViewModelStoreProducer(FragmentProvider(this))
    )

    /**
     * Each child dialog reference is set when that dialog opens and reset to null by its
     * dismissCallback, so a non-null value means it is still showing; onDismiss closes whichever
     * remain.
     */
    private var mDialog: BaseDialogFragment<*>? = null
    private var mImageDialog: BaseDialogFragment<*>? = null
    private var mManageMultiChatUserDialog: BaseDialogFragment<*>? = null
    private var mManageMultiUserDialog: BaseDialogFragment<*>? = null
    /**
     * Holds the latest simple dialog from the navigator. It is closed in onDismiss but is never
     * reset to null.
     */
    internal var mMultiPurposeDialog: MultiPurposeDialog? = null
    /**
     * The host must assign these callbacks before the matching button is used. Only
     * goToPaperListPage is checked with isInitialized; invoking the others while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var goToCrystalBuyPage: () -> Unit
    lateinit var goToPackagePurchasePage: () -> Unit
    lateinit var goToPaperListPage: () -> Unit
    /**
     * Invoked only for video rooms. It receives a callback that is given the snapshot file path,
     * which is then bundled into the report dialog.
     */
    lateinit var takeSnapshot: (callback: (String) -> Unit) -> Unit

    private lateinit var mNavigator: BaseNavigator

    var profileInfo: MultiChatProfileMemberData? = null
    /**
     * Read from the arguments and -1 when the key is missing. requestVideoTok sends it as the
     * first member number, ahead of profileInfo.memNo, and compares memSex with the profile's sex.
     */
    var memNo: Int = 0
    var memSex: String = ""

    /**
     * Set to true only when the profile has two or more photos; see imageCountVisibility below.
     */
    var imageCountVisibility: Boolean = false
    var isManager: Boolean = false
    var isMine: Boolean = false
    private var isAdmin: Boolean = false
    private var isGhost: Boolean = false
    var isEnableVideoTok: Boolean = false
    var isNotiOn: Boolean = false
    var crystalCount: Int = 0
    /**
     * Not used inside this class; it is forwarded to ManageMultiUserDialog.
     */
    var avStatus = AvStatus.AVSTATE_NONE.status

    private var paperUrl: String = ""
    private var myProfileUrl: String = ""
    /**
     * Holds this default only until initData runs with a bundle, which then overwrites it with the
     * argument value or an empty string.
     */
    private var roomType: String = RoomType.CHAT.roomType
    internal var mPhotoServerUrl = ""

    var btnManageVisible: Boolean = false
    var btnSirenVisible: Boolean = false
    var btnOutVisible: Boolean = false

    init {
        // Set in the initializer so the flag is in place before the base class builds the dialog
        // window.
        dimBehind = true
    }

    override fun initData(bundle: Bundle?) {

        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.dialog = this

        bundle?.let {

            // Without a profile, the method returns at this point and none of the other arguments
            // are read, so every role flag keeps its false default.
            val parcelable = BundleCompat.getParcelable(it, "profileInfo", MultiChatProfileMemberData::class.java) ?: return
            profileInfo = parcelable
            profileInfo?.let { profile ->
                isMine = profile.isMe == "y"
                isNotiOn = profile.starNotiEnable == "y"
                // The flag is true only when notifications are on and the profile belongs to
                // someone else.
                isEnableVideoTok = isNotiOn && !isMine
            }
            paperUrl = it.getString("paper", "")
            memNo = it.getInt("memNo", -1)
            memSex = it.getString("memSex", "")
            myProfileUrl = it.getString("myProfileUrl", "")

            // A missing boolean key reads as false.
            isAdmin = it.getBoolean("isAdmin")
            isManager = it.getBoolean("isManager")
            isGhost = it.getBoolean("isGhost")

            roomType = it.getString("roomType", "")
            avStatus = it.getInt("avStatus")
            mPhotoServerUrl = it.getString("photoServerUrl", "")

            // A manager sees only the manage button. A non-manager sees the report button, and
            // also the out button if they are an admin. For example, isAdmin true with isManager
            // false shows both the report and the out buttons.
            btnManageVisible = isManager
            btnSirenVisible = !isManager
            btnOutVisible = !isManager && isAdmin

            imageCountVisibility = imageCountVisibility()
        }
    }

    override fun initView() {
        // The host activity must implement BaseNavigator; otherwise this cast throws
        // ClassCastException.
        mNavigator = activity as BaseNavigator
        profileInfo?.let {
            setProfile(it)
        }
        // Asks the socket for the jewel count each time the view is built; the reply updates
        // crystalCount.
        getJewelCount()
    }

    private fun initializeTooltip() {
        val appContext = requireContext().applicationContext
        // The tooltip appears only while this preference is false, and the same branch sets it to
        // true, so it shows just the first time.
        val showTooltip = PreferenceManager.getInstance(appContext).getBoolean(KEY_MULTI_CHAT_TOK_NOTI_ON, false)
        if (!showTooltip) {
            mBinding.imgTooltipAlert.visibility = View.VISIBLE
            val appContext = requireContext().applicationContext
            PreferenceManager.getInstance(appContext).put(KEY_MULTI_CHAT_TOK_NOTI_ON, true)
            // After 5 seconds the tooltip fades out over 200 ms, and TooltipHideAction is passed
            // as the completion of the fade.
            CoroutineScope(Dispatchers.Main).launch {
                delay(5000)
                val img = mBinding.imgTooltipAlert
                AnimationUtil.fadeOut(img, 200, TooltipHideAction(this@ProfileInChatDialog))
            }
        }
    }

    private fun setNotification() {
        val switchVideoTok = mBinding.switchVideoTok.apply {
            // Only the owner can toggle the switch; other viewers see just the on/off image.
            visibility = if (isMine) View.VISIBLE else View.GONE
            // If the listener is already attached, setting isChecked here fires it, but the guard
            // in onSwitchListener stops a server call because the value already matches isNotiOn.
            isChecked = isNotiOn
        }
        setNotiImage(isNotiOn)
    }

    private fun setNotiImage(isNotiOn: Boolean) {
        val chatImage = if (isNotiOn) R.drawable.call_receive_on else R.drawable.call_receive_off
        ImageUtil.setImage(mBinding.imgVideoTokOnOff.context, mBinding.imgVideoTokOnOff, chatImage)
    }

    /**
     * Updates the local flag and the icon at once, without waiting for the server's answer; when
     * the answer arrives, its message is shown as a toast on the UI thread.
     */
    private fun updateNotiState(starNotiEnable: Boolean) {
        val codeStr = if (starNotiEnable) "y" else "n"
        isNotiOn = starNotiEnable
        profileInfo?.let { profile ->
            MultiChatApi.updateStarNoti(profile.memNo.toString(), codeStr) { message ->
                runOnUiThread {
                    // The context is null once the fragment is detached, and in that case the
                    // toast is skipped.
                    context?.let { ctx ->
                        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        setNotiImage(isNotiOn)
    }

    val onSwitchListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isNotiOn != isChecked) {
            updateNotiState(isChecked)
        }
    }

    private fun setProfile(memberData: MultiChatProfileMemberData) {
        // Any value other than "m" gets the female images and colours.
        val isMale = memberData.memSex == "m"
        val defaultImageResId =
            if (isMale) R.drawable.img_profile_line_m
            else R.drawable.img_profile_line_fm
        with(mBinding) {
            btnDefaultImage.setBackgroundResource(defaultImageResId)
            // A missing photo URL becomes an empty string. The image is drawn with rounded corners
            // of 45.
            ImageUtil.setImageRound(imageProfile.context, imageProfile, memberData.memPhotoUrl ?: "", 45)
            // Shows the size of the whole photo list, so a list of 3 photos reads "+3".
            textImageCount.text = "+${memberData.memAllPhotoUrl?.size}"
            textNickname.text = memberData.chatName
            setDistance(
                memberData.getDistance_2(),
                memberData.memLocName ?: "",
                memberData.memLocDetailName ?: ""
            )
            // Both age views, one for the owner's layout and one for other members, are filled the
            // same way.
            myTextAge.text = memberData.memAge.toString()
            textAge.text = memberData.memAge.toString()
            val sexTextColorResId =
                if (isMale) R.color.dialog_profile_male_sex_text_color
                else R.color.dialog_profile_female_sex_text_color
            myTextAge.setTextColor(ContextCompat.getColor(myTextAge.context, sexTextColorResId))
            textAge.setTextColor(ContextCompat.getColor(myTextAge.context, sexTextColorResId))
            val sexBackgroundResId =
                if (isMale) R.drawable.dialog_profile_in_tok_sex_background_male
                else R.drawable.dialog_profile_in_tok_sex_background_female
            myContainerSex.setBackgroundResource(sexBackgroundResId)
            containerSex.setBackgroundResource(sexBackgroundResId)
            val sexImgResId =
                if (isMale) R.drawable.ico_sex_m
                else R.drawable.ico_sex_fm
            myImageSex.setImageResource(sexImgResId)
            imageSex.setImageResource(sexImgResId)
            // The button labels depend on isMine: the owner's own card gets the inbox and
            // crystal-purchase wording, and other members' cards get send-message and gift
            // wording.
            val letterText = if (isMine) {
                "쪽지함"
            } else {
                "쪽지보내기"
            }
            btnMessage.text = letterText
            val giftText = if (isMine) {
                "보석 구매"
            } else {
                "선물하기"
            }
            btnGift.text = giftText

            // The tooltip and the notification switch exist only on the owner's own card.
            if (isMine) {
                initializeTooltip()
                setNotification()
            }

        }
    }

    /**
     * Counts the photos beyond the first. For example, 1 photo gives 0 and false, 3 photos give 2
     * and true, and a missing list gives false.
     */
    private fun imageCountVisibility(): Boolean {
        val list = profileInfo?.memAllPhotoUrl
        val count = list?.let {
            if (it.isNotEmpty()) {
                it.size - 1
            } else {
                0
            }
        } ?: run {
            0
        }
        return count > 0
    }

    private fun setDistance(distance: Float, location: String, location2: String) {
        // Own profile, a missing distance (-1), or a distance of 1000 or more (NaN also lands
        // here), shows location names. Otherwise the number is shown, e.g. 2.5 becomes "2.5 km".
        if (isMine || !(distance >= 0f && distance < 1000f)) {
            mBinding.containerLocation.visibility = View.VISIBLE
            mBinding.textLocation1.text = location
            mBinding.textLocation2.text = location2

        } else {
            mBinding.containerDistanceDetail.visibility = View.VISIBLE
            // Without this branch, a distance of zero would print as "0.0 km".
            mBinding.textDistance.text = if (distance == 0f) {
                "0 km"
            } else {
                "$distance km"
            }
        }
    }

    /**
     * Routes clicks by view id. Some actions run directly, and the rest are wrapped through
     * setDisableMode.
     */
    val onSafeClickListener = object : SafeClick.OnSafeClickListener {
        override fun onClick(view: View) {
            when (view.id) {
                R.id.btn_gift -> {

                    if (isMine) {
                        goToCrystalBuyPage.invoke()
                        dismiss()
                    } else {
                        // Gifting another member goes through the disable-mode check, while the
                        // owner's purchase button opens the crystal page and closes this dialog.
                        setDisableMode(ShowGiftDialogAction(this@ProfileInChatDialog))
                    }
                }
                R.id.btn_video_tok -> {

                    setDisableMode(RequestVideoTokAction(this@ProfileInChatDialog, view))

                }
                R.id.btn_message -> {
                    // If the host did not provide goToPaperListPage, even the owner's button falls
                    // through to the message-page action.
                    if (isMine && this@ProfileInChatDialog::goToPaperListPage.isInitialized) {
                        goToPaperListPage.invoke()
                    } else {
                        setDisableMode(GoToMessagePageAction(this@ProfileInChatDialog))
                    }
                }
                R.id.btn_siren -> {
                    setDisableMode(ShowSirenDialogAction(this@ProfileInChatDialog))
                }
                // Tapping the name does something only on the owner's own card.
                R.id.name_container -> {
                    if (isMine) {
                        goToMyProfile()
                    }
                }
                R.id.btn_out -> {
                    // Admins choose from the server's ban codes; other members get a confirmation
                    // that blocks the member without a code.
                    if (isAdmin) {
                        showOutDialog()
                    } else {
                        showOutSimpleDialog(view.context)
                    }
                }
                R.id.btn_manage -> {
                    showManageDialog(roomType)
                }
                R.id.btn_default_image -> showImageDialog()
            }
        }
    }

    /**
     * Passes the action to the navigator wrapped in ActivateAction, together with requireContext()
     * and isGhost; requireContext() throws if the fragment is detached.
     */
    private fun setDisableMode(onActive: () -> Unit) {
        mNavigator.setDisableMode(
            requireContext(),
            isGhost,
            ActivateAction(onActive)
        )
    }

    /**
     * Logs the start with type "b" and both numbers as strings, switches the navigator to floating
     * mode, opens the member's message page, and then runs CloseWithProfileResultAction on this
     * dialog.
     */
    internal fun goToMessagePage() {
        MultiChatApi.insertStartLog(
            profileInfo?.memNo.toString(),
            profileInfo?.roomNo.toString(),
            "b",
            ""
        )
        // The member number is appended directly to paperUrl, so member 123 adds "123" to its end.
        val str = paperUrl + "${profileInfo?.memNo}"
        mNavigator.goToFloating()
        checkTopActivityIsSubAndClose(str)
        CloseWithProfileResultAction(this).invoke()
    }

    private fun goToMyProfile() {
        mNavigator.goToFloating()
        checkTopActivityIsSubAndClose(myProfileUrl)
    }

    /**
     * When SubActivity is on top, the target URL is stored in the global
     * AppConfig.URL_CLOSE_ACTIVITY as BridgeData and that activity is finished, leaving the URL
     * for whatever reads the global next. Otherwise the paper page opens directly. A null URL
     * stores null in the first case and does nothing in the second.
     */
    private fun checkTopActivityIsSubAndClose(url: String?) {
        if (ActivityUtil.isRunningTopActivity(requireContext(), SubActivity::class.java.name)) {
            AppConfig.URL_CLOSE_ACTIVITY = url?.let {
                BridgeData(
                    it,
                    "",
                    "",
                    false
                )
            }
            mNavigator.finishActivity(false)
        } else {
            url?.let {
                mNavigator.goToPaperPage(it)
            }
        }
    }

    /**
     * Picks the request by sex. When the profile is male and memSex is "f", the female variant is
     * sent with an empty callback. Every other pairing uses the male variant, which has separate
     * success and failure handlers.
     */
    internal fun requestVideoTok(context: Context) {
        if (profileInfo?.memSex == "m" && memSex == "f") {
            MultiChatApi.requestPmChatByFemale(
                context,
                memNo.toString(),
                profileInfo?.memNo.toString(),
                "star",
                profileInfo?.roomNo.toString(),
                {}
            )
        } else {
            MultiChatApi.requestPmChatByMale(
                context,
                memNo.toString(),
                profileInfo?.memNo.toString(),
                "star",
                profileInfo?.roomNo.toString(),
                {
                    // Success is ignored while a conversation is already running. Otherwise the
                    // dialog records a "profileClose" result, hands the returned data to
                    // ConversationHelper, switches to floating mode and closes.
                    if (!ConversationHelper.getInstance().checkIsInConversation()) {
                        val resultIntent = Bundle().apply {
                            putString("profileKey", "profileClose")
                        }
                        setDismissResult(resultIntent)
                        ConversationHelper.getInstance().requestVideoTokInChat(context, it)
                        mNavigator.goToFloating()
                        dismiss()
                    }
                },
                {
                    // On failure the server message appears in dialog 2001, with cancel and
                    // buy-crystal buttons handled by VideoTokDialogNavigator.
                    mMultiPurposeDialog = mNavigator.showSimpleDialog(
                        2001,
                        it ?: "",
                        true,
                        R.string.dialog_quick_audio_request_video_on_cancel,
                        R.string.multi_chat_buy_crystal,
                        VideoTokDialogNavigator(this)
                    )
                }
            )
        }
    }

    private fun showImageDialog() {

        // Avatar profiles never open the photo viewer.
        if (profileInfo?.isAvata == "y") return

        profileInfo?.memAllPhotoUrl?.let { list ->
            if (list.isNotEmpty()) {
                // The viewer starts on the first photo and receives the whole list so it can page
                // through it.
                val imgUrl = list[0]
                val images = list.toTypedArray()

                val bundle = Bundle().apply {
                    putString("select_image_url", imgUrl)
                    putStringArray("source", images)
                }
                mImageDialog = mNavigator.showDialogFragment(
                    ImageDetailDialog.TAG,
                    ImageDetailDialog::class.java,
                    bundle
                )
                mImageDialog?.dismissCallback = {
                    mImageDialog = null
                }
            }
        }
    }

    private fun showOutSimpleDialog(context: Context) {
        // Requires profileInfo to be non-null, since the `!!` throws otherwise. The member's chat
        // name is formatted into the confirmation text.
        val msg = String.format(context.getString(R.string.multi_chat_manage_dialog_out_msg), profileInfo!!.chatName)
        mMultiPurposeDialog = mNavigator.showSimpleDialog(
            2001,
            msg,
            true,
            R.string.multi_chat_manage_dialog_out_right_btn_text,
            object : SimpleDialogNavigator {
                override fun onClickRightButton(id: Int) {
                    profileInfo?.let {
                        // Sends the block with a null code, so the request carries only toNo;
                        // OutSimpleDialogRefreshAction runs on success.
                        requestUserBlock(it.memNo, null, OutSimpleDialogRefreshAction(this@ProfileInChatDialog))
                    }
                }

                // The left button only closes the dialog; no request is sent.
                override fun onClickLeftButton(id: Int) {

                }

            }
        )
    }

    /**
     * Fetches the ban codes and opens the manage dialog in ban mode, passing the returned JSON so
     * that it becomes banInfo.
     */
    private fun showOutDialog() {
        MultiChatApi.requestManageList("getStarBanCode") { _list, json ->
            showManageDialog(_list, false, json)
        }
    }

    /**
     * Fetches the report codes and opens the manage dialog in report mode. The JSON from this
     * lookup is not passed on.
     */
    internal fun showSirenDialog() {
        MultiChatApi.requestManageList("getStarReportCode") { _list, json ->
            showManageDialog(_list, true)
        }
    }

    /**
     * Opens the owner-side manage dialog for this member. It requires profileInfo to be non-null,
     * and it wires that dialog's callbacks back to this one.
     */
    private fun showManageDialog(_roomType: String) {
        val bundle = Bundle().apply {
            putString("roomType", _roomType)
            putInt("memNo", profileInfo?.memNo!!)
            putInt("avStatus", avStatus)
        }
        mManageMultiUserDialog = mNavigator.showDialogFragment(
            ManageMultiUserDialog.getTAG(),
            ManageMultiUserDialog::class.java,
            bundle
        )
        (mManageMultiUserDialog as? ManageMultiUserDialog)?.apply {
            showSirensDialog = ShowSirenDialogAction(this@ProfileInChatDialog)
            // From the manage dialog, an admin gets the ban list and a manager gets the simple
            // confirmation; a member with neither role gets nothing.
            showOutsDialog = {
                if (this@ProfileInChatDialog.isAdmin) {
                    showOutDialog()
                } else if (this@ProfileInChatDialog.isManager) {
                    showOutSimpleDialog(this.requireContext())
                }
            }
            // Hiding video or muting audio sends the owner mute, then closes both the manage dialog
            // and this profile dialog.
            setVideoHiddenState = {
                VideoMuteToggleAction(this, this@ProfileInChatDialog).invoke(it)
                dismiss()
                this@ProfileInChatDialog.dismiss()
            }
            setAudioMuteState = {
                AudioMuteToggleAction(this, this@ProfileInChatDialog).invoke(it)
                dismiss()
                this@ProfileInChatDialog.dismiss()
            }
            // Invokes the host's lateinit callback, which must be set before the button is
            // pressed.
            goToPurchasesPackage = {
                goToPackagePurchasePage.invoke()
            }
            // Clears the reference so onDismiss does not try to close a dialog that is already
            // gone.
            dismissCallback = {
                mManageMultiUserDialog = null
            }
        }
    }

    // Video rooms attach a snapshot of the screen to the report
    private fun showManageDialog(_list: ArrayList<ReportData>, isSirenMode: Boolean, json: JSONObject? = null) {
        if (roomType == RoomType.VIDEO.roomType) {
            // Opening the dialog waits for the snapshot callback; the other rooms pass an empty
            // path at once.
            takeSnapshot.invoke {
                showManageDialog(_list, isSirenMode, json, it)
            }
        } else {
            showManageDialog(_list, isSirenMode, json, "")
        }
    }

    /**
     * banInfo is added only when JSON is given, which happens only in the ban flow started from
     * showOutDialog.
     */
    private fun showManageDialog(_list: ArrayList<ReportData>, isSirenMode: Boolean, json: JSONObject?, snapshotFilePath: String) {
        val bundle = Bundle().apply {
            putParcelableArrayList("reportData", _list)
            putBoolean("isSirenMode", isSirenMode)
            putParcelable("profileData", profileInfo)
            putBoolean("isAdmin", isAdmin)
            json?.let {
                putString("banInfo", it.toString())
            }
            putString("roomType", roomType)
            putString("snapshotFilePath", snapshotFilePath)
        }

        mManageMultiChatUserDialog = mNavigator.showDialogFragment(
            ManageMultiChatUserDialog.TAG,
            ManageMultiChatUserDialog::class.java,
            bundle
        )
        (mManageMultiChatUserDialog as? ManageMultiChatUserDialog)?.apply {
            // A successful block closes both the manage dialog and this profile dialog, and asks
            // for the user list to be refreshed.
            sendUserBlock = { _no, _code ->
                requestUserBlock(_no, _code) {
                    // The refresh runs before the profile dialog closes.
                    RefreshUserListAction(this@ProfileInChatDialog, this).invoke()
                    this@ProfileInChatDialog.dismiss()
                }
            }
            // The report goes to the server with the recent chat and the snapshot; once it is
            // accepted the member is reported on the socket too. Only the manage dialog closes
            // (it closes itself), leaving this profile open.
            sendUserReported = ReportRequestHandler(this, this@ProfileInChatDialog)
            // Clears the reference so onDismiss does not close the dialog again.
            dismissCallback = {
                mManageMultiChatUserDialog = null
            }
        }
    }

    /**
     * Socket notice that carries only the reported member's number as toNo.
     */
    internal fun sendUserReported(memNo: Int) {
        val data = JSONObject().put("toNo", memNo)
        SessionHelper.sendIfConnected2(
            BaseMultiChatControlSession.MultiChatSendMessage.SEND_USER_REPORTED,
            data
        )
    }

    /**
     * Walks the list from its end backwards and keeps at most 50 text or photo entries; other chat
     * types are skipped and do not count toward the limit. For example, 80 text messages yield the
     * last 50, newest first. The return inside forEach exits the whole function, and an empty
     * result becomes an empty string.
     */
    internal fun sendReportChatList(chatList: ArrayList<MultiChatData>): String {
        val jsonArray = JSONArray()
        chatList.reversed().forEach {
            if (jsonArray.length() < 50) {
                val data = JSONObject().apply {
                    put("chat_name", it.memberName)
                    put("mem_no", it.memNumber)
                    put("mem_id", it.memId)
                    put("at", it.time)
                }
                when (it.chatType) {
                    MultiChat.CHAT_MESSAGE.type -> {
                        data.put("msg", it.message)
                        jsonArray.put(data)
                    }
                    MultiChat.PHOTO_MESSAGE.type -> {
                        data.put("fileName", it.photo)
                        jsonArray.put(data)
                    }
                }

            } else {
                return jsonArray.toString()
            }
        }
        return if (jsonArray.length() > 0) {
            jsonArray.toString()
        } else {
            ""
        }
    }

    /**
     * The code key is present only when a code is given; UserBlockResponseHandler receives toNo
     * and runs onSuccess.
     */
    private fun requestUserBlock(toNo: Int, code: Int?, onSuccess: () -> Unit) {
        val json = JSONObject().put("toNo", toNo).apply {
            code?.let {
                put("code", it)
            }
        }
        SessionHelper.sendIfConnected2(
            BaseMultiChatControlSession.MultiChatSendMessage.REQUEST_USER_BLOCK,
            json,
            UserBlockResponseHandler(toNo, onSuccess)
        )
    }

    /**
     * The jewel query and the gift dialog run independently, so the count bundled into the dialog
     * is whatever the view model holds at that moment, and the reply may arrive later.
     */
    internal fun showGiftDialog() {
        SessionHelper.sendIfConnected2(
            BaseMultiChatControlSession.MultiChatSendMessage.REQUEST_JEWEL_INFO,
            JSONObject()
        ) {
            val jsonData = it[0] as JSONObject
            // toInt throws NumberFormatException if the value is not integer text.
            val jewelCount = CommonUtil.getJsonDataString("remainJewelCnt", jsonData).toInt()
            mViewModel.crystalCount = jewelCount
        }

        // Cached gift items are reused; otherwise they are fetched, and the dialog opens only if a
        // non-null list comes back. Failures are ignored.
        if ((mViewModel.giftItemInfo?.size ?: 0) > 0) {
            showGiftDialogWithItemInfo()
        } else {
            MultiChatApi.requestItemInfo(null,
                {
                    it?.let { list ->
                        mViewModel.setGiftItemInfo(list)
                        showGiftDialogWithItemInfo()
                    }

                },
                {}
            )
        }
    }

    private fun showGiftDialogWithItemInfo() {
        val bundle = Bundle().apply {
            putInt(
                "userCrystalCount",
                mViewModel.crystalCount ?: 0
            )
            putParcelableArrayList("itemList", mViewModel.giftItemList)
        }
        mDialog = mNavigator.showDialogFragment(
            GiftItemDialog.TAG,
            GiftItemDialog::class.java,
            bundle
        )
        (mDialog as? GiftItemDialog)?.goToPurchaseCrystal = {
            val resultIntent = Bundle().apply {
                putString("profileKey", "profileClose")
            }
            setDismissResult(resultIntent)
            goToCrystalBuyPage.invoke()
            dismiss()
        }
        (mDialog as? GiftItemDialog)?.sendGift = { _item, _code, _combo, _price ->
            val message = BaseMultiChatControlSession.MultiChatSendMessage.REQUEST_SEND_GIFT
            val data = JSONObject().put("toNo", JSONArray(arrayOf(profileInfo?.memNo))).put("itemCode", _code).put("combo", _combo)
            SessionHelper.sendIfConnected2(message, data) {
                getJewelCount()
            }
        }
        (mDialog as? GiftItemDialog)?.dismissCallback = {
            mDialog = null
        }
    }

    /**
     * Stores the count in this dialog's crystalCount, not in the view model that showGiftDialog
     * updates.
     */
    private fun getJewelCount() {
        SessionHelper.sendIfConnected2(
            BaseMultiChatControlSession.MultiChatSendMessage.REQUEST_JEWEL_INFO,
            JSONObject()
        ) {
            val jsonData = it[0] as JSONObject
            crystalCount = CommonUtil.getJsonDataString("remainJewelCnt", jsonData).toInt()
        }
    }

    /**
     * Closing the profile also closes every child dialog still open, so none outlives it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (mDialog as? GiftItemDialog)?.dismiss()
        mImageDialog?.dismiss()
        (mManageMultiChatUserDialog as? ManageMultiChatUserDialog)?.dismiss()
        (mManageMultiUserDialog as? ManageMultiUserDialog)?.dismiss()
        mMultiPurposeDialog?.dismiss()
    }

    /**
     * Shows the given string resource through ReduceToast; requireContext() throws if the fragment
     * is detached.
     */
    internal fun showMediaControlToast(toastMsg: Int) {
        ReduceToast.showToast(requireContext(), toastMsg)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.dialog_profile_in_chat
    }

    companion object {
        /**
         * Used as the fragment tag when this dialog is shown.
         */
        val TAG: String? = ProfileInChatDialog::class.java.getSimpleName()
        /**
         * The value matches the "profileClose" literal placed in the dismiss results above.
         */
        const val MULTI_CHAT_PROFILE_CLOSE = "profileClose"
        const val MULTI_CHAT_REFRESH_USER_LIST = "refreshUserList"
        /**
         * Preference key whose true value means the tooltip has already been shown.
         */
        const val KEY_MULTI_CHAT_TOK_NOTI_ON = "multiChatTokNotificationOn"
    }
}
