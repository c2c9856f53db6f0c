/*
 * Turns an article bean into a link share and opens the app's share sheet with it.
 */
package com.pelnelix.ventures.tm_news.util;

import android.app.Activity;

import com.pelnelix.ventures.share.bean.TMLinkShare;
import com.pelnelix.ventures.share.util.TMShareUtil;
import com.pelnelix.ventures.tm_news.bean.v3.NewArticleListBean;

/**
 * Shares articles through the app's share sheet.
 */
public class ShareUtil {
    /**
     * Returns a new object on every call; the activity argument is not used here.
     */
    public static ShareUtil getInstance(Activity activity) {
        return new ShareUtil();
    }

    /** Opens the share sheet with the article's link, title, subtitle and cover. */
    public void shareItemInternal(Activity activity, NewArticleListBean article, int isSubscribe) {
        // A null article opens nothing.
        if (article == null) {
            return;
        }
        TMLinkShare share = new TMLinkShare();
        share.setUrl(article.getShareUrl());
        share.setTitle(article.getTitle());
        share.setDescription(article.getOtherTitle());
        // The first thumbnail becomes the share image; isSubscribe plays no part in the share.
        share.setThumb(article.getThumbnailUrl(0));
        TMShareUtil.getInstance(activity).shareLink(share);
    }
}
