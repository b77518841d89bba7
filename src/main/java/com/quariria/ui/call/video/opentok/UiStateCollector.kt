/*
 * Collects UiState values and drives the activity: DetailState centers and enters UI mode,
 * ChattingState moves off center in chatting mode, CoachMarkState applies coach-mark mode and user
 * sex then turns coach marks off, SimpleState leaves UI mode. The small-video block flag changes
 * only when the VideoInstance is not in split screen.
 */
package com.quariria.ui.call.video.opentok

import com.quariria.call.data.VideoInstance
import com.quariria.ui.call.video.base.BaseVideoTokActivity
import kotlinx.coroutines.flow.FlowCollector

internal class UiStateCollector(
    private val activity: BaseVideoTokActivity<*>
) : FlowCollector<UiState> {

    // VideoTokFuegoActivity blocks the small video with its own button icon.
    private val isFromFuego = activity is VideoTokFuegoActivity

    override suspend fun emit(value: UiState) {
        when (value) {
            is UiState.DetailState -> {
                // Detail and coach-mark states unblock the small video; chatting and simple states
                // block it.
                activity.moveToCenter(true)
                activity.setUiMode(true)
                // mInstantData is cast unchecked to VideoInstance, so any other type throws here.
                if (!(activity.mInstantData as VideoInstance).mIsSplitScreen) {
                    activity.mViewModel.setSmallVideoStateBlock(isBlock = false)
                }
            }
            is UiState.ChattingState -> {
                activity.moveToCenter(false)
                activity.setUiMode(true, true)
                if (!(activity.mInstantData as VideoInstance).mIsSplitScreen) {
                    // isFromFuego goes along only when blocking, since the Fuego activity shows
                    // its own block icon.
                    activity.mViewModel.setSmallVideoStateBlock(isBlock = true, isFromFuego = isFromFuego)
                }
            }
            is UiState.CoachMarkState -> {
                activity.setUiMode(true, false, true, value.isMale, value.isTease)
                activity.mViewModel.setUserSex(value.isMale)

                if (!(activity.mInstantData as VideoInstance).mIsSplitScreen) {
                    activity.mViewModel.setSmallVideoStateBlock(isBlock = false)
                }

                // Turns the coach-mark flag off in the view model once this state has been
                // applied.
                activity.mViewModel.setEnableCoachMark(false)
            }
            is UiState.SimpleState -> {
                // Unlike the other branches, the block flag is set before setUiMode is called.
                if (!(activity.mInstantData as VideoInstance).mIsSplitScreen) {
                    activity.mViewModel.setSmallVideoStateBlock(isBlock = true, isFromFuego = isFromFuego)
                }

                activity.setUiMode(false)
            }
        }
    }
}
