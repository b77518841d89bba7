/*
 * Keeps the previous and current scroll states in the shared IntRefs. From them it sets the
 * fragment's isScrollBottom flag and the view model's scrollBottom value, based on whether the
 * list can still scroll down.
 */
package com.quariria.ui.chat

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class ChatScrollListener(
    private val preAction: Ref.IntRef,
    private val curAction: Ref.IntRef,
    private val fragment: MultiChatFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The old state is shifted before newState is stored, so each branch can compare against
        // the state that came just before.
        preAction.element = curAction.element
        curAction.element = newState
        when (curAction.element) {
            RecyclerView.SCROLL_STATE_SETTLING -> {
                if (preAction.element == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // For a fling that follows a drag, the bottom counts as reached when
                    // canScrollVertically(1) is false.
                    fragment.isScrollBottom = !recyclerView.canScrollVertically(1) // reach bottom
                    fragment.mChatViewModel.scrollBottom.value = fragment.isScrollBottom

                } else if (preAction.element == RecyclerView.SCROLL_STATE_IDLE
                    || preAction.element == RecyclerView.SCROLL_STATE_SETTLING) {
                    // Settling that did not follow a drag counts as being at the bottom. It hides
                    // the new-message notice but leaves scrollBottom as it was.
                    fragment.isScrollBottom = true
                    fragment.mChatViewModel.hideNewMessage()
                }
            }
            // When scrolling stops after a drag or fling, the bottom check runs again, while idle
            // after idle changes nothing.
            RecyclerView.SCROLL_STATE_IDLE ->
                if (preAction.element == RecyclerView.SCROLL_STATE_DRAGGING
                    || preAction.element == RecyclerView.SCROLL_STATE_SETTLING
                ) {
                    fragment.isScrollBottom = !recyclerView.canScrollVertically(1) // reach bottom
                    fragment.mChatViewModel.scrollBottom.value = fragment.isScrollBottom
                }
        }
    }
}
