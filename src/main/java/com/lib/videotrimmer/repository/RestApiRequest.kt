/*
 * Builds Retrofit upload services and multipart file parts. Each makeRestService call builds a new
 * Retrofit and OkHttp client, so nothing is cached between calls. Gson converts response bodies,
 * and the coroutine adapter lets service methods return Deferred.
 */
package com.lib.videotrimmer.repository

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RestApiRequest {

    /**
     * Used for the connect, write and read timeouts alike, so each one is 120 seconds.
     */
    private const val REST_API_TIME_OUT: Long = 2
    private val REST_API_TIME_UNIT: TimeUnit = TimeUnit.MINUTES

    private fun makeRetrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .baseUrl(baseUrl)
        .client(makeOkHttpClient())
        .build()

    private fun makeOkHttpClient(): OkHttpClient = OkHttpClient().newBuilder()
        .connectTimeout(REST_API_TIME_OUT, REST_API_TIME_UNIT)
        .writeTimeout(REST_API_TIME_OUT, REST_API_TIME_UNIT)
        .readTimeout(REST_API_TIME_OUT, REST_API_TIME_UNIT)
        .build()

    fun makeRestService(baseUrl: String): RestApiService = makeRetrofit(baseUrl).create(RestApiService::class.java)

    fun getPart(name: String, file: File, type: String): MultipartBody.Part {
        // An unparseable type string gives a null media type rather than an exception.
        val requestFile = file.asRequestBody(type.toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(name, file.name, requestFile)
    }
}
