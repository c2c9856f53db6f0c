/*
 * Every endpoint returns Retrofit's Observable of the raw body, which sends no request until
 * subscribed. The paths start with "/", so Retrofit resolves them against the base URL's host and
 * drops any path the base URL has.
 */
package com.pelnelix.ventures.tm_news.model;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NewsAPIService {
    String GET_ARTICLE_ONE = "/news/article/one";
    String ADD_HISTORY = "/news/history/add";
    String IS_SUBSCRIBE = "/news/article/isSubscribe";
    String AUDIO_LIST = "/news/audio/list";
    String COLLECT = "/news/collect/add";
    String CANCEL_COLLECT = "/news/collect/cancel";
    String PRAISE = "/news/praise/add";
    String CANCEL_PRAISE = "/news/praise/cancel";
    String COMMENT_LIST = "/news/comment/list";
    String ADD_COMMENT = "/news/comment/add";

    //文章详情
    @GET(GET_ARTICLE_ONE)
    Observable<ResponseBody> getArticleOne(@Header("token") String token, @Query("id") int id,
                                           @Query("isSubscribe") int isSubscribe, @Query("is_album") String isAlbum);

    //添加浏览记录
    @POST(ADD_HISTORY)
    Observable<ResponseBody> addHistory(@Header("token") String token, @Body JsonObject body);

    //是否关注了文章的订阅号
    @GET(IS_SUBSCRIBE)
    Observable<ResponseBody> checkArticleIsSubscribe(@Query("article_id") int articleId);

    //专辑一天的音频，publish_time 为 0 时是最新的一天
    @GET(AUDIO_LIST)
    Observable<ResponseBody> getAudioList(@Query("article_id") int articleId, @Query("publish_time") long publishTime);

    //收藏、取消收藏、点赞、取消点赞、发表评论，body 中有 article_id
    @POST
    Observable<ResponseBody> postArticle(@retrofit2.http.Url String path, @Header("token") String token, @Body JsonObject body);

    //文章的评论
    @GET(COMMENT_LIST)
    Observable<ResponseBody> getCommentList(@Query("article_id") int articleId, @Query("article_mode") int articleMode);
}
