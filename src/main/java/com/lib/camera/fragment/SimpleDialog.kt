/*
 * Confirmation dialog whose texts and type travel in its arguments bundle, created through Builder
 * or newInstance. onCreate copies the arguments into observable fields that the data-bound layout
 * reads through binding.dialog, and the type "clip" also reveals a delete-all button. Each button
 * stores one command constant and dismisses; onDismiss then passes that command and the type to
 * resultCommand.
 */
package com.lib.camera.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import com.lib.camera.R
import com.lib.camera.databinding.DialogSimpleBinding
import kotlin.jvm.JvmStatic

class SimpleDialog : DialogFragment() {

    /**
     * Should be set before the dialog is dismissed; a recreated instance gets only its arguments
     * back, and if it is unset, onDismiss reports nothing.
     */
    lateinit var resultCommand: (command: String?, type: String?) -> Unit

    /**
     * Start empty and are filled from the arguments in onCreate; the layout reads them through its
     * dialog variable.
     */
    var description: ObservableField<String> = ObservableField("")
    var cancelDescription: ObservableField<String> = ObservableField("")
    var okDescription: ObservableField<String> = ObservableField("")
    private var type: String? = null
    private var command: String? = null
    private lateinit var binding: DialogSimpleBinding

    /**
     * Collects values and delegates to newInstance; anything not set stays an empty string, so an
     * unset type never shows the delete-all button.
     */
    class Builder(private val context: Context) {
        private var description: String = ""
        private var cancelDescription: String = ""
        private var okDescription: String = ""
        private var type: String = ""

        fun setDescription(description: String): Builder {
            this.description = description
            return this
        }

        /**
         * Takes a string resource id resolved at once with the builder's context, unlike
         * setDescription, which takes text.
         */
        fun setCancelDescription(cancelDsc: Int): Builder {
            this.cancelDescription = context.getString(cancelDsc)
            return this
        }

        fun setOkDescription(okDescription: Int): Builder {
            this.okDescription = context.getString(okDescription)
            return this
        }

        fun setType(type: String): Builder {
            this.type = type
            return this
        }

        fun build(): SimpleDialog {
            return newInstance(description, cancelDescription, okDescription, type)
        }

    }

    companion object {
        /**
         * Argument keys; onCreate reads with the same constants, so renaming a key only where it
         * is written loses that value.
         */
        private const val KEY_DESCRIPTION = "timeDescription"
        private const val KEY_CANCEL_DESCRIPTION = "cancelDescription"
        private const val KEY_OK_DESCRIPTION = "okDescription"
        private const val KEY_TYPE = "type"
        /**
         * Command values handed to resultCommand; public so callers can compare against them.
         */
        const val KEY_CMD_CANCEL = "cancel"
        const val KEY_CMD_OK = "ok"
        const val KEY_CMD_DELETE_ALL = "deleteAll"

        @JvmStatic
        fun newInstance(
            description: String,
            cancelDescription: String,
            okDescription: String,
            type: String
        ): SimpleDialog {
            // Values go into arguments rather than fields so they come back when the system
            // recreates the fragment.
            val dialog = SimpleDialog()
            val bundle = Bundle()
            bundle.putString(KEY_DESCRIPTION, description)
            bundle.putString(KEY_CANCEL_DESCRIPTION, cancelDescription)
            bundle.putString(KEY_OK_DESCRIPTION, okDescription)
            bundle.putString(KEY_TYPE, type)
            dialog.arguments = bundle

            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, as with the bare constructor, the texts stay empty and type stays
        // null.
        arguments?.run {
            description.set(getString(KEY_DESCRIPTION))
            cancelDescription.set(getString(KEY_CANCEL_DESCRIPTION))
            okDescription.set(getString(KEY_OK_DESCRIPTION))
            type = getString(KEY_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initBinding(inflater, container)
        initView()
        initClickListeners()
        return binding.root
    }

    private fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_simple, container, false)
        // Exposes this dialog to the layout so its expressions can read the observable texts.
        binding.dialog = this
        binding.lifecycleOwner = this
    }

    private fun initView() = binding.apply {
        // Only this exact type shows delete-all; otherwise its visibility is whatever the layout
        // declares.
        if (type == "clip") {
            btnDeleteAll.visibility = View.VISIBLE
        }
    }

    private fun initClickListeners() = binding.apply {
        btnCancel.setOnClickListener { dismissResultCommand(KEY_CMD_CANCEL) }
        btnDelete.setOnClickListener { dismissResultCommand(KEY_CMD_OK) }
        btnDeleteAll.setOnClickListener { dismissResultCommand(KEY_CMD_DELETE_ALL) }
    }

    private fun dismissResultCommand(cmd: String) {
        // Stored before dismiss because onDismiss reads it to report the result.
        this.command = cmd
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass handling; command stays null when the dialog closes without a
        // button, such as on back press.
        if (::resultCommand.isInitialized) resultCommand(command, type)
    }
}
