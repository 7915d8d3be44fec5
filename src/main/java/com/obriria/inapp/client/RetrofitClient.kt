/*
 * Declares two Retrofit calls on the same contents URL that differ only in the type the body is
 * converted into: a list of AppModel for the app list, or a single InAppModel for the promo.
 */
package com.obriria.inapp.client

import com.obriria.inapp.model.AppModel
import com.obriria.inapp.model.InAppModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * The in-app lists, read as raw files through the GitHub contents API; path may hold slashes.
 */
interface RetrofitClient {

    /**
     * With encoded = true, Retrofit inserts the path as given, so a path like android/inapp keeps
     * its slash instead of becoming %2F.
     */
    @Headers("Accept: application/vnd.github.raw+json")
    @GET("repos/{owner}/{repo}/contents/{path}")
    fun getInApps(
        @Path("owner") owner: String,
        @Path("repo") repo: String,
        @Path(value = "path", encoded = true) path: String
    ): Call<List<AppModel>>

    /**
     * Same request as getInApps; only the converted body type differs.
     */
    @Headers("Accept: application/vnd.github.raw+json")
    @GET("repos/{owner}/{repo}/contents/{path}")
    fun getInAppAd(
        @Path("owner") owner: String,
        @Path("repo") repo: String,
        @Path(value = "path", encoded = true) path: String
    ): Call<InAppModel>
}
