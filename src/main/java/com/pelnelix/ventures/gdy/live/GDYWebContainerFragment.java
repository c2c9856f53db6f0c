/*
 * Hosts a third-party live-streaming site inside the app's web container and ties it to the app's
 * login. Once the view is created it asks the backend for a site token, then reloads the start URL
 * with that token appended; logout clears cookies and the token and reloads. Each finished page
 * gets a bundled script injected. A share button appears on room pages, and tapping it resolves
 * the room id from the last started URL, fetches room details and builds a link share. Back
 * presses walk past payment pages in the history.
 */
package com.pelnelix.ventures.gdy.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.gdy.live.api.GdyModelImpl;
import com.pelnelix.ventures.gdy.live.bean.GdyInfoBean;
import com.pelnelix.ventures.gdy.live.bean.LiveRoomDetailBean;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.share.bean.TMLinkShare;
import com.pelnelix.ventures.share.util.TMShareUtil;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.widget.TMTitleBar;
import com.quavovik.tm_new_time.container.TMWebContainerFragment;
import com.quavovik.tm_new_time.util.UrlUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class GDYWebContainerFragment extends TMWebContainerFragment {
    private static final String TAG = GDYWebContainerFragment.class.getSimpleName();

    /**
     * Substituted for a placeholder in the bundled script before injection.
     */
    private static final String dgtVerifyRandomStr = "tenma.ventures.gdy";

    /**
     * Share and back handling treat only URLs starting with this prefix as pages of the live site.
     */
    protected String gdyUrlPrefix = "https://web.guangdianyun.tv";
    protected String gdyReferer = "https://web.guangdianyun.tv";
    protected String gdyH5PayPrefix = "https://web.guangdianyun.tv/pay/wxh5pay";

    private TMTitleBar titleBar;
    /**
     * Stays empty when the raw resource cannot be read, and the empty string is then what gets
     * injected.
     */
    private String jsString = "";
    /**
     * Empty means no site token yet; getGdyInfo fetches only while it is empty, and onLogout
     * empties it again.
     */
    private String gdyToken = "";

    /**
     * Set in onPageStartLocal and read when the share button is tapped.
     */
    private String shareUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jsString = readStringFromJs();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (rlWebContainerBack != null) {
            rlWebContainerBack.setVisibility(View.GONE);
        }
        if (rlWebContainerClose != null) {
            rlWebContainerClose.setVisibility(View.GONE);
        }
        titleBar = view.findViewById(com.pelnelix.ventures.R.id.title_bar);
        // The share icon is tinted to match the title bar; the button stays invisible until
        // onPageStartLocal decides on a room page.
        ivWebContainerRight = viewWebContainerRight.findViewById(R.id.iv_share_button);
        ivWebContainerRight.setColorFilter(titleBar.getRightTextColor());
        ivWebContainerRight.setImageResource(R.drawable.ic_gdy_top_share);
        viewWebContainerRight.setVisibility(View.INVISIBLE);
        viewWebContainerRight.setOnClickListener(v -> {
            getChannelInfo();
        });
        // The token request starts on every view creation; it returns at once if a token is
        // already held.
        getGdyInfo();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_gdy_web_container;
    }

    @Override
    protected boolean shouldOverrideUrlLoadingLocal(WebView view, String url) {
        // If checkLogin(true) returns false nothing else happens. Otherwise an existing token
        // reloads the start URL right away, and a missing one is fetched by getGdyInfo, which
        // reloads on success.
        if (url.contains("my/login")) {
            if (!checkLogin(true)) {
                return true;
            }
            if (!TextUtils.isEmpty(gdyToken)) {
                reloadUrl();
            }
            getGdyInfo();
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

        // Any other URL falls to the parent's handling.
        return super.shouldOverrideUrlLoadingLocal(view, url);
    }

    @Override
    protected void onPageStartLocal(WebView view, String url) {
        super.onPageStartLocal(view, url);

        TMLog.i(TAG, url);

        TMLog.i(TAG, "loadUrl = " + loadUrl);
        if (rlWebContainerBack != null) {
            // Back is hidden only on the start URL of a bottom-navigation tab; every other page
            // shows it.
            rlWebContainerBack.setVisibility(url.contains(loadUrl) && isBottomNavigation ? View.GONE : View.VISIBLE);
        }
        if (rlWebContainerClose != null) {
            rlWebContainerClose.setVisibility(url.contains(loadUrl) && isBottomNavigation ? View.GONE : View.VISIBLE);
        }

        // Only site pages whose URL contains "uin" count as shareable rooms; any other page hides
        // the button and keeps the previous shareUrl.
        if (url.contains(gdyUrlPrefix) && url.contains("uin")) {
            shareUrl = url;
            viewWebContainerRight.setVisibility(View.VISIBLE);
        } else {
            viewWebContainerRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPageFinishedLocal(WebView view, String url) {
        super.onPageFinishedLocal(view, url);
        if (rlWebContainerBack != null) {
            rlWebContainerBack.setVisibility(url.contains(loadUrl) && isBottomNavigation ? View.GONE : View.VISIBLE);
        }
        if (rlWebContainerClose != null) {
            // Same condition as the back button, written in negated form.
            rlWebContainerClose.setVisibility(!url.contains(loadUrl) || !isBottomNavigation ? View.VISIBLE : View.GONE);
        }

        // Injection runs after every finished page, including reloads, so the script is evaluated
        // again on each one.
        view.evaluateJavascript(jsString, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                TMLog.i("GDYWebView", "注入成功");
                TMLog.i("GDYWebView", value);
                onLimitMode();
            }
        });
    }



    /**
     * The bundle becomes the fragment arguments, which the parent container reads for the start
     * URL.
     */
    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new GDYWebContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onBackPress() {
        if (wvWebContainer == null) {
            return super.onBackPress();
        }
        if (wvWebContainer.canGoBack()) {
            // The history is copied so indexes stay stable while searching.
            WebBackForwardList currentList = wvWebContainer.copyBackForwardList();
            // An empty current URL hides back and close and defers to the parent.
            String currentUrl = currentList.getCurrentItem().getUrl();
            if (TextUtils.isEmpty(currentUrl)) {
                if (rlWebContainerBack != null) {
                    rlWebContainerBack.setVisibility(View.GONE);
                }
                if (rlWebContainerClose != null) {
                    rlWebContainerClose.setVisibility(View.GONE);
                }
                return super.onBackPress();
            }
            // Off-site pages use a plain one-step goBack with no skipping.
            if (!currentUrl.startsWith(gdyUrlPrefix)) {
                wvWebContainer.goBack();
                return true;
            }
            // 向前查找第一个不是支付页、也不同于当前页的历史记录
            int currentIndex = currentList.getCurrentIndex() - 1;
            while (currentIndex >= 0) {
                String url = currentList.getItemAtIndex(currentIndex).getUrl();
                if (!TextUtils.isEmpty(url)) {
                    if (!url.startsWith(weChatPayPrefix) && !url.startsWith(weChatCheckPrefix) && !url.startsWith(gdyH5PayPrefix)) {
                        if (!url.equals(currentUrl)) {
                            break;
                        }
                    }
                }
                currentIndex--;
            }

            // If every earlier entry is empty, a pay page or the same URL, the parent handles the
            // press.
            if (currentIndex >= 0) {
                int backStep = currentIndex - currentList.getCurrentIndex();
                wvWebContainer.goBackOrForward(backStep);
                return true;
            }
        }
        return super.onBackPress();
    }

    @Override
    protected void initWebSettings() {
        super.initWebSettings();
        // Exposes this fragment to page scripts as "__core".
        wvWebContainer.addJavascriptInterface(this, "__core");

        WebSettings webSettings = wvWebContainer.getSettings();
        // 设置userAgent
        webSettings.setUserAgent(webSettings.getUserAgentString() + "webview");
    }

    @Override
    public void onLogin() {
        super.onLogin();
        // Fetches the site token for the newly logged-in user; a token already held makes this a
        // no-op.
        getGdyInfo();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // Clearing and reloading inside the callback means the reload runs only after removal
        // finishes, and it carries an empty token value.
        CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean aBoolean) {
                TMLog.i(TAG, "清除Cookie：" + aBoolean);
                gdyToken = "";
                reloadUrl();
            }
        });
    }

    @Override
    protected void startLoadUrl() {
        super.startLoadUrl();
        TMLog.i(TAG, "loadUrl = " + loadUrl);
    }

    private void onLimitMode() {
    }

    @JavascriptInterface
    public void _sendMessage(String param) {
    }

    /**
     * Always rebuilds from the start URL, not the current page. Example: "…/index?a=1" with token
     * T becomes "…/index?a=1&token=T", while "…/index" becomes "…/index?token=T"; the token is not
     * URL-encoded.
     */
    private void reloadUrl () {
        String url = loadUrl;
        if (url.contains("?")) {
            url += ("&token=" + gdyToken);
        } else {
            url += ("?token=" + gdyToken);
        }
        wvWebContainer.loadUrl(url);
    }

    private void getChannelInfo() {
        String id = "";
        // Example: "…/live/123?uin=9" gives id "/live/123", the "/live/" segment included; the id
        // is taken from the path start up to the first "?".
        if (shareUrl.contains("/live/")) {
            if (shareUrl.contains("?")) {
                id = shareUrl.substring(shareUrl.indexOf("/live/"), shareUrl.indexOf("?"));
            } else {
                id = shareUrl.substring(shareUrl.indexOf("/live/"));
            }
        } else {
            // URLs without "/live/" fall back to an "id" query parameter; with none the id stays
            // empty and nothing is requested.
            JsonObject jsonObject = UrlUtil.urlSplit(shareUrl);
            if (jsonObject.has("id")) {
                id = jsonObject.get("id").getAsString();
            }
        }
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // The dialog is hidden again in each of the three callbacks.
        showLoadingDialog();
        GdyModelImpl.getInstance(requireContext()).getChannelInfo(TMSharedPUtil.getTMToken(requireContext()), id, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                hideLoadingDialog();
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                JsonObject jsonObject = GsonUtil.gson.fromJson(response, JsonObject.class);
                LiveRoomDetailBean bean = GsonUtil.gson.fromJson(jsonObject.getAsJsonObject("data"), LiveRoomDetailBean.class);
                if (bean == null) {
                    return;
                }
                // Title, description and thumbnail each fall back to room or official fields when
                // the share-specific one is empty.
                String title = bean.getShareTitle();
                if (TextUtils.isEmpty(title)) {
                    title = bean.getName();
                }
                String description = bean.getShareSubTitle();
                if (TextUtils.isEmpty(description)) {
                    description = bean.getOfficialName();
                }
                String thumb = bean.getShareImg();
                if (TextUtils.isEmpty(thumb)) {
                    thumb = bean.getOfficialLogo();
                }
                TMLinkShare share = new TMLinkShare();
                share.setTitle(title);
                share.setDescription(description);
                share.setThumb(thumb);
                share.setUrl(shareUrl);
                TMShareUtil.getInstance(getContext()).shareLink(share);
            }

            @Override
            public void onError(Object tag, Throwable e) {
                hideLoadingDialog();
                TMLog.i(TAG, e.getMessage());
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Uses the app login token to ask the backend for a site token.
     */
    private void getGdyInfo() {
        if (!TextUtils.isEmpty(gdyToken)) {
            return;
        }
        GdyModelImpl.getInstance(requireContext()).getGdyInfo(TMSharedPUtil.getTMToken(requireContext()), new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                JsonObject jsonObject = GsonUtil.gson.fromJson(response, JsonObject.class);
                GdyInfoBean bean = GsonUtil.gson.fromJson(jsonObject.getAsJsonObject("data"), GdyInfoBean.class);
                if (bean == null) {
                    return;
                }
                // A missing or empty token leaves gdyToken empty, so the next call to this method
                // retries.
                gdyToken = bean.getToken();
                if (TextUtils.isEmpty(gdyToken)) {
                    return;
                }
                // The reload adds the new token to the start URL so the site sees the user as
                // logged in.
                onTokenInject();
                reloadUrl();
            }

            @Override
            public void onError(Object tag, Throwable e) {
                TMLog.i(TAG, e.getMessage());
            }

            @Override
            public void onCancel(Object tag, Throwable e) {

            }
        });
    }

    private void onTokenInject() {
    }

    /**
     * 读取需注入网页的JS脚本
     */
    private String readStringFromJs() {
        // Lines are joined without line breaks, and any failure returns an empty script.
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.jsbridgemin)));
            String line;
            StringBuilder buffer = new StringBuilder();
            while ((line = in.readLine()) != null) {
                buffer.append(line);
            }
            in.close();
            return buffer.toString().replace("${_dgtVerifyRandomStr}", dgtVerifyRandomStr);
        } catch (Exception e) {
            return "";
        }
    }

}
