package com.pelnelix.ventures.tm_news.bean.v3;

import android.text.TextUtils;

/**
 * An article as the news endpoints send it. topic_type 2 is an audio album; contentStr holds an
 * audio article's audio.
 */
public class NewArticleListBean {
    private int id;
    private String title;
    private String other_title;
    private int topic_type;
    private String thumbnail;
    private String share_url;
    private int publish_time;
    private String contentStr;

    public int getId() {
        return id;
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

    /** The cover for a width and height in px; 0 leaves that side as it is. */
    public String getThumbnailUrl(int width, int height) {
        if (TextUtils.isEmpty(thumbnail) || (width <= 0 && height <= 0)) {
            return thumbnail;
        }
        return thumbnail + "?w=" + Math.max(width, 0) + "&h=" + Math.max(height, 0);
    }

    /** The cover for a width in px; 0 leaves it as it is. */
    public String getThumbnailUrl(int width) {
        return getThumbnailUrl(width, 0);
    }
}
