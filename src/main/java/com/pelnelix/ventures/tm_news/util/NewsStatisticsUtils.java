/*
 * Forwards user actions on articles to two analytics reporters, TMDZAnalyticsUtil and
 * TMSCStatisticsUtil: collecting, praising, visiting, video play, commenting, sharing and page
 * visits. The class is a lazily created singleton. The Context stored by init is handed to
 * StringUtil.getArticleUrl whenever a TMDZ report needs an article URL, so init should run before
 * those methods. Most methods turn articleMode into a channel string, with mode 2 giving "0" and
 * any other mode giving "4". The reportPageInfoVisit variants that take a mode also map mode 4 to
 * "1", and they leave "" for modes other than 1, 2 and 4.
 */
package com.pelnelix.ventures.tm_news.util;

import android.content.Context;

import com.pelnelix.ventures.statistics.TMDZAnalyticsUtil;
import com.pelnelix.ventures.statistics.TMSCStatisticsUtil;
import com.pelnelix.ventures.tm_news.bean.v3.NewArticleListBean;

/**
 * Holds no per-report state: each call reads everything it needs from its arguments, apart from
 * the shared context.
 */
public class NewsStatisticsUtils {
    /**
     * Set only through init; until then the URL-building methods pass null to
     * StringUtil.getArticleUrl.
     */
    private Context context;

    private static NewsStatisticsUtils instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static NewsStatisticsUtils getInstance() {
        if (instance == null) {
            instance = new NewsStatisticsUtils();
        }
        return instance;
    }

    private NewsStatisticsUtils() {

    }

    /**
     * Stores the context used for article URLs in the collect, praise, visit, comment and share
     * reports.
     */
    public void init(Context context) {
        this.context = context;
    }

    /**
     * 上报文章收藏行为
     *
     * @param newArticleListBean
     */
    public void reportCollectEvent(NewArticleListBean newArticleListBean) {
        int articleId = newArticleListBean.getArticleId();
        int articleMode = newArticleListBean.getArticleMode();
        String articleTitle = newArticleListBean.getTitle();

        // TMDZ receives only the collected state, while the TMSC report below is sent for both
        // collecting and uncollecting.
        if (newArticleListBean.isLike()) {
            //上报收藏
            int articleType = articleMode == 2 ? 2 : 3;
            // URL type is 2 for mode 2 and 3 for every other mode, so mode 1 builds its URL with
            // type 3.
            String articleUrl = StringUtil.getArticleUrl(context, articleId, articleType, 1);
            TMDZAnalyticsUtil.getInstance().reportCollect(String.valueOf(articleId), articleUrl);
        }
        //上报数猜收藏
        String pChannel = "0";
        // Mode 2 maps to channel "0" and every other mode maps to "4", so mode 4 also reports "4"
        // here.
        if (articleMode == 2) {
            pChannel = "0";
        } else {
            pChannel = "4";
        }
        // The last argument is 1 when the article is now collected and 2 when it is not.
        TMSCStatisticsUtil.getInstance().newsInfoCollect(String.valueOf(articleId), articleTitle, pChannel, newArticleListBean.isLike() ? 1 : 2);
    }


    /**
     * 上报文章点赞行为
     *
     * @param newArticleListBean 点赞文章内容
     */
    public void reportPraiseEvent(NewArticleListBean newArticleListBean) {
        int articleId = newArticleListBean.getArticleId();
        int articleMode = newArticleListBean.getArticleMode();
        String articleTitle = newArticleListBean.getTitle();
        // Only isPraise == 1 reaches TMDZ; any other value, such as 0, skips it and is reported to
        // TMSC as 2.
        if (newArticleListBean.getIsPraise() == 1){
            //上报点赞
            int articleType = 2;
            // The URL type stays fixed at 2 whatever the article mode is.
            String articleUrl = StringUtil.getArticleUrl(context, articleId, articleType, 1);
            TMDZAnalyticsUtil.getInstance().reportPraise(String.valueOf(articleId), articleUrl);
        }
        //上报数猜点赞
        String pChannel = "0";
        if (articleMode == 2) {
            pChannel = "0";
        } else {
            pChannel = "4";
        }
        TMSCStatisticsUtil.getInstance().thumbsUpLog(String.valueOf(articleId), articleTitle, pChannel, newArticleListBean.getIsPraise() == 1 ? 1 : 2);
    }

    /**
     * 上传信息访问事件
     */
    public void reportNewsInfoVisitEvent(NewArticleListBean newArticleListBean, String action, int duration){
        int articleId = newArticleListBean.getArticleId();
        int articleMode = newArticleListBean.getArticleMode();
        String articleTitle = newArticleListBean.getTitle();
        String columnId = String.valueOf(newArticleListBean.getTypeId());
        //上报信息访问
        int articleType = articleMode == 2 ? 3 : 2;
        // The type mapping here runs the other way from collect and comment: mode 2 gives type 3
        // and other modes give type 2.
        String articleUrl = StringUtil.getArticleUrl(context, articleId, articleType, 1);
        // The TMDZ visit is sent on every call, including when duration is negative.
        TMDZAnalyticsUtil.getInstance().reportNews(String.valueOf(newArticleListBean.getArticleId()), articleUrl);
        // A negative duration sends only the TMDZ visit, while zero still reaches TMSC.
        if (duration >= 0) {
            String pChannel = "0";
            if (articleMode == 2) {
                pChannel = "0";
            } else {
                pChannel = "4";
            }
            TMSCStatisticsUtil.getInstance().newsInfoVisit(
                    String.valueOf(articleId),
                    articleTitle,
                    pChannel,
                    columnId,
                    action,
                    duration);
        }
    }

    /**
     * 上报视频播放事件
     *
     * @param newArticleListBean 视频文章内容
     * @param playComplete       视频是否播放完成
     */
    public void reportNewsVideoPlayEvent(NewArticleListBean newArticleListBean, boolean playComplete) {
        int articleId = newArticleListBean.getArticleId();
        String articleTitle = newArticleListBean.getTitle();
        int videoDuration = newArticleListBean.getVideoDuration();
        // Sends the video's own length from the bean, not how long it was watched, together with
        // the completion flag.
        TMSCStatisticsUtil.getInstance().newsVideoPlay(String.valueOf(articleId), articleTitle, videoDuration, playComplete);
    }

    /**
     * 上报评论事件
     *
     * @param articleId   文章id
     * @param articleMode 文章类型
     * @param pageTitle   页面标题
     * @param content     评论内容
     */
    public void reportCommentEvent(int articleId, int articleMode, String pageTitle, String content) {
        //评论上报
        int articleType = articleMode == 2 ? 2 : 3;
        // Same type mapping as reportCollectEvent: mode 2 gives 2 and other modes give 3.
        String articleUrl = StringUtil.getArticleUrl(context, articleId, articleType, 1);
        TMDZAnalyticsUtil.getInstance().reportComment(String.valueOf(articleId), articleUrl);
        //评论数猜
        String channel = "0";
        if (articleMode == 2) {
            channel = "0";
        } else {
            channel = "4";
        }
        TMSCStatisticsUtil.getInstance().commentaryLog(String.valueOf(articleId),
                pageTitle,
                channel,
                content);
    }

    /**
     * 上报分享事件
     *
     * @param articleId   文章id
     * @param articleMode 文章类型
     * @param pageTitle   分享页面的标题
     * @param dstmodel    分享到的平台
     */
    public void reportShareEvent(int articleId, int articleMode, String pageTitle, int dstmodel) {
        //分享上报
        int articleType = articleMode == 2 ? 2 : 3;
        // Unlike the other reports, this uses the getArticleUrl overload with an extra false
        // argument.
        String articleUrl = StringUtil.getArticleUrl(context, articleId, articleType, 1, false);
        TMDZAnalyticsUtil.getInstance().reportShare(String.valueOf(articleId), articleUrl);
        //分享上传数猜
        String channel = "0";
        if (articleMode == 2) {
            channel = "0";
        } else {
            channel = "4";
        }
        // dstmodel is passed through unchanged as the target platform code.
        TMSCStatisticsUtil.getInstance().shareLog(String.valueOf(articleId), pageTitle, channel, dstmodel);
    }

    /**
     * 上报页面信息访问轨迹
     *
     * @param newArticleListBean 要上报的文章实体类
     * @param action             访问行为
     * @param timeLength         停留时长
     */
    public void reportPageInfoVisit(NewArticleListBean newArticleListBean, String action, int timeLength) {
        int articleId = newArticleListBean.getArticleId();
        int articleMode = newArticleListBean.getArticleMode();
        String pageTitle = newArticleListBean.getTitle();
        String pChannel = "";
        // Mode 2 maps to "0", mode 4 to "1" and mode 1 to "4"; any other mode, for example 3,
        // reports an empty channel.
        if (articleMode == 2){
            pChannel = "0";
        }else if(articleMode == 4){
            pChannel = "1";
        }else if (articleMode == 1){
            pChannel = "4";
        }
        // The final argument to pageInfoVisit is always 1 here.
        TMSCStatisticsUtil.getInstance().pageInfoVisit(String.valueOf(articleId), pageTitle, pChannel, action, timeLength, 1);
    }

    /**
     * 上报页面信息访问轨迹
     *
     * @param articleId          要上报的文章id
     * @param articleMode        要上报的文章类型
     * @param pageTitle          要上报的文章标题
     * @param action             访问行为
     * @param timeLength         停留时长
     */
    public void reportPageInfoVisit(int articleId, int articleMode, String pageTitle, String action, int timeLength) {
        // Same mode-to-channel mapping as the bean-based overload, so unknown modes report "".
        String pChannel = "";
        if (articleMode == 2){
            pChannel = "0";
        }else if(articleMode == 4){
            pChannel = "1";
        }else if (articleMode == 1){
            pChannel = "4";
        }
        TMSCStatisticsUtil.getInstance().pageInfoVisit(String.valueOf(articleId), pageTitle, pChannel, action, timeLength, 1);
    }

    /**
     * 上报页面信息
     *
     * @param sourceId   信息id
     * @param sourceName 信息标题
     * @param sourceType 信息类型
     * @param timeLength 用户停留时长
     * @param type       类型
     * @param isHome     是否首页
     * @param action     访问行为
     * @param sourcePage 来源页面
     * @param pChannel   频道
     */
    public void reportPageInfoVisit(String sourceId, String sourceName, String sourceType, int timeLength, int type, int isHome, String action, String sourcePage, String pChannel) {
        // Passes all nine values unchanged to a different pageInfoVisit overload, with no channel
        // mapping.
        TMSCStatisticsUtil.getInstance().pageInfoVisit(sourceId, sourceName, sourceType, timeLength, type, isHome, action, sourcePage, pChannel);
    }
}
