/*
 * Uploads photos, videos and voice recordings through the REST service layer. The two picture
 * methods stream a list of paths or URIs on the IO scheduler. Each image is shrunk to a JPEG in
 * the tempImg cache folder from getCacheRootPath, or the source is used when resizing throws
 * IOException. One multipart request is then posted per image, and each response goes to the
 * caller's callback. Video upload hands the JSON fields to VideoUploadDialog, while the three
 * voice methods each send one file under a different part name and response type.
 */
package com.quariria.util

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast

import com.quariria.data.model.PhotoFileData
import com.quariria.data.model.PhotoFileData2
import com.quariria.data.model.VoiceFileData
import com.quariria.data.model.VoiceFileData2
import com.quariria.data.model.VoiceFileData3
import com.quariria.data.rest.RestApiManager
import com.quariria.data.rest.RestApiRequest
import com.quariria.util.image.Resizer
import com.quariria.util.image.UriResizer
import com.library.valvora.video.upload.UploadResult
import com.library.valvora.video.upload.VideoUploadDialog
import com.orhanobut.logger.Logger

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class UploadHelper {
    /**
     * Holds the subscription of the most recent picture upload; each picture call overwrites it,
     * and that call's doOnComplete step clears it once the whole list has been emitted.
     */
    var m_disposable: Disposable? = null

    /** 이미지 파일 업로드 API
     * subUrl = 파일 저장 폴더
     * type   = 파일 타입
     */
    fun uploadPicture(context: Context, subUrl: String, type: String, memNo: String, imageList: ArrayList<String>, callback: (PhotoFileData, Int, Int) -> Unit) {
        // Counts responses, not emitted images: it is raised inside the response callback, so with
        // three images the third response reports (data, 3, 3), while a missing file never raises
        // it and the count then stops at 2 for a list of 3.
        var uploadCount = 0

        // subscribeOn(Schedulers.io()) moves the existence check and resize work off the calling
        // thread; fromIterable hands the paths to the subscriber one at a time in list order.
        m_disposable = Observable.fromIterable(imageList)
            .doOnComplete {
                m_disposable?.dispose()
                m_disposable = null
            }.subscribeOn(Schedulers.io())
            .subscribe { path ->
                val imgFile = File(path)

                var resizedImagePath = ""
                // A path with no file behind it shows a toast and skips only that item; the
                // remaining paths are still processed.
                if (!imgFile.exists()) {
                    ReduceToast.showToast(context, "정상적이지 않은 파일은 등록되지 않았습니다.", Toast.LENGTH_SHORT)
                    return@subscribe
                }

                try {
                    // Resizes to a target length of 1024 at JPEG quality 90 into the tempImg cache
                    // folder; a null resizedFile yields an empty path rather than the original
                    // one.
                    resizedImagePath = Resizer(context)
                        .setTargetLength(1024)
                        .setQuality(90)
                        .setOutputFormat("JPEG")
                        .setOutputDirPath(getCacheRootPath(context))
                        .setSourceImage(imgFile)
                        .resizedFile?.path ?: ""
                } catch (e: IOException) {
                    e.printStackTrace()
                    e.message?.let {
                        Logger.e(it)
                    }
                    // 리사이즈 실패 시 원본 파일 경로로 업로드
                    resizedImagePath = path
                }

                // memNo must parse as a decimal integer, since toInt throws NumberFormatException
                // otherwise; one request is issued per image, so the callback fires once per
                // uploaded file.
                RestApiRequest.request(
                    RestApiManager.servicePhoto().uploadPicture(
                        subUrl,
                        type,
                        memNo.toInt(),
                        RestApiManager.makeRequestBodyPhoto(
                            resizedImagePath
                        )
                    )
                ) { photoFileData ->
                    Logger.i(photoFileData.toString())
                    callback.invoke(photoFileData, ++uploadCount, imageList.size)
                }
            }
    }

    /** 이미지 파일 업로드 API2
     * subUrl   = 파일 저장 폴더
     * type     = 참조 테이블_코드
     * memNo    = 파일 업로드 회원번호
     * fileSlct = 이미지 파일 구분자 이름 혹은 에디터의 경우 파일 ID
     */
    fun uploadPicture2(
        context: Context,
        subUrl: String,
        type: RequestBody,
        memNo: Int,
        fileSlct: RequestBody,
        imageList: ArrayList<Uri>,
        callback: (PhotoFileData2) -> Unit
    ) {

        m_disposable = Observable.fromIterable(imageList)
            .doOnComplete {
                m_disposable?.dispose()
                m_disposable = null
            }.subscribeOn(Schedulers.io())
            .subscribe { receiveImgUri ->

                var resizedImagePath = ""

                if (receiveImgUri.toString().contains("file://")) {
                    // file:// 형식의 uri
                    val path = receiveImgUri.path
                    val imgFile = File(path!!)
                    if (!imgFile.exists()) {
                        ReduceToast.showToast(context, "정상적이지 않은 파일은 등록되지 않았습니다.", Toast.LENGTH_SHORT)
                        return@subscribe
                    }

                    try {
                        resizedImagePath = Resizer(context)
                            .setTargetLength(1024)
                            .setQuality(90)
                            .setOutputFormat("JPEG")
                            .setOutputDirPath(getCacheRootPath(context))
                            .setSourceImage(imgFile)
                            .resizedFile?.path ?: ""

                    } catch (e: IOException) {
                        e.printStackTrace()
                        e.message?.let {
                            Logger.e(it)
                        }
                        resizedImagePath = receiveImgUri.toString()
                    }

                } else {
                    // 그 외 컨텐츠 제공자 uri
                    val cursor = context.contentResolver.query(receiveImgUri, null, null, null, null)
                    // The URI is accepted only when the query returns exactly one row; a null
                    // cursor or any other row count shows the toast and skips the item.
                    if (cursor != null && cursor.count == 1) {

                        try {
                            resizedImagePath = UriResizer(context)
                                .setTargetLength(1024)
                                .setQuality(90)
                                .setOutputFormat("JPEG")
                                .setOutputDirPath(getCacheRootPath(context))
                                .setSourceImage(receiveImgUri)
                                .resizedFile?.path ?: ""

                        } catch (e: IOException) {
                            e.printStackTrace()
                            e.message?.let {
                                Logger.e(it)
                            }
                            // path!! throws NullPointerException if the URI has no path component.
                            resizedImagePath = receiveImgUri.path!!
                        }

                    } else {
                        ReduceToast.showToast(context, "정상적이지 않은 파일은 등록되지 않았습니다.", Toast.LENGTH_SHORT)
                        return@subscribe
                    }

                }


                // Unlike uploadPicture, the callback gets only the response, with no progress
                // counts; type and fileSlct are sent as already-built request bodies.
                RestApiRequest.request(
                    RestApiManager.servicePhoto().uploadPicture2(
                        subUrl,
                        type,
                        memNo,
                        fileSlct,
                        RestApiManager.makeRequestBodyPhoto(
                            resizedImagePath
                        )
                    )
                ) { photoFileData ->
                    Logger.i(photoFileData.toString())
                    callback.invoke(photoFileData)
                }
            }
    }

    /**
     * Picks the app-specific external cache when external storage is mounted, else the internal
     * cache, and creates its tempImg subfolder if absent so the resizers have a directory to write
     * into.
     */
    internal fun getCacheRootPath(_context: Context): String {
        val cacheRootPath: File

        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // SDCard
            cacheRootPath = File(_context.externalCacheDir, "tempImg")
        } else {
            // Internal
            cacheRootPath = File(_context.cacheDir, "tempImg")
        }

        if (!cacheRootPath.exists()) {
            cacheRootPath.mkdirs()
        }

        return cacheRootPath.absolutePath
    }

    /** 비디오 업로드 */
    fun uploadVideo(
        _context: Context,
        _data: JSONObject,
        _type: String,
        _title: String,
        _listener: UploadResult,
    ) {
        // Every field is read by name from _data; postData is read with getSafeJsonData and later
        // passed on in its toString() form.
        val memNo = CommonUtil.getJsonDataString("memNo", _data)
        val uploadType = CommonUtil.getJsonDataString("uploadType", _data)
        val funcName = CommonUtil.getJsonDataString("funcName", _data)
        val imageFilename = CommonUtil.getJsonDataString("imageFilename", _data)
        val videoFilename = CommonUtil.getJsonDataString("videoFilename", _data)
        val postData = CommonUtil.getSafeJsonData("postData", _data)
        val uploadPath = CommonUtil.getJsonDataString("uploadPath", _data)

        val dialog = VideoUploadDialog(_context, _listener)
        // The message record type uses msgSetting, which takes no uploadType or postData; any
        // other _type goes through profileSetting, which gets two empty strings in its third and
        // fourth slots.
        if (_type.equals(ShareHelper.VIDEO_RECORD_FROMTYPE_MSG)) {
            dialog.msgSetting(
                videoFilename,
                imageFilename,
                memNo,
                uploadPath,
                funcName,
                _type,
                _title
            )

        } else {
            dialog.profileSetting(
                videoFilename, imageFilename, "", "", memNo, uploadType,
                uploadPath, postData.toString(), funcName, _type, _title
            )
        }

        // uploadVideo returns right away; any outcome reaches the caller only through the
        // UploadResult listener given to the dialog.
        dialog.show()
    }

    /** 보이스톡(음성파일) 업로드 */
    fun uploadVoice(_subUrl: String, _size: Long, _playTime: Int, _memNo: String, _filePath: String, _callback: (VoiceFileData) -> Unit) {
        // Sends the file under the multipart part name qmedia; _memNo must be a decimal integer
        // string or toInt throws.
        RestApiRequest.request(
            RestApiManager.servicePhoto().uploadVoice(
                _subUrl,
                _size,
                _playTime,
                _memNo.toInt(),
                RestApiManager.makeRequestBodyVoice(
                    "qmedia", _filePath
                )
            )
        ) { voiceFileData ->
            Logger.i(voiceFileData.toString())
            _callback.invoke(voiceFileData)
        }
    }

    /** 보이스톡(음성파일) 업로드2  */
    fun uploadVoice2(_subUrl: String, _size: Long, _playTime: Int, _memNo: String, _filePath: String, _callback: (VoiceFileData2) -> Unit) {
        // Same request shape as uploadVoice, but to uploadVoice2 with the part name voicefile and
        // a VoiceFileData2 response.
        RestApiRequest.request(
            RestApiManager.servicePhoto().uploadVoice2(
                _subUrl,
                _size,
                _playTime,
                _memNo.toInt(),
                RestApiManager.makeRequestBodyVoice(
                    "voicefile", _filePath
                )
            )
        ) { voiceFileData ->
            Logger.i(voiceFileData.toString())
            _callback.invoke(voiceFileData)
        }
    }

    // 메시지 전송용 음성파일 업로드
    fun uploadVoice3(_data: JSONObject, filePath: String, _callback: (VoiceFileData3) -> Unit) {
        val uploadPath = CommonUtil.getJsonDataString("uploadPath", _data)
        val uploadType = CommonUtil.getJsonDataString("uploadType", _data)
        val memNo = CommonUtil.getJsonDataString("memNo", _data)

        // text/plain parses, so this media type is not null and both text parts below carry it.
        val plantTextMediaType = "text/plain".toMediaTypeOrNull()

        val upType = uploadType.toRequestBody(plantTextMediaType)
        // The literal s is sent as this text part, while the member number read from _data goes
        // separately as an Int.
        val memNoStr = "s".toRequestBody(plantTextMediaType)

        // The file goes under the part name soundfile; upload path, type and member number all
        // come from _data rather than from parameters.
        RestApiRequest.request(
            RestApiManager.servicePhoto().uploadVoice3(
                uploadPath,
                upType,
                memNo.toInt(),
                memNoStr,
                RestApiManager.makeRequestBodyVoice(
                    "soundfile", filePath
                )
            )
        ) { voiceFileData ->
            Logger.i(voiceFileData.toString())
            _callback.invoke(voiceFileData)
        }
    }

}
