/*
 * Filled by Gson; getArticleId returns null when the parameters omit articleId.
 */
package com.pelnelix.ventures.tm_news.bean;

/**
 * The parameters of a page opened from outside: the article's id.
 */
public class PBean {
    private String articleId;

    public String getArticleId() {
        return articleId;
    }
}
