package com.quavovik.ventures.wd.mall.api;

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
 * TMWdMallModel over the app's network layer. Requests carry the encrypt header and go through
 * EncryptInterceptor, so the server knows the signed-in user.
 */
public class TMWdMallModelImpl implements TMWdMallModel {
    private static volatile TMWdMallModelImpl instance;
    private final GdyApiManager apiManager;
    private final TMWdMallAPIService apiService;

    private TMWdMallModelImpl(Context context) {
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
        apiService = apiManager.create(TMWdMallAPIService.class);
    }

    public static TMWdMallModelImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (TMWdMallModelImpl.class) {
                if (instance == null) {
                    instance = new TMWdMallModelImpl(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void syncUser(RxStringCallback callback) {
        apiManager.call(apiService.syncUser(), new RxSubscriber<>(TMWdMallUrlConfig.SYNC_USER, callback));
    }
}
