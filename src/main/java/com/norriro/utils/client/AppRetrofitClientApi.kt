package com.norriro.utils.client

import android.content.Context
import okhttp3.OkHttpClient

/**
 * Builds the OkHttp clients that the Retrofit services of the libraries use.
 */
class AppRetrofitClientApi private constructor() {

    /**
     * A client that sends the token in the Authorization header of every request.
     */
    fun newHttpClient(token: String): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "token $token").build())
            }
            .build()
    }

    companion object {
        @Volatile
        private var instance: AppRetrofitClientApi? = null

        /** The one client factory; it keeps nothing of the context. */
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context?): AppRetrofitClientApi =
            instance ?: synchronized(this) { instance ?: AppRetrofitClientApi().also { instance = it } }
    }
}
