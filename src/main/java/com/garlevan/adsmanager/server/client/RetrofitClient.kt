package com.garlevan.adsmanager.server.client

import com.garlevan.adsmanager.server.model.Audiences
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * GitHub contents API: the raw media type makes the body the file itself.
 */
interface RetrofitClient {
    @Headers("Accept: application/vnd.github.raw+json")
    @GET("repos/{owner}/{repo}/contents/{path}")
    fun getAudiences(
        @Path("owner") owner: String,
        @Path("repo") repo: String,
        @Path("path", encoded = true) path: String
    ): Call<Audiences>
}
