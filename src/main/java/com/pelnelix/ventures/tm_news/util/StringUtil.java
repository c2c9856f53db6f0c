package com.pelnelix.ventures.tm_news.util;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.tm_news.bean.v3.NewArticleListBean;

public class StringUtil {

    /** What a history entry keeps of an article besides its title: its topic type and share URL. */
    public static String getExtendStr(NewArticleListBean article) {
        JsonObject extend = new JsonObject();
        extend.addProperty("topic_type", article.getTopicType());
        extend.addProperty("share_url", article.getShareUrl());
        return extend.toString();
    }
}
