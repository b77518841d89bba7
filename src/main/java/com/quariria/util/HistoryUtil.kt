/*
 * Fetches the list for the historyAct command from the REST API and keeps it in
 * historyNativeFinishList.
 */
package com.quariria.util

import com.quariria.data.rest.RestApiManager
import com.quariria.data.rest.RestApiRequest

object HistoryUtil {

    var historyNativeFinishList = arrayListOf<String>()

    fun updateHistoryActList() {
        val map = hashMapOf<String, String>()
        map["cmd"] = "historyAct"

        RestApiRequest.request(RestApiManager.service().request(map)) {
            // retcode is accepted as the number 1.0 or the string "1"; on any other value the
            // previous list stays.
            if (it["retcode"] == 1.0 || it["retcode"] == "1") {
                historyNativeFinishList.clear()
                historyNativeFinishList = it["retvalue"] as ArrayList<String>
            }
        }
    }
}
