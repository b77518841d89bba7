/*
 * Shows a message dialog in one of two button layouts: a single center button that reports to an
 * OnSingleClickListener, or a left/right pair that reports to a SimpleDialogNavigator. Each public
 * constructor stores the message, optional spannable or gray text and button string resources. It
 * then sets the LiveData visibility flags that select the layout. onCreate inflates the
 * data-binding layout and hands it this dialog as its variable. onClickListener routes a click by
 * view id to the stored callback with the dialog id, then dismisses; only the first click is
 * dispatched because isClickBtn is never cleared.
 */
package com.quariria.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quariria.R
import com.quariria.databinding.DialogMultiPurposeBinding
import com.quariria.util.asLiveData

class MultiPurposeDialog: Dialog {

    companion object {
        /**
         * Callers pass one of these ids, or any other Int, as dialogId; the dialog never branches
         * on it and only hands it back in callbacks.
         */
        const val MUlTI_CHAT_DIALOG_ID = 2001

        const val PAGE_CLOSE_DIALOG_ID = 2002

        const val VIDEO_TOK_DIALOG_ID = 2003
    }

    /**
     * The default is replaced by every public constructor, directly or through delegation.
     */
    private var mDialogId: Int = PAGE_CLOSE_DIALOG_ID

    private var mNavigator: SimpleDialogNavigator? = null

    private var mListener: OnSingleClickListener? = null

    private var mBinding: DialogMultiPurposeBinding? = null

    var message: String? = null
    var grayMessage: String? = null
    /**
     * Set on the first handled click and never reset, so any later click, including one during the
     * dismiss, is ignored.
     */
    private var isClickBtn = false

    /**
     * Holds the styled message for the spannable constructors, which pass an empty string as
     * message.
     */
    var spannableStringBuilder: SpannableStringBuilder? = null

    /**
     * Set only by the gray-message constructor that also turns the box text flag on.
     */
    var spannableStringBuilder2: SpannableStringBuilder? = null

    /**
     * Every flag starts false; a constructor sets the single or pair flag to true only when its
     * listener or navigator is non-null, so a null callback leaves that flag false.
     */
    private val _isSingleVisible = MutableLiveData(false)
    val isSingleVisible: LiveData<Boolean> = _isSingleVisible.asLiveData()

    private val _isPairVisible = MutableLiveData(false)
    val isPairVisible: LiveData<Boolean> = _isPairVisible.asLiveData()

    /**
     * The box text and gray message flags are changed only by the two gray-message constructors,
     * and the box flag is true only in the one that takes an ssb.
     */
    private val _isBoxTextVisible = MutableLiveData(false)
    val isBoxTextVisible: LiveData<Boolean> = _isBoxTextVisible.asLiveData()

    private val _isGrayMessageVisible = MutableLiveData(false)
    val isGrayMessageVisible: LiveData<Boolean> = _isGrayMessageVisible.asLiveData()

    // 왼쪽버튼 텍스트
    var leftBtnRes = R.string.common_cancel
    // 오른쪽 버튼 텍스트
    var rightBtnRes = R.string.common_confirm
    var centerBtnRes = R.string.common_confirm

    /**
     * The gray-message constructors never assign it, so it stays false there.
     */
    var msgBoldText: Boolean? = false

    private var _leftBtnTextColorRes: Int? = null
    /**
     * With nothing set, the getter resolves a default through ContextCompat.getColor on every
     * read, so it yields a color value rather than a resource id; the setter stores whatever Int
     * it is given.
     */
    var leftBtnTextColorRes: Int?
        get() = _leftBtnTextColorRes ?: ContextCompat.getColor(context, R.color.color_gray_light_13)
        set(value) { _leftBtnTextColorRes = value }

    private var _rightBtnTextColorRes: Int? = null
    /**
     * Same fallback pattern as the left color, with black as the default.
     */
    var rightBtnTextColorRes: Int?
        get() = _rightBtnTextColorRes ?: ContextCompat.getColor(context, R.color.black)
        set(value) { _rightBtnTextColorRes = value }

    private var _centerBtnTextColorRes: Int? = null
    var centerBtnTextColorRes: Int?
        get() = _centerBtnTextColorRes ?: ContextCompat.getColor(context, R.color.black)
        set(value) { _centerBtnTextColorRes = value }

    /**
     * Private, so fields are filled only through the public overloads below, which all chain here
     * first.
     */
    private constructor(context: Context): super(context)

    // 한개버튼 일때
    constructor(context: Context, dialogId: Int,  message: String, msgBoldText: Boolean, centerBtnRes: Int, listener: OnSingleClickListener?): this(context) {
        // Single-button form: the center text comes from centerBtnRes and the center click goes to
        // listener.
        this.mListener = listener
        this.mDialogId = dialogId
        this.message = message
        this.msgBoldText = msgBoldText
        this.centerBtnRes = centerBtnRes
        _isSingleVisible.value = listener != null
    }

    // 한개버튼 일때(기본 문구 확인 으로 고정)
    constructor(context: Context, dialogId: Int, msg: String, msgBoldText: Boolean, listener: OnSingleClickListener?): this(context,
        dialogId, msg, msgBoldText, R.string.common_confirm, listener){
        _isSingleVisible.value = listener != null
    }

    // 한개버튼 일때(기본 문구 확인 으로 고정, spannableStringBuilder로 텍스트 넣어주기)
    constructor(context: Context, dialogId: Int, ssb: SpannableStringBuilder, listener: OnSingleClickListener?): this(context,
        dialogId, "", false, R.string.common_confirm, listener){
        // The message passed up is empty; the visible styled content lives in
        // spannableStringBuilder.
        spannableStringBuilder = ssb
        _isSingleVisible.value = listener != null
    }

    // 두개버튼 일때
    constructor(context: Context, dialogId: Int, message: String, msgBoldText: Boolean, leftBtnRes: Int, rightBtnRes: Int, navigator: SimpleDialogNavigator?): this(context) {
        // Two-button form: left and right clicks both go to navigator.
        mNavigator = navigator
        this.mDialogId = dialogId
        this.message = message
        this.msgBoldText = msgBoldText
        this.leftBtnRes = leftBtnRes
        this.rightBtnRes = rightBtnRes
        _isPairVisible.value = navigator != null
    }

    // 두개버튼 일때(기본 문구 취소, 확인으로 고정)
    constructor(context: Context, dialogId: Int, msg: String, msgBoldText: Boolean, navigator: SimpleDialogNavigator?): this(context,
        dialogId, msg, msgBoldText, R.string.common_cancel, R.string.common_confirm, navigator) {
        _isPairVisible.value = navigator != null
    }

    // 두개버튼 일때(기본 취소 문구 고정)
    constructor(context: Context, dialogId: Int, msg: String, msgBoldText: Boolean, rightBtnRes: Int, navigator: SimpleDialogNavigator?): this(context,
        dialogId, msg, msgBoldText, R.string.common_cancel, rightBtnRes, navigator) {
        _isPairVisible.value = navigator != null
    }

    // 두개버튼 일때(기본 취소 문구 고정, spannableStringBuilder로 텍스트 넣어주기)
    constructor(context: Context, dialogId: Int, ssb: SpannableStringBuilder, msgBoldText: Boolean, rightBtnRes: Int, navigator: SimpleDialogNavigator?): this(context,
        dialogId, "", msgBoldText, R.string.common_cancel, rightBtnRes, navigator) {
        spannableStringBuilder = ssb
        _isPairVisible.value = navigator != null
    }

    // 두개버튼 일때(오른쪽버튼 텍스트 색상값 설정)
    constructor(context: Context, dialogId: Int, message: String, msgBoldText: Boolean, leftBtnRes: Int, rightBtnRes: Int, rightBtnTextColorRes: Int, navigator: SimpleDialogNavigator?): this(context) {
        mNavigator = navigator
        this.mDialogId = dialogId
        this.message = message
        this.msgBoldText = msgBoldText
        this.leftBtnRes = leftBtnRes
        this.rightBtnRes = rightBtnRes
        // The argument is a color resource id; it is resolved to a color value before storing, the
        // same kind of value the getter returns by default.
        this.rightBtnTextColorRes = ContextCompat.getColor(context, rightBtnTextColorRes)
        _isPairVisible.value = navigator != null
    }

    // 두개버튼 일때(기본 취소 문구 고정, gray line 텍스트 넣어주기)
    constructor(context: Context, dialogId: Int, message: String, grayMessage: String, rightBtnRes: Int, navigator: SimpleDialogNavigator?): this(context) {
        // The left button keeps the default cancel text and msgBoldText stays false; the gray
        // message flag is on and the box text flag is off.
        mNavigator = navigator
        this.mDialogId = dialogId
        this.message = message
        this.grayMessage = grayMessage
        this.rightBtnRes = rightBtnRes
        _isPairVisible.value = navigator != null
        _isBoxTextVisible.value = false
        _isGrayMessageVisible.value = true
    }

    // 두개버튼 일때(기본 취소 문구 고정, gray line 텍스트 넣어주기, 텍스트박스 스타일2 ssb로 넣어주기)
    constructor(context: Context, dialogId: Int, message: String, grayMessage: String, ssb: SpannableStringBuilder, rightBtnRes: Int, navigator: SimpleDialogNavigator?): this(context) {
        // Like the previous form, but the box text flag is on and its content comes from
        // spannableStringBuilder2.
        mNavigator = navigator
        this.mDialogId = dialogId
        this.message = message
        this.grayMessage = grayMessage
        spannableStringBuilder2 = ssb
        this.rightBtnRes = rightBtnRes
        _isPairVisible.value = navigator != null
        _isBoxTextVisible.value = true
        _isGrayMessageVisible.value = true
    }


    /**
     * btn_center goes to the single listener and btn_left or btn_right to the navigator, each with
     * mDialogId; the callback runs before dismiss, so it sees the dialog still showing.
     */
    val onClickListener = View.OnClickListener { v ->
        if (!isClickBtn) {
            isClickBtn = true
            when (v.id) {
                R.id.btn_center -> {
                    mListener?.onSingleBtnClick(mDialogId)
                }
                R.id.btn_left -> {
                    mNavigator?.onClickLeftButton(mDialogId)
                }
                R.id.btn_right -> {
                    mNavigator?.onClickRightButton(mDialogId)
                }
            }
            // Dismisses after any handled click, including one from a view id that sends no
            // callback.
            if (isClickBtn) dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window = window
        // A transparent window background leaves only the inflated layout visible.
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        // Inflated with no parent, then given this dialog so the layout can read its fields, flags
        // and listener.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_multi_purpose, null, false)
        mBinding?.dialog = this

        // mBinding was assigned just above, so the non-null assertion holds here.
        setContentView(mBinding!!.root)
        // Touching outside does not close it, but cancelable is left at its default, so the back
        // key can still cancel it without any callback.
        setCanceledOnTouchOutside(false)
    }
}
