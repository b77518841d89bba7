/*
 * Declares the main JSON API calls, all sent to one script path relative to the base URL set for
 * the normal type in setRestApiService. A field or query value in the request, usually inside the
 * param map, chooses the server action. Gson parses each response into the declared model. Most
 * calls are form posts whose map entries become fields.
 */
package com.quariria.data.rest

import com.quariria.data.model.BaseData
import com.quariria.data.model.ConversationEnterData
import com.quariria.data.model.DataList
import com.quariria.data.model.GiftData
import com.quariria.data.model.MultiChatProfileData
import com.quariria.data.model.PmChatReqInfo
import com.quariria.data.model.ProfileData
import com.quariria.data.model.VersionData

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * RestApi Retrofit 의 Interface
 */
interface RestApiService {

    /**
     * A GET with cmd and actMode in the query string, and the only non-POST call here.
     */
    @GET("_global/api/index.php")
    fun getGiftResInfo(@Query("cmd") cmd: String, @Query("actMode") actMode: String): Observable<DataList<VersionData>>

    @FormUrlEncoded
    @POST("_global/api/index.php")
    fun getGiftItemsInfo(@FieldMap param: Map<String, String>): Observable<BaseData<DataList<GiftData>>>


    /**
     * Values of any type are sent in their toString form, unlike request, which takes only
     * strings; the response comes back as a generic map.
     */
    @FormUrlEncoded
    @POST("_global/api/index.php")
    fun request2(@FieldMap param: HashMap<String, Any>): Observable<Map<String, Any>>


    //=========================================================================
    // token update
    //=========================================================================
    @FormUrlEncoded
    @POST("_global/api/index.php")
    fun updateToken(@FieldMap param: Map<String, String>): Observable<Any>

    //=========================================================================
    // 별나라 api(다자간 채팅)
    //=========================================================================
    @FormUrlEncoded
    @POST("_global/api/index.php")
    fun getStarApiCode(@FieldMap param: Map<String, String>): Observable<BaseData<PmChatReqInfo>>

    @FormUrlEncoded
    @POST("_global/api/index.php")
    fun getStarProfileData(@FieldMap param: Map<String, String>): Observable<BaseData<MultiChatProfileData>>

    /**
     * A multipart call with cmd in the query string; the Boolean parts go through Gson and are
     * sent as JSON true or false.
     */
    @Multipart
    @POST("_global/api/index.php")
    fun getMultiChatRoomEffects(@Query("cmd") cmd: String, @Part("effectSlct") effectSlct: RequestBody, @Part("useYn") useYn: RequestBody, @Part("toTypeObject") toTypeObject: Boolean, @Part("toTypeArray") toTypeArray: Boolean): Observable<Any>

    @FormUrlEncoded
    @POST("_global/api/index.php")
    fun getPmChatInfo(@FieldMap param: Map<String, String>): Observable<BaseData<ConversationEnterData>>

    /**
     * A generic form call: the param map carries the command and its arguments, and the reply is a
     * map of names to parsed values.
     */
    @FormUrlEncoded
    @POST("_global/api/index.php")
    fun request(@FieldMap param: Map<String, String>): Observable<Map<String, Any>>

    @FormUrlEncoded
    @POST("_global/api/index.php")
    fun getProfileData(@FieldMap param: Map<String, String>): Observable<BaseData<ProfileData>>
}
