package com.quariria.ui.call.video.opentok

import android.view.View
import com.quariria.databinding.ActivityVideoCallBinding
import com.quariria.databinding.ActivityVideoCallFuegoBinding
import com.quariria.ui.call.video.base.BaseVideoTokActivity
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenStateCollector(
    private val activity: BaseVideoTokActivity<*>
) : FlowCollector<ScreenState> {

    // The split container of the activity's own layout.
    private val splitContainer: View?
        get() = when (val binding = activity.mBinding) {
            is ActivityVideoCallFuegoBinding -> binding.splitVideoViewContainer
            is ActivityVideoCallBinding -> binding.containerVideoCallSplitMode
            else -> null
        }

    /**
     * Unlike UiStateCollector, this does not check mIsSplitScreen. Full screen unblocks the small
     * video and hides the split container (GONE, so it takes no layout space); split screen
     * reverses both.
     */
    override suspend fun emit(value: ScreenState) {
        when (value) {
            is ScreenState.FullScreenState -> {
                activity.mViewModel.setSmallVideoStateBlock(isBlock = false)
                splitContainer?.visibility = View.GONE
            }
            is ScreenState.SplitScreenState -> {
                activity.mViewModel.setSmallVideoStateBlock(isBlock = true)
                splitContainer?.visibility = View.VISIBLE
            }
        }
    }
}
