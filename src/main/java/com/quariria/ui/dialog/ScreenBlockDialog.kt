/*
 * Shows a block dialog with a message and a minute and second timer display, which neither the
 * back key nor an outside touch can close. setTimer turns a second count into two zero-padded
 * fields and writes them into the bound views once onCreate has created the binding. Tapping
 * text_close reports once to OnExitClickListener with the dialog id, then the dialog dismisses.
 */
package com.quariria.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.quariria.R
import com.quariria.databinding.DialogAbuseChatBinding

class ScreenBlockDialog: Dialog {

    companion object {
        const val SCREEN_BLOCK_DIALOG = 3001

        const val SCREEN_BLOCK_DIALOG_CLOSE_ID = 3002
    }

    /**
     * Replaced by the public constructor's dialogId.
     */
    private var mDialogId: Int = SCREEN_BLOCK_DIALOG_CLOSE_ID

    private var mListener: OnExitClickListener? = null

    private var mBinding: DialogAbuseChatBinding? = null

    var message: String? = null
    var minute: String? = null
    var second: String? = null

    /**
     * Set on the first handled click and never reset, so later clicks are ignored.
     */
    private var isClickBtn = false

    private constructor(context: Context): super(context)

    constructor(context: Context, dialogId: Int, message: String, minuteText: String, secondText: String, listener: OnExitClickListener?): this(context) {
        this.mListener = listener
        this.mDialogId = dialogId
        this.message = message
        this.minute = minuteText
        this.second = secondText
    }

    /**
     * Only text_close calls onClickExit; any other view using this listener still dismisses, but
     * without a callback.
     */
    val onClickListener = View.OnClickListener { v ->
        if (!isClickBtn) {
            isClickBtn = true
            when (v.id) {
                R.id.text_close -> mListener?.onClickExit(mDialogId)
            }
            if (isClickBtn) dismiss()
        }
    }

    interface OnExitClickListener {
        fun onClickExit(id: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window = window
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.dialog_abuse_chat, null, false)
        mBinding?.dialog = this

        setContentView(mBinding!!.root)
        setCanceledOnTouchOutside(false)
        // With both disabled, the dialog stays until this click listener or other code dismisses
        // it.
        setCancelable(false)
    }

    /**
     * time is a second count: 125 gives minute 02 and second 05, and 6000 gives 100 because
     * padding only ensures two digits; before onCreate, mBinding is null, so only the fields
     * change.
     */
    fun setTimer(time: Int) {
        minute = String.format("%02d", time / 60)
        second = String.format("%02d", time % 60)
        mBinding?.textTimerMinute?.text = minute
        mBinding?.textTimerSecond?.text = second
    }
}
