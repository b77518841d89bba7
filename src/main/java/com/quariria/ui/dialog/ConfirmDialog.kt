/*
 * Shows a one-button confirmation dialog set up through its Builder and reports the button press
 * to a ConfirmDialogNavigator along with the dialog's id. The Builder setters write straight into
 * one lazily created instance. onCreate binds the layout to that instance, and both the click
 * listener and the back handling reach the navigator through onClickButton.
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
import com.quariria.R
import com.quariria.databinding.DialogConfirmBinding

class ConfirmDialog(context: Context) : Dialog(context) {

    companion object {
        const val CONFIRM_DIALOG_ID: Int = 1001
        const val PAGE_CLOSE_DIALOG_ID: Int = 1002
        const val LOGIN_DIALOG_ID: Int = 1003
        const val DISABLE_BACK_BUTTON_ID: Int = 1004
    }

    /**
     * The first click sets this flag and nothing resets it, so each instance handles at most one
     * click.
     */
    private var isClickBtn = false

    /**
     * Chooses the back-button behaviour in onBackPressed and is passed to the navigator. It must
     * be set before any navigator call, because onClickButton unwraps it with !!.
     */
    private var dialogId: Int? = null
    // 메세지
    var message: String = ""

    // 버튼 텍스트
    var btnText: String = ""

    // 닫기 아이콘 표시 여부
    var showCloseBtn: Boolean = false

    // 네비게이터
    private var navigator: ConfirmDialogNavigator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding: DialogConfirmBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_confirm,
            null,
            false
        )
        setContentView(binding.root)
        binding.dialog = this
        setCanceledOnTouchOutside(false)
    }

    val onClickListener: View.OnClickListener = View.OnClickListener { view: View ->

        // 연타 방지
        if (isClickBtn) {
            return@OnClickListener
        } else {
            isClickBtn = true
        }

        // Any other view that uses this listener dismisses the dialog without notifying the
        // navigator.
        when (view.id) {
            R.id.dialog_btn -> {
                onClickButton()
            }
        }
        dismiss()
    }

    override fun onBackPressed() {
        // PAGE_CLOSE_DIALOG_ID notifies the navigator and then closes as usual.
        // DISABLE_BACK_BUTTON_ID ignores back entirely. Any other id just closes.
        when (dialogId) {
            PAGE_CLOSE_DIALOG_ID -> {
                onClickButton()
            }

            DISABLE_BACK_BUTTON_ID -> {
                return
            }
        }
        super.onBackPressed()
    }

    private fun onClickButton() {
        navigator?.onClickButton(dialogId!!)
    }

    class Builder(private val context: Context) {
        /**
         * Created on the first setter or build call, so repeated build calls return the same
         * instance.
         */
        private val dialog: ConfirmDialog by lazy { ConfirmDialog(context) }
        fun setDialogId(dialogId: Int): Builder {
            dialog.dialogId = dialogId
            return this
        }

        /**
         * Takes a string resource id and resolves it at once with the builder's context.
         */
        fun setMessage(message: Int): Builder {
            dialog.message = context.getString(message)
            return this
        }

        fun setButtonText(btnText: Int): Builder {
            dialog.btnText = context.getString(btnText)
            return this
        }

        fun setShowCloseButton(showCloseBtn: Boolean): Builder {
            dialog.showCloseBtn = showCloseBtn
            return this
        }

        fun setNavigator(navigator: ConfirmDialogNavigator): Builder {
            dialog.navigator = navigator
            return this
        }

        fun build(): ConfirmDialog {
            return dialog
        }
    }
}
