package com.quariria.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.library.inforex.video.RecordBridgeActivity
import com.library.valvora.video.gallery.VideoGallery
import com.library.valvora.video.util.VideoLibDefine
import com.lib.multiimagechooser.activity.MediaDialogFragment
import com.lib.multiimagechooser.common.ChooserDefine
import com.lib.multiimagechooser.common.model.MediaPickInfoVo
import com.zenbeno.library.multiimagechooser.MultiImageSelectorActivity3
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Fully qualified activity class names inside other apps; they must match exactly, and a rename
 * there gives no error here.
 */
const val TOP_SHARE_INTENT_FACEBOOK = "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias"
const val TOP_SHARE_INTENT_TWITTER = "com.twitter.composer.ComposerActivity"
const val TOP_SHARE_INTENT_KAKAO_ME = "com.kakao.talk.activity.MemoChatConnectActivity"
const val TOP_SHARE_INTENT_KAKAOSTORY = "com.kakao.story.ShareToKakaoStory"
const val TOP_SHARE_INTENT_NATEON = "com.nate.android.nateon.uc3.share.ShareActivity"
const val TOP_SHARE_INTENT_LINE = "jp.naver.line.android.activity.selectchat.SelectChatActivityLaunchActivity"
const val TOP_SHARE_INTENT_KAKAO = "com.kakao.talk.activity.SplashConnectActivity"
/**
 * Unlike its neighbours, this is a plain keyword, not a class name.
 */
const val TOP_SHARE_INTENT_EMAIL = "email"
const val TOP_SHARE_INTENT_INSTAGRAM = "com.instagram.direct.share.handler.DirectShareHandlerActivity"
const val TOP_SHARE_INTENT_MESSAGE1 = "com.android.mms.ui.ConversationComposer"
const val TOP_SHARE_INTENT_MESSAGE2 = "com.samsung.android.withtalk.ui.WithActivity"
/**
 * A package name only, with no activity class.
 */
const val TOP_SHARE_INTENT_MESSAGE3 = "com.samsung.android.messaging"

/**
 * The page's file, media, share and contact jobs. Each pick or record job returns the intent the
 * activity starts (BaseActivity keeps the result launcher) and keeps the page's callback until
 * the matching on...() call hands the result back. Media choosing goes to the multiimagechooser
 * module (MediaDialogFragment), video record/pick to the video library (RecordBridgeActivity,
 * VideoGallery), picture pick to the zenbeno selector (MultiImageSelectorActivity3).
 */
object ShareHelper {
    /** Video for a chat message: uploaded with VideoUploadDialog.msgSetting. */
    const val VIDEO_RECORD_FROMTYPE_MSG = "msg"
    /** Video for the profile: VideoUploadDialog treats only "profile" as a profile upload. */
    const val VIDEO_RECORD_FROMTYPE_PROFILE = "profile"

    private const val VIDEO_REQUEST_CODE = VideoLibDefine.REQUEST_VIDEO
    private const val MEDIA_DIALOG_TAG = "MediaDialogFragment"

    private var pictureCallback: ((ArrayList<String>) -> Unit)? = null
    private var videoCallback: ((JSONObject) -> Unit)? = null
    private var fileCallback: ((Array<Uri>) -> Unit)? = null
    private var notiSettingCallback: (() -> Unit)? = null

    // region picture
    /**
     * Picture selector: "maxCount" pictures (default 1; one picks single), camera tile unless
     * "showCamera" is false, crop box "cropX" x "cropY" when both are set.
     */
    fun callPictureApp(activity: Activity, data: JSONObject, callback: (ArrayList<String>) -> Unit): Intent {
        pictureCallback = callback
        val maxCount = data.optInt("maxCount", 1).coerceAtLeast(1)
        return Intent(activity, MultiImageSelectorActivity3::class.java).apply {
            putExtra(MultiImageSelectorActivity3.EXTRA_SELECT_COUNT, maxCount)
            putExtra(
                MultiImageSelectorActivity3.EXTRA_SELECT_MODE,
                if (maxCount > 1) MultiImageSelectorActivity3.MODE_MULTI else MultiImageSelectorActivity3.MODE_SINGLE
            )
            putExtra(MultiImageSelectorActivity3.EXTRA_SHOW_CAMERA, data.optBoolean("showCamera", true))
            putExtra(MultiImageSelectorActivity3.EXTRA_CROP_X, data.optInt("cropX", 0))
            putExtra(MultiImageSelectorActivity3.EXTRA_CROP_Y, data.optInt("cropY", 0))
        }
    }

    /** The picked paths, or null when the pick was cancelled (the page then hears nothing). */
    fun onSelectedPicture(pathList: ArrayList<String>?) {
        val callback = pictureCallback
        pictureCallback = null
        if (pathList != null) callback?.invoke(pathList)
    }

    /** Image gallery of the media chooser; the chosen images come back as URIs, not uploaded. */
    fun callPicture2App(activity: FragmentActivity, data: JSONObject, callback: (ArrayList<Uri>) -> Unit) {
        val dialog = MediaDialogFragment.getInstance { uris: List<Uri>, _: Int -> callback(ArrayList(uris)) }
        dialog.arguments = mediaArguments(data, ChooserDefine.Type.TYPE_IMAGE_GALLERY_MODE, "")
        dialog.show(activity.supportFragmentManager, MEDIA_DIALOG_TAG)
    }
    // endregion

    // region medias
    /**
     * Media chooser for getMedias: "mode" image | video | multi picks the gallery. The module
     * uploads each chosen file and hands back the server's JSON, one call per file.
     */
    fun callMediasApp(activity: FragmentActivity, data: JSONObject, callback: (JSONObject) -> Unit) {
        val type = when (data.optString("mode")) {
            "video" -> ChooserDefine.Type.TYPE_VIDEO_GALLERY_MODE
            "multi" -> ChooserDefine.Type.TYPE_MULTI_GALLERY_MODE
            else -> ChooserDefine.Type.TYPE_IMAGE_GALLERY_MODE
        }
        val dialog = MediaDialogFragment.getInstance { result: String ->
            val json = try {
                JSONObject(result)
            } catch (e: Exception) {
                JSONObject().put("result", result)
            }
            callback(json)
        }
        dialog.arguments = mediaArguments(data, type, "getMedias")
        dialog.show(activity.supportFragmentManager, MEDIA_DIALOG_TAG)
    }

    /** The chooser's arguments from the page's data (limits in seconds become ms). */
    private fun mediaArguments(data: JSONObject, type: String, cmd: String): Bundle = Bundle().apply {
        val maxFiles = data.optInt("maxFiles", data.optInt("maxCount", 1))
        putParcelable("image_multichooser_info", MediaPickInfoVo(type = type, selectCount = maxFiles))
        putLong("minSeconds", data.optLong("minSec", VideoLibDefine.MIN_DURATION.toLong()) * 1000L)
        putLong("maxSeconds", data.optLong("maxSec", VideoLibDefine.MAX_DURATION.toLong()) * 1000L)
        putInt("maxFiles", maxFiles)
        putInt("maxPhoto", data.optInt("maxPhoto", maxFiles))
        putInt("maxVideo", data.optInt("maxVideo", maxFiles))
        putInt("curPhoto", data.optInt("curPhoto", 0))
        putInt("curVideo", data.optInt("curVideo", 0))
        putInt("memNo", data.optString("memNo").toIntOrNull() ?: 0)
        putString("type", data.optString("uploadType"))
        putString("baseUrl", AppConfig.URL_PHOTO)
        putString("photoBaseUrl", AppConfig.URL_PHOTO)
        putString("videoBaseUrl", AppConfig.URL_PHOTO)
        putString("subUrl", CommonUtil.getSubUrl(data.optString("uploadPath")).replace("\\/", "/"))
        putString("cmd", cmd)
    }
    // endregion

    // region video
    /**
     * Video library: "type" camera records (RecordBridgeActivity), anything else picks from the
     * gallery (VideoGallery). minSec/maxSec in seconds, uploadPath, memNo; fromType becomes the
     * library's videoType (msg or profile).
     */
    fun callVideoApp(activity: Activity, data: JSONObject, fromType: String, callback: (JSONObject) -> Unit): Intent {
        videoCallback = callback
        val target = if (data.optString("type") == "camera") RecordBridgeActivity::class.java else VideoGallery::class.java
        return Intent(activity, target).apply {
            putExtra(VideoLibDefine.EXTRA_MIN_SEC, data.optInt("minSec", VideoLibDefine.MIN_DURATION))
            putExtra(VideoLibDefine.EXTRA_MAX_SEC, data.optInt("maxSec", VideoLibDefine.MAX_DURATION))
            putExtra(VideoLibDefine.EXTRA_UPLOAD_PATH, data.optString("uploadPath"))
            putExtra(VideoLibDefine.EXTRA_MEM_NO, data.optString("memNo"))
            putExtra(VideoLibDefine.EXTRA_VIDEO_TYPE, fromType)
            putExtra(VideoLibDefine.EXTRA_CAMERA_PRESET, data.optString("cameraPreset"))
            putExtra(VideoLibDefine.EXTRA_MAX_PRESET, data.optString("maxPreset"))
            putExtra(VideoLibDefine.EXTRA_REQUEST_CODE, VIDEO_REQUEST_CODE)
        }
    }

    /**
     * The library's answer: the video and cover paths, play time (ms) and size (bytes) go to the
     * page as videoFilename, imageFilename, playTime, fileSize. No data, or the markers back,
     * exit and finish, mean nothing was chosen.
     */
    fun onSelectVideo(context: Context, data: Intent?) {
        val callback = videoCallback
        videoCallback = null
        val videoPath = data?.getStringExtra(VideoLibDefine.REQUEST_MSG_VIDEO_PATH)
        if (videoPath.isNullOrEmpty() || videoPath in listOf("back", "exit", "finish")) return
        val result = JSONObject().apply {
            put("videoFilename", videoPath)
            put("imageFilename", data.getStringExtra(VideoLibDefine.REQUEST_MSG_THUMBNAIL_PATH) ?: "")
            put("playTime", data.getStringExtra(VideoLibDefine.REQUEST_MSG_VIDEO_TIME) ?: "")
            put("fileSize", data.getStringExtra(VideoLibDefine.REQUEST_MSG_VIDEO_SIZE) ?: "")
        }
        callback?.invoke(result)
    }

    /** Deletes the given files (blank names are skipped) and tells the media store. */
    fun removeVideoFile(context: Context, vararg fileNames: String) {
        val files = fileNames.filter { it.isNotBlank() }.toTypedArray()
        if (files.isNotEmpty()) VideoLibDefine.FileRemove(context, *files)
    }
    // endregion

    // region file
    /** Any file(s) for the web page's file input. */
    fun callFileApp(activity: Activity, callback: (Array<Uri>) -> Unit): Intent {
        fileCallback = callback
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        return Intent.createChooser(intent, null)
    }

    /** The chosen files; a cancelled pick gives an empty array, which the page reads as none. */
    fun onSelectFile(resultCode: Int, data: Intent?) {
        val callback = fileCallback
        fileCallback = null
        val uris = arrayListOf<Uri>()
        if (resultCode == Activity.RESULT_OK && data != null) {
            val clip = data.clipData
            if (clip != null) {
                for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let { uris += it }
            } else {
                data.data?.let { uris += it }
            }
        }
        callback?.invoke(uris.toTypedArray())
    }
    // endregion

    // region notification setting
    /** This app's notification settings screen. */
    fun callOpenAppNotiSetting(activity: Activity, callback: () -> Unit): Intent {
        notiSettingCallback = callback
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${activity.packageName}"))
        }
    }

    /** Back from the settings screen: the page is told the current state. */
    fun onResultNotiSetting() {
        val callback = notiSettingCallback
        notiSettingCallback = null
        callback?.invoke()
    }
    // endregion

    // region share
    /** Text of a share: data.data's msg (or title) and url, one per line. */
    private fun shareText(data: JSONObject): String {
        val body = CommonUtil.getSafeJsonData("data", data)
        return listOf(body.optString("msg").ifEmpty { body.optString("title") }, body.optString("url"))
            .filter { it.isNotEmpty() }
            .joinToString("\n")
    }

    /** kakaoLink: the share text to KakaoTalk, or its store page when it isn't installed. */
    fun sendKakaoLink(context: Context, data: JSONObject) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText(data))
            setPackage(KAKAO_TALK_PACKAGE)
        }
        val target = if (intent.resolveActivity(context.packageManager) != null) intent
        else Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$KAKAO_TALK_PACKAGE"))
        context.startActivity(target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * shareDialog: the system share sheet with the share text; the apps named by the
     * TOP_SHARE_INTENT_* activities come first.
     */
    fun sendShare(context: Context, data: JSONObject) {
        val text = shareText(data)
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        val top = context.packageManager.queryIntentActivities(send, PackageManager.MATCH_DEFAULT_ONLY)
            .filter { info ->
                val name = info.activityInfo.name
                val pkg = info.activityInfo.packageName
                name in TOP_SHARE_ACTIVITIES || pkg == TOP_SHARE_INTENT_MESSAGE3 ||
                    (TOP_SHARE_INTENT_EMAIL in pkg)
            }
            .map { info -> Intent(send).setClassName(info.activityInfo.packageName, info.activityInfo.name) }
        val chooser = Intent.createChooser(send, null).apply {
            if (top.isNotEmpty()) putExtra(Intent.EXTRA_INITIAL_INTENTS, top.toTypedArray())
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }

    /**
     * smsLink: the messaging app with data.data's "phone" and "msg"; a local "imgPath" file goes
     * along as an MMS picture.
     */
    fun sendMmsLink(context: Context, data: JSONObject) {
        val body = CommonUtil.getSafeJsonData("data", data)
        val phone = body.optString("phone")
        val msg = body.optString("msg")
        val image = body.optString("imgPath").takeIf { it.isNotEmpty() }?.let { File(it) }?.takeIf { it.exists() }
        val intent = if (image != null) {
            Intent(Intent.ACTION_SEND).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.packageName + ".fileprovider", image))
                putExtra("sms_body", msg)
                putExtra("address", phone)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        } else {
            Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phone")).putExtra("sms_body", msg)
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
    // endregion

    // region contacts
    /**
     * The phone book as [{"name","phone"}] (digits only), read off the main thread and handed back
     * on it; null when the contacts can't be read.
     */
    fun getContactList(context: Context, callback: (JSONArray?) -> Unit) {
        val mainHandler = Handler(Looper.getMainLooper())
        Thread {
            val result: JSONArray? = try {
                val list = JSONArray()
                context.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    arrayOf(
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER
                    ),
                    null, null,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val phone = (cursor.getString(1) ?: "").filter { it.isDigit() }
                        if (phone.isEmpty()) continue
                        list.put(JSONObject().put("name", cursor.getString(0) ?: "").put("phone", phone))
                    }
                }
                list
            } catch (e: Exception) {
                DebugLog.e("ShareHelper", "getContactList : $e")
                null
            }
            mainHandler.post { callback(result) }
        }.start()
    }
    // endregion

    private const val KAKAO_TALK_PACKAGE = "com.kakao.talk"

    private val TOP_SHARE_ACTIVITIES = setOf(
        TOP_SHARE_INTENT_KAKAO,
        TOP_SHARE_INTENT_KAKAO_ME,
        TOP_SHARE_INTENT_KAKAOSTORY,
        TOP_SHARE_INTENT_LINE,
        TOP_SHARE_INTENT_FACEBOOK,
        TOP_SHARE_INTENT_TWITTER,
        TOP_SHARE_INTENT_INSTAGRAM,
        TOP_SHARE_INTENT_NATEON,
        TOP_SHARE_INTENT_MESSAGE1,
        TOP_SHARE_INTENT_MESSAGE2,
    )
}
