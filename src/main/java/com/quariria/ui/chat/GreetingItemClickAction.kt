/*
 * Click handler that sends the chosen greeting text as a chat message.
 */
package com.quariria.ui.chat

class GreetingItemClickAction(private val fragment: MultiChatFragment, private val item: String) :
    () -> Unit {
    override fun invoke() {
        fragment.sendChatMessage(item)
    }
}
