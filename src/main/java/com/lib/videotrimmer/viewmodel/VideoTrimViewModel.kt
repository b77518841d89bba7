/*
 * Drives a video trim screen by keeping the handle positions, the playback percentage, the range
 * view mode with its thumbnails, and the player and trim states as LiveData for the UI. init must
 * run first, because it stores the uri, the bounds and the VideoPlayerNavigator that seeking,
 * resume and position polling go through. Range view callbacks update the handles, the trim
 * duration and the player. trimRequestAsync copies the picked video into app storage and cuts the
 * range between the handles, reporting through the trim state. uploadFile appends the trimmed
 * video to a media list, uploads each item, and publishes the successful results in sequence order
 * before a Finish state.
 */
package com.lib.videotrimmer.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import androidx.databinding.ObservableField
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.lib.videotrimmer.R
import com.lib.videotrimmer.base.BaseViewModel
import com.lib.videotrimmer.model.MediaInfo
import com.lib.videotrimmer.model.MediaType
import com.lib.videotrimmer.model.UploadResultData
import com.lib.videotrimmer.state.PlayerState
import com.lib.videotrimmer.state.VideoTrimState
import com.lib.videotrimmer.usecase.UploadResult
import com.lib.videotrimmer.usecase.VideoConvertUseCase
import com.lib.videotrimmer.util.FileUtil
import com.lib.videotrimmer.util.MediaFileUploader
import com.lib.videotrimmer.util.MutableListLiveData
import com.lib.videotrimmer.util.VideoCutter
import com.lib.videotrimmer.util.VideoCuttingException
import com.lib.videotrimmer.wiget.DraggingState
import com.lib.videotrimmer.wiget.RangeView
import com.lib.videotrimmer.wiget.RangeViewMode
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class VideoTrimViewModel(application: Application) : BaseViewModel(application) {

    private val _currentLeftPosition = MutableLiveData(0L)
    /**
     * Each switchMap re-emits the latest handle position through a liveData builder, so observers
     * only get read-only LiveData. The values are milliseconds: init sets the right handle to max,
     * and trimRequestAsync divides both handles by 1000.
     */
    val currentLeftPosition = _currentLeftPosition.switchMap { liveData { emit(it) } }
    private val _currentRightPosition = MutableLiveData(0L)
    val currentRightPosition = _currentRightPosition.switchMap { liveData { emit(it) } }

    private val _videoTrimStateLiveData = MutableLiveData<VideoTrimState>(VideoTrimState.UnInitialize)
    val videoTrimStateLiveData: LiveData<VideoTrimState>
        get() = _videoTrimStateLiveData

    private val _playerState = MutableLiveData<PlayerState>(PlayerState.UnInitialize)
    val playerState: LiveData<PlayerState>
        get() = _playerState

    /**
     * The loading animation is true while the trim state is Loading, TrimEnd or any Upload state,
     * and false for every other state.
     */
    val playLoadingLottie = videoTrimStateLiveData.switchMap { state ->
        liveData {
            emit(
                when (state) {
                    is VideoTrimState.Loading,
                    is VideoTrimState.TrimEnd,
                    is VideoTrimState.Upload,
                    -> true
                    else -> false
                }
            )
        }
    }

    private val _rangeViewThumbnails = MutableListLiveData<Bitmap>()
    val rangeViewThumbnails: LiveData<List<Bitmap>>
        get() = _rangeViewThumbnails

    private val _position = MutableLiveData(0f)
    val position: LiveData<Float>
        get() = _position

    private val _rangeViewMode = MutableLiveData(RangeViewMode.TRIM_MODE)
    /**
     * Entering trim mode restores the first thumbnail set kept in thumbnailList and plays from the
     * left handle. Select mode pauses and loads five thumbnails across the trimmed range, using
     * max when the right handle is not above 0. The mode is emitted only after these side effects,
     * and the whole block runs only while rangeViewMode has an active observer.
     */
    val rangeViewMode= _rangeViewMode.switchMap { mode ->
        liveData {
            if(mode == RangeViewMode.TRIM_MODE) {
                if(thumbnailList.isNotEmpty()) {
                    _rangeViewThumbnails.clear(false)
                    _rangeViewThumbnails.addAll(thumbnailList)
                }
                setPlayerState(PlayerState.Play(currentLeftPosition.value))
            } else {
                setPlayerState(PlayerState.Pause)
                uri?.run {
                    val end = if(currentRightPosition.value!! > 0) currentRightPosition.value!! else max.get()
                    end?.let {
                        setThumbnailList(this, currentLeftPosition.value!!, it, 5)
                    }
                }
            }
            emit(mode)
        }
    }

    private val _trimDuration = MutableLiveData(0L)
    /**
     * Takes the trimmed length in whole seconds from setTrimDuration and formats two zero-padded
     * fields separated by a colon; for example, 75 gives (75 / 60) % 60 = 1 and 75 % 60 = 15, so
     * "01:15".
     */
    private val trimDuration = _trimDuration.switchMap { duration ->
        liveData {
            val second = (duration / 60) % 60
            val min = duration % 60
            emit("${String.format("%02d", second)}:${String.format("%02d", min)}")
        }
    }

    /**
     * In trim mode the title follows the formatted trim duration through emitSource; in select
     * mode it is the fixed select-thumbnail string.
     */
    val title: LiveData<String> = _rangeViewMode.switchMap {
        liveData {
            if(it == RangeViewMode.TRIM_MODE) {
                emitSource(trimDuration)
            } else {
                emit(context.getString(R.string.text_select_thumbnail))
            }
        }
    }

    /**
     * Turns VideoCutter results into trim states. On success the output file is media-scanned
     * first, and TrimEnd carries the path that the scan callback returns. A cancel ends with
     * TrimEnd(null), and a failure becomes Error.
     */
    private val videoCuttingListener = object : VideoCutter.VideoCuttingListener {
        override fun success(filePath: String) {
            FileUtil.mediaScan(context, filePath) { path ->
                setTrimState(VideoTrimState.TrimEnd(path))
            }
        }

        override fun failed(e: VideoCuttingException?) {
            setTrimState(VideoTrimState.Error(e))
        }

        override fun cancel() {
            setTrimState(VideoTrimState.TrimEnd(null))
        }

        override fun process() {
        }
    }

    /**
     * Upload only moves the trim state to TrimStart and starts no trim here. Close emits Finish
     * with the finishVideoTrimFragment tag, and tapping the player view pauses playback.
     */
    val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.btnUpload -> {
                setTrimState(VideoTrimState.TrimStart)
            }
            R.id.btnTrim -> {
                changeRangeMode(RangeViewMode.TRIM_MODE)
            }
            R.id.btnThumbnail -> {
                changeRangeMode(RangeViewMode.SELECT_MODE)
            }
            R.id.btnClose -> {
                setTrimState(VideoTrimState.Finish("finishVideoTrimFragment"))
            }
            R.id.btnPlay -> {
                setPlayerState(PlayerState.Play())
            }
            R.id.playerView -> {
                setPlayerState(PlayerState.Pause)
            }
        }
    }

    /**
     * Last seek bar progress picked in select mode, passed straight to the navigator as a seek
     * position.
     */
    private var selectSeek = 0L
    val onSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Seek bar moves are forwarded only in select mode; in trim mode seeking comes from
            // rangeViewListener.
            if(rangeViewMode.value == RangeViewMode.SELECT_MODE) {
                selectSeek = progress.toLong()
                videoPlayerNavigator?.onSeekChanged(selectSeek)
            }

        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    /**
     * First thumbnail set, captured by setThumbnailList while the player is still UnInitialize and
     * copied back into the range view whenever trim mode is entered.
     */
    private val thumbnailList: MutableList<Bitmap> = arrayListOf()

    /**
     * Playback position saved by pause, which resume seeks back to.
     */
    private var currentPosition = 0L

    interface VideoPlayerNavigator {
        val currentDuration: Long // 현재 재생 위치
        val isPlaying: Boolean
        fun onSeekChanged(seek: Long)
        fun onClose()
    }

    private var videoPlayerNavigator: VideoPlayerNavigator? = null
    private var uri: Uri? = null

    val min = ObservableField(0L)
    val max = ObservableField(0L)

    /**
     * Opens the trim window over the whole video, with the left handle at 0, the right handle at
     * max and the duration computed from 0 to max. Resetting the player to UnInitialize makes the
     * next thumbnail load the kept trim-mode set.
     */
    fun init(min: Long, max: Long, uri: Uri, videoPlayerNavigator: VideoPlayerNavigator) {
        setTrimDuration(0,max)
        this.min.set(min)
        this.max.set(max)
        _currentLeftPosition.value = 0
        _currentRightPosition.value = max
        this.uri = uri
        this.videoPlayerNavigator = videoPlayerNavigator

        setPlayerState(PlayerState.UnInitialize)
    }

    /**
     * resume
     */
    fun resume() {
        videoPlayerNavigator?.onSeekChanged(currentPosition)
    }

    /**
     * pause
     */
    fun pause(currentPosition: Long) {
        setPlayerState(PlayerState.Pause)
        this.currentPosition = currentPosition
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the uploader that uploadFile stored, if any, when the ViewModel is cleared.
        makeFileUploader?.onCancel()
    }

    /**
     * Polls the navigator about once a millisecond until viewModelScope is cancelled. While
     * playing, it sets position to the percentage of max reached; for example, 3000 of 12000 gives
     * 25.
     */
    fun setVideoCurrentPosition() = viewModelScope.launch {
        while (true) {
            videoPlayerNavigator?.let {
                if (it.isPlaying) {
                    _position.value =
                        max.get()?.let { max ->
                            ((it.currentDuration.toFloat() / max.toFloat()) * 100)
                        }
                }
            }
            delay(1)
        }
    }

    /**
     * The state setters launch on viewModelScope, whose main dispatcher assigns the LiveData
     * value. This lets the IO coroutine in trimRequestAsync and the cutter callbacks call them
     * directly.
     */
    private fun setTrimState(videoTrimState: VideoTrimState) = viewModelScope.launch {
        _videoTrimStateLiveData.value = videoTrimState
    }

    private fun setPlayerState(playerState: PlayerState) = viewModelScope.launch {
        _playerState.value = playerState
    }

    private fun changeRangeMode(mode: RangeViewMode) {
        _rangeViewMode.value = mode
    }

    private fun setTrimDuration(min: Long, max: Long) {
        // Milliseconds become whole seconds; for example, left 1500 and right 9800 give 8300 ms
        // and so 8.
        val durationSec: Long = (max - min) / 1000
        _trimDuration.value = durationSec // 구간 잰 거
    }

    /**
     * Fetches div frames between the two positions on the IO dispatcher, then replaces the
     * thumbnails the range view shows.
     */
    fun setThumbnailList(uri: Uri, minDuration: Long, maxDuration: Long, div: Int) = viewModelScope.launch {
        val list = withContext(ioDispatcherContext) {
            FileUtil.getThumbnailList(context, uri, minDuration, maxDuration, div)
        }
        // Only a load finished before the player leaves UnInitialize replaces the kept trim-mode
        // set.
        if(playerState.value is PlayerState.UnInitialize) {
            thumbnailList.clear()
            thumbnailList.addAll(list)
        }
        _rangeViewThumbnails.clear(false)
        _rangeViewThumbnails.addAll(list)

    }

    val rangeViewListener : RangeView.OnRangeViewListener = object : RangeView.OnRangeViewListener {
        // When a seek bar drag ends, Play at the left handle and then Pause are launched in that
        // order. Position and the player then move to the left handle, measured against the full
        // length from max.
        override fun onSeekBarEnd() {
            videoPlayerNavigator?.let { navigator ->
                val left = currentLeftPosition.value ?: 0
                val right = max.get() ?: 0

                setPlayerState(PlayerState.Play(left))
                setPlayerState(PlayerState.Pause)
                positionChange(left,right)
            }
        }

        override fun onDraggingStateChanged(state: DraggingState) {
            // Any handle or seek drag pauses the player; DragEnd resumes with a Play that carries
            // no position.
            when(state) {
                is DraggingState.Idle -> {}
                is DraggingState.Left -> { // 로트바 사이드 변경시
                    setPlayerState(PlayerState.Pause)
                }
                is DraggingState.Right -> {
                    setPlayerState(PlayerState.Pause)
                }
                is DraggingState.SeekBar -> {
                    setPlayerState(PlayerState.Pause)
                }
                is DraggingState.DragEnd -> {
                    setPlayerState(PlayerState.Play())
                }
            }
        }

        // After a handle moves, the trim duration is recomputed from both handles. The player
        // seeks to the left handle, with its percentage taken against the full length, and only
        // then are the handle values stored.
        override fun onSideToggleValueChanged(max: Long, min: Long, left: Long, right: Long) {
            setTrimDuration(left,right) // 총 자른 길이 맞춤
            positionChange(left,max)
            _currentLeftPosition.value = left
            _currentRightPosition.value = right  // 로트바 오른쪽
        }

        override fun onSeekBarToggleValueChanged(seek: Long, max: Long, left: Long, right: Long) {
            // Position follows the seek thumb as a percentage; for example, seek 4000 with max
            // 16000 gives 25.
            positionChange(seek,max)
        }

        /**
         * 런칭되는 포지션 주기 위해
         */
        private fun positionChange(value: Long, max: Long) = viewModelScope.launch {
           // Float division makes a max of 0 yield Infinity or NaN rather than throw.
           _position.value = value.toFloat() / max.toFloat() * 100
           videoPlayerNavigator?.onSeekChanged(value)
        }
    }

    /**
     * The work runs on the IO dispatcher after setting Loading. If the uri yields no DocumentFile,
     * nothing further runs.
     */
    fun trimRequestAsync(
        uri: Uri,
        saveFilePath: String,
    ) = viewModelScope.launch(ioDispatcherContext) {
        setTrimState(VideoTrimState.Loading)

        val fromSingleUri = DocumentFile.fromSingleUri(context, uri)
        fromSingleUri?.run {
            // The picked video is copied into the trim-video folder under a name generated from
            // original.mp4, and the cutter reads this copy by its absolute path.
            val copyFile = FileUtil.createFile(context, "trim-video", FileUtil.createFileName("original.mp4"))

            // 비디오 선택파일 앱내부 복사
            FileUtil.writeUriToFile(context, uri, copyFile) { e ->
                if(e == null) {

                    val startTime = currentLeftPosition.value!! / 1000
                    // The end uses the right handle unless it is below 1 ms, then the full length.
                    // Both ends are cut to whole seconds; for example left 2500 and right 9800
                    // become 2 and 9, and the cut runs 7 seconds from 2.
                    val endTime = if(currentRightPosition.value != null && (currentRightPosition.value) ?: 0 < 1) max.get()!! else currentRightPosition.value!!
                    // The end argument here receives a length in seconds, not an end second. If
                    // the builder threw, makeVideoCutter has already set Error and returned null,
                    // so the ?. calls skip execution.
                    val videoCutter = makeVideoCutter(copyFile, saveFilePath, startTime, endTime / 1000 - startTime)
                    videoCutter?.videoCuttingListener = videoCuttingListener
                    videoCutter?.execute()

                } else {
                    setTrimState(VideoTrimState.Error(e))
                }

            }
        }
    }

    /**
     * Any exception from the builder is reported as an Error state, and null is returned.
     */
    private fun makeVideoCutter(file: File, mergedFilePath: String, start: Long, end: Long): VideoCutter? {
        return try {
            VideoCutter.Builder()
                    .setMin(start)
                    .setMax(end)
                    .setInput(file.absolutePath)
                    .setOutput(mergedFilePath)
                    .build()
        } catch (e: Exception) {
            setTrimState(VideoTrimState.Error(e))
            null
        }
    }

    private var makeFileUploader: MediaFileUploader? = null
    /**
     * Unbuffered-limit channel shared by every uploadAsync call made through this ViewModel.
     */
    private val channel = Channel<String>(Channel.UNLIMITED)

    /**
     * Builds an uploader on the IO dispatcher from the member number, URLs and upload type; the
     * caller passes it back into uploadFile.
     */
    fun makeFileUploader(memNo: Int, uploadType: String, baseUrl: String, photoBaseUrl: String, videoBaseUrl: String, subUrl: String): MediaFileUploader {
        return MediaFileUploader.Builder()
                .setContext(context)
                .setCoroutineContext(ioDispatcherContext)
                .setMemberNo(memNo)
                .setBaseUrl(baseUrl)
                .setPhotoBaseUrl(photoBaseUrl)
                .setVideoBaseUrl(videoBaseUrl)
                .setSubUrl(subUrl)
                .setUploadType(uploadType).build()
    }

    fun uploadFile(mediaList: MutableList<MediaInfo>, uri: Uri, mediaFileUpload: MediaFileUploader, width: Long, height: Long, duration: Long, currentPosition: Long) = viewModelScope.launch {
        makeFileUploader = mediaFileUpload // cancle
        // The trimmed video is added to the caller's list as the last item, with a 1-based seq of
        // size + 1.
        // The trimmed file starts at the left handle's whole second, so the thumbnail position is
        // moved from the original video's timeline onto the trimmed file's.
        mediaList.add(MediaInfo(0, "", 0, uri, 0, mediaList.size + 1, MediaType.VIDEO, "temp.mp4", width, height, duration, currentPosition - (currentLeftPosition.value ?: 0L) / 1000 * 1000))

        // The count includes the appended trimmed video and is passed to every uploadAsync call.
        val fileCount = mediaList.size
        var finishCnt = 0
        val successResultList = mutableListOf<UploadResultData>()
        // A single VideoConvertUseCase with one Mutex is shared by all items of this call.
        val videoConvertUseCase = VideoConvertUseCase(Mutex())

        mediaList.forEach {
            // On success, the callback deletes the local image and video files if they exist and
            // tags the result with seq, max and capture time. The result is then stored for
            // ordering by seq. A failure sets Upload.Failed at once.
            mediaFileUpload.uploadAsync(channel, videoConvertUseCase, fileCount, it) { data, result, seq, max, captureTime ->
                if (result is UploadResult.Success) {
                    val imageFile = File(data.imagePath).takeIf { it.exists() }
                    imageFile?.run {
                        delete()
                    }
                    data.videoPath?.run {
                        val videoFile = File(this).takeIf { it.exists() }
                        videoFile?.run {
                            delete()
                        }
                    }
                    result.resultData.run {
                        addProperty("fileCurIdx", seq.toString()) // 순번
                        addProperty("fileMaxCount", max.toString()) // 전체 이미지 개수
                        addProperty("captureTime", captureTime.toString())
                        successResultList.add(UploadResultData(seq, toString())) // 성공후 순번대로 정렬
                    }
                } else if (result is UploadResult.Failed) {
                    setTrimState(VideoTrimState.Upload.Failed(result.error))
                }

                // finishCnt counts both successes and failures. When it reaches max, each stored
                // result goes out as one Upload.Success in seq order, followed by
                // Finish("finishDialog"), even if some items failed.
                finishCnt++
                if (max == finishCnt) {
                    if (successResultList.isNotEmpty()) {
                        successResultList.sortedBy { it.index }
                            .forEach {
                                setTrimState(VideoTrimState.Upload.Success(it.data)) // 업로드 순번대로 받은 결과값
                            }
                    }
                    setTrimState(VideoTrimState.Finish("finishDialog"))
                }
            }
        }
    }
}
