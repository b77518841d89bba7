/*
 * Declares the billing call: a form-encoded POST to a full URL given per call, returning the raw
 * response text as a String.
 */
package com.quariria.data.rest

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface RestApiBillingService {
    @FormUrlEncoded
    @POST("")
    fun billing(@Url url: String, @FieldMap param: Map<String, String>): Observable<String>
}
