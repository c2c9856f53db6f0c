/*
 * Asks the server for the points earned by commenting on a piece of content, and shows a toast
 * with the amount when it is positive.
 */
package com.welmenia.media.style.utils

import android.app.Activity
import com.google.gson.JsonObject
import com.pelnelix.ventures.widget.toast.TMToast
import com.welmenia.media.style.api.StyleApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Points the user earns. */
object IntegralManager {

    /** Asks for the points of a comment on the content, and shows them when there are any. */
    fun addIntegralComment(activity: Activity, contentId: String) {
        val body = JsonObject().apply { addProperty("content_id", contentId) }
        StyleApi.service.commentIntegral(body).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // Any missing layer (no body, no data or no point) gives 0, and 0 or less shows
                // nothing. Failures are ignored without a message.
                val point = response.body()?.getAsJsonObject("data")?.get("point")?.asInt ?: 0
                if (point > 0) activity.runOnUiThread { TMToast.show("评论成功，积分 +$point") }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
        })
    }
}
