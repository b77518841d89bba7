/*
 * A string-taking action that ignores its argument and returns Unit.
 */
package com.quariria.ui.chat

internal object GiftBottomDialogAction : (String) -> Unit {

    override fun invoke(it: String) = Unit
}
