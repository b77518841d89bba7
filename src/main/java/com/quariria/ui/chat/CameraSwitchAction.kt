/*
 * Camera-switch handler whose work runs inside the fragment's checkButtonState, which is passed
 * true when the video view is not showing.
 */
package com.quariria.ui.chat

import com.quariria.R
import com.quariria.util.ReduceToast

class CameraSwitchAction(private val fragment: MultiChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.checkButtonState(fragment.mViewModel.isVideoView.value != true) {
            // The camera switches only while local video is on; otherwise a toast appears.
            if (fragment.mViewModel.isVideoOn.value!!) {
                fragment.mService?.switchCamera()
            } else {
                ReduceToast.showToast(
                    fragment.requireContext(),
                    R.string.multi_chat_disable_toggle_camera
                )
            }
        }
    }
}
