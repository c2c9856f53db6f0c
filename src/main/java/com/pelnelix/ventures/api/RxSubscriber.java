/*
 * Adapts an RxJava Observer to the string callback: every item becomes one onNext(urlTag, text),
 * or onError if reading it fails, and upstream errors pass straight through.
 */
package com.pelnelix.ventures.api;

import com.pelnelix.ventures.api.callback.RxStringCallback;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * Hands a request's response body to an RxStringCallback as a string, tagged with the request's
 * url path.
 */
public class RxSubscriber<T> implements Observer<T> {
    private final String urlTag;
    private final RxStringCallback callback;

    public RxSubscriber(String urlTag, RxStringCallback callback) {
        this.urlTag = urlTag;
        this.callback = callback;
    }

    /**
     * The Disposable is not kept, so this subscriber cannot cancel the request itself.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        String response;
        try {
            // A ResponseBody is read whole and closed by string(); any other item goes through
            // String.valueOf.
            response = t instanceof ResponseBody ? ((ResponseBody) t).string() : String.valueOf(t);
        } catch (IOException e) {
            // A failed read goes to onError and onNext is skipped, so the callback hears exactly
            // one of the two for this item.
            callback.onError(urlTag, e);
            return;
        }
        callback.onNext(urlTag, response);
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(urlTag, e);
    }

    @Override
    public void onComplete() {
    }
}
