/*
 * Turns the raw string answers of RxStringCallback into onData calls, each followed by onEnd.
 * onData gets the envelope's data object or null, so subclasses handle success and failure in one
 * place.
 */
package com.pelnelix.ventures.tm_subscribe.model;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.tools.GsonUtil;

/**
 * Hands on the data object of the server's envelope {code, msg, data}: null for an answer other
 * than 200 or a failed request; then onEnd, after every answer.
 */
public abstract class DataCallback extends RxStringCallback {
    protected abstract void onData(JsonObject data);

    protected void onEnd() {
    }

    @Override
    public void onNext(Object tag, String response) {
        JsonObject body = GsonUtil.gson.fromJson(response, JsonObject.class);
        // Example: {code:200,data:{list:[]}} passes the inner object; code 500, or code 200
        // without data, passes null.
        onData(body.get("code").getAsInt() == 200 && body.has("data") ? body.getAsJsonObject("data") : null);
        onEnd();
    }

    @Override
    public void onError(Object tag, Throwable e) {
        onData(null);
        onEnd();
    }

    @Override
    public void onCancel(Object tag, Throwable e) {
        // A cancelled request calls only onEnd, never onData.
        onEnd();
    }
}
