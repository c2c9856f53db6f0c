/*
 * Constant pieces of the news URLs: the app id added to article links and the article page's base
 * address.
 */
package com.pelnelix.ventures.tm_news.server;

import com.pelnelix.ventures.config.TMServerConfig;

public class NewsUrlConfig {
    /** The app's id at the news server. */
    public static final String APP_ID = "ventures-android";

    /** The article page on the web. */
    public static final String ARTICLE_H5 = TMServerConfig.BASE_URL + "h5/news/article";
}
