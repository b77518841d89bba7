/*
 * Shows a dialog for reporting the partner in a video call and sends the report through a
 * callback. initData reads the arguments bundle, stores the partner and report data, and adds one
 * radio button per report item. The radio listener keeps the selected code in selectedReportCode.
 * When the urgent button is clicked, sendUrgentUser checks the reason text, passes the code,
 * reason and partner number to sendUserUrgent, and closes the dialog. The caller must assign
 * sendUserUrgent before that click.
 */
package com.quariria.ui.call.video.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import com.quariria.R
import com.quariria.data.model.ReportData
import com.quariria.data.model.VideoTokUrgentData
import com.quariria.databinding.DialogUrgentVideoTokUserBinding
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.util.CommonUtil
import com.quariria.util.ReduceToast
import com.quariria.util.SafeClick
import java.util.regex.Pattern

class UrgentVideoTokUserDialog : BaseDialogFragment<DialogUrgentVideoTokUserBinding>() {

    private var mUrgentData: VideoTokUrgentData? = null
    private var mUseContents = false
    /**
     * The caller must set this before the urgent button is pressed. Reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var sendUserUrgent: (urgentCode: String, urgentReason: String, targetUserMemNo: String) -> Unit
    /**
     * Holds the checked radio button id, which equals a report code because each button's id is
     * set to item.code. Its starting value of 1 pre-checks the item whose code is 1.
     */
    private var selectedReportCode = 1 // 체크된 신고항목표시
    private var mPartnerName: String = ""
    private var mPartnerMemberNumber: String = ""
    private var mLocalMemberNumber = -1
    private var mImageFilePath: String = ""

    val radioCheckedListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        selectedReportCode = checkedId
    }

    // 특수문자 필터
    private val specialCharacterFilter = InputFilter { source, _, _, _, _, _ ->
        val ps = Pattern.compile("^[a-zA-Z0-9ㄱ-ㅎ가-흐ㄱ-ㅣ가-힣\\-_=+×÷♡♤♧○●·□■◇€￡￥※《》¿¡¤☆`~!@#$%^&*()￦\\[{\\]}\\\\|;:,<.>?º\\s]+$")
        // Returning "" drops the whole inserted chunk, and returning null keeps it. For example,
        // typing or pasting "a/b" fails the pattern because '/' is not in the allowed set, so the
        // special-character toast appears and none of the text is inserted.
        if (source.isNotEmpty() && !ps.matcher(source).matches()) {
            if (isContainSpecialChar(source)) {
                ReduceToast.showToast(requireContext(), R.string.dialog_urgent_impossible_contain_special_char)
            } else {
                ReduceToast.showToast(requireContext(), R.string.dialog_urgent_impossible_contain_emoticon)
            }
            ""
        } else
            null // 필터 통과 성공
    }

    /**
     * Picks the action by the clicked view's id. Clicks on any other id are ignored.
     */
    val onSingleClickListener = object : SafeClick.OnSafeClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.btn_cancel -> dismiss()
                R.id.btn_urgent -> sendUrgentUser()
            }
        }
    }

    /**
     * These base-class flags are set at construction, so they are in place before the dialog is
     * created.
     */
    init {
        dimBehind = true
        bottomSlideAnimation = false
    }

    /**
     * Keys the caller uses to fill the arguments bundle that initData reads.
     */
    companion object {
        val TAG = "UrgentVideoTokUserDialog"
        const val KEY_URGENT_DATA = "urgentData"
        const val KEY_PARTNER_NICKNAME = "partnerName"
        const val KEY_PARTNER_MEMBER_NUMBER = "partnerMemNo"
        const val KEY_LOCAL_MEMBER_NUMBER = "localMemNo"
        const val KEY_IMAGE_FILE_PATH = "imageFilePath"
    }

    override fun getLayoutResourceId(): Int = R.layout.dialog_urgent_video_tok_user

    override fun initData(args: Bundle?) {
        mBinding.lifecycleOwner = this@UrgentVideoTokUserDialog.viewLifecycleOwner
        mBinding.dialog = this@UrgentVideoTokUserDialog

        args?.apply {
            // Without urgent data, `return` exits initData itself. The partner fields then keep
            // their defaults and no radio buttons are built.
            this@UrgentVideoTokUserDialog.mUrgentData = getUrgentData(this) ?: return
            mPartnerName = getPartnerName(this)
            mPartnerMemberNumber = getPartnerMemberNumber(this)
            mLocalMemberNumber = getLocalMemberSeq(this)
            mImageFilePath = getImagePath(this)

            // Must be set before setRadioButtons, which reads mUseContents and mPartnerName when
            // it builds the header and reason section.
            mUseContents = mUrgentData?.useContents ?: false

            mUrgentData?.urgentList?.let {
                setRadioButtons(it)
            }
        }
    }

    override fun initView() {
        setEditTextFilters()
        addKeyboardCallback()
    }

    /**
     * 긴급상황 보고 항목 설정
     */
    private fun setRadioButtons(urgentList: ArrayList<ReportData>) {
        mBinding.textUrgentTargetUser.text = String.format(resources.getString(R.string.multi_chat_manage_dialog_chat_name), mPartnerName)
        // The reason input is shown only when the report data asks for contents.
        mBinding.containerInputUrgentReason.visibility = if (mUseContents) View.VISIBLE else View.GONE
        for (item in urgentList) {
            mBinding.radioGroup.addView(RadioButton(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        CommonUtil.doDpToPx(context, 40f)
                    )
                setPadding(0, 0, CommonUtil.doDpToPx(context, 9f), 0)
                // Removes the platform radio circle and uses a start compound drawable as the
                // check indicator.
                setButtonDrawable(null)
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.manage_multi_chat_user_radio_btn_style, 0, 0, 0)
                compoundDrawablePadding = CommonUtil.doDpToPx(context, 8f)
                text = item.fname
                textSize = 14f
                setTextColor(ContextCompat.getColor(context, R.color.black))
                background = null
                // Using the code as the view id lets radioCheckedListener store report codes
                // directly. If two items share a code, their buttons get the same id.
                id = item.code
                // If no item has code 1, no button starts checked, but selectedReportCode still
                // stays 1 until the user picks one.
                if (item.code == selectedReportCode) {
                    isChecked = true
                }
            })
        }
    }

    /**
     * 긴급상황 보고하기
     */
    private fun sendUrgentUser() {
        val urgentReason = mBinding.editTextInputUrgentReason.text?.trim()
        // When a reason is required, empty or whitespace-only text shows a toast and keeps the
        // dialog open.
        if (mUseContents && urgentReason.isNullOrEmpty()) {
            ReduceToast.showToast(requireContext(), R.string.dialog_urgent_text_blank_toast)
            return
        }
        // The report code is sent as its decimal string, for example 3 becomes "3".
        sendUserUrgent(selectedReportCode.toString(), urgentReason.toString(), mPartnerMemberNumber)
        dismiss()
    }

    /**
     * 입력텍스트 길이 제한과 특수문자 필터 설정
     */
    private fun setEditTextFilters() {
        val inputFilterMaxLen = InputFilter.LengthFilter(300)
        // Filters run in array order, so input is cut to 300 characters before the character
        // check.
        mBinding.editTextInputUrgentReason.filters = arrayOf(inputFilterMaxLen, specialCharacterFilter)
    }

    /**
     * 입력텍스트에 '/', ''', '"' 문자가 포함되어 있는지 체크
     */
    private fun isContainSpecialChar(source: CharSequence): Boolean {
        // Only chooses which toast text to show. The input is rejected either way.
        return source.contains("/") || source.contains("'") || source.contains("\"")
    }

    private fun addKeyboardCallback() {
        isCallbackKeyboardState = true
        // Clears the hint while the keyboard is open and restores it when the keyboard closes.
        callbackKeyBoardOpened = {
            mBinding.editTextInputUrgentReason.hint = if (it) {
                ""
            } else {
                resources.getString(R.string.dialog_urgent_reason_hint_text)
            }
        }
    }

    /**
     * 긴급상황 보고를 위해 해당 파트너의 멤버넘버를 반환
     */
    private fun getPartnerMemberNumber(args: Bundle): String {
        // A missing key gives "", which is then sent as the target member number.
        return args.getString(KEY_PARTNER_MEMBER_NUMBER) ?: ""
    }

    /**
     * 긴급상황 보고 다이얼로그의 선택할 수 있는 항목들을 가져온다.
     */
    private fun getUrgentData(args: Bundle): VideoTokUrgentData? {
        // Returns null when the key is absent or holds a different type.
        return BundleCompat.getParcelable(args, KEY_URGENT_DATA, VideoTokUrgentData::class.java)
    }

    private fun getPartnerName(args: Bundle): String {
        return args.getString(KEY_PARTNER_NICKNAME) ?: ""
    }

    private fun getLocalMemberSeq(args: Bundle): Int {
        // Bundle.getInt returns 0 when the key is absent.
        return args.getInt(KEY_LOCAL_MEMBER_NUMBER)
    }

    private fun getImagePath(args: Bundle): String {
        return args.getString(KEY_IMAGE_FILE_PATH) ?: ""
    }
}
