/*
 * Wraps the server calls used around a video chat. Each method builds a parameter map whose "cmd"
 * entry selects the server action, sends it through RestApiManager's service with
 * RestApiRequest.request, and passes the result to a caller-supplied callback. Results arrive
 * either as a map read by its "retcode", "retmsg" and "retdata" keys, or as a typed BaseData read
 * by code, data and message. Reporting a user is chained: a snapshot is uploaded first, and the
 * report is sent only from inside the upload's callback. The object keeps no state between calls
 * other than TAG.
 */
package com.quariria.ui.call.video.opentok

import android.content.Context
import android.net.Uri
import android.util.Log
import com.quariria.call.ConversationHelper
import com.quariria.data.model.BaseData
import com.quariria.data.model.DataList
import com.quariria.data.model.GiftData
import com.quariria.data.model.PhotoFileInfo
import com.quariria.data.model.ProfileData
import com.quariria.data.model.RecommendUserData
import com.quariria.data.model.VideoTokUrgentData
import com.quariria.data.rest.RestApiManager
import com.quariria.data.rest.RestApiRequest
import com.quariria.util.CommonUtil
import com.quariria.util.DebugLog
import com.quariria.util.ReduceToast
import com.quariria.util.UploadHelper
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File

object VideoTokApi {
    val TAG = "VideoTokApi"

    fun requestPartnerFavorite(context: Context, memNo: String, memSex: String, pmemNo: String, pmemSex: String, isAdd: Boolean, onSuccess: (Boolean) -> Unit) {
        val params: HashMap<String, String> = HashMap()

        params["cmd"] = "pmchatFavorite"
        params["memNo"] = memNo
        params["memSex"] = memSex
        params["pmemNo"] = pmemNo
        params["pmemSex"] = pmemSex
        // Adding sends mode "add". Removing sends an empty mode string, so the server tells the
        // two apart by that value alone.
        params["mode"] = if (isAdd) "add" else ""

        RestApiRequest.request(
            RestApiManager.service().request(params)
        ) { result ->
            if (ConversationHelper.getInstance().checkIsInConversation()) {
                if (result["retcode"] == "1") {
                    // Passes back the requested direction (add or remove), not a value read from
                    // the response.
                    onSuccess(isAdd)
                }

                ReduceToast.showToast(context, result["retmsg"].toString())
            }
        }
    }

    fun requestGiftItemInfo(onSuccess: ((ArrayList<GiftData>) -> Unit)?, onFail: ((String) -> Unit)?) {
        val params: HashMap<String, String> = HashMap()

        params["cmd"] = "lottie"
        params["actMode"] = "getLottieInfo"

        RestApiRequest.request<BaseData<DataList<GiftData>>>(
            RestApiManager.service().getGiftItemsInfo(params)
        ) { result ->
            if (result.code == "0000") {
                onSuccess?.invoke(result.data)
            } else {
                onFail?.invoke(result.message)
            }
        }
    }

    fun requestProfileInfo(partnerMembershipNumber: Int, fromFuego: Boolean = false, onSuccess: (ProfileData?) -> Unit) {
        val params: HashMap<String, String> = HashMap()

        // The fromFuego flag only changes which cmd name is sent. The request and its parsing stay
        // the same.
        params["cmd"] = if (fromFuego) "getMiniProfile" else "miniProfileGet"
        params["memNo"] = partnerMembershipNumber.toString()

        RestApiRequest.request<BaseData<ProfileData>>(
            RestApiManager.service().getProfileData(params)
        ) { result ->
            if (result.code == "1") {
                // The safe cast hands onSuccess null when data is not a ProfileData instead of
                // throwing. A non-"1" code only logs, and onSuccess is never called.
                onSuccess(result.data as? ProfileData)
            } else {
                DebugLog.e(TAG, result.message)
            }
        }
    }

    fun requestBoosterUse(boosterCnt: String, fastSlct: String) {
        val params: HashMap<String, String> = HashMap()

        params["cmd"] = "boosterUse"
        params["remainCnt"] = boosterCnt
        params["fastSlct"] = fastSlct

        RestApiRequest.request(
            RestApiManager.service().request(params)
        ) { result ->
            DebugLog.d("devtag", "requestBoosterUse " + result)
        }
    }

    /**
     * Declared because JSONObject.put can throw while building the request data.
     */
    @Throws(JSONException::class)
    fun requestUrgentList(actMode: String, type: String, callback: ((VideoTokUrgentData) -> Unit)) {
        val data = JSONObject()
        data.put("type", type)

        val params: HashMap<String, Any> = HashMap()

        params["cmd"] = "clubReport"
        params["actMode"] = actMode
        params["data"] = data

        RestApiRequest.request(
            RestApiManager.service().request2(params)
        ) { result ->
            if (result["retcode"] == "1") {
                // Wraps the result map in a JSONObject so that "retdata" can be pulled out as a
                // nested object and handed to Gson as text.
                val jsonObject = JSONObject(result)
                val retData: JSONObject = CommonUtil.getSafeJsonData("retdata", jsonObject)
                val urgentData = Gson().fromJson<VideoTokUrgentData>(retData.toString(), VideoTokUrgentData::class.java)

                callback(urgentData)
            } else {
                DebugLog.e(TAG, result["retmsg"].toString())
            }
        }
    }

    fun requestUrgent(context: Context, urgentCode: String, urgentContentType: String, urgentContents: String,
                      localMemNo: Int, partnerMemNo: String, snapshotFilePath: String,
                      photoServerUrl: String, onSuccess: (String, String) -> Unit) {
        // The upload runs first. The report is built only inside its callback, so if the upload
        // never calls back, no report is sent.
        requestUrgentScreenShot(context, localMemNo, snapshotFilePath, photoServerUrl) {
            // The uploaded photo's photoInfo becomes the only entry of the viewnames list, which
            // is sent as a JSON array.
            requestUrgentUser(urgentCode, urgentContentType, urgentContents, partnerMemNo, ArrayList<String>().apply { add(it.photoInfo) }) { retCode, retMsg ->
                onSuccess(retCode, retMsg)
            }
        }
    }

    private fun requestUrgentUser(
        urgentCode: String,
        urgentContentType: String,
        urgentContents: String,
        partnerMemNo: String,
        viewNames: java.util.ArrayList<String>,
        onSuccess: (String, String) -> Unit
    ) {
        val data = JSONObject()
        data.put("type", urgentContentType)
        data.put("slct", urgentCode)
        data.put("conts", urgentContents)
        data.put("pmemNo", partnerMemNo)
        data.put("viewnames", JSONArray(viewNames))

        val params: HashMap<String, Any> = HashMap()

        params["cmd"] = "clubReport"
        params["actMode"] = "insReport"
        params["data"] = data

        RestApiRequest.request(
            RestApiManager.service().request2(params)
        ) { result ->
            onSuccess(result["retcode"].toString(), result["retmsg"].toString())
        }
    }

    private fun requestUrgentScreenShot(
        context: Context,
        memNo: Int,
        filePath: String,
        photoServerUrl: String,
        onSuccess: (PhotoFileInfo) -> Unit
    ) {
        val file = File(filePath)

        // Two text/plain form parts go with the image: "report" as the user data and "p" as the
        // user key.
        val type = "text/plain".toMediaTypeOrNull()
        val userData = "report".toRequestBody(type)
        val userKey = "p".toRequestBody(type)

        UploadHelper().uploadPicture2(
            context,
            photoServerUrl,
            userData,
            memNo,
            userKey,
            arrayListOf<Uri>().apply { add(Uri.fromFile(file)) }
        ) {
            onSuccess(it.fileInfo)
        }
    }

    fun requestSetFollow(mode: String, memNo: Int, memSex: String, partnerMemNo: Int,
                                   partnerMemSex: String, onNext: () -> Unit) {
        val params: HashMap<String, Any> = HashMap()

        params["cmd"] = "setFollow"
        params["mode"] = mode
        params["memNo"] = memNo
        params["memSex"] = memSex
        // Partner number and sex are joined with a pipe, so partnerMemNo 123 with sex "F" becomes
        // "123|F".
        params["pmemInfos"] = partnerMemNo.toString() + "|" + partnerMemSex

        RestApiRequest.request(
            RestApiManager.service().request2(params)
        ) { result ->
            Log.i(TAG, "result : $result")

            // Only the exact string "00000" triggers onNext. Any other code is logged, and onNext
            // never runs.
            if (result["retcode"] == "00000") {
                onNext()
            } else {
                DebugLog.e(TAG, result["retmsg"].toString())
            }
        }
    }

    fun requestRecommendUser(
        partnerMemNo: Int,
        partnerSex: String,
        partnerAge: Int,
        onSuccess: (RecommendUserData) -> Unit
    ) {
        val params: HashMap<String, Any> = HashMap()

        params["cmd"] = "pmchatRecommend"
        params["ptrMemNo"] = partnerMemNo
        params["ptrMemSex"] = partnerSex
        params["ptrMemAge"] = partnerAge

        RestApiRequest.request(
            RestApiManager.service().request2(params)
        ) { result ->
            if (result["retdata"] == null || result["retdata"] == "") {
                DebugLog.e(TAG, "데이터 없음")
                return@request
            }

            val jsonObject = JSONObject(result)
            val retData: JSONObject = CommonUtil.getSafeJsonData("retdata", jsonObject)
            // Gson maps the retdata object's fields onto RecommendUserData by name.
            val recommendUserData = Gson().fromJson<RecommendUserData>(retData.toString(), RecommendUserData::class.java)

            onSuccess(recommendUserData)
        }
    }
}
