/*
 * Requests the subscription types for an attached view. A DataCallback hands the data object, or
 * null on failure, to getSubscribeTypeSuccess and then calls stopRefresh. Both steps check the
 * view first, so a late answer after detachView changes nothing. attachView must come before
 * getSubscribeType for the result to reach a view.
 */
package com.pelnelix.ventures.tm_subscribe.presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.tm_subscribe.contract.SubscribeStyle142Contract;
import com.pelnelix.ventures.tm_subscribe.model.DataCallback;
import com.pelnelix.ventures.tm_subscribe.model.TMSubscribeModelImpl;

public class SubscribeStyle142Presenter implements SubscribeStyle142Contract.Presenter {
    private final Context context;
    private SubscribeStyle142Contract.View view;

    public SubscribeStyle142Presenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(SubscribeStyle142Contract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void getSubscribeType() {
        // The singleton model is fetched on each call, and only the first context it was ever
        // given is used.
        TMSubscribeModelImpl.getInstance(context).getSubscribeType(new DataCallback() {
            @Override
            protected void onData(JsonObject data) {
                if (view != null) {
                    view.getSubscribeTypeSuccess(data);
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
