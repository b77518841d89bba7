package com.quariria.multichat

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * 用来表示请求用户时间状态
 */
class RequestUserTimerState {
    private var job: Job? = null
    private val _timer = MutableStateFlow<RequestUserTimeState>(RequestUserTimeState.OnTime(0))
    val timer: StateFlow<RequestUserTimeState> = _timer.asStateFlow()

    private val currentTime = AtomicInteger(0)
    private var startCount = 0

    /**
     * 启动计时器
     *
     * @param timerScope 计时器运行的协程作用域
     * @param time 初始倒计时次数, 默认为 0
     * @param period 每次状态更新的间隔时间（毫秒）, 默认为 1000ms 也就是 1s
     */
    fun startRequestUserTimer(
        timerScope: CoroutineScope,
        time: Int = 0,
        period: Long = 1000L
    ) {
        // Counts down from time to 1, one tick per element: time 3 gives OnTime 3, 2, 1, 0, then
        // OnDone. Time 0 or below emits only OnTime(time), then OnDone.
        val start = ++startCount
        job?.cancel()
        job = (time downTo 1).asFlow()
            .onStart {
                currentTime.set(time)
                _timer.emit(RequestUserTimeState.OnTime(currentTime.get()))
            }
            .onEach {
                // Waits before decrementing, so each value stays for one period; 3 ticks at 1000
                // ms end after 3 s.
                delay(period)
                _timer.emit(RequestUserTimeState.OnTime(currentTime.decrementAndGet()))
            }
            .onCompletion {
                // Also runs when the job is cancelled, so collectors still receive OnDone; a
                // countdown replaced by a later start ends without it.
                if (start == startCount) {
                    _timer.emit(RequestUserTimeState.OnDone)
                    job?.cancel()
                    job = null
                }
            }
            .launchIn(timerScope)
    }
}
