/*
 * Stand-in for the Youzan shop SDK's X5 browser (com.youzan.androidsdkx5), which no registry here
 * serves. Only the members the app calls.
 */
package com.youzan.androidsdkx5;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsChooserEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;

/**
 * The shop's browser, on the X5 web view. Shop pages raise their events through the script object
 * "YZBridge": event("auth", "true"|"false") with whether login is required, event("share", goods
 * as JSON {title, desc, link, imgUrl}), event("chooser", a MIME type).
 */
public class YouzanBrowser extends WebView {
    public static final int REQUEST_CODE_CHOOSER = 1002;

    private AbsAuthEvent authEvent;
    private AbsChooserEvent chooserEvent;
    private AbsShareEvent shareEvent;
    private YouzanToken token;

    public YouzanBrowser(Context context) {
        this(context, null);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "YZBridge");
    }

    public void subscribe(AbsAuthEvent event) {
        authEvent = event;
    }

    public void subscribe(AbsChooserEvent event) {
        chooserEvent = event;
    }

    public void subscribe(AbsShareEvent event) {
        shareEvent = event;
    }

    @JavascriptInterface
    public void event(final String name, final String data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if ("auth".equals(name) && authEvent != null) {
                authEvent.call(getContext(), Boolean.parseBoolean(data));
            } else if ("share".equals(name) && shareEvent != null) {
                shareEvent.call(getContext(), new Gson().fromJson(data, GoodsShareModel.class));
            } else if ("chooser".equals(name) && chooserEvent != null) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(data).addCategory(Intent.CATEGORY_OPENABLE);
                chooserEvent.call(getContext(), intent, REQUEST_CODE_CHOOSER);
            }
        });
    }

    /** Sets the shop session cookie on the page's site. */
    public void sync(YouzanToken youzanToken) {
        token = youzanToken;
        CookieManager.getInstance().setCookie(getUrl(), token.getCookieKey() + "=" + token.getCookieValue());
    }

    /** Empties the shop session cookie: the login did not happen. */
    public void syncNot() {
        if (token != null) {
            CookieManager.getInstance().setCookie(getUrl(), token.getCookieKey() + "=");
            token = null;
        }
    }

    public boolean pageCanGoBack() {
        return canGoBack();
    }

    /** Steps back in the page history; false when there is none. */
    public boolean pageGoBack() {
        if (!canGoBack()) {
            return false;
        }
        goBack();
        return true;
    }
}
