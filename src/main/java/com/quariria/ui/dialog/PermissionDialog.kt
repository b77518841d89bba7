/*
 * Shows a permission prompt whose title and message are FlavorString values resolved against the
 * context, with an optional left button. Button clicks and a back-key cancel report to
 * PermissionDialogNavigator with the dialog id. If the message contains a bracketed marker built
 * from PermissionVersionOption.getNeedEachPermissions, its first occurrence is colored black.
 */
package com.quariria.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.quariria.R
import com.quariria.databinding.DialogPermissionBinding
import com.quariria.util.FlavorString
import com.quariria.util.permission.PermissionVersionOption

class PermissionDialog(
    private val _context: Context,
    private val _dialogId: Int,
    val _title: FlavorString,
    private val _message: FlavorString,
    val leftBtnText: Int?,
    val rightBtnText: Int,
    private val _navigator: PermissionDialogNavigator?
) : Dialog(_context)  {

    private var isClickBtn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        val binding: DialogPermissionBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_permission, null, false)
        binding.dialog = this
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // A cancel is reported as a left-button click; dismiss from onClickListener does not
        // trigger the cancel listener, so a left click notifies only once.
        setOnCancelListener {
            _navigator?.onClickLeftButton(_dialogId)
        }

        binding.tvTitle.text = _title.getString(_context)

        var message = _message.getString(_context)
        val targetString = "[" + PermissionVersionOption.getNeedEachPermissions + "]"

        if (leftBtnText == null) {
            // GONE rather than invisible, so the hidden button takes no space.
            binding.dialogLeftBtn.visibility = View.GONE
        } else {
            binding.dialogLeftBtn.text = _context.getString(leftBtnText)
        }

        // The contains check guarantees that indexOf in setSpanText finds the marker, so the span
        // never starts at -1.
        binding.tvText.text = if(message.contains(targetString)) setSpanText(message, targetString) else message
    }

    /**
     * Colors only the first occurrence: a 5-character marker at index 12 gets a black span from 12
     * to 17, end exclusive, which does not grow over text inserted at either edge.
     */
    private fun setSpanText(string: String, targetString: String): SpannableString {

        val span = SpannableString(string)

        val startTargetIndex = string.indexOf(targetString)
        val endTargetIndex = startTargetIndex + targetString.length

        span.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(_context, R.color.black)
            ), startTargetIndex, endTargetIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return span
    }

    /**
     * Only the first click is handled: the matching navigator call runs, then the dialog is
     * dismissed.
     */
    val onClickListener = View.OnClickListener { v ->
        if (!isClickBtn) {
            isClickBtn = true
            when (v.id) {
                R.id.dialog_left_btn -> _navigator?.onClickLeftButton(_dialogId)
                R.id.dialog_right_btn -> _navigator?.onClickRightButton(_dialogId)
            }
            dismiss()
        }
    }
}
