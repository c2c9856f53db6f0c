/*
 * Carries the id of the article whose comment was just sent, for EventBus subscribers to act on.
 */
package com.pelnelix.ventures.tm_news.widget.comment;

/**
 * Posted on EventBus when a comment on an article was sent.
 */
public class CommentSendEvent {
    public final int articleId;

    public CommentSendEvent(int articleId) {
        this.articleId = articleId;
    }
}
