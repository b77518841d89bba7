/*
 * Generic response wrapper: Gson fills code, message and data from those keys or from retcode,
 * retmsg and retvalue.
 */
package com.quariria.data.model

import com.google.gson.annotations.SerializedName

data class BaseData<T>(
        @SerializedName(value = "code", alternate = ["retcode"])
        val code: String,
        @SerializedName(value = "message", alternate = ["retmsg"])
        val message: String,
        @SerializedName(value = "data", alternate = ["retvalue"])
        val data: T
)
