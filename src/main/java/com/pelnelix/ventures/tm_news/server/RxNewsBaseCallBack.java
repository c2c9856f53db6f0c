/*
 * Parses a news-server answer once for its subclasses: onNext reads the JSON envelope, converts
 * data to the subclass's type argument and calls the abstract OnNext. Errors reach OnNext too,
 * while cancels are dropped.
 */
package com.pelnelix.ventures.tm_news.server;

import android.content.Context;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.tm_news.util.GsonUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Hands OnNext the parts of the server's envelope {code, msg, data}, data as T; a failed request
 * comes as code -1 with a network message.
 */
public abstract class RxNewsBaseCallBack<T> extends RxStringCallback {
    /** @param context the screen that the answer goes to */
    public RxNewsBaseCallBack(Context context) {
    }

    protected abstract void OnNext(Object tag, int code, String msg, T data);

    @Override
    public void onNext(Object tag, String response) {
        JsonObject body = GsonUtil.gson.fromJson(response, JsonObject.class);
        // T is read from the direct subclass's generic superclass, so the subclass must name a
        // concrete type, as in new RxNewsBaseCallBack<JsonObject>(context) { ... }.
        Type dataType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // A missing data key gives null data rather than an error, but code and msg must be
        // present.
        T data = body.has("data") ? GsonUtil.gson.fromJson(body.get("data"), dataType) : null;
        OnNext(tag, body.get("code").getAsInt(), body.get("msg").getAsString(), data);
    }

    @Override
    public void onError(Object tag, Throwable e) {
        OnNext(tag, -1, "网络错误", null);
    }

    /**
     * Nothing is called here, so OnNext never runs for a canceled request.
     */
    @Override
    public void onCancel(Object tag, Throwable e) {
    }
}
