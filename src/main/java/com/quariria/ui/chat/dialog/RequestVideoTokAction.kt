/*
 * Starts a video tok request from the profile dialog, using the context of the given view.
 */
package com.quariria.ui.chat.dialog

import android.view.View

class RequestVideoTokAction(
    private val dialog: ProfileInChatDialog,
    private val v: View
) : () -> Unit {
    override fun invoke() {
        dialog.requestVideoTok(v.context)
    }
}
