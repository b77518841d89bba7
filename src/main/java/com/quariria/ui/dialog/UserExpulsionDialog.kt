/*
 * Shows a modal dialog that cannot be cancelled, and its layout reads message,
 * expulsionReasonTitle and expulsionReason through the bound dialog variable. The public
 * constructor stores these values and the listener before show() triggers onCreate, which inflates
 * the binding. A click handled by onClickListener runs only once: on the confirm button it reports
 * the dialog id to the listener, and then the dialog dismisses.
 */
package com.quariria.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.quariria.R
import com.quariria.databinding.DialogUserExpulsionBinding

class UserExpulsionDialog : Dialog {
    companion object {
        const val USER_OUT_DIALOG = 4001
        const val USER_OUT_DIALOG_CLOSE_ID = 4002
    }

    private var mBinding: DialogUserExpulsionBinding? = null
    /**
     * Stays USER_OUT_DIALOG_CLOSE_ID unless the public constructor passes another id.
     */
    private var mDialogId = USER_OUT_DIALOG_CLOSE_ID

    /**
     * Set on the first click and never reset, so later clicks on the same dialog do nothing.
     */
    private var isClickBtn = false
    var message: SpannableStringBuilder? = null
    var expulsionReasonTitle: String? = null
    var expulsionReason: String? = null

    /**
     * Private, so callers must use the constructor that also sets the listener and texts.
     */
    private constructor(context: Context) : super(context)

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_user_expulsion, null, false)
        mBinding?.dialog = this
        setContentView(mBinding!!.root)
        // Back presses and outside taps cannot close it; only onClickListener dismisses it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    constructor(
            context: Context,
            dialogId: Int,
            message: SpannableStringBuilder,
            expulsionReasonTitle: String,
            expulsionReason: String,
            listener: OnExitClickListener
    ) : this(context) {
        this.mListener = listener
        mDialogId = dialogId
        this.message = message
        this.expulsionReasonTitle = expulsionReasonTitle
        this.expulsionReason = expulsionReason
    }

    private var mListener: OnExitClickListener? = null

    interface OnExitClickListener {

        fun onClickExit(id: Int)
    }

    val onClickListener = View.OnClickListener {
        if (!isClickBtn) {
            isClickBtn = true
            when (it.id) {
                // Any other view id skips the listener but still dismisses the dialog.
                R.id.button_confirm -> { mListener?.onClickExit(mDialogId)}
            }
            if (isClickBtn)
                dismiss()
        }
    }
}
