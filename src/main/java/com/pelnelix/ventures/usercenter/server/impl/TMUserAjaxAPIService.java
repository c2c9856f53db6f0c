/*
 * Declares the user-centre requests as Retrofit calls returning the raw response body.
 * getArticleList takes its path per call through @Url, so one method serves both the collection
 * list and the history list.
 */
package com.pelnelix.ventures.usercenter.server.impl;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TMUserAjaxAPIService {
    String GET_MEMBER_PAGE_ONE = "/member/center/getMemberPageOne";
    String GET_ADV_LIST = "/member/center/getAdvList";
    /**
     * "/member/collect/list" with page 2 is sent as a GET to that path with page=2 as the query.
     */
    String GET_COLLECT_LIST = "/member/collect/list";
    String GET_HISTORY_LIST = "/member/history/list";
    String SIGN_IN = "/member/sign/signIn";

    //用户中心布局
    @GET(GET_MEMBER_PAGE_ONE)
    Observable<ResponseBody> getMemberPageOne();

    //广告列表
    @GET(GET_ADV_LIST)
    Observable<ResponseBody> getAdvList();

    //收藏或历史
    @GET
    Observable<ResponseBody> getArticleList(@retrofit2.http.Url String path, @Query("page") int page);

    //签到
    @GET(SIGN_IN)
    Observable<ResponseBody> signIn();
}
