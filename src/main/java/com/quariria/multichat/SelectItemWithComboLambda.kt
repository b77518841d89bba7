/*
 * Selects the stored gift item with its combo in the view model, ignoring the argument it
 * receives.
 */
package com.quariria.multichat

import com.quariria.data.model.GiftData

class SelectItemWithComboLambda(private val viewModel: MultiChatGiftDialogViewModel, private val giftItem: GiftData) : (GiftData) -> Unit {
    override fun invoke(it: GiftData) {
        viewModel.selectedItemWithCombo(giftItem)
    }
}
