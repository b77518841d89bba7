/*
 * Wraps the chat server's command-style API. Each public function puts a "cmd" name and its
 * arguments into a string map, sends it through RestApiManager's service via
 * RestApiRequest.request, and hands the result to the caller's lambda. A reply counts as a success
 * when its status string is "1", read either from a typed reply's code or from a map's "retcode"
 * key. Failures are logged, shown as a toast, passed to an onFail lambda or dropped, depending on
 * the call. Reporting takes two steps: a video-room report with a snapshot path first uploads the
 * file, then sends the report with the uploaded photo URL.
 */
package com.quariria.multichat

import android.content.Context
import android.net.Uri
import com.quariria.data.model.ConversationEnterData
import com.quariria.data.model.GiftData
import com.quariria.data.model.MultiChatProfileMemberData
import com.quariria.data.model.MultiChatUser
import com.quariria.data.model.PmChatReqInfo
import com.quariria.data.model.ReportData
import com.quariria.data.model.RoomType
import com.quariria.data.rest.RestApiManager
import com.quariria.data.rest.RestApiRequest
import com.quariria.util.DebugLog
import com.quariria.util.ReduceToast
import com.quariria.util.UploadHelper
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File

object MultiChatApi {
    val TAG = "MultiChatApi"

    /**
     * Fetches the gift list. roomType is added only when it is non-null, so a null sends the
     * request without that key. On code "1" the data is cast to ArrayList<GiftData> without a
     * check. Any other code passes the server message to onFail, and either lambda may be null.
     */
    fun requestItemInfo(roomType: String?, onSuccess: ((data: ArrayList<GiftData>) -> Unit)? = null, onFail: ((errMsg: String?) -> Unit)? = null) {

        val params: HashMap<String, String> = HashMap()
        params["cmd"] = "getStarGiftList"
        if(roomType != null) {
            params["roomType"] = roomType
        }

        RestApiRequest.request(RestApiManager.service().getGiftItemsInfo(params), {
            if (it.code == "1") {
                onSuccess?.invoke(it.data as ArrayList<GiftData>)
            } else {
                onFail?.invoke(it.message)
            }
        })
    }

    /**
     * Builds the member list of room roomNo by rebuilding the response as a JSONObject and
     * converting each element of its "data" array with Gson. callback runs only on success, with
     * an empty list when the array is empty. On failure only retmsg is logged, so the caller gets
     * no signal.
     */
    fun onGetUserList(roomNo: Int, callback: (list: ArrayList<MultiChatUser>) -> Unit){

        val params: HashMap<String, String> = HashMap()
        params["cmd"] = "getStarUserList"
        params["roomNo"] = roomNo.toString()

        RestApiRequest.request(RestApiManager.service().request(params), {

            if (it.get("retcode") == "1") {

                val list = ArrayList<MultiChatUser>()
                val jsonOBJ = JSONObject(it)
                val array = jsonOBJ.getJSONArray("data")
                if (array.length() != 0){

                    // A new Gson is created for each element, and each element is turned back into
                    // a string before Gson maps it to the model class.
                    for (i in 0 until array.length()){
                        val gson = Gson()
                        val json = array.getJSONObject(i).toString()
                        val store = gson.fromJson(json, MultiChatUser::class.java)
                        list.add(store)
                    }
                }
                callback(list)
            }else{
                DebugLog.d(TAG, it.get("retmsg").toString())
            }
        })
    }

    /**
     * Parses ReportData items the same way as onGetUserList, with the command name chosen by the
     * caller. The optional "banurl" object is passed along as urlInfo, or null when the response
     * lacks that key.
     */
    fun requestManageList(cmd: String, callback: (list: ArrayList<ReportData>, urlInfo: JSONObject?) -> Unit) {
        val params: HashMap<String, String> = HashMap()
        params["cmd"] = cmd
        RestApiRequest.request(RestApiManager.service().request(params), {

            if (it.get("retcode") == "1") {

                val list = ArrayList<ReportData>()
                val jsonOBJ = JSONObject(it)
                val array = jsonOBJ.getJSONArray("data")
                var urlInfo : JSONObject?= null
                if(jsonOBJ.has("banurl")){
                    urlInfo = jsonOBJ.getJSONObject("banurl")
                }

                if (array.length() != 0){

                    for (i in 0 until array.length()){
                        val gson = Gson()
                        val json = array.getJSONObject(i).toString()
                        val store = gson.fromJson(json, ReportData::class.java)
                        list.add(store)
                    }
                }
                callback(list, urlInfo)
            }else{
                DebugLog.d(TAG, it.get("retmsg").toString())
            }
        })
    }

    /**
     * Entry point for reports. Only a video room with a non-empty snapshotFilePath goes through
     * the upload first. For example, roomType VIDEO and path "/x/a.jpg" uploads the file and then
     * reports with the returned URL, while any other room type or an empty path reports at once
     * with an empty rptFileName.
     */
    fun requestReport(context: Context, memNo: Int, roomNo: Int, reportCode: Int, reportContents: String?, roomType: String, snapshotFilePath: String, photoServerUrl: String, onSuccess: (() -> Unit)) {
        if (roomType == RoomType.VIDEO.roomType && snapshotFilePath.length>0) { //화상채팅시 스냅샷 파일 있으면
            requestReportSnapShot(context, memNo, snapshotFilePath, photoServerUrl,  { rptFileName ->
                requestReportUser(memNo, roomNo, reportCode, reportContents, roomType, rptFileName, onSuccess)
            })
        } else {
            requestReportUser(memNo, roomNo, reportCode, reportContents, roomType, "", onSuccess)
        }
    }

    private fun requestReportUser(memNo: Int, roomNo: Int, reportCode: Int, reportContents: String?, roomType: String, rptFileName:String, onSuccess: (() -> Unit))  {
        val params: HashMap<String, String> = HashMap()
        params["cmd"] = "reportStarUser"
        params["pmemNo"] = memNo.toString()
        params["roomNo"] = roomNo.toString()
        params["rptSlct"] = reportCode.toString()  //신고코드
        // A null reportContents is sent as an empty string, because the parameter map holds only
        // non-null strings.
        params["rptConts"] = if (reportContents == null) { "" } else { reportContents } //신고내용
        params["roomType"] = roomType
        params["rptFileName"] = rptFileName

        RestApiRequest.request(RestApiManager.service().request(params), {
            if (it.get("retcode") == "1") {
                onSuccess()
            }else{
                DebugLog.d(TAG, it.get("retmsg").toString())
            }
        })
    }

    /**
     * If the file does not exist, onSuccess("") is called at once so the report still goes out
     * without an attachment. Otherwise the file is uploaded as a one-item Uri list, with
     * "starChat" and "p" as plain-text bodies, and the resulting photoUrl becomes rptFileName. The
     * report step runs only from the upload's callback.
     */
    private fun requestReportSnapShot(context: Context, memNo: Int, filePath:String, photoServerUrl:String, onSuccess: ((rptFileName: String) -> Unit)) {

        //스냅샷 파일이 없는 경우
        val snapshotFile = File(filePath)
        if(snapshotFile.exists() == false){
            onSuccess("")
            return
        }

        //-----------------필요 파라미터---------------------------------------
        val mediaType ="text/plain".toMediaTypeOrNull()

        val photoDir = "starChat".toRequestBody(mediaType)
        val mRandomId = "p".toRequestBody(mediaType)
        val uri:Uri = Uri.fromFile(snapshotFile)
        val uriList = ArrayList<Uri>()
        uriList.add(uri)
        //-------------------------------------------------------------

        val uploadHelper = UploadHelper()
        uploadHelper.uploadPicture2(context, photoServerUrl, photoDir, memNo, mRandomId, uriList, {
            onSuccess(it.fileInfo.photoUrl)
        })
    }

    /**
     * Loads a member profile and casts its member field to MultiChatProfileMemberData. Any code
     * other than "1" is only logged as an error.
     */
    fun requestStarProfileInfo(memNo: Int, onSuccess: (MultiChatProfileMemberData) -> Unit){
        val params: HashMap<String, String> = HashMap()
        params["cmd"] = "getStarProfile"
        params["memNo"] = memNo.toString()

        RestApiRequest.request(RestApiManager.service().getStarProfileData(params), {
            if (it.code == "1") {
                onSuccess(it.data.member as MultiChatProfileMemberData)
            }else{
                DebugLog.e(TAG,it.message)
            }
        })
    }

    /**
     * Code "1" delivers the entry data and "6" goes to onFail with the server message. Every other
     * code only shows a toast, so onFail is not called for those.
     */
    fun requestPmChatByMale(context: Context, memNo: String, ptrNo: String, where: String, roomNo: String, onSuccess: (data: ConversationEnterData) -> Unit, onFail: (errMsg: String?) -> Unit) {
        val param: HashMap<String, String> = HashMap()
        param["cmd"] = "pmchatAppReq"
        param["memNo"] = memNo
        param["ptrNo"] = ptrNo
        param["where"] = where
        param["roomNo"] = roomNo

        RestApiRequest.request(RestApiManager.service().getPmChatInfo(param), {
            when (it.code) {
                "1" -> {
                    onSuccess(it.data)
                }

                "6" -> {
                    onFail(it.message)
                }

                else -> {
                    ReduceToast.showToast(context, it.message)
                }
            }
        })
    }

    /**
     * The server's retmsg is shown as a toast on both outcomes. onSuccess runs after the toast
     * only when retcode is "1".
     */
    fun requestPmChatByFemale(context: Context, memNo: String, ptrNo: String, where: String, roomNo: String, onSuccess: () -> Unit) {
        val param: HashMap<String, String> = HashMap()
        param["cmd"] = "pmchatAppReqLog"
        param["memNo"] = memNo
        param["ptrNo"] = ptrNo
        param["where"] = where
        param["roomNo"] = roomNo

        RestApiRequest.request(RestApiManager.service().request(param), {
            if (it["retcode"] == "1") {
                ReduceToast.showToast(context, it.get("retmsg").toString())
                onSuccess()
            } else {
                ReduceToast.showToast(context, it.get("retmsg").toString())
            }
        })
    }

    /**
     * Calls back only on code "1"; any other reply is skipped silently.
     */
    fun getStarApiCode( onSuccess: (data: PmChatReqInfo) -> Unit) {
        val param: HashMap<String, String> = HashMap()
        param["cmd"] = "getStarApiCode"

        RestApiRequest.request(RestApiManager.service().getStarApiCode(param), {
            if(it.code == "1") {
                onSuccess(it.data)
            }
        })
    }

    /**
     * Uses the same getPmChatInfo endpoint as requestPmChatByMale but with the "callplusReq"
     * command. Replies other than "1" are dropped without a log or toast.
     */
    fun requestCallPlusByMale(memNo: String, ptrNo: String, where: String, roomNo: String, onSuccess: (data: ConversationEnterData) -> Unit) {
        val param: HashMap<String, String> = HashMap()
        param["cmd"] = "callplusReq"
        param["memNo"] = memNo
        param["ptrNo"] = ptrNo
        param["where"] = where
        param["roomNo"] = roomNo

        RestApiRequest.request(RestApiManager.service().getPmChatInfo(param), {
            if(it.code == "1") {
                onSuccess(it.data)
            }
        })
    }

    /**
     * Sends a log request whose result is only written to the debug log. The partner number goes
     * under the key "ptrMemNo" here, not "ptrNo" as in the chat requests.
     */
    fun insertStartLog(ptrNo: String, roomNo: String, statSlct: String, autoNo: String) {
        val param: HashMap<String, String> = HashMap()
        param["cmd"] = "insertStarLog"
        param["ptrMemNo"] = ptrNo
        param["roomNo"] = roomNo
        param["statSlct"] = statSlct
        param["autoNo"] = autoNo

        RestApiRequest.request(RestApiManager.service().request(param), {
            if (it["retcode"] == "1") {
                DebugLog.d("devlog", "insertStartLog request success!")
            } else {
                DebugLog.e(TAG, it.get("retmsg").toString())
            }
        })
    }

    /**
     * The argument starNoriYn is sent under the key "starNotiYn". onSuccess receives the server
     * message, and failures are ignored.
     */
    fun updateStarNoti(memNo: String, starNoriYn: String, onSuccess : (msg: String) -> Unit) {
        val param: HashMap<String, String> = HashMap()
        param["cmd"] = "updateStarNoti"
        param["memNo"] = memNo
        param["starNotiYn"] = starNoriYn

        RestApiRequest.request(RestApiManager.service().request(param), {
            if (it["retcode"] == "1") {
                onSuccess(it["retmsg"].toString())
            }
        })
    }

    /**
     * Sends effectSlct and userYn as plain-text request bodies together with the command name and
     * the two flags. The reply is only serialized with Gson and logged, and nothing is returned to
     * the caller.
     */
    fun requestStarRoomEffect(effectSlct: String, userYn: String, toObject: Boolean, toArray: Boolean) {

        val mediaType = "text/plain".toMediaTypeOrNull()

        val slctBody = effectSlct.toRequestBody(mediaType)
        val userYnBody = userYn.toRequestBody(mediaType)

        RestApiRequest.request(RestApiManager.service().getMultiChatRoomEffects("getStarRoomEffects", slctBody, userYnBody, toObject, toArray), {
            var json = Gson().toJson(it)
            DebugLog.d("devlog", "방 효과 : $json")
        })
    }
}
