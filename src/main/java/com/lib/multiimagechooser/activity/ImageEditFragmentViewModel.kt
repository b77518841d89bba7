/*
 * Holds the state behind an image-edit screen. init keeps the picked media in two lists. photoList
 * holds copies that the edits change, and it is published through LiveData. Rotating an image
 * decodes it, applies its EXIF orientation, turns it 90 degrees, saves it to a cache file and
 * points the edited entry at that file. On confirm, the edited URIs are copied back onto the
 * originals by index. The media are then either uploaded one by one, with results forwarded in
 * index order once every callback has arrived, or handed straight back through the base navigator.
 * init must run before any click, because the navigators and the context are lateinit.
 */
package com.lib.multiimagechooser.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lib.multiimagechooser.R
import com.lib.multiimagechooser.base.BaseFragmentViewModel
import com.lib.multiimagechooser.common.model.MediaPickInfoVo
import com.lib.multiimagechooser.common.utils.FileUtils
import com.lib.videotrimmer.model.MediaInfo
import com.lib.videotrimmer.model.UploadRequestData
import com.lib.videotrimmer.model.UploadResultData
import com.lib.videotrimmer.usecase.UploadResult
import com.lib.videotrimmer.usecase.VideoConvertUseCase
import com.lib.videotrimmer.util.MediaFileUploader
import com.lib.videotrimmer.util.ReduceToast
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class ImageEditFragmentViewModel : BaseFragmentViewModel() {
    private var memNo: Int = 0
    lateinit var m_navigator: ImageEditFragmentNavigator
    lateinit var mBaseNavigator: MediaDialogFragmentNavigator
    lateinit var m_appContext: Context
    lateinit var m_mediaPickInfoVo: MediaPickInfoVo

    val photoResponseLiveData: MutableLiveData<List<MediaInfo>> = MutableLiveData()
    /**
     * photoList holds the copies that rotation edits in place, while currentPhotoList holds the
     * objects as passed in, which receive the edited URIs only in sendOk.
     */
    var photoList = mutableListOf<MediaInfo>()
    var currentPhotoList = mutableListOf<MediaInfo>()
    private val _playLoadingLottieState = MutableLiveData(false)
    val playLoadingLottieState: LiveData<Boolean> get() = _playLoadingLottieState
    private var cmd = ""
    private var uploadType = ""
    private var baseUrl = ""
    private var photoBaseUrl = ""
    private var videoBaseUrl = ""
    private var subUrl = ""

    fun init(
        _appContext: Context,
        baseNavigator: MediaDialogFragmentNavigator,
        _navigator: ImageEditFragmentNavigator,
        _mediaPickInfoVo: MediaPickInfoVo,
        _imagePickVo: List<MediaInfo>,
        _cmd: String,
        _memNo: Int,
        _uploadType: String,
        _baseUrl: String,
        _photoBaseUrl: String,
        _videoBaseUrl: String,
        _subUrl: String
    ) {
        m_appContext = _appContext
        m_navigator = _navigator
        mBaseNavigator = baseNavigator
        m_mediaPickInfoVo = _mediaPickInfoVo
        // currentPhotoList is appended to without being cleared, so a second init call adds the
        // items again, whereas photoList is cleared before it is refilled.
        currentPhotoList.addAll(_imagePickVo)
        cmd = _cmd
        memNo = _memNo
        uploadType = _uploadType
        baseUrl = _baseUrl

        photoBaseUrl = _photoBaseUrl
        videoBaseUrl = _videoBaseUrl
        subUrl = _subUrl

        /* 데이터 보관 */
        photoList.clear()
        _imagePickVo.forEach {
            // Copies are stored so that rotation changes mediaUri on photoList entries only,
            // leaving currentPhotoList as it was until sendOk.
            photoList.add(it.copy())
        }
        // Assigning value directly requires this to run on the main thread.
        photoResponseLiveData.value = photoList
    }

    val onClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.imv_prev -> {
                /* 이미지 수정 취소 */
                editCancel()
            }

            R.id.picker_edit_rotate_layer -> {
                imageRotate()
            }

            R.id.picker_edit_crop_layer -> {
                m_navigator.openCropPickPhoto()
            }

            R.id.edit_title_ok -> {
                sendOk()
            }
        }
    }

    /**
     * Discards the edited copies and leaves the screen, and currentPhotoList keeps its original
     * URIs.
     */
    private fun editCancel() {
        this.photoList.clear()
        mBaseNavigator.popBackStack()
    }

    private fun sendOk() {
        photoList.forEach { media ->
            var thumb = media

            // Matches each edited copy to the original with the same index. For example, if copy
            // index 2 was rotated, original index 2 takes its temp URI. The [0] throws if no
            // original shares that index.
            currentPhotoList.filter { p ->
                p.index == thumb.index
            }[0].let { p ->
                p.mediaUri = thumb.mediaUri
            }
        }

        /* 서버 전송 */
        if (cmd == "getMedias") {
            // With "getMedias" the merged originals are uploaded in index order. Any other cmd
            // passes the edited copies back with 1 and pops with true.
            uploadFile(makeFileUploader(), currentPhotoList.sortedBy { it.index })
        } else {
            mBaseNavigator.callSendPhotos(photoList, 1)
            mBaseNavigator.popBackStack(true)
        }
    }

    /**
     * cropView 이미지 회전
     */
    private fun imageRotate() {
        // The position reported by the navigator is used directly as the index into photoList.
        val currentImageIndex = m_navigator.currentImageIndex()
        var originalBitmap = BitmapFactory.decodeStream(
            m_appContext.contentResolver?.openInputStream(photoList[currentImageIndex].mediaUri)
        )
        val fileDescriptor = m_appContext.contentResolver?.openFileDescriptor(
            photoList[currentImageIndex].mediaUri,
            "r"
        )?.fileDescriptor
        // Applying the EXIF orientation first makes the bitmap upright before the extra turn. The
        // !! throws if the file descriptor could not be opened.
        val orientation = FileUtils.getOrientation(fileDescriptor!!)
        if (orientation != ExifInterface.ORIENTATION_NORMAL) originalBitmap =
            FileUtils.rotateBitmap(originalBitmap, orientation)

        val matrix90 = Matrix()
        // Each tap decodes from the URI saved by the previous tap, so the rotations add up and
        // four taps return the image to its starting orientation.
        matrix90.postRotate(90f)

        // Rotate bitmap by 90 degrees
        originalBitmap = Bitmap.createBitmap(
            originalBitmap!!,
            0,
            0,
            originalBitmap.width,
            originalBitmap.height,
            matrix90,
            true
        )

        /**
         * Rotate 된 이미지 Temp 저장
         */
        val fileName =
            String.format(m_appContext.getString(R.string.tmp_image_name), currentImageIndex)
        // The cache file name is formatted with the image index, so repeated rotations of one
        // image reuse one file and different images do not overwrite each other.
        val tempUri = FileUtils.getFromFile(
            m_appContext,
            FileUtils.getCacheRootFile(m_appContext, fileName)
        )
        FileUtils.saveOutput(m_appContext, originalBitmap, tempUri)
        photoList[currentImageIndex].mediaUri = tempUri
        // The same list instance is reassigned so that observers are notified of the new URI.
        photoResponseLiveData.value = photoList
    }

    /**
     * Launching on viewModelScope sets the value on the main dispatcher, even when the caller runs
     * inside an upload callback.
     */
    internal fun setLottieState(isOn: Boolean) = viewModelScope.launch {
        _playLoadingLottieState.value = isOn
    }

    /**
     * An unlimited channel is shared by every upload this view model starts and is handed to each
     * uploadAsync call.
     */
    private val channel = Channel<String>(Channel.UNLIMITED)

    private fun makeFileUploader(): MediaFileUploader {
        return MediaFileUploader.Builder()
            .setContext(m_appContext)
            .setCoroutineContext(ioDispatcherContext)
            .setMemberNo(memNo)
            .setBaseUrl(baseUrl)
            .setPhotoBaseUrl(photoBaseUrl)
            .setVideoBaseUrl(videoBaseUrl)
            .setSubUrl(subUrl)
            .setUploadType(uploadType)
            .build()
    }

    private fun uploadFile(mediaFileUpload: MediaFileUploader, mediaList: List<MediaInfo>) =
        viewModelScope.launch {
            setLottieState(true)
            // finishCnt counts callbacks of both outcomes and is compared with fileMaxCount to
            // detect the end of the batch.
            var finishCnt = 0

            val sendCnt = mediaList.size
            mutableListOf<UploadResultData>().let { uploadResultList ->
                val vcuc = VideoConvertUseCase(Mutex())
                mediaList.forEach { uploadMediaInfo ->
                    mediaFileUpload.uploadAsync(
                        channel,
                        vcuc,
                        sendCnt,
                        uploadMediaInfo
                    ) { imageUploadInfo: UploadRequestData, result: UploadResult, fileCurIdx: Int, fileMaxCount: Int, captureTime: Long? ->
                        when (result) {
                            is UploadResult.Success -> {
                                /**
                                 *  - 파일 삭제
                                 */
                                imageUploadInfo.imagePath.let {
                                    // The uploaded image file is deleted only if it still exists,
                                    // and the video path is handled the same way when present.
                                    File(it).let {
                                        if (it.exists()) it else null
                                    }?.delete()
                                }
                                imageUploadInfo.videoPath?.let {
                                    File(it).let {
                                        if (it.exists()) it else null
                                    }?.delete()
                                }

                                /**
                                 *  - 결과데이터에 fileCurIdx(파일현재번호), fileMaxCount(파일최대번호) 추가
                                 */
                                result.resultData.addProperty("fileCurIdx", fileCurIdx.toString())
                                // The index and count are stored as strings in the JSON result.
                                result.resultData.addProperty("fileMaxCount", fileMaxCount.toString())
                                /**
                                 *  - 결과데이터에 captureTime 추가
                                 */
                                result.resultData.addProperty(
                                    "captureTime",
                                    captureTime.toString()
                                )

                                // Keeping fileCurIdx with the data lets results that arrive out of
                                // order be sorted later.
                                uploadResultList.add(
                                    UploadResultData(
                                        fileCurIdx,
                                        result.resultData.toString()
                                    )
                                )
                            }

                            is UploadResult.Failed -> {
                                // A failure still counts toward finishCnt but adds no result, so
                                // fewer results than files are forwarded.
                                result.error?.printStackTrace()
                                // A failed conversion (no error) has had its toast from the uploader already.
                                if (result.error != null) ReduceToast.showToast(m_appContext, R.string.text_failed_upload)
                            }
                        }
                        // When the count reaches fileMaxCount, the results are sent sorted by
                        // index. For example, completions in the order 3, 1, 2 are forwarded as 1,
                        // 2, 3. Then the loading animation is hidden and the screen is popped.
                        finishCnt++
                        if (fileMaxCount == finishCnt) {
                            uploadResultList.sortedBy { it.index }.forEach {
                                m_navigator.callUploadResult(it.data)
                            }
                            setLottieState(false)
                            mBaseNavigator.popBackStack(true)
                        }
                    }
                }
            }
        }
}
