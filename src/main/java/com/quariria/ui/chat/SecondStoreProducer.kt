/*
 * Returns the ViewModelStore of the owner that ownerProducer gives, calling ownerProducer again on
 * each invocation rather than caching.
 */
package com.quariria.ui.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SecondStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
