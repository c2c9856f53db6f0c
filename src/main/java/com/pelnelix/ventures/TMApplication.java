/*
 * Keeps a static handle to itself so code without a Context, such as EncryptInterceptor, can reach
 * the application; getInstance() is null until onCreate runs.
 */
package com.pelnelix.ventures;

import android.app.Application;

import com.pelnelix.ventures.tm_news.util.NewsStatisticsUtils;
import com.welmenia.media.provider.webview.WebViewRoutes;

/**
 * The app: the context for code that outlives a screen. At start it readies the news statistics
 * and the web screens' routes.
 */
public class TMApplication extends Application {
    private static TMApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the two setup calls, so getInstance() already returns this app while they
        // run.
        instance = this;
        NewsStatisticsUtils.getInstance().init(this);
        WebViewRoutes.register(this);
    }

    public static TMApplication getInstance() {
        return instance;
    }
}
