/*
 * No-argument action that opens the gallery through the fragment.
 */
package com.quariria.ui.chat

internal class CallGalleryAction(private val fragment: MultiChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.callGallery()
    }
}
