/*
 * Plays a received gift animation. The item is looked up by its code. Type 1 items play as a webp
 * animation in the gift view. Every other type is queued as a Lottie animation with the item's
 * maximum combo, and only while the animation layout is shown.
 */
package com.quariria.ui.chat

import com.quariria.databinding.FragmentMultiChatRoomBinding

internal class PlayAnimationAction(private val fragment: MultiChatFragment, private val itemCode: String, private val combo: Int) : () -> Unit {
    override fun invoke()
    {
        // An unknown item code gives null, so nothing plays.
        fragment.getItemByItemCode(itemCode)?.apply {
            when(this.itemType)
            {
                1->
                {
                    fragment.mAnimationViewModel.playWebpAnimation(itemCode ,combo, (fragment.mBinding as FragmentMultiChatRoomBinding).animationViewGiftItemWebp)
                }
                else->
                {
                    // While the layout is hidden, nothing is queued for this gift.
                    if((fragment.mBinding as FragmentMultiChatRoomBinding).layoutUiAnimation.root.isShown)
                    {
                        fragment.mAnimationViewModel.addLottieAnimation(itemCode = itemCode, combo = combo, comboMax = itemMaxCombo, isEnterAni = false)
                        fragment.mAnimationViewModel.playGiftLottieAnimation()
                    }
                }
            }
        }
    }
}
