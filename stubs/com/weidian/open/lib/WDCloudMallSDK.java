/*
 * Stand-in for the Weidian cloud mall SDK (com.weidian.open.lib), which no registry here serves.
 * Only the members the app calls.
 */
package com.weidian.open.lib;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.weidian.open.lib.callback.WDListener;
import com.weidian.open.lib.library.webview.external.BaseFileChooser;
import com.weidian.open.lib.model.export.WDAuthModel;
import com.weidian.open.lib.model.export.WDUserInfoModel;

/**
 * Keeps the app key it was initialised with and the user signed in to the mall.
 */
public class WDCloudMallSDK {
    private static final WDCloudMallSDK INSTANCE = new WDCloudMallSDK();

    private String appKey;
    private String userId;

    public static WDCloudMallSDK getInstance() {
        return INSTANCE;
    }

    public void initSDK(Application application, String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    /** The signed-in mall user, or null. */
    public String getUserId() {
        return userId;
    }

    /** Puts a new browser, filling the container, into the container. */
    public WDBrowser createWebView(Activity activity, FrameLayout container, BaseFileChooser fileChooser) {
        WDBrowser browser = new WDBrowser(activity);
        container.addView(browser, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return browser;
    }

    public void login(String userId, WDUserInfoModel userInfo, WDBrowser browser, WDAuthModel authModel,
                      WDListener.IHttpStatusListener listener) {
        signIn(userId, listener);
    }

    /** Signs the signed-in user out; any other user id fails, as not signed in. */
    public void logout(String userId, WDUserInfoModel userInfo, WDListener.IHttpStatusListener listener) {
        if (userId.equals(this.userId)) {
            signIn(null, listener);
        } else {
            listener.httpStart();
            listener.httpFail("user " + userId + " is not signed in");
            listener.httpEnd();
        }
    }

    /** Reports start, then success or (never initialised) failure, then end. */
    private void signIn(String userId, WDListener.IHttpStatusListener listener) {
        listener.httpStart();
        if (appKey == null) {
            listener.httpFail("SDK not initialised");
        } else {
            this.userId = userId;
            listener.httpSuccess();
        }
        listener.httpEnd();
    }
}
