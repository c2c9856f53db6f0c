/*
 * Declares the subscription GET endpoints for Retrofit; each one returns the raw body as an
 * Observable.
 */
package com.pelnelix.ventures.tm_subscribe.model;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TMSubscribeAPIService {
    /**
     * The paths are constants so that TMSubscribeModelImpl can reuse them as request tags.
     */
    String FOLLOWED_LIST = "/subscribe/follow/list";
    String TYPE_LIST = "/subscribe/type/list";
    String ALL_LIST = "/subscribe/all/list";
    String ARTICLE_LIST = "/subscribe/article/list";

    //我关注的订阅号
    @GET(FOLLOWED_LIST)
    Observable<ResponseBody> getMyFollowedSubscribeList(@Query("page") int page, @Query("size") int size);

    //订阅号类型
    @GET(TYPE_LIST)
    Observable<ResponseBody> getSubscribeType();

    //全部订阅号
    @GET(ALL_LIST)
    Observable<ResponseBody> getAllSubscribeList();

    //订阅号类型的文章
    @GET(ARTICLE_LIST)
    Observable<ResponseBody> getArticleList(@Query("subscribe_type_id") int subscribeTypeId);
}
