/*
 * Shows a two-button confirmation dialog and reports which button closed it. Text arrives as
 * fragment arguments from newInstance or Builder, is copied into observable fields in onCreate,
 * and is reached by the data-bound layout through binding.dialog. Each button stores a command
 * constant and dismisses, and onDismiss then passes that command, or null, to resultCommand, which
 * the caller assigns before dismissal.
 */
package com.lib.videotrimmer.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import com.lib.videotrimmer.R
import com.lib.videotrimmer.databinding.DialogCloseBinding

class CancelDialog : DialogFragment() {

    companion object {
        /**
         * Argument keys stay private; only the result commands are public, so callers can compare
         * against them.
         */
        private const val KEY_DESCRIPTION = "description"
        private const val KEY_CANCEL_DESCRIPTION = "cancelDescription"
        private const val KEY_OK_DESCRIPTION = "okDescription"
        const val KEY_CMD_CANCEL = "cancel"
        const val KEY_CMD_OK = "ok"

        @JvmStatic
        fun newInstance(
            description: String,
            cancelDescription: String,
            okDescription: String,
        ) = CancelDialog().apply {
            // Text lives in arguments so it is still present when the system recreates the
            // fragment.
            arguments = Bundle().apply {
                putString(KEY_DESCRIPTION, description)
                putString(KEY_CANCEL_DESCRIPTION, cancelDescription)
                putString(KEY_OK_DESCRIPTION, okDescription)
            }
        }
    }

    /**
     * These start empty and are filled from arguments in onCreate.
     */
    var description = ObservableField("")
    var cancelDescription = ObservableField("")
    var okDescription = ObservableField("")
    /**
     * Should be assigned before the dialog closes; if it is unassigned, onDismiss
     * reports nothing.
     */
    lateinit var resultCommand: (String?) -> Unit

    private lateinit var binding : DialogCloseBinding
    /**
     * Written by a button handler and read once in onDismiss.
     */
    private var command : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the fields keep their empty defaults; a missing key sets null.
        arguments?.run {
            description.set(getString(KEY_DESCRIPTION))
            cancelDescription.set(getString(KEY_CANCEL_DESCRIPTION))
            okDescription.set(getString(KEY_OK_DESCRIPTION))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        initBinding(inflater, container)
        initClickListeners()
        return binding.root
    }

    private fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) {
        // attachToRoot is false because the DialogFragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_close, container, false)
        binding.dialog = this
        binding.lifecycleOwner = this
    }

    private fun initClickListeners() = binding.apply {
        btnCancel.setOnClickListener {
            dismissResultCommand(KEY_CMD_CANCEL)
        }
        // btnDelete reports KEY_CMD_OK.
        btnDelete.setOnClickListener {
            dismissResultCommand(KEY_CMD_OK)
        }
    }

    private fun dismissResultCommand(cmd : String) {
        // command is set before dismiss because dismissing leads to onDismiss, which reads it.
        command = cmd
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // command stays null when the dialog is dismissed without a button
        if (::resultCommand.isInitialized) resultCommand(command)
    }

    /**
     * Resolves string resource ids with its context and passes the text to newInstance; unset
     * texts stay empty.
     */
    class Builder(private val context: Context){
        private var description = ""
        private var cancelDescription = ""
        private var okDescription = ""

        fun setDescription(description : Int) = apply {
            this.description = context.getString(description)
        }
        fun setCancelDescription(cancelDsc : Int) = apply {
            this.cancelDescription = context.getString(cancelDsc)
        }
        fun setOkDescription(okDescription : Int) = apply {
            this.okDescription = context.getString(okDescription)
        }
        /**
         * build does not assign resultCommand; the caller sets it on the returned dialog.
         */
        fun build() = CancelDialog.newInstance(description, cancelDescription, okDescription)
    }
}
