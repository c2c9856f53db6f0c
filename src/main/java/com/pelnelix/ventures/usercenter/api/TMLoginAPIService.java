/*
 * Declares the three login requests as Retrofit calls that return the raw response body for the
 * caller to parse. The config is fetched by GET, while the code request and the login post a JSON
 * body.
 */
package com.pelnelix.ventures.usercenter.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface TMLoginAPIService {
    /**
     * These paths also serve as the request tags in TMLoginModelImpl.
     */
    String GET_CONFIG = "/member/login/getConfig";
    String SEND_VALIDATE_CODE = "/member/login/sendValidateCode";
    String DO_LOGIN = "/member/login/doLogin";

    //登录配置
    @GET(GET_CONFIG)
    Observable<ResponseBody> getConfig();

    //发送验证码
    @POST(SEND_VALIDATE_CODE)
    Observable<ResponseBody> sendValidateCode(@Body JsonObject body);

    //登录
    @POST(DO_LOGIN)
    Observable<ResponseBody> doLogin(@Body JsonObject body);
}
