package com.quavovik.youzan.model;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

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
 * TMYouzanModel over the app's network layer, built the way TMWdMallModelImpl builds its own.
 */
public class TMYouzanModelImpl implements TMYouzanModel {
    private static volatile TMYouzanModelImpl instance;
    private final GdyApiManager apiManager;
    private final TMYouzanAPIService apiService;

    private TMYouzanModelImpl(Context context) {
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
        apiService = apiManager.create(TMYouzanAPIService.class);
    }

    public static TMYouzanModel getInstance(FragmentActivity activity) {
        if (instance == null) {
            synchronized (TMYouzanModelImpl.class) {
                if (instance == null) {
                    instance = new TMYouzanModelImpl(activity);
                }
            }
        }
        return instance;
    }

    @Override
    public void youzanLogin(String authorization, RxStringCallback callback) {
        apiManager.call(apiService.youzanLogin(authorization), new RxSubscriber<>(TMYouzanAPIService.YOUZAN_LOGIN, callback));
    }
}
