/*
 * Builds and holds the Retrofit service objects used by the app. setRestApiService must run once
 * per type with a base URL before the matching getter is used. Each call builds a fresh OkHttp
 * client whose interceptors add headers first and then log. The cookie stored by setCookie is
 * shared state that every client's header interceptor reads on each request, so one call updates
 * all services. The makeRequestBody helpers wrap a local file as a single multipart part for the
 * photo service.
 */
package com.quariria.data.rest

import com.quariria.util.AppConfig
import com.orhanobut.logger.Logger

import java.io.File
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RestApiManager {
    /**
     * Type codes passed to setRestApiService to choose which service is built.
     */
    val REST_API_TYPE_NORMAL = 1
    val REST_API_TYPE_PHOTO = 2
    val REST_API_TYPE_BILLING = 3

    /**
     * Applied to connect, write and read alike, so each phase may take up to two minutes.
     */
    private val REST_API_TIME_OUT = 2L
    private val REST_API_TIME_UNIT = TimeUnit.MINUTES

    /**
     * Read by the getters; accessing one before setRestApiService has built it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRestApiService: RestApiService
    private lateinit var mRestPhotoApiService: RestApiPhotoService
    private lateinit var mRestBillingApiService: RestApiBillingService

    /**
     * Empty until setCookie is called, so earlier requests carry an empty Cookie header.
     */
    private var mCookie: String = ""

    fun setRestApiService(_type: Int, _url: String) {

        val httpClient = OkHttpClient.Builder()

        // The header interceptor is added before the logger, so logged requests already contain
        // the added headers, with the Cookie value masked.
        httpClient.addInterceptor(getHeaderSettingInterceptor())

        httpClient.addInterceptor(LoggingInterceptor())


        val client =
                httpClient.connectTimeout(REST_API_TIME_OUT, REST_API_TIME_UNIT)
                        .writeTimeout(REST_API_TIME_OUT, REST_API_TIME_UNIT)
                        .readTimeout(REST_API_TIME_OUT, REST_API_TIME_UNIT)
                        .build()

        // The normal and photo services parse JSON with Gson, while billing uses the scalars
        // converter so its String result is the raw body. Calling again with the same type
        // replaces the earlier service. An unknown type only logs an error and leaves all services
        // unchanged.
        if (_type == REST_API_TYPE_NORMAL) {
            val builderNormal = Retrofit.Builder()
                    .baseUrl(_url)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
            mRestApiService = builderNormal.create(RestApiService::class.java)
        } else if (_type == REST_API_TYPE_PHOTO) {
            val builderPhoto = Retrofit.Builder()
                    .baseUrl(_url)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
            mRestPhotoApiService = builderPhoto.create(RestApiPhotoService::class.java)
        } else if (_type == REST_API_TYPE_BILLING) {
            val builderBilling = Retrofit.Builder()
                    .baseUrl(_url)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(client)
                    .build()
            mRestBillingApiService = builderBilling.create(RestApiBillingService::class.java)
        } else {
            Logger.e("invalid Type : $_type")
        }
    }


    fun makeRequestBodyPhoto(_imagefile: String): MultipartBody.Part {
        val file = File(_imagefile)
        // The file name is URL-encoded before it becomes the part's filename, so "my photo.jpg"
        // becomes "my+photo.jpg".
        val data = URLEncoder.encode(file.name, "utf-8")
        val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("imagefile",
                        data,
                        file.asRequestBody("image/*".toMediaTypeOrNull()))
                .build()
        // The builder holds only this one part, so index 0 is that part; the surrounding form
        // wrapper is dropped and Retrofit wraps the part again.
        return requestBody.part(0)
    }

    fun makeRequestBodyVoice(_name: String, _voidefile: String): MultipartBody.Part {
        val file = File(_voidefile)
        val data = URLEncoder.encode(file.name, "utf-8")
        val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(_name,
                        data,
                        file.asRequestBody("audio/*".toMediaTypeOrNull()))
                .build()
        return requestBody.part(0)
    }


    fun service(): RestApiService {
        return mRestApiService
    }

    fun servicePhoto(): RestApiPhotoService {
        return mRestPhotoApiService
    }

    fun serviceBilling(): RestApiBillingService {
        return mRestBillingApiService
    }

    fun setCookie(cookie: String) {
        this.mCookie = cookie
    }

    private fun getHeaderSettingInterceptor(): Interceptor {
        // The lambda reads mCookie when each request runs, not when the client is built. addHeader
        // appends rather than replaces, so a request that already has one of these headers ends up
        // with two values.
        return Interceptor { chain ->
            val requestBuilder = chain.request().newBuilder()
            requestBuilder.addHeader("Context-Type", "application/json;charset=euc-kr")
            requestBuilder.addHeader("Cookie", mCookie)
            requestBuilder.addHeader("User-Agent", AppConfig.WEB_VIEW_USER_AGENT_CODE)
            val modifiedRequest = requestBuilder.build()
            chain.proceed(modifiedRequest)
        }
    }
}
