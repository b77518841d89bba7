/*
 * Declares multipart upload calls for images and voice files. Every method posts to a full URL
 * passed per call, which overrides the base URL. Each takes the file as a part made by
 * RestApiManager's helpers, and the photo client's Gson converter parses the response into the
 * listed model type.
 */
package com.quariria.data.rest

import com.quariria.data.model.PhotoFileData
import com.quariria.data.model.PhotoFileData2
import com.quariria.data.model.VoiceFileData
import com.quariria.data.model.VoiceFileData2
import com.quariria.data.model.VoiceFileData3

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface RestApiPhotoService {

    /**
     * Here type and memNo go in the query string; the other methods send them as form parts.
     */
    @Multipart
    @POST("")
    fun uploadPicture(@Url url: String, @Query("type") type: String, @Query("memNo") memNo: Int, @Part imagefile: MultipartBody.Part): Observable<PhotoFileData>

    @Multipart
    @POST("")
    fun uploadPicture2(@Url url: String, @Part("type") type: RequestBody, @Part("memNo") memNo: Int, @Part("fileSlct") fileSlct: RequestBody, @Part imagefile: MultipartBody.Part): Observable<PhotoFileData2>

    /**
     * Parts that are not RequestBody, such as size, play time and memNo, are serialised by the
     * Gson converter, so each is sent as the JSON text of the number.
     */
    @Multipart
    @POST("")
    fun uploadVoice(@Url url: String, @Part("voiceFileSize") size: Long, @Part("voicePlayTime") playTime: Int, @Part("memNo") memNo: Int, @Part voicefile: MultipartBody.Part): Observable<VoiceFileData>

    @Multipart
    @POST("")
    fun uploadVoice2(@Url url: String, @Part("voiceFileSize") size: Long, @Part("voicePlayTime") playTime: Int, @Part("memNo") memNo: Int, @Part voicefile: MultipartBody.Part): Observable<VoiceFileData2>

    /**
     * Takes the same parameters as uploadPicture2, but with a voice part, and returns
     * VoiceFileData3.
     */
    @Multipart
    @POST("")
    fun uploadVoice3(@Url url: String, @Part("type") type: RequestBody, @Part("memNo") memNo: Int, @Part("fileSlct") fileSlct: RequestBody, @Part voicefile: MultipartBody.Part): Observable<VoiceFileData3>

}
