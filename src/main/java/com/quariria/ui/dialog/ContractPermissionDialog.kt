/*
 * Two-button permission dialog whose title and message are FlavorString values, resolved against
 * the given context when the dialog is created. Button clicks and cancellation go to an optional
 * PermissionDialogNavigator along with the constructor's dialog id. The right button is reported
 * as a right click, and both the left button and any cancel are reported as a left click.
 */
package com.quariria.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.quariria.R
import com.quariria.databinding.DialogPermissionContractBinding
import com.quariria.util.FlavorString

class ContractPermissionDialog(
    private val _context: Context,
    private val _dialogId: Int,
    _title: FlavorString,
    _message: FlavorString,
    leftBtnText: Int,
    rightBtnText: Int,
    _navigator: PermissionDialogNavigator?
) : Dialog(
    _context
) {

    // 타이틀
    val _title: FlavorString
    private val _message: FlavorString

    // 버튼 텍스트
    val leftBtnText: Int
    val rightBtnText: Int

    // 클릭 네비게이터
    private val _navigator: PermissionDialogNavigator?

    init {
        this._title = _title
        this._message = _message
        this.leftBtnText = leftBtnText
        this.rightBtnText = rightBtnText
        this._navigator = _navigator
    }

    /**
     * The first click sets this flag and nothing resets it, so only one button press per instance
     * reaches the navigator.
     */
    private var isClickBtn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 바인딩
        val binding: DialogPermissionContractBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_permission_contract,
            null,
            false
        )
        binding.dialog = this
        setContentView(binding.root)
        // Outside touches do not cancel the dialog, so a cancel comes only from the back key or an
        // explicit cancel call.
        setCanceledOnTouchOutside(false)

        // Runs only on cancel and not on the dismiss that follows a button click, so a button
        // press is never reported twice.
        setOnCancelListener(DialogInterface.OnCancelListener {
            _navigator?.onClickLeftButton(this._dialogId)
        })

        binding.titlePermission.text = _title.getString(_context)
        binding.contentPermission.text = _message.getString(_context)
    }

    val onClickListener: View.OnClickListener = View.OnClickListener { view: View? ->

        // 연타 방지
        if (isClickBtn) {
            return@OnClickListener
        } else {
            isClickBtn = true
        }

        // Views other than the two buttons just dismiss the dialog without notifying the
        // navigator.
        when (view!!.id) {
            R.id.btn_later -> {
                if (_navigator != null) {
                    _navigator!!.onClickLeftButton(this._dialogId)
                }
            }
            R.id.btn_use -> {
                if (_navigator != null) {
                    _navigator!!.onClickRightButton(this._dialogId)
                }
            }
        }
        dismiss()
    }
}
