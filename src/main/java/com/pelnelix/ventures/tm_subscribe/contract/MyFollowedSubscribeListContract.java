/*
 * Defines what a view showing the followed-subscription list receives: the data object or null,
 * then a stopRefresh call.
 */
package com.pelnelix.ventures.tm_subscribe.contract;

import com.google.gson.JsonObject;

public interface MyFollowedSubscribeListContract {
    interface View {
        /** The answer's data, {list: [...]}; null when the request failed. */
        void getMyFollowedSubscribeListSuccess(JsonObject result);

        void stopRefresh();
    }
}
