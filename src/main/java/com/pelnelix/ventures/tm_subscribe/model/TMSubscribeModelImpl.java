package com.pelnelix.ventures.tm_subscribe.model;

import android.content.Context;

import com.pelnelix.ventures.api.RxSubscriber;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.api.encrypt.EncryptInterceptor;
import com.pelnelix.ventures.api.interceptor.LogInterceptor;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.gdy.live.api.GdyApiManager;
import com.pelnelix.ventures.inf.SSLHelper;
import com.pelnelix.ventures.tools.encrypt.TMEncryptBean;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The subscription requests over the app's network layer, built the way TMWdMallModelImpl builds
 * its own.
 */
public class TMSubscribeModelImpl {
    private static volatile TMSubscribeModelImpl instance;
    private final GdyApiManager apiManager;
    private final TMSubscribeAPIService apiService;

    private TMSubscribeModelImpl(Context context) {
        Context application = context.getApplicationContext();
        apiManager = new GdyApiManager.Builder(application)
                .baseUrl(TMServerConfig.BASE_URL)
                .connectTimeout(30)
                .readTimeout(30)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addInterceptor(new LogInterceptor())
                .addSSLSocketFactory(SSLHelper.getSSLSocketFactory(application))
                .addCache(false)
                .addHeader(new TMEncryptBean().getEncryptHeader())
                .addInterceptor(new EncryptInterceptor(application))
                .build();
        apiService = apiManager.create(TMSubscribeAPIService.class);
    }

    public static TMSubscribeModelImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (TMSubscribeModelImpl.class) {
                if (instance == null) {
                    instance = new TMSubscribeModelImpl(context);
                }
            }
        }
        return instance;
    }

    public void getMyFollowedSubscribeList(int page, int size, RxStringCallback callback) {
        apiManager.call(apiService.getMyFollowedSubscribeList(page, size), new RxSubscriber<>(TMSubscribeAPIService.FOLLOWED_LIST, callback));
    }

    public void getSubscribeType(RxStringCallback callback) {
        apiManager.call(apiService.getSubscribeType(), new RxSubscriber<>(TMSubscribeAPIService.TYPE_LIST, callback));
    }

    public void getAllSubscribeList(RxStringCallback callback) {
        apiManager.call(apiService.getAllSubscribeList(), new RxSubscriber<>(TMSubscribeAPIService.ALL_LIST, callback));
    }

    public void getArticleList(int subscribeTypeId, RxStringCallback callback) {
        apiManager.call(apiService.getArticleList(subscribeTypeId), new RxSubscriber<>(TMSubscribeAPIService.ARTICLE_LIST, callback));
    }
}
