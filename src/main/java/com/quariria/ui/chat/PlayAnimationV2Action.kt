/*
 * Plays a gift animation between seats, for any item type, but only when the service enables multi
 * gift animation. The animation carries the sender seat, target seats, combo and the item's
 * maximum combo.
 */
package com.quariria.ui.chat

import com.quariria.data.model.RcvPlayAnimation
import com.quariria.databinding.FragmentMultiChatRoomBinding

internal class PlayAnimationV2Action(private val fragment: MultiChatFragment, private val animationData: RcvPlayAnimation) : () -> Unit {
    override fun invoke()
    {
        if(fragment.mService?.multiGiftAnimationEnable?.value == true)
        {
            fragment.getItemByItemCode(animationData.itemCode)?.apply {
                // Every item type is played as a multi gift animation
                if((fragment.mBinding as FragmentMultiChatRoomBinding).layoutUiAnimation.root.isShown)
                {
                    fragment.mAnimationViewModel.addMultiGiftAnimation(itemCode = animationData.itemCode, combo =animationData.combo, comboMax = itemMaxCombo, fromSeatNum = animationData.fromSeatNum, toSeatNumbers = animationData.toSeatNumbers, isEnterAni = false)
                    fragment.mAnimationViewModel.playMultiGiftAnimation()
                }
            }
        }
    }
}
