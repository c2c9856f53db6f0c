/*
 * Lazily created, process-wide model for the mall's user sync. One GdyApiManager.encrypted, and
 * the TMWdMallAPIService it creates, serve every request.
 */
package com.quavovik.ventures.wd.mall.api;

import android.content.Context;

import com.pelnelix.ventures.api.RxSubscriber;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.gdy.live.api.GdyApiManager;

/**
 * TMWdMallModel over the app's network layer (GdyApiManager.encrypted), so the server knows the
 * signed-in user.
 */
public class TMWdMallModelImpl implements TMWdMallModel {
    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile TMWdMallModelImpl instance;
    private final GdyApiManager apiManager;
    private final TMWdMallAPIService apiService;

    private TMWdMallModelImpl(Context context) {
        apiManager = GdyApiManager.encrypted(context);
        apiService = apiManager.create(TMWdMallAPIService.class);
    }

    /**
     * Only the first call's context builds the instance; contexts passed later are ignored.
     */
    public static TMWdMallModelImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (TMWdMallModelImpl.class) {
                if (instance == null) {
                    instance = new TMWdMallModelImpl(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void syncUser(RxStringCallback callback) {
        // The subscriber is tagged with SYNC_USER and hands the reply to callback.
        apiManager.call(apiService.syncUser(), new RxSubscriber<>(TMWdMallUrlConfig.SYNC_USER, callback));
    }
}
