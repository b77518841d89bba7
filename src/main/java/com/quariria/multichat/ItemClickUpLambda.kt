/*
 * Given a non-null previous item code, deselects that item through the dialog's changeDataItemSet;
 * null does nothing.
 */
package com.quariria.multichat

class ItemClickUpLambda(private val dialog: GiftItemDialog, private val viewModel: MultiChatGiftDialogViewModel) : (String?) -> Unit {
    override fun invoke(prevItemCode: String?) {
        prevItemCode?.let {
            dialog.changeDataItemSet(DeselectItemLambda(viewModel, prevItemCode))
        }
    }
}
