/*
 * A news-list variant of the web container that keeps every link click out of its own web view.
 * After super setup it enables scroll interception and records whether the user has touched the
 * page. Navigation is then routed by URL: login links trigger a login check, WeChat pay check
 * links are reloaded with the container's Referer, and any other link opens in a new
 * GDYWebContainerActivity once a touch has been seen.
 */
package com.pelnelix.ventures.gdy.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;
import com.pelnelix.ventures.tools.GsonUtil;

import java.util.HashMap;
import java.util.Map;

public class GDYNewsWebContainerFragment extends GDYWebContainerFragment {

    private boolean isClickWebView = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wvWebContainer.setInterceptScroll(true);
        // Returning false leaves the touch to the web view's normal handling; the listener only
        // raises the flag.
        wvWebContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isClickWebView = true;
                return false;
            }
        });
    }

    @Override
    protected boolean shouldOverrideUrlLoadingLocal(WebView view, String url) {
        if (url.contains("my/login")) {
            checkLogin(true);
            return true;
        }

        // 微信支付判断
        if (url.startsWith(weChatCheckPrefix)) {
            // 微信Referer
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", gdyReferer);
            view.loadUrl(url, extraHeaders);
            return true;
        }
        // Before any touch, the URL is neither loaded here nor opened, because the method still
        // returns true below.
        if (isClickWebView) {
            Intent intent = new Intent(getContext(), GDYWebContainerActivity.class);
            Bundle bundle = new Bundle();
            JsonObject params = new JsonObject();
            params.addProperty("urlStr", url);
            // The URL travels as a JSON string under "param"; the activity hands these extras to
            // its fragment as arguments.
            bundle.putString("param", GsonUtil.gson.toJson(params));
            intent.putExtras(bundle);
            startActivity(intent);
        }
        return true;
    }


}
