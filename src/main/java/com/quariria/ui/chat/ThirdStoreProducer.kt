/*
 * Returns the ViewModelStore of the owner that ownerProducer gives, looking the owner up again on
 * every invocation.
 */
package com.quariria.ui.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ThirdStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
