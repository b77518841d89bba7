/*
 * View model that is its own coroutine scope on the main thread, with a separate IO context that
 * is cancelled when the model is cleared.
 */
package com.lib.multiimagechooser.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

open class BaseFragmentViewModel: ViewModel(), CoroutineScope{
    private var m_baseNavigator: BaseFragmentNavigator? = null
    /**
     * Child of viewModelScope's job, so clearing the model also cancels coroutines launched in
     * this scope.
     */
    open var job: Job = Job(viewModelScope.coroutineContext[Job])

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    /**
     * Its Job has no parent, so onCleared must cancel it explicitly.
     */
    protected val ioDispatcherContext by lazy { Dispatchers.IO + Job() }

    protected fun init(_navigator: BaseFragmentNavigator){
        m_baseNavigator = _navigator
    }

    override fun onCleared() {
        ioDispatcherContext.takeIf { it.isActive }?.cancel()
        super.onCleared()
    }
}
