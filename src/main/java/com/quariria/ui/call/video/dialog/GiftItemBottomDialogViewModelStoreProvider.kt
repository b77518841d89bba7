/*
 * Wraps a lazily supplied ViewModelStoreOwner as a function that fetches its ViewModelStore fresh
 * on every call.
 */
package com.quariria.ui.call.video.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class GiftItemBottomDialogViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
