/*
 * Shows a chooser with a picture button and a video button. A button press records the matching
 * companion constant and dismisses the dialog, and onDismiss then passes the recorded value to
 * resultCommand. Any other dismissal reports null, because only the buttons set the command.
 */
package com.lib.multiimagechooser.activity

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.lib.multiimagechooser.R
import com.lib.multiimagechooser.databinding.DialogCameraSelectBinding

class CameraSelectDialog : DialogFragment() {

    private lateinit var binding: DialogCameraSelectBinding

    private var command: String? = null

    /**
     * Should be assigned before the dialog is dismissed; if it is unassigned, onDismiss reports
     * nothing.
     */
    lateinit var resultCommand: ((command: String?) -> Unit)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        initBinding(inflater, container)
        initClickListeners()

        return binding.root
    }

    private fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_camera_select,
            container,
            false
        )
        // Exposes this dialog to the layout's binding expressions.
        binding.dialog = this
        // Lets the binding observe lifecycle-aware data using this fragment's lifecycle.
        binding.lifecycleOwner = this
    }

    private fun initClickListeners() = binding.apply {
        btnPicture.setOnClickListener {
            dismissResultCommand(KEY_CMD_PICTURE)
        }
        btnVideo.setOnClickListener {
            dismissResultCommand(KEY_CMD_VIDEO)
        }
    }

    /**
     * Stores the command before calling dismiss so that the onDismiss callback reports it; the
     * trailing Unit makes the expression return nothing.
     */
    private fun dismissResultCommand(cmd: String) = run {
        command = cmd
        dismiss()
        Unit
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::resultCommand.isInitialized) resultCommand.invoke(command)
    }

    companion object {
        const val KEY_CMD_PICTURE = "picture"
        const val KEY_CMD_VIDEO = "video"
    }
}
