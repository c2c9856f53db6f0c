/*
 * Wires the share, comment, like and collect controls of one item's bottom bar to a DataListModel.
 * Each function sets the starting display from the item and attaches a throttled click handler.
 * comment, like and collect report back to the caller through a callback. collect keeps its
 * toggled state in a local captured by its click closure, and nothing here writes that state back
 * to the item.
 */
package com.welmenia.media.news.ui

import android.content.Context

import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.databinding.AppCommonItemInclude3Binding
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.thirdShareForId
import com.welmenia.media.style.widget.superLike.SuperLike

/**
 * On a tap, this shares by the item's jumpId, using the url, title, image and description taken
 * from the item's share fields.
 */
fun share(binding: AppCommonItemInclude3Binding, context: Context, item: DataListModel, contentType: Int) {
    binding.llShare.throttleClick {
        thirdShareForId(
            context, item.jumpId, ShareModel(
                url = item.shareUrl,
                title = item.shareTitle,
                image = item.shareImageUrl,
                description = item.shareDescription
            ), contentType = contentType
        )
    }
}

fun comment(binding: AppCommonItemInclude3Binding, item: DataListModel, action: () -> Unit) {
    val llMessage = binding.llMessage
    val tvMessage = binding.tvMessage
    // The count is shown only when it is non-empty and parses above zero. For example, "12" shows
    // 12, while "0", null or empty show the placeholder text.
    tvMessage.text = if (!item.commentsCount.isNullOrEmpty() && item.commentsCount!!.toInt() > 0) {
        item.commentsCount
    } else {
        toText(com.welmenia.media.style.R.string.txt_grab_the_sofa)
    }
    // Opening the comments is left entirely to the caller's action.
    llMessage.throttleClick {
        action.invoke()
    }
}

fun like(
    binding: AppCommonItemInclude3Binding,
    context: Context,
    item: DataListModel,
    contentType: Int,
    action: (likeCount: Int) -> Unit
) {
    // SuperLike handles the like display and tap. likeNum is null when likesCount is null.
    val superLike = SuperLike(
        activity = context.getActivity(),
        likeLinearLayout = binding.llLike,
        likeType = 4,
        isLiked = item.isLiked,
        likeNum = item.likesCount?.toInt(),
        imageView = binding.ivLike,
        textView = binding.tvLikeNum,
        isShowCount = true,
        canLike = item.isCanLike
    )
    // entityName falls back to title when content is null or empty. The like count SuperLike
    // reports is passed straight to the caller.
    superLike.build(
        entityId = item.jumpId,
        entityName = if (!item.content.isNullOrEmpty()) item.content else item.title,
        contentType = contentType
    ) { likeCount -> action.invoke(likeCount) }
}

fun collect(binding: AppCommonItemInclude3Binding, item: DataListModel, contentType: Int, action: (isCollect: Boolean) -> Unit) {
    val llCollect = binding.llCollect
    // This mutable local is captured by the click closure, so repeated taps toggle from the latest
    // state rather than from the item's original flag.
    var isCollect = item.isCollected
    binding.tvCollect.text = toText(if (isCollect) com.welmenia.media.style.R.string.txt_already_colleted else com.welmenia.media.style.R.string.txt_collect)
    binding.tvCollect.setTextColor(toColorInt(if (isCollect) com.welmenia.media.style.R.color.color_E07B0E else com.welmenia.media.style.R.color.app_main_text_color_60))
    binding.ivCollect.setImageDrawable(toDrawable(if (isCollect) com.welmenia.media.style.R.mipmap.icon_interflow_cllection_orange_sel else com.welmenia.media.style.R.mipmap.icon_interflow_cllection))
    llCollect.throttleClick {
        // The state sent is the one from before the toggle, and null jumpId or title are sent as
        // empty strings. The UI flips and action fires only inside the callback given to
        // updateCollectStatus.
        DefaultApiRepository.getInstance().updateCollectStatus(binding.root.context, item.jumpId ?: "", item.title ?: "", contentType, isCollect) {
            isCollect = !isCollect
            // These three lines repeat the starting style set above, so a change to one set must
            // be made to both.
            binding.tvCollect.text = toText(if (isCollect) com.welmenia.media.style.R.string.txt_already_colleted else com.welmenia.media.style.R.string.txt_collect)
            binding.tvCollect.setTextColor(toColorInt(if (isCollect) com.welmenia.media.style.R.color.color_E07B0E else com.welmenia.media.style.R.color.app_main_text_color_60))
            binding.ivCollect.setImageDrawable(toDrawable(if (isCollect) com.welmenia.media.style.R.mipmap.icon_interflow_cllection_orange_sel else com.welmenia.media.style.R.mipmap.icon_interflow_cllection))
            // The caller receives the new state, for example true just after collecting.
            action.invoke(isCollect)
        }
    }
}
