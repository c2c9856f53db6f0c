/*
 * Retrofit interface for the Youzan login: a GET to YOUZAN_LOGIN with the given value in the
 * Authorization header, returning the raw response body.
 */
package com.quavovik.youzan.model;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface TMYouzanAPIService {
    String YOUZAN_LOGIN = "/tenma01youzan/Appuser/login";

    //有赞登录
    @GET(YOUZAN_LOGIN)
    Observable<ResponseBody> youzanLogin(@Header("Authorization") String authorization);
}
