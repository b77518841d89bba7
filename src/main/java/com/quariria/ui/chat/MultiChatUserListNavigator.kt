/*
 * Receives the user list's profile-open and owner-delegation requests, both keyed by member
 * number.
 */
package com.quariria.ui.chat

interface MultiChatUserListNavigator {
    fun showProfileDialog(memNo:Int)
    fun requestOwnerDelegate(memNo:Int)
}
