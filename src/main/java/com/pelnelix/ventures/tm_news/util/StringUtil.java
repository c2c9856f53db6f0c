/*
 * String helpers for articles: the JSON extend text stored with a history entry, mm:ss audio times
 * and the article page URLs.
 */
package com.pelnelix.ventures.tm_news.util;

import android.content.Context;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.tm_news.bean.v3.NewArticleListBean;
import com.pelnelix.ventures.tm_news.server.NewsUrlConfig;

public class StringUtil {

    /** What a history entry keeps of an article besides its title: its topic type and share URL. */
    public static String getExtendStr(NewArticleListBean article) {
        // Serialized to a string because addHistory sends extend as a plain string property.
        JsonObject extend = new JsonObject();
        extend.addProperty("topic_type", article.getTopicType());
        extend.addProperty("share_url", article.getShareUrl());
        return extend.toString();
    }

    /** Seconds as mm:ss (185: 03:05). */
    public static String getFormatTime(int seconds) {
        // Minutes are not folded into hours: 3725 gives 62:05.
        return String.format(java.util.Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The article's web page, with the app's id. */
    public static String getArticleUrl(Context context, int articleId, int articleType, int source) {
        // Neither overload uses the context.
        return getArticleUrl(context, articleId, articleType, source, true);
    }

    /** The article's web page; withAppId adds the app's id. */
    public static String getArticleUrl(Context context, int articleId, int articleType, int source, boolean withAppId) {
        // For example, id 12, type 2 and source 1 give
        // ARTICLE_H5?article_id=12&type=2&source=1&app_id=ventures-android; values are appended
        // without URL encoding.
        return NewsUrlConfig.ARTICLE_H5 + "?article_id=" + articleId + "&type=" + articleType + "&source=" + source
                + (withAppId ? "&app_id=" + NewsUrlConfig.APP_ID : "");
    }
}
