/*
 * No-argument action where the view-model message reset runs first and the scroll to bottom runs
 * last, after every animation is stopped.
 */
package com.quariria.ui.chat

// 메시지와 애니메이션을 초기화하고 스크롤을 맨 아래로 이동한다.
internal class InitMessageAction(private val fragment: MultiChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.mChatViewModel.initMessage()

        fragment.mBinding.animationViewGiftItemWebp.stopAnimation()
        fragment.mBinding.animationViewLike.stopAnimation()
        // Progress 1f moves the Lottie gift animation to its end.
        fragment.mBinding.layoutUiAnimation.animationGiftItemLottie.progress = 1f
        fragment.mBinding.layoutUiAnimation.animationMultiGiftItem.playAnimation = false
        fragment.scrollToBottom()
    }
}
