/*
 * Suspend action given a coroutine scope that shows a network-error toast, then closes the
 * multi-chat screen through the fragment.
 */
package com.quariria.ui.chat

import com.quariria.R
import com.quariria.util.ReduceToast
import kotlinx.coroutines.CoroutineScope

// 네트워크에 에러가 발생하였을 경우 처리한다.
internal class NetworkErrorCloseAction(private val fragment: MultiChatFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReduceToast.showToast(fragment.requireContext(), R.string.multi_chat_network_error)
        fragment.closeMultiChat()
    }
}
