/*
 * A function object that calls ownerProducer on every invocation and returns that owner's
 * ViewModelStore, so the owner is resolved lazily each time.
 */
package com.quariria.ui.chat.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
