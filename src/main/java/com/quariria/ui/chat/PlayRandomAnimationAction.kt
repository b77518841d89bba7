/*
 * Plays the like webp animation for a received item. Only type 1 items are shown, and unknown
 * codes or other types do nothing.
 */
package com.quariria.ui.chat

import com.quariria.databinding.FragmentMultiChatRoomBinding

internal class PlayRandomAnimationAction(private val fragment: MultiChatFragment, private val itemCode: String, private val combo: Int) : () -> Unit {
    override fun invoke()
    {
        fragment.getItemByItemCode(itemCode)?.apply {
            if(this.itemType == 1)
            {
                fragment.mAnimationViewModel.playLikeWebpAnimation(itemCode ,combo, (fragment.mBinding as FragmentMultiChatRoomBinding).animationViewLike)
            }
        }
    }
}
