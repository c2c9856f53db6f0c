/*
 * Gives callers one of two shared request models for the live-channel API, each holding a manager
 * built from app defaults and the service object that manager creates. The encrypted instance adds
 * an encryption header and interceptor before building; the plain one is built without them. Each
 * request method passes the service call to the manager together with an RxSubscriber that carries
 * the request's path constant and the caller's RxStringCallback.
 */
package com.pelnelix.ventures.gdy.live.api;

import android.content.Context;

import com.pelnelix.ventures.api.RxSubscriber;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.api.encrypt.EncryptInterceptor;
import com.pelnelix.ventures.tools.encrypt.TMEncryptBean;


public class GdyModelImpl implements GdyModel {
    /**
     * Both fields are volatile for double-checked locking, and both share the class lock. They are
     * separate objects, so encrypted and plain requests never share a manager.
     */
    private static volatile GdyModelImpl instance;
    private static volatile GdyModelImpl instanceNotEncrypt;
    private final GdyApiManager apiManager;
    private final GdyApiService apiService;

    private final Context mContext;

    private GdyModelImpl(Context context) {
        this(context, true);
    }

    private GdyModelImpl(Context context, boolean isEncrypt) {
        mContext = context;
        GdyApiManager.Builder builder = GdyApiManager.appDefaults(context);

        // The header and interceptor must be added before build(), because the manager and its
        // service are fixed once built.
        if(isEncrypt) {
            builder.addHeader(new TMEncryptBean().getEncryptHeader());
            builder.addInterceptor(new EncryptInterceptor(context));
        }

        apiManager = builder.build();

        apiService = apiManager.create(GdyApiService.class);
    }

    /**
     * Builds the encrypted instance only on the first call, so only that call's context is kept
     * and later contexts are ignored.
     */
    public static GdyModelImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (GdyModelImpl.class) {
                if (instance == null) {
                    instance = new GdyModelImpl(context);
                }
            }
        }
        return instance;
    }

    public static GdyModelImpl getInstanceNotEncrypt(Context context) {
        if (instanceNotEncrypt == null) {
            synchronized (GdyModelImpl.class) {
                if (instanceNotEncrypt == null) {
                    instanceNotEncrypt = new GdyModelImpl(context, false);
                }
            }
        }
        return instanceNotEncrypt;
    }


    /**
     * Each call is tagged with its relative path, so callbacks can tell which request answered.
     */
    @Override
    public void getGdyInfo(String tmToken, RxStringCallback callback) {
        apiManager.call(apiService.getGdyInfo(tmToken), new RxSubscriber<>(GdyUrlConfig.GET_GDY_INFO, callback));
    }

    @Override
    public void getChannelInfo(String tmToken, String uin, RxStringCallback callback) {
        apiManager.call(apiService.getChannelInfo(tmToken, uin), new RxSubscriber<>(GdyUrlConfig.GET_CHANNEL_INFO, callback));
    }


}
