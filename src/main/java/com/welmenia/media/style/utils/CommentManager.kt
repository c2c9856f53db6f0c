/*
 * Pages through a comment's replies and shows them in a RecyclerView. bindView must come first: it
 * sets the comment id used by every request and attaches the adapter. refresh and loadMore then
 * fetch a page, and results are applied on the UI thread to the replies list that the adapter
 * reads directly. Each load cancels the previous one, so only one request runs at a time. release
 * stops the current request and drops the listener.
 */
package com.welmenia.media.style.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welmenia.media.style.R
import com.welmenia.media.style.api.StyleApi
import com.welmenia.media.style.model.CommentList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The replies of a comment in a list: refresh loads the first page, loadMore the next, and the
 * listener hears whether there are any, whether more may come, and failures.
 */
class CommentManager(private val activity: Activity) {
    interface OnBindCommentListener {
        fun onLoadMoreEnable(enable: Boolean)
        fun onContentView()
        fun onEmpty()
        fun onFinishRefresh()
        fun onError(e: Throwable)
    }

    /**
     * Changed only on the UI thread in the response handler, which keeps it in step with the
     * adapter's notifications.
     */
    private val replies = mutableListOf<CommentList>()
    private val adapter = ReplyAdapter()
    private var listener: OnBindCommentListener? = null
    private var commentId = ""
    /**
     * The last page that loaded. It is 0 before any load, so a loadMore before any refresh asks
     * for page 1.
     */
    private var page = 0
    private var call: Call<JsonObject>? = null

    fun bindView(
        recentView: RecyclerView, contentId: String, commentId: String, contentType: Int, currTabIndex: Int,
        canComment: Boolean, canLike: Boolean
    ) {
        this.commentId = commentId
        recentView.layoutManager = LinearLayoutManager(activity)
        recentView.adapter = adapter
    }

    fun setOnBindCommentListener(listener: OnBindCommentListener) {
        this.listener = listener
    }

    fun refresh() = load(1)

    /**
     * For example, after pages 1 and 2 have loaded, page is 2 and this asks for 3. A failed load
     * leaves page unchanged, so calling again retries the same page.
     */
    fun loadMore() = load(page + 1)

    /** Stops the request under way and tells nobody any more. */
    fun release() {
        call?.cancel()
        listener = null
    }

    private fun load(next: Int) {
        // A newer load replaces the older one. The cancelled call ends in onFailure, which ignores
        // cancelled calls, so no stale error is reported.
        call?.cancel()
        call = StyleApi.service.replies(commentId, next, PAGE_SIZE).also {
            it.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    val body = response.body()
                    activity.runOnUiThread {
                        if (body == null || body.get("code").asInt != 200) {
                            listener?.onError(IllegalStateException(body?.get("msg")?.asString ?: "HTTP " + response.code()))
                        } else {
                            val list = body.getAsJsonObject("data").getAsJsonArray("list").map { item ->
                                Gson().fromJson(item, CommentList::class.java)
                            }
                            // Page 1 replaces the list, and any other page appends to it.
                            if (next == 1) replies.clear()
                            replies.addAll(list)
                            page = next
                            adapter.notifyDataSetChanged()
                            if (replies.isEmpty()) listener?.onEmpty() else listener?.onContentView()
                            // A full page means more may follow. With PAGE_SIZE 10, ten items keep
                            // load-more on, and nine or fewer turn it off.
                            listener?.onLoadMoreEnable(list.size >= PAGE_SIZE)
                        }
                        // Runs after both a good and a bad answer, so the refresh or load-more
                        // spinner stops either way.
                        listener?.onFinishRefresh()
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    // The call was cancelled by a newer load or by release, so the listener and
                    // the list are left alone.
                    if (call.isCanceled) return
                    activity.runOnUiThread {
                        listener?.onError(t)
                        listener?.onFinishRefresh()
                    }
                }
            })
        }
    }

    private inner class ReplyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_comment_reply, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val reply = replies[position]
            holder.itemView.findViewById<TextView>(R.id.tv_reply_name)!!.text = reply.userName
            holder.itemView.findViewById<TextView>(R.id.tv_reply_content)!!.text = reply.content
        }

        override fun getItemCount() = replies.size
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
