/*
 * Builds a transparent-background popup whose one or two buttons report the chosen button and the
 * dialog's id back to the caller. Each public constructor chooses a mode. The listener constructor
 * makes a single-button dialog. The navigator constructors make two-button dialogs, and one of
 * them can also carry reserves text and a custom right-button label. In onCreate the dialog binds
 * itself to the layout, so the layout reads these fields and onClickListener directly.
 */
package com.quariria.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quariria.R
import com.quariria.databinding.DialogFuegoMultiPurposeBinding
import com.quariria.util.asLiveData

class FuegoMultiPurposeDialog : Dialog {
    companion object {
        const val DIALOG_ID_PAGE_CLOSE = 6001
    }

    private var mBinding: DialogFuegoMultiPurposeBinding? = null
    private var mListener: OnSingleClickListener? = null
    private var mNavigator: SimpleDialogNavigator? = null

    /**
     * Every public constructor overwrites this, and every callback receives it, so one handler can
     * tell its dialogs apart.
     */
    private var mDialogId = DIALOG_ID_PAGE_CLOSE
    /**
     * This is set on the first click and never reset, so one instance handles at most one button
     * press.
     */
    private var isClickBtn = false

    private val _isNormalDialog = MutableLiveData(false)
    private val _isSingleDialog = MutableLiveData(false)
    private val _isReservesExist = MutableLiveData(false)

    var message: String? = null
    var purpleText: String? = null
    /**
     * This keeps its default label unless the reserves constructor supplies another.
     */
    var rightBtnRes = R.string.multi_chat_buy_crystal

    var isNormalDialog: LiveData<Boolean> = _isNormalDialog.asLiveData()
    var isSingleDialog: LiveData<Boolean> = _isSingleDialog.asLiveData()
    var isReservesExist: LiveData<Boolean> = _isReservesExist.asLiveData()

    private constructor(context: Context) : super(context)

    constructor(
        context: Context,
        dialogId: Int,
        msg: String,
        isNormal: Boolean,
        listener: OnSingleClickListener?
    ) : this(context) {
        mListener = listener
        mDialogId = dialogId
        message = msg
        _isNormalDialog.value = isNormal
        // The listener variant is the single-button mode; the navigator constructors set this to
        // false.
        _isSingleDialog.value = true
    }

    constructor(
        context: Context,
        dialogId: Int,
        msg: String,
        isNormal: Boolean,
        navigator: SimpleDialogNavigator?
    ) : this(context) {
        mNavigator = navigator
        mDialogId = dialogId
        message = msg
        _isNormalDialog.value = isNormal
        _isSingleDialog.value = false
    }

    constructor(
        context: Context,
        dialogId: Int,
        msg: String,
        isNormal: Boolean,
        reserves: String?,
        rightBtnRes: Int,
        navigator: SimpleDialogNavigator?
    ) : this(context) {
        mNavigator = navigator
        mDialogId = dialogId
        message = msg
        purpleText = reserves
        this.rightBtnRes = rightBtnRes
        // This is derived from reserves, so the flag is true exactly when purpleText is non-null.
        _isReservesExist.value = reserves != null
        _isNormalDialog.value = isNormal
        _isSingleDialog.value = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_fuego_multi_purpose, null, false
        )
        // This exposes this dialog's LiveData and click listener to the layout's bindings.
        mBinding?.dialog = this
        setContentView(mBinding!!.root)
        // Only a button press closes the dialog, and a touch outside does not.
        setCanceledOnTouchOutside(false)
    }

    val onClickListener = View.OnClickListener { view ->
        // Only the first click is handled; the dialog closes afterwards
        if (!isClickBtn) {
            isClickBtn = true
            // The confirm buttons go to the listener, while the right and purchase buttons and the
            // left and cancel buttons go to the navigator.
            when (view.id) {
                R.id.btn_purchase,
                R.id.btn_right_normal -> mNavigator?.onClickRightButton(mDialogId)

                R.id.btn_confirm_normal,
                R.id.btn_confirm_purple -> mListener?.onSingleBtnClick(mDialogId)

                R.id.btn_left_normal,
                R.id.btn_cancel_have_background -> mNavigator?.onClickLeftButton(mDialogId)

                else -> {}
            }
            // The flag is always true here, so any click dismisses. That includes unmatched view
            // ids and a null navigator or listener.
            if (isClickBtn) dismiss()
        }
    }
}
