/*
 * Keeps downloaded gift, animation and profile resources in one folder under the app's files
 * directory and builds file paths into it. checkVersion sets the shared folder path, fetches a
 * version list and walks it through a subject one item at a time. An item whose stored version
 * differs is downloaded, and the next item is pushed only from that download's end callback, so
 * downloads run one after another. mResPath and mIsDownloading are shared state: the path getters
 * and downloadRes use whatever folder the latest checkVersion set, so checkVersion must run before
 * paths are looked up.
 */
package com.quariria.util.resource

import android.content.Context

import com.quariria.data.model.VersionData
import com.quariria.data.rest.RestApiManager
import com.quariria.data.rest.RestApiRequest
import com.quariria.util.PreferenceManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import java.io.File

/**
 * 資源共用Helper
 */
object ResourceHelper {
    private const val TAG = "ResourceHelper"

    const val GIFT_ITEM_RESOURCE_FOLDER = "giftItem"
    const val RESOURCE_GROUP_ID_IMAGE_WEBP = 1
    const val RESOURCE_GROUP_ID_IMAGE_CHAT_ITEM_CORNER_IMAGE = 2

    /**
     * groupId -1 puts a type in no group; for grouped types, groupIndex becomes the two-digit file
     * suffix built in getResourcePostfix.
     */
    enum class ResourceType(val folderName: String, val groupId: Int, val groupIndex: Int) {
        GIFT_ITEM_IMAGE_SLOT_START(GIFT_ITEM_RESOURCE_FOLDER, -1, -1),
        GIFT_ITEM_IMAGE_SLOT_END(GIFT_ITEM_RESOURCE_FOLDER, -1, -1),
        GIFT_ITEM_IMAGE_SLOT(GIFT_ITEM_RESOURCE_FOLDER, -1, -1),
        GIFT_ITEM_ANIMATION_JSON(GIFT_ITEM_RESOURCE_FOLDER, -1, -1),

        GIFT_ITEM_IMAGE_WEBP_1(GIFT_ITEM_RESOURCE_FOLDER, RESOURCE_GROUP_ID_IMAGE_WEBP, 1),
        GIFT_ITEM_IMAGE_WEBP_2(GIFT_ITEM_RESOURCE_FOLDER, RESOURCE_GROUP_ID_IMAGE_WEBP, 2),
        GIFT_ITEM_IMAGE_WEBP_3(GIFT_ITEM_RESOURCE_FOLDER, RESOURCE_GROUP_ID_IMAGE_WEBP, 3),
        GIFT_ITEM_IMAGE_WEBP_4(GIFT_ITEM_RESOURCE_FOLDER, RESOURCE_GROUP_ID_IMAGE_WEBP, 4),
        GIFT_ITEM_IMAGE_WEBP_5(GIFT_ITEM_RESOURCE_FOLDER, RESOURCE_GROUP_ID_IMAGE_WEBP, 5),
        GIFT_ITEM_IMAGE_WEBP_6(GIFT_ITEM_RESOURCE_FOLDER, RESOURCE_GROUP_ID_IMAGE_WEBP, 6),
        GIFT_ITEM_IMAGE_WEBP_7(GIFT_ITEM_RESOURCE_FOLDER, RESOURCE_GROUP_ID_IMAGE_WEBP, 7),
        GIFT_ITEM_IMAGE_WEBP_8(GIFT_ITEM_RESOURCE_FOLDER, RESOURCE_GROUP_ID_IMAGE_WEBP, 8),

        GIFT_ITEM_BONUS_BOX_IMAGE(GIFT_ITEM_RESOURCE_FOLDER, -1, -1),
        GIFT_ITEM_BONUS_BOX_ANIMATION_JSON(GIFT_ITEM_RESOURCE_FOLDER, -1, -1),

        //聊天商品狀態
        CHAT_ITEM_CORNER_IMAGE_1(GIFT_ITEM_RESOURCE_FOLDER, RESOURCE_GROUP_ID_IMAGE_CHAT_ITEM_CORNER_IMAGE, 1),
        CHAT_ITEM_CORNER_IMAGE_2(GIFT_ITEM_RESOURCE_FOLDER, RESOURCE_GROUP_ID_IMAGE_CHAT_ITEM_CORNER_IMAGE, 2),
        CHAT_ITEM_CORNER_IMAGE_3(GIFT_ITEM_RESOURCE_FOLDER, RESOURCE_GROUP_ID_IMAGE_CHAT_ITEM_CORNER_IMAGE, 3),
        CHAT_ITEM_CORNER_IMAGE_4(GIFT_ITEM_RESOURCE_FOLDER, RESOURCE_GROUP_ID_IMAGE_CHAT_ITEM_CORNER_IMAGE, 4),

        // 進場
        ENTER_ROOM_ANIMATION_JSON(GIFT_ITEM_RESOURCE_FOLDER, -1, -1),
        ENTER_ROOM_IMAGE_NAME_TAG_BACKGROUND(GIFT_ITEM_RESOURCE_FOLDER, -1, -1),
        USER_PROFILE_FRAME_IMAGE(GIFT_ITEM_RESOURCE_FOLDER, -1, -1),
    }

    /**
     * Assigned only by checkVersion and read by initResourceFolder, downloadRes and
     * getResourcePath, so all of them work on the folder from the most recent call.
     */
    private var mResPath = "" //路徑
    /**
     * Set true when a run starts and cleared in doFinally on completion or error; a version
     * response that arrives while it is true is reported as onFail("downloading").
     */
    internal var mIsDownloading = false //下載裡 不允許重複點開
    /**
     * 初始化 文件夾
     */
    internal fun initResourceFolder() {
        makeResourceFolderIfIsNotExist(mResPath)
    }

    /**
     * 取得資源文件夾路徑
     */
    private fun getResourceFolderPath(context: Context, folderName: String): String = context.filesDir.path + "/" + folderName

    /**
     * 初始化資源文件夾
     */
    private fun makeResourceFolderIfIsNotExist(resourcePath: String) {
        val folder = File(resourcePath)

        // mkdirs also creates missing parent folders, and its result is not checked.
        if (folder.exists()) {
            return
        }

        folder.mkdirs()
    }

    interface CheckVersionListener {
        fun onSuccess()
        fun onDownload(percent: Int)
        fun onFail(message: String)
    }

    /**
     * The folder path is set before the request, so it is already in place when the response
     * lambda runs initResourceFolder.
     */
    fun checkVersion(context: Context, folderName: String, checkVersionListener: CheckVersionListener? = null) {
        mResPath = getResourceFolderPath(context, folderName)
        RestApiRequest.request(RestApiManager.service().getGiftResInfo("lottie", "getVersion")) { versionDataList ->
            initResourceFolder()
            if (mIsDownloading) { //下載中
                checkVersionListener?.onFail("downloading")
            } else {
                //Rx操作流程
                mIsDownloading = true //下載狀況:正在下載
                // index counts the items handled so far and drives both the progress percent and
                // which item is pushed next.
                val listCount = versionDataList.size //資料數量
                var index = 0

                //流程一開始會從versionDataList資料裡HOLD一筆資料丟到downloadSubject裡，接著開始下面.subscribe....
                val downloadSubject: Subject<VersionData> = BehaviorSubject.create<VersionData>().toSerialized()
                // BehaviorSubject replays its latest item to a later subscriber, so this first
                // item pushed before subscribe() below is still handled. An empty list completes
                // at once.
                versionDataList.getOrNull(index)?.let { downloadSubject.onNext(it) } ?: downloadSubject.onComplete() //downloadSubject並沒有interface處理方法 所以繼續往下一個.subscribe到此次實作的subscribe()

                // Observing on the main thread means the subscribe body and every listener
                // callback run there, even when onNext comes from a download callback.
                downloadSubject.observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete { checkVersionListener?.onSuccess() }
                    .doOnError { checkVersionListener?.onFail("download Error") }
                    .doFinally{ mIsDownloading = false } //下載結束
                    .subscribe { item ->
                        ++index
                        // A code that was never stored reads as -1, so it is downloaded unless the
                        // server version is also -1.
                        val version = PreferenceManager.getInstance(context).getInt(item.code, -1)
                        if (version != item.version) { //版本不對 重新下載
                            downloadRes(context, item.downloadUrl) {
                                // The new version is stored only when onDownloadEnd fires, so an
                                // item whose download never ends keeps its old version.
                                PreferenceManager.getInstance(context).put(item.code, item.version)
                                // Progress uses the count already handled; with 3 items, after the
                                // second one it is (2/3)*100 = 66.67, which truncates to 66.
                                checkVersionListener?.onDownload(((index.toDouble() / listCount) * 100).toInt())
                                // index was already incremented, so it names the next item; with 2
                                // items, the first pass gives index 1 and pushes item 1, and the
                                // second gives 2 and completes.
                                if (index < listCount) {
                                    downloadSubject.onNext(versionDataList[index])
                                } else {
                                    downloadSubject.onComplete()
                                }
                            }
                        } else { //版號正確 不用重新下載資源
                            // Items that are already current still report progress and advance the
                            // chain without any download.
                            checkVersionListener?.onDownload(((index.toDouble() / listCount) * 100).toInt())
                            if (index < listCount) {
                                downloadSubject.onNext(versionDataList[index])
                            } else {
                                downloadSubject.onComplete()

                            }
                        }
                    }
            }
        }
    }

    internal fun downloadRes(context: Context, url: String, callback: () -> Unit) {
        // Only the end of the download is acted on; start and byte progress are ignored, and the
        // file goes into the current mResPath.
        DownloadHelper(context, object: DownloadListener {
            override fun onDownloadStart() {}

            override fun onDownloadState(fileSize: Long, downloadingSize: Long) {}

            override fun onDownloadEnd(filePath: String) {
                callback()
            }
        }).execute(url, mResPath)
    }

    /**
     * 取得資源路徑
     */
    private fun getResourcePath(itemCode: String, resourceType: ResourceType) = "$mResPath/$itemCode/$itemCode${getResourcePostfix(resourceType)}"

    private fun getResourcePostfix(resourceType: ResourceType): String {
        // Types not listed below, such as the bonus box image, name tag background and profile
        // frame, keep this ".png" default.
        var postfix = ".png"
        when (resourceType) {
            ResourceType.GIFT_ITEM_IMAGE_SLOT_START -> postfix = "_S.png"
            ResourceType.GIFT_ITEM_IMAGE_SLOT_END -> postfix = "_E.png"
            ResourceType.GIFT_ITEM_IMAGE_SLOT -> postfix = "_Slot.png"
            ResourceType.GIFT_ITEM_ANIMATION_JSON,
            ResourceType.GIFT_ITEM_BONUS_BOX_ANIMATION_JSON,
            ResourceType.ENTER_ROOM_ANIMATION_JSON -> postfix = ".json"

            // groupIndex 3 gives "_03.webp"; the fixed "0" prefix assumes single-digit indexes.
            ResourceType.GIFT_ITEM_IMAGE_WEBP_1,
            ResourceType.GIFT_ITEM_IMAGE_WEBP_2,
            ResourceType.GIFT_ITEM_IMAGE_WEBP_3,
            ResourceType.GIFT_ITEM_IMAGE_WEBP_4,
            ResourceType.GIFT_ITEM_IMAGE_WEBP_5,
            ResourceType.GIFT_ITEM_IMAGE_WEBP_6,
            ResourceType.GIFT_ITEM_IMAGE_WEBP_7,
            ResourceType.GIFT_ITEM_IMAGE_WEBP_8 -> postfix = "_0${resourceType.groupIndex}.webp"

            ResourceType.CHAT_ITEM_CORNER_IMAGE_1,
            ResourceType.CHAT_ITEM_CORNER_IMAGE_2,
            ResourceType.CHAT_ITEM_CORNER_IMAGE_3,
            ResourceType.CHAT_ITEM_CORNER_IMAGE_4 -> postfix = "_0${resourceType.groupIndex}.png"

            else -> {}
        }
        return postfix
    }

    /**
     * 取得資源路徑
     * 如果檔案 的路徑不存在传回 null
     */
    fun getResourcePathOrNull(itemCode: String, resourceType: ResourceType): String? {
        // Builds the expected path first, then returns it only if that file is present on disk.
        var path: String? = getResourcePath(itemCode, resourceType)
        if (!File(path).exists())
            path = null
        return path
    }

    /**
     * 取得指定商品，指定 groupId 的全部資源 PathList
     */
    fun getResourcePathList(itemCode: String, groupId: Int): MutableList<String> {
        // groupId 1 selects the eight WEBP types in declaration order; -1 would match every
        // ungrouped type.
        val showTypes = ResourceType.values().filter { return@filter it.groupId == groupId }
        // Types whose file is missing are dropped, so the list can be shorter than the group while
        // keeping the enum's order.
        return showTypes.mapNotNullTo(mutableListOf()) { return@mapNotNullTo getResourcePathOrNull(itemCode, it) }
    }

}
