/*
 * Stand-in for the Weidian cloud mall SDK (com.weidian.open.lib), which no registry here serves.
 * Only the members the app calls.
 */
package com.weidian.open.lib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weidian.open.lib.callback.WDListener;
import com.weidian.open.lib.event.export.WDAuthEvent;
import com.weidian.open.lib.event.export.WDShareEvent;
import com.weidian.open.lib.model.export.WDAuthModel;
import com.weidian.open.lib.model.export.WDShareModel;

/**
 * The mall's browser: Android's WebView. Mall pages raise their login and share events through
 * the script object "WDBridge", e.g. WDBridge.event("login").
 */
public class WDBrowser extends WebView {
    private WDAuthEvent authEvent;
    private WDShareEvent shareEvent;

    WDBrowser(Activity activity) {
        super(activity);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "WDBridge");
    }

    public void register(WDAuthEvent event) {
        authEvent = event;
    }

    public void register(WDShareEvent event) {
        shareEvent = event;
    }

    @JavascriptInterface
    public void event(final String name) {
        post(() -> {
            if ("login".equals(name) && authEvent != null) {
                authEvent.call(getContext(), new WDAuthModel());
            } else if ("share".equals(name) && shareEvent != null) {
                shareEvent.call(getContext(), new WDShareModel());
            }
        });
    }

    public void setLoadListener(final WDListener.IBrowserLoadListener listener) {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.onPageStarted(WDBrowser.this, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinished(WDBrowser.this, url);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                listener.onReceivedTitle(WDBrowser.this, title);
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                listener.onProgressChanged(WDBrowser.this, progress);
            }
        });
    }
}
