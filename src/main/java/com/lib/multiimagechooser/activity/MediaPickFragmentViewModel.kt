/*
 * Backs a media picker screen. A MediaStore cursor loader fills mediaList with images and videos,
 * each user pick is marked by a positive index on its item, and folder entries are rebuilt from
 * the loaded list. Every load replaces mediaList, keeps earlier indexes by media id, renumbers
 * them from 1 and puts a placeholder at position 0, so readers of the list treat position 1 onward
 * as real media. Pressing the confirm view either opens a trim or photo-edit screen through the
 * navigator, or uploads the whole selection and hands the results back in index order before
 * closing. init must run before loaderCallbacks is first read or any click is handled, since both
 * use the lateinit fields it sets.
 */
package com.lib.multiimagechooser.activity

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader

import com.lib.multiimagechooser.base.BaseFragmentViewModel
import com.lib.multiimagechooser.common.model.FolderVo
import com.lib.multiimagechooser.common.model.MediaPickInfoVo
import com.lib.videotrimmer.model.MediaInfo
import com.lib.videotrimmer.model.MediaType
import com.lib.videotrimmer.model.UploadResultData
import com.lib.videotrimmer.usecase.UploadResult
import com.lib.videotrimmer.usecase.VideoConvertUseCase
import com.lib.videotrimmer.util.MediaFileUploader
import com.lib.videotrimmer.util.ReduceToast

import java.io.File

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * mediaList and folderList are mutated in place and shared with the LiveData fields, which publish
 * them to the screen after each load or folder change.
 */
class MediaPickFragmentViewModel : BaseFragmentViewModel() {

    lateinit var m_appContext: Context
    lateinit var mBaseNavigator: MediaDialogFragmentNavigator
    lateinit var m_navigator: MediaPickFragmentNavigator
    lateinit var m_mediaPickInfoVo: MediaPickInfoVo
    /**
     * Only passed on to the uploader builder in makeFileUploader.
     */
    private var memNo = 0

    /**
     * These counters and the max limits below are only stored by setSelectCount in this class.
     */
    var curPhoto = 0
    var curVideo = 0

    private val obsSelectMode = MutableLiveData(0)
    val selectMode: LiveData<Int> get() = obsSelectMode
    private val obsSelectCount = MutableLiveData(0)
    val selectCount: LiveData<Int> get() = obsSelectCount

    val photoResponseLiveData = MutableLiveData<List<MediaInfo>>()
    val selectedPhotoLiveData = MutableLiveData<List<MediaInfo>>()

    /**
     * An index of 0 means unselected and a positive index gives the pick order. After a load,
     * position 0 holds the placeholder item.
     */
    var mediaList = mutableListOf<MediaInfo>()
    var folderList = mutableListOf<FolderVo>()

    /**
     * Gives the same result as selectFilterMediaList and feeds selectedPhotoLiveData after each
     * load.
     */
    val indexSortMediaList: List<MediaInfo>
        get() {
            return mediaList.filter { it.index > 0 }.sortedBy { it.index }
        }

    private val obsPhotoSelectCount = MutableLiveData(0)
    val photoSelectCount: LiveData<Int> get() = obsPhotoSelectCount

    var obsSelectFolderPath = MutableLiveData(0L)

    private var uploadType = ""
    private var baseUrl = ""
    private var photoBaseUrl = ""
    private var videoBaseUrl = ""
    private var subUrl = ""

    var maxFiles = 0
    var maxPhoto = 0
    var maxVideo = 0
    /**
     * Inclusive bounds on a video's DURATION column, checked in onLoadFinished.
     */
    private var min = 0L
    private var max = 0L

    /**
     * When set, its index is copied onto the loaded item with the same mediaId after every load.
     */
    var pictureData: MediaInfo? = null

    private val _playLoadingLottieState = MutableLiveData(false)
    val playLoadingLottieState: LiveData<Boolean> get() = _playLoadingLottieState

    fun init(
        _appContext: Context,
        baseNavigator: MediaDialogFragmentNavigator,
        _navigator: MediaPickFragmentNavigator,
        _mediaPickInfoVo: MediaPickInfoVo,
        _memNo: Int,
        _uploadType: String,
        _baseUrl: String,
        _photoBaseUrl: String,
        _videoBaseUrl: String,
        _subUrl: String,
        _min: Long,
        _max: Long
    ) {
        m_appContext = _appContext
        mBaseNavigator = baseNavigator
        m_navigator = _navigator
        m_mediaPickInfoVo = _mediaPickInfoVo

        // Seeds the observable mode and count from the passed info, so observers see them as soon
        // as init returns.
        obsSelectMode.value = m_mediaPickInfoVo.selectMode
        obsSelectCount.value = m_mediaPickInfoVo.selectCount

        memNo = _memNo
        uploadType = _uploadType
        baseUrl = _baseUrl
        photoBaseUrl = _photoBaseUrl
        videoBaseUrl = _videoBaseUrl
        subUrl = _subUrl

        min = _min
        // max is stored 1000 above the passed value. With _max = 5000, a video of duration 6000
        // still passes max >= duration, while 6001 is dropped.
        max = _max + 1000
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the uploader from the most recent upload; it is null if no upload was started.
        makeFileUploader?.onCancel()
    }

    fun setSelectCount(maxFiles : Int, maxPhoto : Int, maxVideo : Int, curPhoto : Int, curVideo : Int) {
        this.maxFiles = maxFiles
        this.maxPhoto = maxPhoto
        this.maxVideo = maxVideo
        this.curPhoto = curPhoto
        this.curVideo = curVideo
    }

    // 선택된 MediaInfo
    fun selectFilterMediaList(): List<MediaInfo> {
        // Sorting by index gives pick order: items with indexes 3, 1, 2 come back as first,
        // second, third pick. Unselected items are dropped.
        return mediaList.filter { it.index > 0 }.sortedBy { it.index }
    }

    private fun editPickPhoto() {
        var photoSize = 0
        var videoSize = 0

        val filterMediaList = selectFilterMediaList()
        if(filterMediaList.isEmpty()) {
            Toast.makeText(m_appContext, m_appContext.getString(com.lib.multiimagechooser.R.string.msg_request_select_image), Toast.LENGTH_SHORT).show()
            return
        } else {
            // Items of any other media type are counted as neither kind.
            for (item in filterMediaList) {
                when(item.mediaType) {
                    MediaType.IMAGE -> {
                        photoSize++
                    }
                    MediaType.VIDEO -> {
                        videoSize++
                    }
                    else -> {/*ignore*/}
                }
            }

            // Mixed photos and videos, or two or more videos alone, are uploaded. One video alone
            // goes to trimming and photos alone go to editing. For example, 2 videos upload, while
            // 1 video opens the trim screen at position 0.
            if((photoSize > 0 && videoSize > 0) || (videoSize > 1 && photoSize == 0)) {
                val mediaFileUpload = makeFileUploader()
                uploadFile(mediaFileUpload, filterMediaList)
                // Stored after the upload coroutine is launched so onCleared can cancel it.
                makeFileUploader = mediaFileUpload
            } else {
                if (videoSize > 0 && photoSize == 0) {
                    m_navigator.openTrimPickVideo(0)
                } else if (photoSize > 0 && videoSize == 0) {
                    m_navigator.openEditPickPhoto(0)
                }
            }
        }
    }

    private fun setLottieState(isOn : Boolean) : Job {
        // Sets the value inside a viewModelScope coroutine and returns its Job, which no caller
        // here keeps.
        return viewModelScope.launch  {
            _playLoadingLottieState.setValue(isOn)
        }
    }

    private fun makeFileUploader() : MediaFileUploader {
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

    /**
     * Holds the uploader of the latest batch only. A new batch overwrites it.
     */
    private var makeFileUploader : MediaFileUploader? = null
    /**
     * Unbounded channel shared by every upload this view model starts, so a send into it never
     * suspends.
     */
    private val channel = Channel<String>(Channel.UNLIMITED)

    private fun uploadFile(mediaFileUpload: MediaFileUploader, mediaList: List<MediaInfo>) : Job {
        return viewModelScope.launch {
            // Turns the loading animation on before the per-file uploads start. It is turned off
            // only when every file has reported back.
            setLottieState(true)

            val maxCount = mediaList.size
            var finishCnt = 0
            val resultList = mutableListOf<UploadResultData>()
            // One Mutex is shared by the video conversions of every file in this batch.
            val vcuc = VideoConvertUseCase(Mutex())

            for (i in mediaList) {
                // Each file gets its own callback, but all callbacks update the same finishCnt and
                // resultList.
                mediaFileUpload.uploadAsync(channel, vcuc, maxCount, i) { uploadRequestData, uploadResult, fileIdx, fileMaxCount, captureTime ->
                    when (uploadResult) {
                        is UploadResult.Success -> {
                            // remove the temporary files
                            val imageTempFile = File(uploadRequestData.imagePath)
                            if (imageTempFile.exists()) {
                                imageTempFile.delete()
                            }
                            if(uploadRequestData.videoPath != null) {
                                val videoTempFile = File(uploadRequestData.videoPath)
                                if (videoTempFile.exists()) {
                                    videoTempFile.delete()
                                }
                            }

                            // Adds position, batch size and capture time to the server's JSON
                            // before it is stored as text with its index.
                            uploadResult.resultData.addProperty("fileCurIdx", fileIdx.toString())
                            uploadResult.resultData.addProperty("fileMaxCount", fileMaxCount.toString())
                            uploadResult.resultData.addProperty("captureTime", captureTime.toString())

                            val resultJson = uploadResult.resultData.toString()
                            resultList.add(UploadResultData(fileIdx, resultJson))

                            finishCnt++
                        }
                        is UploadResult.Failed -> {
                            // Failures also count as finished, so one failed file does not keep
                            // the batch from completing. Its result is simply absent from the
                            // delivered list.
                            finishCnt++
                            uploadResult.error?.printStackTrace()
                            // A failed conversion (no error) has had its toast from the uploader already.
                            if (uploadResult.error != null) ReduceToast.showToast(m_appContext, com.lib.multiimagechooser.R.string.text_failed_upload)
                        }
                    }
                    // The batch ends when the finished count equals the fileMaxCount reported by
                    // the callback. With 3 files, 2 successes and 1 failure, the third callback
                    // delivers 2 results and closes the screen.
                    if(fileMaxCount == finishCnt) {
                        // all files finished: deliver the results in index order
                        if(resultList.isNotEmpty()) {
                            resultList.sortedBy { it.index}.forEach {
                                m_navigator.callUploadResult(it.data)
                            }
                        }

                        setLottieState(false)
                        // Closes the picker after results are delivered, even if every file
                        // failed.
                        mBaseNavigator.popBackStack(true)

                    }
                }
            }
        }
    }

    /**
     * Built on first access, and selection reads m_mediaPickInfoVo at that point, so init must
     * already have run.
     */
    val loaderCallbacks : LoaderManager.LoaderCallbacks<Cursor> by lazy {
        object : LoaderManager.LoaderCallbacks<Cursor> {
            private val externalUri: Uri = MediaStore.Files.getContentUri("external")
            private val projection: Array<String> = arrayOf(
                MediaStore.Files.FileColumns.BUCKET_ID,
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.DURATION,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.WIDTH,
                MediaStore.Files.FileColumns.HEIGHT
            )

            private val mediaImageType = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
            private val mediaVideoType = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO

            /**
             * projection[4] is MEDIA_TYPE. An unknown gallery type gives a null selection, which
             * leaves the query unfiltered, so every external file row is read.
             */
            private val selection: String? =
                when (m_mediaPickInfoVo.type) {
                    "multiGallery" -> {
                        "${projection[4]}=$mediaImageType OR ${projection[4]}=$mediaVideoType"
                    }
                    "imageGallery" -> {
                        "${projection[4]}=$mediaImageType"
                    }
                    "videoGallery" -> {
                        "${projection[4]}=$mediaVideoType"
                    }
                    else -> {
                        null
                    }
                }

            override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
                // Rows are sorted by projection[3], DATE_ADDED, newest first. The folder list
                // later relies on this order for its cover images.
                return CursorLoader(
                    m_appContext,
                    externalUri,
                    projection,
                    selection,
                    null,
                    "${projection[3]} DESC"
                )
            }

            override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
                val mediaLists = mutableListOf<MediaInfo>()
                if (data != null) {
                    val bucketIdColumn =
                        data.getColumnIndexOrThrow(projection[0])
                    val bucketDisplayNameColumn =
                        data.getColumnIndexOrThrow(projection[1])
                    val idColumn =
                        data.getColumnIndexOrThrow(projection[2])
                    val dateAddedColumn =
                        data.getColumnIndexOrThrow(projection[3])
                    val typeColumn =
                        data.getColumnIndexOrThrow(projection[4])
                    val videoDurationColumn =
                        data.getColumnIndexOrThrow(projection[5])
                    val displayNameColumn =
                        data.getColumnIndexOrThrow(projection[6])
                    val widthColumn = data.getColumnIndexOrThrow(projection[7])
                    val heightColumn = data.getColumnIndexOrThrow(projection[8])

                    // Rewinds to before the first row so the loop reads every row, even if the
                    // cursor was read before.
                    data.moveToPosition(-1)

                    while (data.moveToNext()) {
                        val bucketId = data.getLong(bucketIdColumn)
                        // Rows without a bucket name are skipped entirely.
                        val bucketDisplayName =
                            data.getString(bucketDisplayNameColumn) ?: continue
                        val id = data.getLong(idColumn)
                        val imageUri = Uri.withAppendedPath(
                            externalUri,
                            id.toString()
                        ) ?: continue
                        val dateAdded = data.getLong(dateAddedColumn)
                        val type = MediaType(data.getInt(typeColumn))
                        val duration = data.getLong(videoDurationColumn)
                        val displayName = data.getString(displayNameColumn)
                        val width = data.getLong(widthColumn)
                        val height = data.getLong(heightColumn)
                        // Keeps an earlier pick across reloads: an item that had index 2 before
                        // keeps index 2 until setListSort renumbers it.
                        val index = if (mediaList.any { it.mediaId == id && it.index > 0}) {
                            mediaList.first { it.mediaId == id}?.index
                                ?: 0
                        } else 0

                        val mediaInfo = when (type) {
                            MediaType.IMAGE -> {
                                MediaInfo(
                                    bucketId,
                                    bucketDisplayName,
                                    id,
                                    imageUri,
                                    dateAdded,
                                    index,
                                    type,
                                    displayName,
                                    width,
                                    height,
                                    duration
                                )
                            }
                            MediaType.VIDEO -> {

                                // Videos outside [min, max] are dropped. Images are kept
                                // regardless of duration, and other media types are skipped.
                                if (duration <= max && min <= duration) {
                                    MediaInfo(
                                        bucketId,
                                        bucketDisplayName,
                                        id,
                                        imageUri,
                                        dateAdded,
                                        index,
                                        type,
                                        displayName,
                                        width,
                                        height,
                                        duration
                                    )
                                } else null
                            }
                            else -> null
                        } ?: continue
                        mediaLists.add(mediaInfo)
                    }

                    // carry over the index of the passed-in picture
                    pictureData?.let {
                        if(mediaLists.any { item -> item.mediaId == it.mediaId }) {
                            mediaLists.first { item -> item.mediaId == it.mediaId }.index = it.index
                        }
                    }

                    // renumber the selected items in index order
                    setListSort(mediaLists)
                }

                // The list is replaced even when the cursor is null, leaving only the placeholder.
                mediaList.clear()
                mediaList.addAll(mediaLists)

                // placeholder item (folder id 11) at the head of the list
                val uri = Uri.parse("android.resource://com.chooser.multiimagechooser/layout/list_item_picture")
                // The placeholder has index 0, so it is never counted or shown as selected.
                mediaList.add(0, MediaInfo(11, "", 0, uri, 0, 0))

                // Publishes the mediaList object itself rather than a copy, so later in-place
                // changes to mediaList are visible through this value.
                photoResponseLiveData.value = mediaList
                selectedPhotoLiveData.value = indexSortMediaList
                setPhotoSelectCount()
                setFolderList()
            }

            override fun onLoaderReset(loader: Loader<Cursor>) {
                // Observers of the photo list receive null when the loader is reset.
                photoResponseLiveData.value = null
            }
        }
    }

    fun setFolderList() {
        folderList.clear()

        fun setFolderTitle() : String {
            return when (m_mediaPickInfoVo.type) {
                "multiGallery" -> {
                    m_appContext.getString(com.lib.multiimagechooser.R.string.folder_list_multi)
                }
                "imageGallery" -> {
                    m_appContext.getString(com.lib.multiimagechooser.R.string.folder_list_image)
                }
                "videoGallery" -> {
                    m_appContext.getString(com.lib.multiimagechooser.R.string.folder_list_video)
                }
                else -> {
                    m_appContext.getString(com.lib.multiimagechooser.R.string.folder_list_default)
                }
            }
        }

        if (mediaList.size > 1) {
            // The all-media entry exists only when real items exist. Its count excludes the
            // placeholder, so 1 placeholder plus 12 items shows 12. Its cover is mediaList[1], the
            // newest item, and it starts checked with id 0.
            folderList.add(
                FolderVo(
                    0,
                    m_appContext.getString(com.lib.multiimagechooser.R.string.folder_list_all),
                    mediaList[1].mediaUri,
                    "${mediaList.size - 1}장",
                    true
                )
            )
        }

        // distinctBy keeps the first item of each folder. With newest-first rows, each folder's
        // cover is its newest item, and size counts all of that folder's items.
        val distinctMediaList = mediaList.distinctBy { it.folderId }

        distinctMediaList.forEach { item ->
            if (item.folderId != 11L) {
                val size = mediaList.count { mediaItem ->
                    mediaItem.folderId == item.folderId
                }
                folderList.add(
                    FolderVo(
                        item.folderId,
                        item.folderName,
                        item.mediaUri,
                        "${size}장",
                        false
                    )
                )
            }
        }
        // Hands the rebuilt list and a title chosen by gallery type to the navigator each time the
        // folders are rebuilt.
        m_navigator.createListPopupWindow(folderList, setFolderTitle())
    }

    fun setPhotoSelectCount() {
        // Counts positive indexes only, so the placeholder and unpicked items are excluded.
        obsPhotoSelectCount.value = mediaList.count { it.index > 0 }
    }


    val onClickListener =
        View.OnClickListener { v: View ->
            when (v.id) {
                com.lib.multiimagechooser.R.id.gallery_exit -> {
                    mBaseNavigator.popBackStack()
                }
                com.lib.multiimagechooser.R.id.container_category -> {
                    // The folder popup opens only when something beyond the placeholder is loaded.
                    if (mediaList.size > 1) m_navigator.showListPopupWindow()
                }
                com.lib.multiimagechooser.R.id.selected_img_cnt1 -> {
                    editPickPhoto()
                }
            }
        }

    fun setListSort(list: List<MediaInfo>) : List<MediaInfo>{
        // Renumbers the picked items in place to 1..n while keeping their order. For example,
        // indexes 2, 5, 9 become 1, 2, 3. Callers here rely on this in-place change, not on the
        // returned list.
        val resultSort = list.filter{it.index > 0}.sortedBy { it.index }
        resultSort.forEachIndexed { idx, mediaInfo->
            mediaInfo.index = idx+1
        }
        return resultSort
    }

    fun setRecyclerData() {
        // Uses the first checked folder. If none is checked, the displayed list is left unchanged.
        val data = folderList.filter { it.isCheck }
        if (data.isNotEmpty()) {
            val idx = data[0].folderId
            if (idx == 0L) {
                photoResponseLiveData.value = mediaList
            } else {
                // The placeholder (folder id 11) is kept alongside the chosen folder's items. For
                // example, folder 42 shows its own media plus the placeholder at the head.
                photoResponseLiveData.value =
                    mediaList.filter { it.folderId == idx || it.folderId == 11L }
            }
        }
    }

}
