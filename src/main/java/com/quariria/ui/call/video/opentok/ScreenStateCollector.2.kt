package com.quariria.ui.call.video.opentok

import android.view.View

import com.quariria.databinding.ActivityVideoCallFuegoBinding

import kotlinx.coroutines.flow.FlowCollector

/** Applies screen layout changes: when (it) { is ScreenState.FullScreenState -> ... is ScreenState.SplitScreenState -> ... } */
class ScreenStateCollector(private val activity: VideoTokFuegoActivity) : FlowCollector<ScreenState> {
    override suspend fun emit(it: ScreenState) {
        // Each cast requires mBinding to be ActivityVideoCallFuegoBinding, or it throws
        // ClassCastException.
        when (it) {
            is ScreenState.FullScreenState -> {
                // GONE rather than INVISIBLE, so the split container takes no layout space.
                activity.mViewModel.setSmallVideoStateBlock(false)
                (activity.mBinding as ActivityVideoCallFuegoBinding).splitVideoViewContainer.visibility =
                    View.GONE
            }
            is ScreenState.SplitScreenState -> {
                // The block is set before the split container becomes visible.
                activity.mViewModel.setSmallVideoStateBlock(true)
                (activity.mBinding as ActivityVideoCallFuegoBinding).splitVideoViewContainer.visibility =
                    View.VISIBLE
            }
        }
    }
}
