/*
 * Keeps one instance per process, which builds the Retrofit service from GdyApiManager once. Each
 * subscription request becomes an apiManager.call with an RxSubscriber tagged by the endpoint
 * path. Callers pass an RxStringCallback, usually a DataCallback, and receive the answer through
 * it.
 */
package com.pelnelix.ventures.tm_subscribe.model;

import android.content.Context;

import com.pelnelix.ventures.api.RxSubscriber;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.gdy.live.api.GdyApiManager;

/**
 * The subscription requests over the app's network layer (GdyApiManager.encrypted).
 */
public class TMSubscribeModelImpl {
    /**
     * Being volatile lets the double-checked lock in getInstance hand a fully built instance to
     * other threads.
     */
    private static volatile TMSubscribeModelImpl instance;
    private final GdyApiManager apiManager;
    private final TMSubscribeAPIService apiService;

    private TMSubscribeModelImpl(Context context) {
        apiManager = GdyApiManager.encrypted(context);
        apiService = apiManager.create(TMSubscribeAPIService.class);
    }

    /**
     * The context given on the first call builds the instance; later calls ignore their context.
     */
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
        // The tag is the path constant of the endpoint being called.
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
