/*
 * Bottom sheet of call settings whose layout is bound to the activity-scoped VideoTokViewModel, so
 * it shows the same state the call screen holds. Each of the five buttons sends its action name to
 * resultCallback in a bundle under RESULT_KEY. The caller reads that key to act. Only the report
 * action also closes the sheet.
 */
package com.quariria.ui.call.video.dialog

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.quariria.R
import com.quariria.databinding.DialogVideoTokSettingBinding
import com.quariria.ui.call.video.opentok.VideoTokViewModel
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.util.setFirstClickEvent

class VideoTokSettingBottomDialog : BaseDialogFragment<DialogVideoTokSettingBinding>() {

    val viewModel: VideoTokViewModel by activityViewModels()


    override fun getLayoutResourceId(): Int = R.layout.dialog_video_tok_setting

    override fun initData(args: Bundle?) {
        // Binding to the activity lifecycle lets LiveData in the shared view model update this
        // layout.
        mBinding.lifecycleOwner = requireActivity()
        mBinding.viewModel = viewModel
    }

    override fun initView() {

        addOnClickListener()
    }


    override fun addOnClickListener() {
        mBinding.run {
            btnMic.setFirstClickEvent(lifecycleScope) {
                setResultCallback(SET_MIC)
            }
            btnSpeaker.setFirstClickEvent(lifecycleScope) {
                setResultCallback(SET_SPEAKER)
            }
            btnDivider.setFirstClickEvent(lifecycleScope) {
                setResultCallback(SET_DIVIDER)
            }
            btnCamera.setFirstClickEvent(lifecycleScope) {
                setResultCallback(SET_CAMERA)
            }
            btnReport.setFirstClickEvent(lifecycleScope) {
                setResultCallback(OPEN_REPORT)
                // Dismissal follows the callback, so the caller receives the report action before
                // the sheet closes.
                dismiss()
            }
        }
    }

    private fun setResultCallback(data: String) {
        // When no callback is set, a click has no effect.
        resultCallback?.invoke(bundleOf(RESULT_KEY to data))
    }

    companion object {
        val TAG = "VideoTokSettingBottomDialog"

        /**
         * Bundle key under which every action name is sent; callers compare the value against the
         * constants below.
         */
        const val RESULT_KEY = "RESULT_KEY"
        const val SET_MIC = "SET_MIC"
        const val SET_SPEAKER = "SET_SPEAKER"
        const val SET_DIVIDER = "SET_DIVIDER"
        const val SET_CAMERA = "SET_CAMERA"
        const val OPEN_REPORT = "OPEN_REPORT"
    }
}
