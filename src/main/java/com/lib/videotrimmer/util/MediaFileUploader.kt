/*
 * Uploads one picked media item to a REST backend, choosing the service by media type. Images are
 * resized to a JPEG in the cache directory and sent as a single image part. Videos are first
 * copied to a local file when given a content URI, then scaled down with an FFmpeg command sent on
 * a channel when they exceed 1920×1080 pixels, and finally sent as a video part plus a thumbnail
 * frame. Each reached outcome goes to a suspending state callback. Instances come from the nested
 * Builder, and onCancel stops a running FFmpeg job.
 */
package com.lib.videotrimmer.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS
import com.arthenica.mobileffmpeg.FFmpeg
import com.lib.videotrimmer.R
import com.lib.videotrimmer.extensions.makeToast
import com.lib.videotrimmer.model.MediaInfo
import com.lib.videotrimmer.model.MediaType
import com.lib.videotrimmer.model.UploadFileData
import com.lib.videotrimmer.model.UploadRequestData
import com.lib.videotrimmer.repository.RestApiRequest
import com.lib.videotrimmer.usecase.FileUploadUseCase
import com.lib.videotrimmer.usecase.UploadResult
import com.lib.videotrimmer.usecase.VideoConvertUseCase
import java.io.File
import kotlin.properties.Delegates
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The constructor is internal, so code outside the module has to go through Builder.
 */
class MediaFileUploader internal constructor(
    private val context: Context,
    private val coroutineContext: CoroutineContext,
    private val memNo: Int,
    private val uploadType: String,
    private val baseUrl: String,
    private val photoBaseUrl: String,
    private val videoBaseUrl: String,
    private val subUrl: String
) {

    /**
     * Returns the launched Job at once, without waiting for the upload. displayName and mediaType
     * must be non-null, or the !! operators throw inside the coroutine.
     */
    suspend fun uploadAsync(
        commands: Channel<String>,
        videoConvertUseCase: VideoConvertUseCase,
        totalCount: Int,
        mediaInfo: MediaInfo,
        stateCallback: suspend (uploadRequestData: UploadRequestData, uploadResult: UploadResult, totalCount: Int, successCount: Int, totalTime: Long?) -> Unit
    ) = CoroutineScope(coroutineContext).launch {
        // IMAGE items go to photoBaseUrl and VIDEO items to videoBaseUrl; any other type falls
        // back to baseUrl.
        val restService = when (mediaInfo.mediaType) {
            MediaType.IMAGE -> RestApiRequest.makeRestService(photoBaseUrl)
            MediaType.VIDEO -> RestApiRequest.makeRestService(videoBaseUrl)
            else -> RestApiRequest.makeRestService(baseUrl)
        }
        val fileUploadUseCase = FileUploadUseCase(restService, subUrl, memNo)

        val fileName = mediaInfo.displayName!!
        val extension = FileUtil.getFileExtension(fileName)
        val index = mediaInfo.index
        // An unsupported extension ends the job without calling stateCallback, so the caller
        // receives no result for this item.
        if (!FileUtil.isSupportFormatFile(extension)) return@launch
        // filePath starts empty and is filled in later by the resize or the copy step. A missing
        // position defaults to 1000.
        val uploadItem = UploadFileData(
            mediaInfo.mediaUri,
            "",
            mediaInfo.mediaType!!.type,
            mediaInfo.position ?: 1000,
            0L,
            false
        )
        when (mediaInfo.mediaType) {
            MediaType.IMAGE -> {
                // The resize runs synchronously, so its callback has set filePath before
                // makeRequestData reads it.
                resizePictureFile(mediaInfo.mediaUri) { uploadItem.filePath = it }
                // A null video path builds a request with only the image part; "p" is the file
                // type sent for pictures.
                val uploadRequestData = makeRequestData(null, uploadItem.filePath, "p")
                val result = fileUploadUseCase.invoke(uploadRequestData)
                stateCallback(uploadRequestData, result, index, totalCount, mediaInfo.position)
            }

            MediaType.VIDEO -> {
                val width = mediaInfo.width ?: 0L
                val height = mediaInfo.height ?: 0L
                // The item index is embedded in the base name of the copy target.
                val tempFile = FileUtil.createFile(context, "upload", FileUtil.createFileName("$index-upload-video$extension"))
                uploadItem.position = mediaInfo.position ?: 1000
                // Resolution is a pixel count. For example, 3840×2160 gives 8,294,400, which is
                // above the 2,073,600 cap and triggers conversion, while 1280×720 gives 921,600
                // and skips it.
                uploadItem.resolution = width * height
                // Only a strictly wider frame counts as horizontal, so a square video takes the
                // vertical branch.
                uploadItem.isHorizontal = width > height
                makeVideoFile(uploadItem, mediaInfo.mediaUri, tempFile)
                convertVideoResolutionAsync(uploadItem, videoConvertUseCase, commands) {
                    if (it == RETURN_CODE_SUCCESS)
                        uploadProcess(mediaInfo.mediaUri, uploadItem, stateCallback, fileUploadUseCase, index, totalCount)
                    else {
                        // The toast is posted on Main because this coroutine runs on the injected
                        // context.
                        CoroutineScope(Dispatchers.Main).launch { context.makeToast(R.string.text_failed_upload) }
                        stateCallback(makeRequestData(uploadItem.filePath, uploadItem.filePath, "v"), UploadResult.Failed(), index, totalCount, uploadItem.position)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Starts a new scope rather than a child of uploadAsync's job, so that Job can finish before
     * this work does.
     */
    private fun uploadProcess(
        uri: Uri,
        uploadData: UploadFileData,
        stateCallback: suspend (uploadRequestData: UploadRequestData, uploadResult: UploadResult, totalCount: Int, successCount: Int, totalTime: Long?) -> Unit,
        fileUploadUseCase: FileUploadUseCase,
        index: Int,
        totalCount: Int
    ) = CoroutineScope(coroutineContext).launch {
        val frame = withContext(coroutineContext) {
            // The position is multiplied by 1000 before the frame lookup; the default 1000 becomes
            // 1,000,000.
            FileUtil.getFrameToBitmap(context, uri, uploadData.position * 1000)
        }

        if (frame != null) {
            val thumbnailFile = with(FileUtil) { frame.bitmapToFile(context, FileUtil.createFileName("upload-thumbnail.jpg")) }
            if (thumbnailFile != null) {
                val uploadRequestData = makeRequestData(uploadData.filePath, thumbnailFile.path, "v")
                if (uploadRequestData != null) {
                    // The upload is launched in yet another scope, so this job completes before
                    // the network call returns.
                    CoroutineScope(coroutineContext).launch {
                        val result = fileUploadUseCase.invoke(uploadRequestData)
                        stateCallback(uploadRequestData, result, index, totalCount, uploadData.position)
                    }
                }
            }
        } else {
            // When no frame can be read, the failure is reported with the video path used for both
            // parts.
            stateCallback(makeRequestData(uploadData.filePath, uploadData.filePath, "v"), UploadResult.Failed(), index, totalCount, uploadData.position)
        }
    }

    /**
     * Resizes to target length 1024 at quality 90 as JPEG in the cache root. The callback runs
     * only if the resizer yields a file.
     */
    private fun resizePictureFile(uri: Uri, callback: (String) -> Unit) {
        val resizer = Resizer(context)
            .setTargetLength(1024)
            .setQuality(90)
            .setOutputFormat("JPEG")
            .setOutputDirPath(FileUtil.getCacheRootPath(context))
            .setSourceImage(uri)
        resizer.getResizedFile()?.let { file ->
            callback.invoke(file.path)
        }
    }

    /**
     * For file URIs, the URI's own path is used directly. For content URIs, the data is copied
     * into the given file, and filePath is set only when the copy reports no error. Any other or
     * null scheme leaves filePath unchanged.
     */
    private fun makeVideoFile(uploadFileData: UploadFileData, uri: Uri, file: File) {
        uri.scheme?.let {
            when (it) {
                ContentResolver.SCHEME_FILE -> {
                    uploadFileData.filePath = uploadFileData.uri.path!!
                }

                ContentResolver.SCHEME_CONTENT -> {
                    FileUtil.writeUriToFile(context, uri, file) { error ->
                        error ?: run { uploadFileData.filePath = file.path }
                    }
                }

                else -> { }
            }
        }
    }

    /**
     * Pixel counts up to and including 1920×1080 report success immediately without any
     * conversion. Larger videos have their command queued on the channel before the use case is
     * invoked with that channel. filePath and resolution then switch to the converted output
     * whatever code comes back, and the callback decides what to do with that code.
     */
    private suspend fun convertVideoResolutionAsync(
        uploadData: UploadFileData,
        videoConvertUseCase: VideoConvertUseCase,
        commands: Channel<String>,
        callback: suspend (Int) -> Unit
    ) {
        if (uploadData.resolution <= 1920L * 1080L)
            callback.invoke(RETURN_CODE_SUCCESS)
        else {
            val inputFile = uploadData.filePath
            val outputFile = FileUtil.createFile(context, "upload", FileUtil.createFileName("upload-convert-video.mp4")).absolutePath
            // Orientation picks the order of the target size, either 1920:1080 or 1080:1920. The
            // paths are quoted so spaces survive, and +faststart moves the MP4 index to the front
            // of the file.
            val command = "-i \"$inputFile\" -vf scale=-${if (uploadData.isHorizontal) "1920:1080" else "1080:1920"} -movflags +faststart \"$outputFile\""
            commands.send(command)
            val resRetCode = videoConvertUseCase.invoke(commands)
            uploadData.filePath = outputFile
            uploadData.resolution = 1920L * 1080L
            callback.invoke(resRetCode)
        }
    }

    /**
     * The image MIME subtype comes from the extension with its dot removed, so
     * "upload-thumbnail.jpg" yields "image/jpg". uploadType and fileType are sent as text/plain
     * bodies.
     */
    private fun makeRequestData(
        videoFilePath: String? = null,
        imageFilePath: String,
        fileType: String
    ): UploadRequestData {
        val multipartVideoData = videoFilePath?.let { RestApiRequest.getPart(PART_NAME_VIDEO_FILE, File(videoFilePath), "video/mp4") }
        val file = File(imageFilePath)
        val imageType = FileUtil.getFileExtension(file.name).replace(".", "")
        val multipartImageData = RestApiRequest.getPart(PART_NAME_IMAGE_FILE, file, "image/$imageType")
        val jsonMediaType = "text/plain".toMediaTypeOrNull()
        val type = uploadType.toRequestBody(jsonMediaType)
        val mediaType = fileType.toRequestBody(jsonMediaType)
        return UploadRequestData(videoFilePath, imageFilePath, type, mediaType, multipartImageData, multipartVideoData)
    }

    /**
     * FFmpeg.cancel is a static library call, so it is not scoped to this uploader instance.
     */
    fun onCancel() {
        FFmpeg.cancel()
    }

    /**
     * Every field uses Delegates.notNull, so build throws IllegalStateException if any setter was
     * never called. Each setter returns the builder for chaining.
     */
    class Builder {
        private var context: Context by Delegates.notNull()
        private var coroutineContext: CoroutineContext by Delegates.notNull()
        private var memNo: Int by Delegates.notNull()
        private var uploadType: String by Delegates.notNull()
        private var baseUrl: String by Delegates.notNull()
        private var photoBaseUrl: String by Delegates.notNull()
        private var videoBaseUrl: String by Delegates.notNull()
        private var subUrl: String by Delegates.notNull()

        fun setContext(context: Context) = apply { this.context = context }
        fun setCoroutineContext(coroutineContext: CoroutineContext) = apply { this.coroutineContext = coroutineContext }
        fun setMemberNo(memNo: Int) = apply { this.memNo = memNo }
        fun setUploadType(uploadType: String) = apply { this.uploadType = uploadType }
        fun setBaseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }
        fun setPhotoBaseUrl(photoBaseUrl: String) = apply { this.photoBaseUrl = photoBaseUrl }
        fun setVideoBaseUrl(videoBaseUrl: String) = apply { this.videoBaseUrl = videoBaseUrl }
        fun setSubUrl(subUrl: String) = apply { this.subUrl = subUrl }

        fun build() = MediaFileUploader(context, coroutineContext, memNo, uploadType, baseUrl, photoBaseUrl, videoBaseUrl, subUrl)
    }

    companion object {
        /**
         * These are the form field names for the image and video parts in every request that
         * makeRequestData builds.
         */
        private const val PART_NAME_IMAGE_FILE = "imagefile"
        private const val PART_NAME_VIDEO_FILE = "videofile"
    }
}
