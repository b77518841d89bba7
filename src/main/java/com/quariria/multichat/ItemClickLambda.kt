/*
 * When invoked with a gift item, passes it and a SelectItemWithComboLambda for it to updateItem.
 */
package com.quariria.multichat

import com.quariria.data.model.GiftData

class ItemClickLambda(private val updateItem : (GiftData, (GiftData) -> Unit) -> Unit, private val viewModel: MultiChatGiftDialogViewModel ) : (GiftData) -> Unit {
    override fun invoke(giftItem: GiftData) {
        updateItem(giftItem, SelectItemWithComboLambda(viewModel, giftItem))
    }
}
