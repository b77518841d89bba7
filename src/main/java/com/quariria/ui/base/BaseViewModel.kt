package com.quariria.ui.base

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.quariria.data.rest.RestApiRequest
import com.quariria.util.DebugLog
import com.quariria.util.PairLiveData
import com.quariria.util.TripleLiveData

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Subclasses call init with a BaseNavigator before relying on error toasts.
 */
open class BaseViewModel : ViewModel() {
    /**
     * TAG keeps constant-style naming even though it is an instance property.
     */
    @Suppress("PropertyName")
    private val TAG = "BaseViewModel"

    /**
     * Stays null until init runs; before that, error toasts are skipped without failing.
     */
    private var baseNavigator: BaseNavigator? = null
    private val compositeDisposable = CompositeDisposable()

    /**
     * - Function explanation : API 호출 시 Error 처리를 위한 함수
     */
    val onError: (String, Throwable) -> Unit = { type, throwable ->
        DebugLog.e(TAG, throwable.toString())
        showErrorToast(type)
    }

    /**
     * - Function explanation : ViewModel에서 BaseNavigator를 사용하기 위한 함수
     */
    protected fun init(navigator: BaseNavigator) {
        baseNavigator = navigator
    }

    @Suppress("unused")
    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    @Suppress("unused")
    fun removeDisposable(disposable: Disposable) {
        // CompositeDisposable.remove also disposes the subscription it takes out.
        compositeDisposable.remove(disposable)
    }

    override fun onCleared() {
        // clear disposes every tracked subscription, and the container still accepts new ones
        // afterwards.
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * - Function explanation : API 호출을 위한 제네릭 함수
     */
    fun <T> requestApi(
        type: String,
        observable: Observable<T>,
        onNext: (T) -> Unit,
        consumer: Consumer<Throwable>
    ) {
        DebugLog.d(TAG, "$type API 요청")
        // Tracking the subscription lets onCleared cancel it, so no callbacks fire after clearing.
        // Null values are dropped before onNext.
        addDisposable(
            RestApiRequest.request(observable,
                { it?.let { onNext(it) } },
                consumer)
        )
    }

    /**
     * - Function explanation : API 호출을 위한 제네릭 함수
     */
    fun <T> requestApi(
        type: String,
        observable: Observable<T>,
        onNext: (T) -> Unit,
    ) {
        // The default error path logs the throwable and shows a toast keyed by type.
        requestApi(
            type, observable, onNext,
            Consumer<Throwable> { onError(type, it) }
        )
    }

    /**
     * - Function explanation : API 에러 시 Toast를 표시해주기 위한 함수
     */
    private fun showErrorToast(type: String) {
        // A blank type only logs the error and shows no toast.
        if (type.isNotBlank()) baseNavigator?.showErrorToast(type)
    }

    /**
     * - Function explanation : LiveData를 Pair 형태로 변환해주기 위한 함수
     */
    fun <A, B> LiveData<A>.combine(other: LiveData<B>) = PairLiveData(this, other)

    /**
     * - Function explanation : LiveData를 Triple 형태로 변환해주기 위한 함수
     */
    fun <A, B, C> LiveData<A>.combine(second: LiveData<B>, third: LiveData<C>) =
        TripleLiveData(this, second, third)

    /**
     * - Function explanation : 메인 스레드에서 실행하기 위한 함수
     */
    fun runOnMainThread(run: () -> Unit) {
        // Posting always defers run to a later turn of the main loop, even when called from the
        // main thread.
        Handler(Looper.getMainLooper()).post { run() }
    }
}
