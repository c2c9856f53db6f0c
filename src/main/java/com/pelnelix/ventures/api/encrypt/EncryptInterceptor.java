/*
 * Rebuilds every outgoing request with the token stored by TMSharedPUtil, reading it afresh on
 * each call so a sign-in or sign-out applies to the next request.
 */
package com.pelnelix.ventures.api.encrypt;

import android.content.Context;
import android.text.TextUtils;

import com.pelnelix.ventures.TMApplication;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends each request as the signed-in user: their token goes in the "token" header. Bodies are
 * sent plain, as the tmencrypt header of TMEncryptBean says.
 */
public class EncryptInterceptor implements Interceptor {
    private final Context context;

    public EncryptInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        // Prefers the application instance and falls back to the constructor's context only before
        // TMApplication.onCreate has run.
        Context app = TMApplication.getInstance();
        String token = TMSharedPUtil.getTMToken(app != null ? app : context);
        if (!TextUtils.isEmpty(token)) {
            // header() replaces any "token" header already on the request, such as one set by a
            // @Header parameter.
            request.header("token", token);
        }
        return chain.proceed(request.build());
    }
}
