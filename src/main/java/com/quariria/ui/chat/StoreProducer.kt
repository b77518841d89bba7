/*
 * Returns the current owner's ViewModelStore, asking ownerProducer for the owner each time it is
 * invoked.
 */
package com.quariria.ui.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
