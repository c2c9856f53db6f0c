/*
 * Implementations get back the tag RxSubscriber was built with; RxSubscriber calls only onNext and
 * onError, never onCancel.
 */
package com.pelnelix.ventures.api.callback;

/**
 * Receives a request's raw response body, or its failure, with the request's url tag.
 */
public abstract class RxStringCallback {
    public static final String TAG = "RxStringCallback";

    public abstract void onNext(Object tag, String response);

    public abstract void onError(Object tag, Throwable e);

    public abstract void onCancel(Object tag, Throwable e);
}
