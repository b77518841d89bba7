/*
 * Callbacks a chat screen provides: loading a URL, sending a message, checking item Lottie
 * playback, looking up gifts by item code and opening profiles.
 */
package com.quariria.ui.chat

import com.quariria.data.model.GiftData

interface MultiChatNavigator {
    fun loadWebView(url:String)
    fun sendChatMessage(message:String)
    fun isPlayingItemLottie():Boolean
    fun getItemByItemCode(itemCode:String):GiftData?
    fun showProfileDialog(memNo: Int, fromVideoView: Boolean)
}
