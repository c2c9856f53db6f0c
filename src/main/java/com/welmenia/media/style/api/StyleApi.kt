/*
 * Declares the comment requests to the app's server, builds their single Retrofit client, and
 * turns each answer into either a success callback or a toast. Callers make calls through
 * StyleApi.service. enqueueAnswer then reads the envelope, so a success callback only ever sees
 * answers whose code was 200.
 */
package com.welmenia.media.style.api

import android.app.Activity
import com.google.gson.JsonObject
import com.pelnelix.ventures.TMApplication
import com.pelnelix.ventures.api.encrypt.EncryptInterceptor
import com.pelnelix.ventures.config.TMServerConfig
import com.pelnelix.ventures.widget.toast.TMToast
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The comment requests; each answers the server's envelope {code, msg, data}. */
interface StyleService {
    @GET("comment/detail")
    fun commentDetail(@Query("comment_id") commentId: String?, @Query("content_id") contentId: String?): Call<JsonObject>

    @GET("comment/replies")
    fun replies(@Query("comment_id") commentId: String, @Query("page") page: Int, @Query("size") size: Int): Call<JsonObject>

    @POST("comment/reply")
    fun reply(@Body body: JsonObject): Call<JsonObject>

    @POST("comment/like")
    fun like(@Body body: JsonObject): Call<JsonObject>

    @POST("integral/comment")
    fun commentIntegral(@Body body: JsonObject): Call<JsonObject>
}

/** The comment requests at the app's server, as the signed-in user. */
object StyleApi {
    /**
     * Built on first use and shared afterwards. Every request passes through EncryptInterceptor,
     * and Gson converts bodies to and from JsonObject.
     */
    val service: StyleService by lazy {
        Retrofit.Builder()
            .baseUrl(TMServerConfig.BASE_URL)
            .client(OkHttpClient.Builder().addInterceptor(EncryptInterceptor(TMApplication.getInstance())).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(StyleService::class.java)
    }
}

/**
 * Sends the request; on the activity's main thread, a 200 answer goes to onSuccess, and any other
 * answer or a failure shows the server's message (or a network one).
 */
fun Call<JsonObject>.enqueueAnswer(activity: Activity, onSuccess: (JsonObject) -> Unit) {
    enqueue(object : Callback<JsonObject> {
        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            // Read on the callback thread before switching to the UI thread. Retrofit gives a null
            // body for a non-2xx HTTP status, so such answers land in the toast branch.
            val answer = response.body()
            activity.runOnUiThread {
                // Success is decided by the envelope's code, not by the HTTP status. For example,
                // HTTP 200 with {"code":401,"msg":"m"} shows the toast "m".
                if (answer != null && answer.get("code").asInt == 200) {
                    onSuccess(answer)
                } else {
                    // With no body, or no msg in it, the fixed network-error text is shown.
                    TMToast.show(answer?.get("msg")?.asString ?: "网络错误")
                }
            }
        }

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            activity.runOnUiThread { TMToast.show("网络错误") }
        }
    })
}
