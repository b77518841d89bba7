package com.quariria.ui.call.video.opentok

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenStateCollector(
    private val activity: VideoTokActivity
) : FlowCollector<ScreenState> {

    /**
     * Unlike UiStateCollector, this does not check mIsSplitScreen. Full screen blocks the small
     * video and hides the split container; split screen reverses both.
     */
    override suspend fun emit(value: ScreenState) {
        when (value) {
            is ScreenState.FullScreenState -> {
                activity.mViewModel.setSmallVideoStateBlock(isEnable = false)
                activity.mBinding.containerVideoCallSplitMode.visibility = View.GONE
            }
            is ScreenState.SplitScreenState -> {
                activity.mViewModel.setSmallVideoStateBlock(isEnable = true)
                activity.mBinding.containerVideoCallSplitMode.visibility = View.VISIBLE
            }
        }
    }
}
