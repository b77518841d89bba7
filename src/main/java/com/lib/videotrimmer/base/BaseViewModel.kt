/*
 * ViewModel base that is also a CoroutineScope on the main dispatcher, backed by a job that is a
 * child of viewModelScope's job. It also offers separate IO and Default contexts, each with its
 * own Job. onCleared cancels all three.
 */
package com.lib.videotrimmer.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.lib.videotrimmer.extensions.cancelIfActive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel(application: Application) : AndroidViewModel(application),
    CoroutineScope {

    open val context: Context
        get() = getApplication<Application>().applicationContext

    /**
     * Lazy, so the Job is created only on first use; onCleared reads it, which creates it then if
     * it was never used.
     */
    open val ioDispatcherContext: CoroutineContext by lazy { Dispatchers.IO + Job() }

    open val defaultDispatcherContext: CoroutineContext by lazy { Dispatchers.Default + Job() }

    /**
     * Child of viewModelScope's Job, so cancelling viewModelScope also cancels work launched on
     * this scope.
     */
    open val job: Job = Job(viewModelScope.coroutineContext[Job])

    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    override fun onCleared() {
        ioDispatcherContext.cancelIfActive()
        defaultDispatcherContext.cancelIfActive()
        job.cancelIfActive()
        super.onCleared()
    }

}
