/*
 * Subscribes Retrofit observables so network work runs on the I/O scheduler and callbacks arrive
 * on the Android main thread. The shorter overloads fill in default handlers that only write to
 * the debug log, so errors are swallowed unless a handler is passed. The returned Disposable is
 * the caller's handle for cancelling the call.
 */
package com.quariria.data.rest

import com.quariria.util.DebugLog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object RestApiRequest {

    private val TAG = "RestApiRequest"

    private val onError: Consumer<Throwable> = Consumer { t -> DebugLog.e(TAG, t.toString()) }
    private val onComplete: Action = Action { DebugLog.i(TAG, "RestApiRequest Complete!!!") }

    fun <T> request(observable: Observable<T>, onNext: (T)->Unit): Disposable {
        return request(observable, onNext, onError, onComplete)
    }

    fun <T> request(observable: Observable<T>, onNext: (T)->Unit, onError: Consumer<Throwable>): Disposable {
        return request(observable, onNext, onError, onComplete)
    }

    /**
     * T : Observer 가 받을 데이터
     */
    fun <T> request(observable: Observable<T>, onNext: (T)->Unit, onError: Consumer<Throwable>, onComplete: Action): Disposable {
        // Each lambda only forwards to the given callback, so onNext, onError and onComplete all
        // run on the main thread.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t -> onNext(t) }, { t -> onError.accept(t) }, { onComplete.run() })
    }
}
