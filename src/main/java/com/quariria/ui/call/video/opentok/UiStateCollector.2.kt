package com.quariria.ui.call.video.opentok

import com.quariria.call.data.VideoInstance

import kotlinx.coroutines.flow.FlowCollector

/** Applies UI state changes: when (it) { is UiState.DetailState -> ... is UiState.ChattingState -> ... is UiState.SimpleState -> ... } */
class UiStateCollector(private val activity: VideoTokFuegoActivity) : FlowCollector<UiState> {
    override suspend fun emit(it: UiState) {
        // In every branch the small-video block is left alone while mIsSplitScreen is true. The
        // cast requires mInstantData to be a VideoInstance.
        when (it) {
            is UiState.DetailState -> {
                activity.moveToCenter(true)
                activity.setUiMode(true)
                if (!(activity.mInstantData as VideoInstance).mIsSplitScreen) {
                    activity.mViewModel.setSmallVideoStateBlock(false)
                }
            }
            is UiState.ChattingState -> {
                activity.moveToCenter(false)
                activity.setUiMode(true, true)
                if (!(activity.mInstantData as VideoInstance).mIsSplitScreen) {
                    activity.mViewModel.setSmallVideoStateBlock(true, true)
                }
            }
            is UiState.SimpleState -> {
                // Here the block is set before setUiMode(false), the reverse of the other two
                // branches.
                if (!(activity.mInstantData as VideoInstance).mIsSplitScreen) {
                    activity.mViewModel.setSmallVideoStateBlock(true, true)
                }
                activity.setUiMode(false)
            }
        }
    }
}
