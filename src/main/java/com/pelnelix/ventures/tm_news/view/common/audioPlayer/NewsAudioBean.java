/*
 * Holds one entry of the audio play list. Most fields only have setters; only the article id and
 * the URL list are read back here.
 */
package com.pelnelix.ventures.tm_news.view.common.audioPlayer;

import java.util.List;

/**
 * An article in the player's list: what it is and the URLs of its audio.
 */
public class NewsAudioBean {
    private int articleId;
    private int articleMode;
    private int isSubscribe;
    private String title;
    private String cover;
    private int typeId;
    private int topicId;
    /**
     * TMAudioPlayer plays only the first URL, so this list needs at least one entry for the
     * article to play.
     */
    private List<String> audioPlayUrl;

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setArticleMode(int articleMode) {
        this.articleMode = articleMode;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public List<String> getAudioPlayUrl() {
        return audioPlayUrl;
    }

    public void setAudioPlayUrl(List<String> audioPlayUrl) {
        this.audioPlayUrl = audioPlayUrl;
    }
}
