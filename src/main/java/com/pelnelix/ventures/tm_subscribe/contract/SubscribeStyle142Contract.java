/*
 * Pairs the subscription-type view with its presenter. The view is attached and types are
 * requested; the view gets the data or null, then stopRefresh, and is detached on teardown.
 */
package com.pelnelix.ventures.tm_subscribe.contract;

import com.google.gson.JsonObject;

public interface SubscribeStyle142Contract {
    interface View {
        /** The answer's data, {list: [...]}; null when the request failed. */
        void getSubscribeTypeSuccess(JsonObject typeBean);

        void stopRefresh();
    }

    interface Presenter {
        void attachView(View view);

        void detachView();

        void getSubscribeType();
    }
}
