package com.quariria.ui.call.video.opentok

import com.quariria.call.data.VideoInstance
import kotlinx.coroutines.flow.FlowCollector

internal class UiStateCollector(
    private val activity: VideoTokActivity
) : FlowCollector<UiState> {

    /**
     * Every branch hard-casts mInstantData, so a non-VideoInstance throws here. In split screen
     * the small video block flag is left as it is.
     */
    override suspend fun emit(value: UiState) {
        when (value) {
            is UiState.DetailState -> {
                // Detail and coach-mark states block the small video; chatting and simple states
                // enable it.
                activity.moveToCenter(true)
                activity.setUiMode(true)
                if (!(activity.mInstantData as VideoInstance).mIsSplitScreen) {
                    activity.mViewModel.setSmallVideoStateBlock(isEnable = false)
                }
            }
            is UiState.ChattingState -> {
                activity.moveToCenter(false)
                activity.setUiMode(true, true)
                if (!(activity.mInstantData as VideoInstance).mIsSplitScreen) {
                    activity.mViewModel.setSmallVideoStateBlock(isEnable = true)
                }
            }
            is UiState.CoachMarkState -> {
                activity.setUiMode(true, false, true, value.isMale, value.isTease)
                activity.mViewModel.userSex = value.isMale

                if (!(activity.mInstantData as VideoInstance).mIsSplitScreen) {
                    activity.mViewModel.setSmallVideoStateBlock(isEnable = false)
                }

                // Cleared only after the coach-mark UI mode has been applied.
                activity.mViewModel.enableCoachMark = false
            }
            is UiState.SimpleState -> {
                if (!(activity.mInstantData as VideoInstance).mIsSplitScreen) {
                    activity.mViewModel.setSmallVideoStateBlock(isEnable = true)
                }

                activity.setUiMode(false)
            }
        }
    }
}
