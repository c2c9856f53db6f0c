/*
 * Gson fills the fields by their snake_case names, so renaming a field stops it receiving its
 * value; missing numbers read as 0 and missing strings as null. The few setters change only this
 * object and send nothing to the server. The sized getThumbnailUrl variants build a cover URL by
 * appending w and h query parameters.
 */
package com.pelnelix.ventures.tm_news.bean.v3;

import android.text.TextUtils;

/**
 * An article as the news endpoints send it. topic_type 2 is an audio album; contentStr holds an
 * audio article's audio. is_like: the user collected it; is_praise 1: the user praised it;
 * is_can_praise 1: it takes no praise.
 */
public class NewArticleListBean {
    private int id;
    private int article_mode;
    private int is_subscribe;
    private int type_id;
    private int topic_id;
    private String title;
    private String other_title;
    private int topic_type;
    private String thumbnail;
    private String share_url;
    private int publish_time;
    private String contentStr;
    private int comment_num;
    private int like_num;
    private boolean is_like;
    private int praise_num;
    private int is_praise;
    private int is_can_praise;
    private int video_duration;

    public int getArticleId() {
        return id;
    }

    public int getArticleMode() {
        return article_mode;
    }

    public int getIsSubscribe() {
        return is_subscribe;
    }

    public int getTypeId() {
        return type_id;
    }

    public void setTopicId(int topicId) {
        topic_id = topicId;
    }

    public String getTitle() {
        return title;
    }

    public String getOtherTitle() {
        return other_title;
    }

    public int getTopicType() {
        return topic_type;
    }

    public String getShareUrl() {
        return share_url;
    }

    public String getContentStr() {
        return contentStr;
    }

    public int getCommentNum() {
        return comment_num;
    }

    public int getLikeNum() {
        return like_num;
    }

    public void setLikeNum(int likeNum) {
        like_num = likeNum;
    }

    public boolean isLike() {
        return is_like;
    }

    public void setLike(boolean like) {
        is_like = like;
    }

    public int getPraiseNum() {
        return praise_num;
    }

    public void setPraiseNum(int praiseNum) {
        praise_num = praiseNum;
    }

    public int getIsPraise() {
        return is_praise;
    }

    public void setIsPraise(int isPraise) {
        is_praise = isPraise;
    }

    public int getIsCanPraise() {
        return is_can_praise;
    }

    public int getVideoDuration() {
        return video_duration;
    }

    public String getThumbnailUrl() {
        return thumbnail;
    }

    /** The cover for a width and height in px; 0 leaves that side as it is. */
    public String getThumbnailUrl(int width, int height) {
        // A null or empty cover, or a request with both sides 0 or below, returns the stored value
        // unchanged.
        if (TextUtils.isEmpty(thumbnail) || (width <= 0 && height <= 0)) {
            return thumbnail;
        }
        // Negative sides clamp to 0: "a.jpg" at width 300, height -5 gives "a.jpg?w=300&h=0", and
        // at width 0, height 200 gives "a.jpg?w=0&h=200".
        return thumbnail + "?w=" + Math.max(width, 0) + "&h=" + Math.max(height, 0);
    }

    /** The cover for a width in px; 0 leaves it as it is. */
    public String getThumbnailUrl(int width) {
        // Passes height 0, so width 300 yields "a.jpg?w=300&h=0" and width 0 yields the stored
        // URL.
        return getThumbnailUrl(width, 0);
    }
}
