/*
 * Binds a like icon and count to a clickable layout and keeps them in step with the server. build
 * shows the starting state and sets the click handler. Each tap posts the like request. On a 200
 * answer, the liked flag and total from data replace the local state, the views are redrawn and
 * onLiked gets the new state.
 */
package com.welmenia.media.style.widget.superLike

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.JsonObject
import com.pelnelix.ventures.tm_news.R
import com.welmenia.media.style.api.StyleApi
import com.welmenia.media.style.api.enqueueAnswer

/**
 * A like button: the icon shows whether it is liked and the text its count (or 赞 at none, unless
 * isShowCount); when canLike a tap toggles it through the like request.
 */
class SuperLike(
    private val activity: Activity,
    private val layout: LinearLayout,
    private val likeType: Int,
    private var isLiked: Boolean,
    likeNum: Int?,
    private val icon: ImageView,
    private val count: TextView,
    private val isShowCount: Boolean,
    private val canLike: Boolean
) {
    private var likes = likeNum ?: 0

    /** Shows the state and, on a toggle, calls back with the new one. */
    fun build(entityId: String, entityName: String, contentType: Int, onLiked: (Boolean) -> Unit): SuperLike {
        show()
        layout.setOnClickListener {
            // With canLike false, a tap sends no request, but the starting state is still shown.
            if (!canLike) return@setOnClickListener
            val body = JsonObject().apply {
                addProperty("entity_id", entityId)
                addProperty("entity_name", entityName)
                addProperty("like_type", likeType)
                addProperty("content_type", contentType)
            }
            // Nothing changes locally before the answer arrives. A failed or non-200 request
            // leaves the icon and count as they were, with enqueueAnswer's toast.
            StyleApi.service.like(body).enqueueAnswer(activity) { answer ->
                val data = answer.getAsJsonObject("data")
                isLiked = data.get("liked").asBoolean
                likes = data.get("total_like").asInt
                show()
                onLiked(isLiked)
            }
        }
        return this
    }

    private fun show() {
        icon.setImageResource(if (isLiked) R.drawable.ic_video_vertical_slide_praised else R.drawable.ic_video_vertical_slide_not_praised)
        // For example, 0 likes shows 赞, or 0 when isShowCount is set, and 3 likes always shows 3.
        count.text = if (likes > 0 || isShowCount) likes.toString() else "赞"
    }
}
