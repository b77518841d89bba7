/*
 * A dialog for reporting or blocking one member of a multi-chat room. initData reads the member
 * profile, report reasons, siren flag, room type, snapshot path and optional ban info from the
 * arguments, and adds one radio button per reason. The radio listener keeps the chosen code in
 * selectedReportCode. On confirm, siren mode hands the member and that code to sendUserReported;
 * otherwise it calls sendUserBlock and, if ban info was given, opens a web view. The host must
 * assign both callbacks before confirm is pressed, and its activity must implement BaseNavigator.
 */
package com.quariria.ui.chat.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quariria.R
import com.quariria.data.model.MultiChatData
import com.quariria.data.model.MultiChatProfileMemberData
import com.quariria.data.model.ReportData
import com.quariria.data.model.RoomType
import com.quariria.databinding.DialogManageMultiChatUserBinding
import com.quariria.ui.base.BaseNavigator
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.ui.dialog.MultiPurposeDialog
import com.quariria.util.AppConfig
import com.quariria.util.CommonUtil
import com.quariria.util.asLiveData
import com.quariria.util.SafeClick

import org.json.JSONObject

class ManageMultiChatUserDialog : BaseDialogFragment<DialogManageMultiChatUserBinding>() {
    companion object {
        val TAG: String = "ManageMultiChatUserDialog"
    }

    private var banInfo: JSONObject? = null
    private var reportList: ArrayList<ReportData>? = null
    private var memInfo: MultiChatProfileMemberData? = null
    private var mMultiPurposeDialog: MultiPurposeDialog? = null
    /**
     * Starts at 0, so setRadioButton pre-checks a button only when a report's code is 0. Until the
     * user picks a reason, 0 is the code passed on.
     */
    private var selectedReportCode = 0
    private var isAdmin = false
    private var mNavigator: BaseNavigator? = null
    private val _chatName = MutableLiveData("")
    var chatName: LiveData<String> = _chatName.asLiveData()

    private val _isSirenMode = MutableLiveData(false)
    val isSirenMode: LiveData<Boolean> = _isSirenMode.asLiveData()
    private var roomType: String = RoomType.VIDEO.roomType
    private var snapshotFilePath: String = ""

    /**
     * The checked view id is the report code, because setRadioButton sets each button's id to
     * report.code. RadioGroup passes -1 when the selection is cleared.
     */
    val radioCheckedListener =
        RadioGroup.OnCheckedChangeListener { group, checkedId -> selectedReportCode = checkedId }

    val onSingleClickListener: SafeClick.OnSafeClickListener =
        object : SafeClick.OnSafeClickListener {
            override fun onClick(v: View) {
                when (v.id) {
                    // In siren mode the user is reported, otherwise blocked
                    R.id.btn_confirm -> if (isSirenMode.value == true) {
                        memInfo?.let {
                            // A null chatList is replaced by an empty list, so the callback never
                            // receives null.
                            sendUserReported.invoke(
                                it.memNo,
                                it.roomNo,
                                selectedReportCode,
                                it.chatList ?: arrayListOf(),
                                roomType,
                                snapshotFilePath
                            )
                        }
                        // The block branch dismisses inside requestBlockUser, which runs before
                        // the web view is launched.
                        dismiss()
                    } else {
                        memInfo?.let {
                            requestBlockUser(it.memNo)
                            showBlockWebView(it.memId, it.memNo)
                        }
                    }
                }
            }
        }

    init {
        dimBehind = true
        bottomSlideAnimation = false
    }

    override fun getLayoutResourceId(): Int = R.layout.dialog_manage_multi_chat_user

    override fun initData(args: Bundle?) {
        args?.let {
            reportList = BundleCompat.getParcelableArrayList(args, "reportData", ReportData::class.java)
            reportList?.let { setRadioButton(it) }

            memInfo = BundleCompat.getParcelable(args, "profileData", MultiChatProfileMemberData::class.java)
            _chatName.value = memInfo?.chatName
            _isSirenMode.value = args.getBoolean("isSirenMode")
            isAdmin = args.getBoolean("isAdmin")
            snapshotFilePath = args.getString("snapshotFilePath", "")
            // If the key is missing, roomType becomes an empty string and the RoomType.VIDEO
            // starting value is lost.
            roomType = args.getString("roomType", "")

            // The ban info is parsed only when present. A string that is not valid JSON makes the
            // JSONObject constructor throw JSONException.
            if (args.getString("banInfo") != null)
                banInfo = JSONObject(args.getString("banInfo"))
        }
    }

    /**
     * Both callbacks are lateinit, so invoking one before the host assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sendUserBlock: (Int, Int) -> Unit
    lateinit var sendUserReported: (Int, Int, Int, ArrayList<MultiChatData>, String, String) -> Unit

    override fun initView() {
        mBinding.dialog = this
        mNavigator = activity as BaseNavigator
    }

    /**
     * Buttons are added to the binding's radio group in list order.
     */
    private fun setRadioButton(_list: ArrayList<ReportData>) {
        _list.forEach { report ->
            RadioButton(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, setDpToPx(40f)
                )
                setPadding(setDpToPx(17f), 0, setDpToPx(17f), 0)
                // The default radio circle is removed, and the end drawable set below shows the
                // checked state instead.
                setButtonDrawable(null)
                this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.manage_multi_chat_user_radio_btn_style, 0
                )
                compoundDrawablePadding = setDpToPx(20f)
                text = report.fname
                textSize = 14f
                setTextColor(ContextCompat.getColor(context, R.color.color_gray_dark_6))
                setBackgroundResource(R.drawable.bottom_gray_light_border)
                // The id doubles as the report code that radioCheckedListener stores.
                id = report.code
                if (id == selectedReportCode) isChecked = true
                mBinding.radioGroup.addView(this)
            }
        }
    }

    private fun showBlockWebView(memId: String, memNo: Int) {
        banInfo?.let {
            // JSONObject.get throws JSONException if the ban info has no "url" key.
            val adminUrl: String = setBlockUrl(it.get("url").toString(), memId, memNo)
            (activity as BaseNavigator).callWebViewActivityInChat(
                adminUrl, AppConfig.ACTIVITY_NAME_SUB, true, true, it
            )
        }
    }

    // Appends memId to the second "&" segment and memNo to the third
    private fun setBlockUrl(url: String, memId: String, memNo: Int): String {
        val lastUrl: String
        // For example, "a?x=1&id=&no=" with memId "abc" and memNo 7 gives "a?x=1&id=abc&no=7".
        // Segments after the third are dropped, and fewer than three segments throws
        // IndexOutOfBoundsException.
        val preUrl = url.split("&")
        lastUrl = preUrl[0] + "&" + preUrl[1] + memId + "&" + preUrl[2] + memNo
        return lastUrl
    }

    private fun requestBlockUser(memNo: Int) {
        // The currently selected report code is sent together with the member number.
        this.sendUserBlock.invoke(memNo, selectedReportCode)
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any secondary dialog still held is closed along with this one.
        mMultiPurposeDialog?.dismiss()
    }

    private fun setDpToPx(dp: Float): Int {
        // requireContext throws IllegalStateException if the fragment is not attached.
        return CommonUtil.doDpToPx(requireContext(), dp)
    }
}
