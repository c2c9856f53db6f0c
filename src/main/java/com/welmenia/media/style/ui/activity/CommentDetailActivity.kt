/*
 * Shows one comment with its author, time, like control and a list of replies. The state layout's
 * refresh hook asks CommentViewModel for the detail. Its result, error and empty streams then
 * switch the page state. A result wires the listeners, fills the header, and binds CommentManager
 * to the reply list before refreshing it. Replying opens BottomInputDialog only when canComment is
 * set, and the manager is released in onDestroy.
 */
package com.welmenia.media.style.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.databinding.ActivityCommentDetailBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.ui.viewmodels.CommentViewModel
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.widget.superLike.SuperLike

@DetailsWhitelist
@PageWhitelist
class CommentDetailActivity : BaseActivity(R.layout.activity_comment_detail) {
    private val binding by viewBinding<ActivityCommentDetailBinding>()
    private val viewModel by viewModels<CommentViewModel>()
    private val mCommentManager: CommentManager by lazy {
        CommentManager(this@CommentDetailActivity)
    }
    /**
     * These public fields, exposed as plain Java fields through JvmField, configure the page.
     * contentType is passed to the reply dialog and the manager, while canComment and canLike gate
     * replying and liking.
     */
    @JvmField
    var contentType = 1

    @JvmField
    var commentId: String? = null
    @JvmField
    var jumpContentId: String? = null
    @JvmField
    var canComment = false
    @JvmField
    var canLike = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.titleBar.titleView.setTitleCompat(getString(R.string.str_comment_detail))
        // The refresh callback fetches the detail for commentId and jumpContentId, and the layout
        // starts in its loading state.
        binding.stateLayout.onRefresh { _, _ ->
            viewModel.getInfoCommentDetail(commentId, jumpContentId)
        }.showLoading()

        // Every emitted result reruns initListener and initViews, so the listeners are replaced
        // and the reply list is rebound and refreshed again.
        viewModel.result.observe(this) {
            binding.stateLayout.showContent()
            initListener(it)
            initViews(it)
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }

    }

    private fun initListener(item: CommentList) {
        // Pull and load-more gestures page the reply list through the manager, and its callbacks
        // below close the indicators.
        binding.refreshLayout.setOnRefreshListener {
            mCommentManager.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            mCommentManager.loadMore()
        }
        binding.input.throttleClick {
            reply(item)
        }
        binding.tvCommentReply.throttleClick {
            reply(item)
        }
    }

    private fun reply(item: CommentList) {
        // A reply attaches under the thread's top comment. With topId 57 and commentId 90 the
        // parent is 57, but an empty or "0" topId makes this comment, 90, the parent.
        val parentId = if (item.topId.isNotEmpty() && item.topId != "0") {
            item.topId
        } else {
            item.commentId
        }
        if (canComment) {
            BottomInputDialog.reply(
                this,
                item.contentId,
                item.content,
                contentType,
                parentId,
                item.commentId,
                item.userId
            ) {
                // Runs after a successful reply: it confirms the reply and adds points for
                // commenting on this content.
                ToastUtils.showShort(toText(R.string.txt_success_reply))
                //评论加入积分
                IntegralManager.addIntegralComment(this@CommentDetailActivity,item.contentId)
            }
        } else {
            ToastUtils.showLong(toText(R.string.txt_canot_comment))
        }
    }

    private fun initViews(item: CommentList) {
        binding.commentName.text = item.userName
        // The dimmer color signals that replying is off, although the click handlers still run and
        // show a toast instead.
        val textColor = if (canComment) {
            toColorInt(R.color.app_main_text_color_90)
        } else {
            toColorInt(R.color.app_main_text_color_20)
        }
        binding.input.setTextColor(textColor)
        binding.tvCommentReply.setTextColor(textColor)
        imageLoaderOf()
            .loadImage(
                binding.ivHead,
                item.userHeaderImage,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
        binding.tvContent.visibility = if (item.content.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvContent.text = item.content
        // With a formatted time the line reads the time, a dot, then IP joined to attr with no
        // space. Without a time it reads IP, a space, then attr.
        binding.tvCommentTime.text = formatTime(item.createTime).takeIf { !it.isNullOrBlank() }
            ?.let {
                "$it · IP${item.attr}"
            } ?: "IP ${item.attr}"
        binding.commentTvTop.visibility = if (item.isTop) View.VISIBLE else View.GONE
        // The like widget gets the current state and count, which is null when totalLike is null.
        // Its callback writes the new state back into item.
        SuperLike(
            this,
            binding.llLike2, 3, item.isLiked, item.totalLike?.toInt(),
            binding.ivLike2, binding.tvLikeNum2, false,
            canLike
        )
            .build(
                item.commentId,
                item.content,
                21
            ) { liked ->
                item.isLiked = liked
            }
        // Binds the reply list for this comment. The listener set next maps the manager's
        // callbacks onto the refresh layout and the reply state layout.
        mCommentManager.bindView(
            recentView = binding.recycleView,
            contentId = item.contentId,
            commentId = item.commentId,
            contentType = contentType,
            currTabIndex = 4,
            canComment = canComment,
            canLike = canLike
        )
        mCommentManager.setOnBindCommentListener(object : CommentManager.OnBindCommentListener {
            override fun onLoadMoreEnable(enable: Boolean) {
                binding.refreshLayout.setEnableLoadMore(enable)
            }

            override fun onContentView() {
                binding.stateLayoutDiscuss.showContent()
            }

            override fun onEmpty() {
                binding.stateLayoutDiscuss.showEmpty()
            }

            // Both indicators close here because refresh and load more report completion through
            // this one callback.
            override fun onFinishRefresh() {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

            override fun onError(e: Throwable) {
                binding.stateLayoutDiscuss.showError()
            }

        })
        // Starts the first load of replies once the view and listener are bound.
        mCommentManager.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCommentManager.release()
    }
}
