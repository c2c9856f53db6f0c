/*
 * Holds one lazily built instance that creates the user-centre service from its network manager
 * and starts each request through it. Every subscriber is tagged with the request's path, which
 * lets a shared callback tell the calls apart. Callbacks hear the reply as a string.
 */
package com.pelnelix.ventures.usercenter.server.impl;

import android.content.Context;

import com.pelnelix.ventures.api.RxSubscriber;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.gdy.live.api.GdyApiManager;

/**
 * The user centre's requests over the app's network layer (GdyApiManager.encrypted): they carry
 * the signed-in user's token.
 */
public class TMUserAjaxModelImpl {
    /**
     * volatile makes the double-checked locking publish a fully built instance to other threads.
     */
    private static volatile TMUserAjaxModelImpl instance;
    private final GdyApiManager apiManager;
    private final TMUserAjaxAPIService apiService;

    private TMUserAjaxModelImpl(Context context) {
        apiManager = GdyApiManager.encrypted(context);
        apiService = apiManager.create(TMUserAjaxAPIService.class);
    }

    /**
     * The first caller's context builds the instance, and later contexts are ignored.
     */
    public static TMUserAjaxModelImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (TMUserAjaxModelImpl.class) {
                if (instance == null) {
                    instance = new TMUserAjaxModelImpl(context);
                }
            }
        }
        return instance;
    }

    public void getMemberPageOne(RxStringCallback callback) {
        apiManager.call(apiService.getMemberPageOne(), new RxSubscriber<>(TMUserAjaxAPIService.GET_MEMBER_PAGE_ONE, callback));
    }

    public void getAdvList(RxStringCallback callback) {
        apiManager.call(apiService.getAdvList(), new RxSubscriber<>(TMUserAjaxAPIService.GET_ADV_LIST, callback));
    }

    /** A page of the signed-in user's collected (collection true) or viewed articles. */
    public void getArticleList(boolean collection, int page, RxStringCallback callback) {
        // The chosen path is both the request URL and the tag: collection true with page 1
        // requests that page of the collect list, tagged GET_COLLECT_LIST.
        String path = collection ? TMUserAjaxAPIService.GET_COLLECT_LIST : TMUserAjaxAPIService.GET_HISTORY_LIST;
        apiManager.call(apiService.getArticleList(path, page), new RxSubscriber<>(path, callback));
    }

    /**
     * MemberSignInActivity calls this on each tap; every call sends a fresh request.
     */
    public void signIn(RxStringCallback callback) {
        apiManager.call(apiService.signIn(), new RxSubscriber<>(TMUserAjaxAPIService.SIGN_IN, callback));
    }
}
