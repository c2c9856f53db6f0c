/*
 * Builder gathers OkHttp and Retrofit settings and build() joins them into one client; appDefaults
 * presets the app's settings and encrypted adds the user's token and fixed headers on top.
 * create() turns a Retrofit interface such as GdyApiService into calls, and call() runs one of
 * them. Application interceptors run in the order they were added, so LogInterceptor sees each
 * request before EncryptInterceptor and the header interceptor change it.
 */
package com.pelnelix.ventures.gdy.live.api;

import android.content.Context;

import com.pelnelix.ventures.api.RxSubscriber;
import com.pelnelix.ventures.api.encrypt.EncryptInterceptor;
import com.pelnelix.ventures.api.interceptor.LogInterceptor;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.inf.SSLHelper;
import com.pelnelix.ventures.tools.encrypt.TMEncryptBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A Retrofit client: requests run on an io thread and their results arrive on the main thread.
 */
public class GdyApiManager {
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes, used only by addCache(true).
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private final Retrofit retrofit;

    private GdyApiManager(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * The app's client settings on the application context: the server setting, 30-second
     * timeouts, RxJava and Gson, logging, SSL and no cache.
     */
    public static Builder appDefaults(Context context) {
        // Only the application context is held, so the builder does not keep a screen alive.
        Context application = context.getApplicationContext();
        return new Builder(application)
                .baseUrl(TMServerConfig.BASE_URL)
                .connectTimeout(30)
                .readTimeout(30)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addInterceptor(new LogInterceptor())
                .addSSLSocketFactory(SSLHelper.getSSLSocketFactory(application))
                .addCache(false);
    }

    /**
     * The app's client as the signed-in user: the defaults with the encrypt header and
     * EncryptInterceptor, as GdyModelImpl builds its encrypted one.
     */
    public static GdyApiManager encrypted(Context context) {
        // build() is called here, so callers get a finished client and cannot add further
        // settings.
        return appDefaults(context)
                .addHeader(new TMEncryptBean().getEncryptHeader())
                .addInterceptor(new EncryptInterceptor(context.getApplicationContext()))
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public void call(Observable<ResponseBody> observable, RxSubscriber<ResponseBody> subscriber) {
        // Retrofit's observable sends nothing until subscribed; the network call runs on an io
        // thread and the subscriber's callbacks run on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static class Builder {
        private final Context context;
        private final OkHttpClient.Builder client = new OkHttpClient.Builder();
        private final Retrofit.Builder retrofit = new Retrofit.Builder();
        /**
         * Header name to value; adding the same name again keeps the last value.
         */
        private final Map<String, String> headers = new HashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder baseUrl(String baseUrl) {
            retrofit.baseUrl(baseUrl);
            return this;
        }

        public Builder connectTimeout(int seconds) {
            client.connectTimeout(seconds, TimeUnit.SECONDS);
            return this;
        }

        public Builder readTimeout(int seconds) {
            client.readTimeout(seconds, TimeUnit.SECONDS);
            return this;
        }

        public Builder addCallAdapterFactory(CallAdapter.Factory factory) {
            retrofit.addCallAdapterFactory(factory);
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            retrofit.addConverterFactory(factory);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            client.addInterceptor(interceptor);
            return this;
        }

        public Builder addSSLSocketFactory(SSLSocketFactory factory) {
            // OkHttp needs the trust manager alongside the factory; SSLHelper builds both from the
            // system's trusted certificates.
            client.sslSocketFactory(factory, SSLHelper.getTrustManager());
            return this;
        }

        public Builder addCache(boolean cache) {
            // false sets no cache, so every response comes from the network; true stores responses
            // under "http" in the cache directory.
            client.cache(cache ? new Cache(new File(context.getCacheDir(), "http"), CACHE_SIZE) : null);
            return this;
        }

        public Builder addHeader(Map<String, String> headers) {
            this.headers.putAll(headers);
            return this;
        }

        public GdyApiManager build() {
            // The header interceptor is added last, after any from addInterceptor, and only when
            // there are headers to set.
            if (!headers.isEmpty()) {
                client.addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        // header() replaces a same-named header already on the request.
                        request.header(header.getKey(), header.getValue());
                    }
                    return chain.proceed(request.build());
                });
            }
            // Retrofit.Builder.build() throws IllegalStateException when no baseUrl was set.
            return new GdyApiManager(retrofit.client(client.build()).build());
        }
    }
}
