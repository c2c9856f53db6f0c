/*
 * Holds one lazily built instance that creates the login service from its network manager and
 * starts each request through it. Each subscriber is tagged with the request's path, so a callback
 * can tell the calls apart.
 */
package com.pelnelix.ventures.usercenter.api;

import android.content.Context;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.RxSubscriber;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.gdy.live.api.GdyApiManager;

/**
 * The login requests over the app's network layer (GdyApiManager.encrypted).
 */
public class TMLoginModelImpl {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile TMLoginModelImpl instance;
    private final GdyApiManager apiManager;
    private final TMLoginAPIService apiService;

    private TMLoginModelImpl(Context context) {
        apiManager = GdyApiManager.encrypted(context);
        apiService = apiManager.create(TMLoginAPIService.class);
    }

    /**
     * Only the first caller's context builds the instance; later contexts are ignored.
     */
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
        // Each call sends at once, and the callback hears the reply as a string.
        apiManager.call(apiService.getConfig(), new RxSubscriber<>(TMLoginAPIService.GET_CONFIG, callback));
    }

    public void sendValidateCode(JsonObject body, RxStringCallback callback) {
        apiManager.call(apiService.sendValidateCode(body), new RxSubscriber<>(TMLoginAPIService.SEND_VALIDATE_CODE, callback));
    }

    public void doLogin(JsonObject body, RxStringCallback callback) {
        apiManager.call(apiService.doLogin(body), new RxSubscriber<>(TMLoginAPIService.DO_LOGIN, callback));
    }
}
