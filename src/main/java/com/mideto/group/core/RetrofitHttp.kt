package com.mideto.group.core

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The same calls as UrlConnectHttp, sent through Retrofit (OkHttp) where the host app has it.
 */
class RetrofitHttp : UrlConnectHttp() {

    private interface Service {
        @GET
        fun get(@Url url: String, @HeaderMap headers: Map<String, String>): Call<ResponseBody>

        @POST
        fun post(@Url url: String, @HeaderMap headers: Map<String, String>, @Body body: okhttp3.RequestBody): Call<ResponseBody>
    }

    private val service: Service = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .build()
        .create(Service::class.java)

    override fun transfer(method: String, url: String, headers: Map<String, String>, body: String?): String {
        val call = if (method == "GET") {
            service.get(url, headers)
        } else {
            service.post(url, headers, (body ?: "").toRequestBody("application/json; charset=utf-8".toMediaType()))
        }
        val response = call.execute()
        if (!response.isSuccessful) {
            throw java.io.IOException("HTTP " + response.code())
        }
        return response.body()?.string() ?: ""
    }
}
