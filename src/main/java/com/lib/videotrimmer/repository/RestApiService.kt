/*
 * Declares the multipart upload call as a Retrofit interface whose result is a Deferred raw JSON
 * object.
 */
package com.lib.videotrimmer.repository

import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface RestApiService {
    @Multipart
    @POST("")
    fun uploadMediaFilesAsync(
        @Url url: String,
        @Part("type") type : RequestBody,
        @Part("fileSlct") fileSlct : RequestBody?,
        @Part("memNo") memNo : Int,
        @Part imagefile : MultipartBody.Part,
        @Part videofile: MultipartBody.Part? = null
    ): Deferred<JsonObject>
}
