/*
 * Shows a small dialog where the user types an attention message of up to 50 characters and sends
 * it over the multi-chat session. The keyboard opens as soon as the fragment starts, and the
 * dialog closes whenever the keyboard closes. The binding receives the dialog itself in initData,
 * and the dialog exposes a public clickListener and textWatcher. Button clicks route to close,
 * send or reopen the keyboard. Text changes refresh the character counter. A send goes out only
 * when the trimmed text is non-empty, and the input is cleared afterwards.
 */
package com.quariria.ui.chat.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import com.quariria.R
import com.quariria.call.session.SessionHelper
import com.quariria.databinding.DialogMultiChatInputAttentionMessageBinding
import com.quariria.multichat.BaseMultiChatControlSession
import com.quariria.ui.base.BaseNavigator
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.util.DebugLog
import org.json.JSONObject

class AttentionMessageDialog : BaseDialogFragment<DialogMultiChatInputAttentionMessageBinding>() {

    companion object {
        val TAG: String = "AttentionMessageDialog"
    }

    private var mNavigator: BaseNavigator? = null


    /**
     * These base-class flags are set at construction, before any lifecycle callback reads them.
     */
    init {
        dimBehind = true
        bottomSlideAnimation = false
        showKeyboardInput = true
    }

    override fun initData(args: Bundle?) {

        // Tying the binding to the view lifecycle stops binding observers from outliving the
        // dialog's view.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.dialog = this
    }

    override fun initView() {
        // The cast throws if the hosting activity does not implement BaseNavigator.
        this.mNavigator = activity as BaseNavigator

        setEditTextFilters()
    }

    override fun initFragment() {
        showKeyboard()
        addKeyboardCallback() // 키보드가 닫히면 다이얼로그 닫기
    }

    private fun setEditTextFilters() {
        // The length filter is appended to the existing filters rather than replacing them, so any
        // filters already on the field stay. For example, pasting 60 characters keeps the first
        // 50.
        val inputFilterLength = InputFilter.LengthFilter(50)
        mBinding.editTextInputAttentionMessage.apply {
            filters = filters.plus(inputFilterLength)
        }
    }

    private fun sendAttentionMessage() {
        // Only trimmed, non-empty text is sent. An input of "   " takes the else branch and is
        // just logged.
        var canSendMessage = false
        mBinding.apply {
            mBinding.editTextInputAttentionMessage.text?.let {
                canSendMessage = it.trim().isNotEmpty()
            }

            if (canSendMessage) {
                // This line is reached only when the text was non-null, so the text is trimmed
                // again here before sending.
                val msg = mBinding.editTextInputAttentionMessage.text?.trim().toString()
                SessionHelper.sendIfConnected2(BaseMultiChatControlSession.MultiChatSendMessage.SEND_ATTENTION_MESSAGE, JSONObject().put("msg", msg))
                dismiss()

                DebugLog.i(TAG, "sendMessage " + mBinding.editTextInputAttentionMessage.text?.trim())

            } else {
                DebugLog.i(TAG, "sendMessage 내용 없음")
            }
            // The field is cleared in both branches, so a blank entry is also wiped.
            mBinding.editTextInputAttentionMessage.text.clear()
        }
    }

    private fun showKeyboard() {
        mBinding.editTextInputAttentionMessage.requestFocus()
        // Focus is requested first so the always-visible soft input has a target field.
        dialog?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
    }

    private fun addKeyboardCallback() {
        mBinding.apply {

            isCallbackKeyboardState = true
            // The callback's argument is the keyboard-open state, so only a false report closes
            // the dialog.
            callbackKeyBoardOpened = {
                if (!it) {
                    dismiss()
                }
            }
        }
    }

    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // The counter updates only for non-blank text, so clearing the field leaves the last count
        // shown. The count uses the untrimmed length: "hi " gives "3".
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                if (!(it.isBlank())) {
                    val length: String = it.toString().length.toString()
                    val strMessage: String = String.format(getString(R.string.multi_chat_attention_message_count), length)
                    mBinding.tvTextCount.text = strMessage
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        mBinding.apply {
            mBinding.editTextInputAttentionMessage.clearFocus()
        }
        super.onDismiss(dialog)
    }

    override fun getLayoutResourceId(): Int = R.layout.dialog_multi_chat_input_attention_message

    /**
     * Views whose ids are not listed here are ignored.
     */
    val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.btn_close -> {
                dismiss()
            }
            R.id.btn_send_attention_message -> {
                sendAttentionMessage()
            }
            R.id.container_input_attention_message -> {
                showKeyboard()
            }
        }
    }

}
