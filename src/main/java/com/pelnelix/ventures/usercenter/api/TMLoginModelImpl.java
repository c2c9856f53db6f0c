package com.pelnelix.ventures.usercenter.api;

import android.content.Context;

import com.google.gson.JsonObject;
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
 * The login requests over the app's network layer, built the way TMWdMallModelImpl builds its own.
 */
public class TMLoginModelImpl {
    private static volatile TMLoginModelImpl instance;
    private final GdyApiManager apiManager;
    private final TMLoginAPIService apiService;

    private TMLoginModelImpl(Context context) {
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
        apiService = apiManager.create(TMLoginAPIService.class);
    }

    public static TMLoginModelImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (TMLoginModelImpl.class) {
                if (instance == null) {
                    instance = new TMLoginModelImpl(context);
                }
            }
        }
        return instance;
    }

    public void getConfig(RxStringCallback callback) {
        apiManager.call(apiService.getConfig(), new RxSubscriber<>(TMLoginAPIService.GET_CONFIG, callback));
    }

    public void sendValidateCode(JsonObject body, RxStringCallback callback) {
        apiManager.call(apiService.sendValidateCode(body), new RxSubscriber<>(TMLoginAPIService.SEND_VALIDATE_CODE, callback));
    }

    public void doLogin(JsonObject body, RxStringCallback callback) {
        apiManager.call(apiService.doLogin(body), new RxSubscriber<>(TMLoginAPIService.DO_LOGIN, callback));
    }
}
