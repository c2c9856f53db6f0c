/*
 * Abstract base for web pages shown under a TMTitleBar in the layout that getContentViewId
 * supplies. onCreate reads the URL from the "param" argument's urlStr into loadUrl. onViewCreated
 * finds the views, enables JavaScript and DOM storage, routes the web view client's events to the
 * overridable *Local hooks, registers for login changes and then loads the URL. Subclasses change
 * the behaviour by overriding initWebSettings, startLoadUrl and the hooks, and use checkLogin to
 * require a signed-in user.
 */
package com.quavovik.tm_new_time.container;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.R;
import com.pelnelix.ventures.base.TMFragment;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.tools.TMLoginManager;
import com.pelnelix.ventures.widget.TMTitleBar;
import com.quavovik.tm_new_time.widget.TMWebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Base of the web container pages. It loads the URL that its "param" argument names
 * ({"urlStr": url}) into the web view, passes the page events to the *Local hooks, shows the page
 * title in the title bar and follows the user's login and logout.
 */
public abstract class TMWebContainerFragment extends TMFragment implements TMLoginManager.OnLoginListener {
    protected TMWebView wvWebContainer;
    protected View rlWebContainerBack;
    protected View rlWebContainerClose;
    protected View viewWebContainerRight;
    protected ImageView ivWebContainerRight;
    /**
     * Stays "" when the argument or its urlStr is missing, and startLoadUrl then loads that empty
     * string.
     */
    protected String loadUrl = "";
    /**
     * Set in onViewCreated from the host activity's class.
     */
    protected boolean isBottomNavigation;
    protected String weChatCheckPrefix = "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb";
    protected String weChatPayPrefix = "weixin://wap/pay";

    /**
     * Kept so that onPageFinishedLocal can write the page title into it.
     */
    private TMTitleBar titleBar;

    protected abstract int getContentViewId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments, or a missing or empty param, leave loadUrl as it is.
        String param = arguments == null ? null : arguments.getString("param");
        if (!TextUtils.isEmpty(param)) {
            // A non-empty param must parse as a JSON object, and its urlStr must be a string
            // value.
            JsonObject params = GsonUtil.gson.fromJson(param, JsonObject.class);
            if (params.has("urlStr")) {
                loadUrl = params.get("urlStr").getAsString();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContentViewId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // True for any host whose simple class name contains "BottomNavigationActivity",
        // subclasses included only if their own name matches.
        isBottomNavigation = requireActivity().getClass().getSimpleName().contains("BottomNavigationActivity");
        titleBar = view.findViewById(R.id.title_bar);
        rlWebContainerBack = titleBar.getLeftImageButton();
        // Back goes through the host activity's back handling, not just this fragment.
        rlWebContainerBack.setOnClickListener(v -> requireActivity().onBackPressed());
        viewWebContainerRight = view.findViewById(R.id.view_web_container_right);
        wvWebContainer = view.findViewById(R.id.wv_web_container);
        // Settings are applied before the client is set and the page loads, so the first page
        // already runs with them.
        initWebSettings();
        wvWebContainer.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return shouldOverrideUrlLoadingLocal(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                onPageStartLocal(webView, url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                onPageFinishedLocal(webView, url);
            }
        });
        // Registered here and removed in onDestroyView, so login events reach this fragment only
        // while its views exist.
        TMLoginManager.registerLoginChangeListener(this);
        // Loading comes last, after the client is set, so the hooks also see the first page's
        // events.
        startLoadUrl();
    }

    @Override
    public void onDestroyView() {
        TMLoginManager.unregisterLoginChangeListener(this);
        super.onDestroyView();
    }

    protected void initWebSettings() {
        WebSettings settings = wvWebContainer.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    protected void startLoadUrl() {
        wvWebContainer.loadUrl(loadUrl);
    }

    /**
     * @return true when the URL was handled here and the web view must not load it
     */
    protected boolean shouldOverrideUrlLoadingLocal(WebView view, String url) {
        // The default returns false, so the web view loads every URL itself.
        return false;
    }

    protected void onPageStartLocal(WebView view, String url) {
    }

    /**
     * Overrides should call super to keep the page title in the title bar.
     */
    protected void onPageFinishedLocal(WebView view, String url) {
        titleBar.getCenterTextView().setText(view.getTitle());
    }

    /**
     * @return whether a user is signed in; if not and toLogin is true, the login screen opens
     */
    protected boolean checkLogin(boolean toLogin) {
        // A stored TMUser counts as signed in.
        if (TMSharedPUtil.getTMUser(requireContext()) != null) {
            return true;
        }
        if (toLogin) {
            // Implicit intent whose action is the app's package name plus ".usercenter.login".
            // resolveActivity skips the start when no activity answers that action, instead of
            // letting startActivity throw.
            Intent intent = new Intent(requireContext().getPackageName() + ".usercenter.login");
            if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
                startActivity(intent);
            }
        }
        return false;
    }

    /**
     * Empty here; subclasses override these to react when TMLoginManager reports a login or
     * logout.
     */
    @Override
    public void onLogin() {
    }

    @Override
    public void onLogout() {
    }
}
