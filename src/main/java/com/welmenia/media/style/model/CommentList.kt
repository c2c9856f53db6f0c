/*
 * Data holder that Gson fills from the server's comment JSON, used both for a comment's detail and
 * for each reply.
 */
package com.welmenia.media.style.model

/**
 * A comment or a reply: topId is the top comment it answers ("0" or empty for a top comment);
 * createTime is in seconds; attr is where it was written; totalLike is its like count.
 */
class CommentList {
    /**
     * Gson is used with no naming policy here, so it matches these by field name, and each name
     * must equal its JSON key.
     */
    var commentId: String = ""
    var contentId: String = ""
    var topId: String = ""
    var userId: String = ""
    var userName: String = ""
    var userHeaderImage: String? = null
    var content: String = ""
    var createTime: Long = 0
    var attr: String = ""
    var isTop: Boolean = false
    var isLiked: Boolean = false
    var totalLike: String? = null
}
