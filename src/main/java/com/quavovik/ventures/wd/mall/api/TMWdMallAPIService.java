/*
 * Retrofit endpoint that syncs the user and emits the raw response body as an RxJava Observable.
 */
package com.quavovik.ventures.wd.mall.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;

public interface TMWdMallAPIService {

    //同步用户
    @GET("/tenma01wd_weidian/Appuser/syncUser")
    Observable<ResponseBody> syncUser();
}
