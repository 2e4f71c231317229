/*
 * Retrofit interface that fetches a video's JSON by id and returns the raw, unparsed body.
 */
package com.zennetec.sdk.utils

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface VideoApi {
    @GET("api/v2/video/{videoId}.json")
    suspend fun getVideo(@Path("videoId") videoId: String): Response<ResponseBody>
}
