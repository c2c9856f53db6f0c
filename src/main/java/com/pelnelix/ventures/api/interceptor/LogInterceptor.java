/*
 * Writes two debug lines per call through TMLog: "GET <url>" before sending and "200 <url>" after
 * the response arrives.
 */
package com.pelnelix.ventures.api.interceptor;

import com.pelnelix.ventures.log.TMLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and the status code of its response.
 */
public class LogInterceptor implements Interceptor {
    private static final String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        TMLog.d(TAG, request.method() + " " + request.url());
        // If proceed throws, the exception propagates and the status line is never logged.
        Response response = chain.proceed(request);
        TMLog.d(TAG, response.code() + " " + request.url());
        return response;
    }
}
