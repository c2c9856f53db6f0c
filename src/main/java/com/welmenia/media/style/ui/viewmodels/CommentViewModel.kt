/*
 * Loads one comment's detail and reports the outcome through exactly one of three LiveData:
 * result, emptyLiveData or errorLiveData. Values are posted from Retrofit's callback thread with
 * postValue, so observers receive them on the main thread.
 */
package com.welmenia.media.style.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welmenia.media.style.api.StyleApi
import com.welmenia.media.style.model.CommentList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A comment's detail: the comment, no comment (empty), or the failure. */
class CommentViewModel : ViewModel() {
    val result = MutableLiveData<CommentList>()
    val emptyLiveData = MutableLiveData<Unit>()
    val errorLiveData = MutableLiveData<Throwable>()

    fun getInfoCommentDetail(commentId: String?, contentId: String?) {
        StyleApi.service.commentDetail(commentId, contentId).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val body = response.body()
                if (body == null || body.get("code").asInt != 200) {
                    // A missing body or a code other than 200 becomes an error. The error carries
                    // the server's msg, or text such as "HTTP 500" when there is no body.
                    errorLiveData.postValue(IllegalStateException(body?.get("msg")?.asString ?: "HTTP " + response.code()))
                } else if (!body.has("data") || body.get("data").isJsonNull) {
                    emptyLiveData.postValue(Unit)
                } else {
                    result.postValue(Gson().fromJson(body.get("data"), CommentList::class.java))
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                errorLiveData.postValue(t)
            }
        })
    }
}
