/*
 * Runs the view model's deselectItem for one stored gift item code when invoked.
 */
package com.quariria.multichat

class DeselectItemLambda(private val viewModel: MultiChatGiftDialogViewModel, private val selectedGiftItemCode: String) : () -> Unit{
    override fun invoke() {
        viewModel.deselectItem(selectedGiftItemCode)
    }
}
