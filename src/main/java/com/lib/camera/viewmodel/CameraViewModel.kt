/*
 * Drives a segmented recording screen, where each press of the record button alternately starts a
 * clip and stops it. Each start creates a clip file and a coroutine that adds 100 ms per tick to
 * the recorded time, and each stop cancels that loop and appends the running total to the segment
 * list. Completion either media-scans a single clip or merges all clips into one file, then
 * publishes Finish with the scanned uri. Close and delete-last-clip go through a SimpleDialog
 * whose answer returns via dialogResultCommand. The single job field is shared by the timer and
 * the blink loop, so only one of them runs at a time.
 */
package com.lib.camera.viewmodel

import android.app.Application
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.lib.camera.R
import com.lib.camera.extensions.divToRound
import com.lib.camera.extensions.toTimeFormat
import com.lib.camera.fragment.SimpleDialog
import com.lib.camera.state.RecordState
import com.lib.camera.state.RecordState.Finish
import com.lib.camera.state.RecordState.StartRecording
import com.lib.camera.state.RecordState.StopRecording
import com.lib.camera.util.FileUtil
import com.lib.videotrimmer.util.MutableListLiveData
import com.lib.videotrimmer.extensions.makeToast
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameraViewModel(app: Application) : AndroidViewModel(app),
    CoroutineScope {
    /**
     * Evaluated once, so it combines Main with whichever job is held at first access; later
     * reassignments of job are not reflected here.
     */
    override val coroutineContext: CoroutineContext by lazy { Dispatchers.Main + job }
    internal val context: Context by lazy { getApplication<Application>().applicationContext }
    private val ioDispatcherContext: CoroutineContext by lazy {
        viewModelScope.coroutineContext + Dispatchers.IO
    }

    /**
     * An empty launch that ends right after starting, so the first isActive checks in startTimer
     * and startLastClipBlink find no running loop.
     */
    private var job: Job = viewModelScope.launch {}
    /**
     * True for 1.5 s after a start, during which a stop press is ignored.
     */
    private var isStopCoolDown: Boolean = false

    val animation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.ani_grow)
    }

    private var simpleDialog: SimpleDialog? = null

    private val _recordState: MutableLiveData<RecordState> =
        MutableLiveData(RecordState.UnInitialize)
    val recordState: LiveData<RecordState>
        get() = _recordState

    private val timer: AtomicLong = AtomicLong(0L)
    private val _recordTime: MutableLiveData<Long> = MutableLiveData(0L)
    val recordTime: LiveData<Long>
        get() = _recordTime

    /**
     * The value is in milliseconds and is truncated to whole seconds before formatting, e.g.
     * 12,345 becomes 12,300, then 12.3, then 12.
     */
    val recordTimeFormat: LiveData<String> =
        Transformations.map(_recordTime) { ((it / 100) * 100 * 0.001).toLong().toTimeFormat() }

    private val _isBlink: MutableLiveData<Boolean> = MutableLiveData(false)
    val isBlink: LiveData<Boolean>
        get() = _isBlink

    private var _min: MutableLiveData<Int> = MutableLiveData(0)
    val min: LiveData<Int> = liveData { emitSource(_min) }
    private var _max: MutableLiveData<Int> = MutableLiveData(0)
    val max: LiveData<Int> = liveData { emitSource(_max) }

    /**
     * Absolute clip paths in recording order; removeLastClip relies on the indices matching
     * segmentList.
     */
    private val clipPathList: MutableList<String> by lazy { mutableListOf() }

    /**
     * Holds the cumulative recorded time at each stop, not per-clip lengths: clips of 3 s and 2 s
     * give [3000, 5000].
     */
    private val _segmentList: MutableListLiveData<Long> = MutableListLiveData()
    val segmentList: LiveData<List<Long>>
        get() = _segmentList

    /**
     * Launching on viewModelScope moves the write to the main thread, so callers on IO, such as
     * mediaScan callbacks, can use it.
     */
    internal fun setState(state: RecordState) = viewModelScope.launch { _recordState.value = state }

    /**
     * 화면 최초 로딩 시 파일, 뷰 모델 관련 데이터 클리어 하기
     * */
    fun init() = viewModelScope.launch {
        // Files are deleted while their paths are still in clipPathList, which is why the list is
        // cleared last.
        clearClips()

        timer.set(0L)
        _recordTime.value = 0L

        // segment list 클리어
        _segmentList.clear(true)

        // clip list 클리어
        clipPathList.clear()
    }

    fun updateTime(min: Int, max: Int) {
        this._min.value = min
        this._max.value = max
    }

    fun pause() {
        if (recordState.value is StartRecording) stopRecord()
    }

    override fun onCleared() {
        if (ioDispatcherContext.isActive) ioDispatcherContext.cancel()
        super.onCleared()
    }

    /**
     * record button 동작 시 [StartRecording]와 [StopRecording] 상태 판별 하여 현재 상태 반대로 전환 함수 호출
     * 녹화 시작 직후 1.5초 동안은 정지 동작 무시
     * 최소 시간 미만 에러 toast 발생
     * */
    private fun recordHandle() = viewModelScope.launch {
        // The min check compares the total over all clips, not the clip that just ended.
        if (recordState.value is StartRecording) {
            if (isStopCoolDown) return@launch
            stopRecord()

            // 최소 길이 확인
            if (recordTime.value!! < min.value!!) context.makeToast(R.string.text_min_record)
        } else {
            // startRecord is launched, not awaited, so the cooldown also begins when the start is
            // refused at max length.
            startRecord()
            isStopCoolDown = true
            delay(1500)
            isStopCoolDown = false
        }
    }

    // record start 조치
    private fun startRecord() = viewModelScope.launch {
        // 최대 길이 초과시 동작
        if (recordTime.value!! >= max.value!!) {
            // The limit applies to the total, so no new clip can begin once the accumulated time
            // reaches max.
            context.makeToast(R.string.text_record_more_max_duration)
            return@launch
        }

        val filename = FileUtil.createFileName("record-clip")
        // The file is created on IO, and the resulting path is used back on the main dispatcher.
        val path = withContext(ioDispatcherContext) {
            FileUtil.createFile(context, "record", filename).absolutePath
        }
        // The path is tracked only when the generated name contains the prefix.
        if (filename.contains("record-clip")) clipPathList.add(path)

        startTimer()
        // StartRecording carries the new file path so the observer knows where to write the clip.
        setState(StartRecording(path))
    }

    // record stop 조치
    private fun stopRecord() {
        stopTimer()
        setState(StopRecording)
    }

    // start timer 동작
    // 녹화 버튼 동작 시 타이머 동작 신호 시작
    private fun startTimer() {
        // Skipped if a loop is already running on job, including the blink loop.
        if (job.isActive == false) {
            job = viewModelScope.launch {
                while (true) {
                    // Time is counted in ticks, not by the wall clock: with max 15,000, the total
                    // stops rising after 150 ticks, and the next tick calls stopRecord, which
                    // cancels this loop.
                    if (_recordTime.value!! < max.value!!) {
                        timer.set(timer.get() + 100)
                        _recordTime.value = timer.get()
                    } else {
                        stopRecord()
                    }

                    delay(100)
                }
            }
        }
    }

    // stop timer 동작
    private fun stopTimer() {
        // Only a running loop produces a segment entry, so repeated stops do not append
        // duplicates.
        if (job.isActive == true) {
            job.cancel()
 
            _recordTime.value?.let { _segmentList.add(it) }
        }
    }

    // 마지막 클립 삭제 대기 알림 동작
    private fun startLastClipBlink() {
        // Toggles the blink flag every 500 ms; it is stopped only by the job.cancel in
        // dialogResultCommand.
        if (job.isActive == false) {
            job = viewModelScope.launch {
                while (true) {
                    _isBlink.value = !_isBlink.value!!
                    delay(500)
                }
            }
        }
    }

    // clip의 하위 클립 merge 동작
    private fun mergeFiles() {
        // Completion is refused below the minimum total time.
        if (recordTime.value!! >= min.value!!) {
            viewModelScope.launch(ioDispatcherContext) {
                // A single clip needs no merge; its own file is scanned and becomes the result.
                if (clipPathList.size == 1) {
                    FileUtil.mediaScan(context, clipPathList.first()) { uri ->
                        setState(Finish(uri.toString()))
                    }
                } else {
                    val filename = FileUtil.createFileName("record-merge")
                    val file = FileUtil.createFile(context, "record", filename)

                    // Clips are joined in list order into a new file; on success the source clips
                    // are deleted after the scan reports its uri.
                    if (FileUtil.mergeClipFile(clipPathList, file)) {
                        FileUtil.mediaScan(context, file.path) { uri ->
                            viewModelScope.launch { clearClips() }
                            setState(Finish(uri.toString()))
                        }
                    } else {
                        // Error and then UnInitialize are posted in that order, so observers see
                        // the failure before the reset.
                        setState(RecordState.Error)
                        setState(RecordState.UnInitialize)
                    }
                }
            }
        } else {
            viewModelScope.launch { context.makeToast(R.string.text_min_record) }
        }
    }

    // close 버튼 동작
    // clip이 하나도 없을경우 [closeHandle]동작 (close)
    // clip이 하나라도 존재 시 [simpleDialog] 동작
    fun closeActivityHandle(fragmentManager: FragmentManager?) = fragmentManager?.run {
        // With no clips recorded there is nothing to lose, so it finishes at once without asking.
        when (clipPathList.isEmpty()) {
            true -> closeHandle()
            false -> {
                simpleDialog = createSimpleDialog(
                    context.getString(R.string.text_close_description),
                    R.string.text_cancel,
                    R.string.text_ok,
                    "close"
                )
                simpleDialog?.show(this, "simpleDialog")
                // The callback is attached right after show, so dialog answers reach
                // dialogResultCommand.
                simpleDialog?.resultCommand = dialogResultCommand
            }
        }
    }

    // clip 삭제 조치 (마지막 clip 1개만 삭제 가능하도록 함수 내부 로직 구성함)
    // [segmentList]가 비어있지않고 [segmentList]의 크기가 [clipPathList]와 같은 경우 clip삭제 가능하도록 동작
    fun removeClipHandle(fragmentManager: FragmentManager?) = fragmentManager?.run {
        segmentList.value?.takeIf { it.isNotEmpty() }?.let { list ->
            val lastIndex = list.lastIndex
            // Subtracting the previous cumulative entry, both passed through divToRound, gives the
            // length of the last clip alone; with one entry, that entry is used as it is.
            val removeValue = list.last().divToRound().let {
                when (lastIndex > 0) {
                    true -> it - list[lastIndex - 1].divToRound()
                    false -> it
                }
            }

            simpleDialog = createSimpleDialog(
                context.getString(R.string.text_clip_delete_description).format(removeValue.toTimeFormat()),
                R.string.text_cancel,
                R.string.text_delete,
                "clip"
            )
            simpleDialog?.show(this@run, "simpleDialog")
            simpleDialog?.resultCommand = dialogResultCommand

            // During recording the timer holds job, so no blink starts.
            startLastClipBlink()
        }
    }

    // simple dialog 생성 함수
    private fun createSimpleDialog(
        description: String,
        cancelDescription: Int,
        okDescription: Int,
        type: String
    ): SimpleDialog {
        return SimpleDialog.Builder(context)
            .setDescription(description)
            .setCancelDescription(cancelDescription)
            .setOkDescription(okDescription)
            .setType(type)
            .build()
    }

    // close record request callback
    private fun closeHandle() {
        // StopRecording is posted before Finish(null), so recording is stopped before the screen
        // closes.
        setState(StopRecording)
        setState(Finish(null))
    }

    // clip 한개 제거 수행
    // 제거 조건이 맞지 않으면 에러 상태 이후 초기 상태로 전환
    private fun removeLastClip() =
        _segmentList.takeIf { it.value?.isNotEmpty() == true && it.value?.size == clipPathList.size }?.apply {
            // Deletes the newest clip's file and then drops its path and its segment entry
            // together, keeping both lists the same size.
            val lastClipIndex: Int = clipPathList.lastIndex
            FileUtil.removeClipFile(clipPathList[lastClipIndex])

            clipPathList.removeAt(lastClipIndex)
            removeLast()

            // The time rolls back to the previous cumulative value, with 0L supplied for the case
            // where no segments remain; [3000, 5000] leaves recordTime at 3000.
            val last = last(0L)
            _recordTime.value = last
            timer.set(last)

            // Removing the only clip returns the screen to its initial state.
            if (clipPathList.isEmpty()) setState(RecordState.UnInitialize)
        } ?: run {
            // Reached when there are no segments or the segment and clip counts differ.
            setState(RecordState.Error)
            setState(RecordState.UnInitialize)
        }

    // clip 파일 전체 제거 수행
    suspend fun clearClips() = withContext(ioDispatcherContext) { FileUtil.removeAllClipFiles(clipPathList) }

    // [SimpleDialog]의 콜백 명령 함수
    private val dialogResultCommand: (state: String?, type: String?) -> Unit = { state, type ->
        when (type) {
            "clip" -> {
                // deleteAll only publishes UnInitialize here.
                when (state) {
                    "ok" -> removeLastClip()
                    "deleteAll" -> setState(RecordState.UnInitialize)
                }
            }
            else -> {
                // After either branch, the shared loop is cancelled unless recording is in
                // progress, which stops the blink but keeps the timer running, and the blink flag
                // is reset.
                when (state) {
                    "ok" -> closeHandle()
                }
            }
        }

        if (recordState.value !is StartRecording) job.cancel()
        _isBlink.value = false
    }

    /**
     * Only the record and complete buttons are handled; any other view id is ignored.
     */
    val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.btnRecord -> recordHandle()
            R.id.btnRecordComplete -> mergeFiles()
        }
    }
}
