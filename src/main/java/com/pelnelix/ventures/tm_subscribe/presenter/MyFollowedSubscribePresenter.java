/*
 * Loads a page of followed subscriptions for an attached view. It forwards the data object or
 * null, then calls stopRefresh. The view may be detached while the request runs; both callbacks
 * check it, so an answer that comes after detachView is dropped.
 */
package com.pelnelix.ventures.tm_subscribe.presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.tm_subscribe.contract.MyFollowedSubscribeListContract;
import com.pelnelix.ventures.tm_subscribe.model.DataCallback;
import com.pelnelix.ventures.tm_subscribe.model.TMSubscribeModelImpl;

public class MyFollowedSubscribePresenter {
    private final Context context;
    private MyFollowedSubscribeListContract.View view;

    public MyFollowedSubscribePresenter(Context context) {
        this.context = context;
    }

    public void attachView(MyFollowedSubscribeListContract.View view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /** A page (from 1) of the signed-in user's followed subscriptions. */
    public void getMyFollowedSubscribeList(int page, int size) {
        // Each call starts its own request, so overlapping pages report in the order their answers
        // arrive.
        TMSubscribeModelImpl.getInstance(context).getMyFollowedSubscribeList(page, size, new DataCallback() {
            @Override
            protected void onData(JsonObject data) {
                if (view != null) {
                    view.getMyFollowedSubscribeListSuccess(data);
                }
            }

            @Override
            protected void onEnd() {
                if (view != null) {
                    view.stopRefresh();
                }
            }
        });
    }
}
