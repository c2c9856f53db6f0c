/*
 * Singleton implementation of TMYouzanModel. The first getInstance call builds one
 * GdyApiManager.encrypted and the TMYouzanAPIService it creates, and youzanLogin sends every login
 * call through that manager.
 */
package com.quavovik.youzan.model;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.pelnelix.ventures.api.RxSubscriber;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.gdy.live.api.GdyApiManager;

/**
 * TMYouzanModel over the app's network layer (GdyApiManager.encrypted).
 */
public class TMYouzanModelImpl implements TMYouzanModel {
    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile TMYouzanModelImpl instance;
    private final GdyApiManager apiManager;
    private final TMYouzanAPIService apiService;

    private TMYouzanModelImpl(Context context) {
        apiManager = GdyApiManager.encrypted(context);
        apiService = apiManager.create(TMYouzanAPIService.class);
    }

    /**
     * Only the first call's activity builds the instance; activities passed later are ignored.
     */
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
        // The request path YOUZAN_LOGIN serves as the subscriber's tag, and the subscriber hands
        // the reply to callback.
        apiManager.call(apiService.youzanLogin(authorization), new RxSubscriber<>(TMYouzanAPIService.YOUZAN_LOGIN, callback));
    }
}
