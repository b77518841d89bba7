/*
 * Shows a confirmation for the blind-chat action and reports the caller's dialog id when the blind
 * button is tapped. The binding receives the dialog itself so its layout can use onClickListener.
 * The dialog closes after the first click.
 */
package com.quariria.ui.chat.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.quariria.R
import com.quariria.databinding.DialogChatBlindBinding

/**
 * The primary constructor is private, so callers must pass an id and listener through the
 * secondary one.
 */
class ChatBlindDialog private constructor(context: Context) : Dialog(context) {
    private var isClickBtn = false
    /**
     * Stays the close id unless the caller passes another value.
     */
    private var mDialogId = CHAT_BLIND_DIALOG_CLOSE_ID
    private var mListener: OnClickListener? = null
    private var mBinding: DialogChatBlindBinding? = null

    constructor(
        context: Context,
        chatBlindDialogCloseId: Int,
        listener: OnClickListener?
    ) : this(context) {
        mDialogId = chatBlindDialogCloseId
        mListener = listener
    }

    interface OnClickListener {
        fun onClickBlind(dialogId: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (window != null) {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        mBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_chat_blind,
                null,
                false
            )
        // Lets the layout bind its buttons to onClickListener.
        mBinding?.dialog = this
        setContentView(mBinding!!.root)
    }

    /**
     * isClickBtn is never reset, so only the first click is handled and repeated taps cannot
     * notify twice. A click on any other bound view closes the dialog without calling the
     * listener.
     */
    val onClickListener = View.OnClickListener { v ->
        if (!isClickBtn) {
            isClickBtn = true
            when (v.id) {
                R.id.button_blind_chat -> mListener?.onClickBlind(mDialogId)
            }
            if (isClickBtn) {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * These are the two ids a caller can pass as the dialog id.
         */
        const val CHAT_BLIND_DIALOG = 5001
        const val CHAT_BLIND_DIALOG_CLOSE_ID = 5002
    }
}
