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
}
