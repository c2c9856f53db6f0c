/*
 * Hosts a Youzan shop page inside a Tencent X5-based browser and keeps the shop session in step
 * with the host app's own login. On view creation it takes the browser from the base fragment,
 * builds the title bar and registers a login-change listener. It then subscribes to the SDK's
 * auth, chooser and share events and loads the shop URL saved in the "youzan" preferences, falling
 * back to the server base URL. When the page asks for auth and the app holds a server token, the
 * model exchanges that token for a cookie pair, which is synced into both the SDK and the browser.
 * Each page-finish callback sets the back controls' visibility and, inside a bottom-navigation
 * host, posts an EventBus event telling it whether to hide its tabs.
 */
package com.quavovik.youzan.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.server.CommonLoginListener;
import com.pelnelix.ventures.server.ServerManager;
import com.pelnelix.ventures.server.common.ServerMessage;
import com.pelnelix.ventures.share.bean.TMLinkShare;
import com.pelnelix.ventures.share.event.TablayoutEvent;
import com.pelnelix.ventures.share.util.TMShareUtil;
import com.pelnelix.ventures.tools.TMLoginManager;
import com.quavovik.youzan.R;
import com.quavovik.youzan.model.TMYouzanModel;
import com.quavovik.youzan.model.TMYouzanModelImpl;
import com.quavovik.youzan.util.StatusBarUtilA;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsChooserEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdkx5.YouzanBrowser;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class YouzanMainFragment extends WebViewFragment implements SwipeRefreshLayout.OnRefreshListener {
   private FragmentActivity mContext;
    private Gson gson = new Gson();
    /**
     * Tells the login screen's result apart in onActivityResult from the request codes that
     * chooser events pass straight through.
     */
    private static final int REQUEST_CODE_LOGIN = 1003;

    private YouzanBrowser mView;
    private boolean mIsWebViewAvailable;
    private ImageView ivBack,closeIv,refreshTv;
    private TextView tvTitle,tvBack;
    /**
     * Registered through ServerManager in initView and unregistered through TMLoginManager in
     * onDestroy. A login in the host app reruns the cookie exchange, and a logout clears the SDK's
     * user session.
     */
    private CommonLoginListener loginListener=new CommonLoginListener() {
        @Override
        public void onLogin() {
            Log.i("xxx onLogin","youzan");
            loginYouzan();
        }

        @Override
        public void onLogout() {
            Log.i("xxx onLogout","youzan");
            YouzanSDK.userLogout(mContext);
        }
    };
    TMYouzanModel mModel;
private ViewGroup baseHeaderRL;
    /**
     * Sends the current server token to the model's youzanLogin. Errors and cancels are swallowed,
     * so a failed exchange leaves the page without a session until the next auth event or login
     * change calls this again.
     */
    private void loginYouzan() {
        JsonObject params=new JsonObject();
        params.addProperty("client_id","YOUR_YOUZAN_CLIENT_ID");
        params.addProperty("open_user_id",TMSharedPUtil.getTMUser(mContext).getMember_id());
        String authorization = ServerMessage.getServerToken();
        mModel.youzanLogin(authorization, new RxStringCallback() {
            @Override
            public void onError(Object tag, Throwable e) {

            }

            @Override
            public void onCancel(Object tag, Throwable e) {

            }

            @Override
            public void onNext(Object tag, String response) {
                Log.i("xxx loginYouzan",gson.toJson(response));
                YouzanToken token=new YouzanToken();
               JsonObject asJsonObject= gson.fromJson(response, JsonObject.class);
                // Expects a body shaped like
                // {"result":{"cookie_key":..,"cookie_value":..,"yz_open_id":..}}. Gson's get
                // returns null for an absent member, so a missing key throws inside this callback.
                JsonObject resultobj=asJsonObject.get("result").getAsJsonObject();

                token.setCookieKey(resultobj.get("cookie_key").getAsString());
                token.setCookieValue(resultobj.get("cookie_value").getAsString());
                // 记录返回结果中的 yz_open_id
                Log.i("xxx yz_open_id",resultobj.get("yz_open_id").getAsString());
                // The session is synced into both the SDK and this browser instance, so the page
                // already open picks up the cookie. A fragment left before the answer came syncs
                // nothing.
                if (getActivity() == null) {
                    return;
                }
                YouzanSDK.sync(getActivity(), token);
                mView.sync(token);

            }
        });
    }

    @Override
    protected int getWebViewId() {
        return R.id.view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youzan_main;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();

        // The model is fetched as a shared instance and must exist before setupYouzan, whose auth
        // handler can call loginYouzan.
        mModel = TMYouzanModelImpl.getInstance(mContext);
        initPresenter();
        initView(view);
        setupYouzan();
        // Reads key "youzan_shop" from the private "youzan" preferences; with nothing stored, the
        // page opens TMServerConfig.BASE_URL.
        String youzan_shop = mContext.getSharedPreferences("youzan", Context.MODE_PRIVATE).getString("youzan_shop", TMServerConfig.BASE_URL);
        Log.i("XXXXXXXXXXx url :",youzan_shop);
        mView.loadUrl(youzan_shop);
    }
    private void initPresenter() {

    }

    @Override
    public void onDestroy() {
        TMLoginManager.unregisterLoginChangeListener(loginListener);
        super.onDestroy();
    }

    private void initView(View view) {
        mView = getWebView();
        this.initTitleBar(view);
        // 添加登录监听事件
        ServerManager.getInstance(mContext,1).registerLoginChangeListener(loginListener);
    }

    /**
     * 隐藏标题栏
     */
    private void hideTitleBar() {
        if (baseHeaderRL != null) {
            baseHeaderRL.setVisibility(View.GONE);
        }
    }
    /**
     * Stays false until the first page finishes and is reset by every reload. An auth request that
     * arrives before then never opens the login screen.
     */
    private boolean mLastPageFinished = false;
    private void setupYouzan() {
        // 设置身份校验事件监听器
        mView.subscribe(new AbsAuthEvent() {

            @Override
            public void call(Context context, boolean require) {
                // With a token, the exchange runs whether or not the page requires auth; require
                // only matters when there is no token.
                if (!TextUtils.isEmpty(ServerMessage.getServerToken())) {

                    loginYouzan();

                    Log.i("youzan1", "call: 有token");
                } else if (require && mLastPageFinished) {
                    Log.i("youzan1", "call: 没有token  去登陆");
                    // The login screen is found through an implicit action built from the package
                    // name, e.g. "com.example.app.usercenter.login". If nothing resolves, nothing
                    // starts and the page stays unauthenticated.
                    String authority = getActivity().getPackageName()+".usercenter.login";
                    Intent intent = new Intent(authority);
                    if (getActivity().getPackageManager().resolveActivity(intent, 0) != null) {
                        startActivityForResult(intent, REQUEST_CODE_LOGIN);
                    }
                }
            }
        });

        // 设置选择器事件监听器
        mView.subscribe(new AbsChooserEvent() {
            // Forwards the SDK's own intent and request code, so the picked result comes back
            // through onActivityResult. ActivityNotFoundException propagates to the SDK.
            @Override
            public void call(Context context, Intent intent, int requestCode)
                    throws ActivityNotFoundException {
                // 启动新的Activity
                startActivityForResult(intent, requestCode);
            }
        });

        // 设置页面加载事件监听器
        mView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mLastPageFinished = true;
                // Back controls are hidden only at the root page inside a host whose class simple
                // name contains "BottomNavigationActivity"; every other case shows them.
                boolean canGoBack = mView.pageCanGoBack();
                if (!canGoBack && getActivity()!=null&&getActivity().getClass().getSimpleName().contains("BottomNavigationActivity")) {
                    if(tvBack!=null){
                        tvBack.setVisibility(View.GONE);
                    }
                    if(ivBack!=null){
                        ivBack.setVisibility(View.GONE);
                    }

                } else {
                    if(tvBack!=null){
                        tvBack.setVisibility(View.VISIBLE);
                    }
                    if(ivBack!=null){
                        ivBack.setVisibility(View.VISIBLE);
                    }
                }
                if (getActivity()!=null&&getActivity().getClass().getSimpleName().contains("BottomNavigationActivity")) {
                    TablayoutEvent tablayoutEvent = new TablayoutEvent();
                    // setHide is true while the browser has history, so the host hides its tabs on
                    // sub-pages and shows them again at the root.
                    tablayoutEvent.setHide(mView.canGoBack());
                    EventBus.getDefault().post(tablayoutEvent);
                }

            }
        });


        // 设置分享点击事件监听器
        mView.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel goodsShareModel) {
                // Copies the SDK's goods link, title, description and image into a link share,
                // which is sent only as a WeChat link.
                TMLinkShare share = new TMLinkShare();
                share.setUrl(goodsShareModel.getLink());
                share.setTitle(goodsShareModel.getTitle());
                share.setDescription(goodsShareModel.getDesc());
                share.setThumb(goodsShareModel.getImgUrl());
                TMShareUtil.getInstance(mContext).shareWechatOnlyLink(share, new ArrayList<>(), null);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Stops any load in progress before reloading, then clears the page-finished flag so auth
        // requests during the reload cannot open login.
        mView.stopLoading();
        mView.reload();
        mLastPageFinished = false;
    }

    @Override
    public boolean onBackPressed() {
        // Outside a bottom-navigation host with no history left, the activity is finished. The
        // page-back result is still returned either way.
        if (!mView.canGoBack() && getActivity()!=null&&!getActivity().getClass().getSimpleName().contains("BottomNavigationActivity")) {
            getActivity().finish();
        }
        return mView.pageGoBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request code is handled here. OK syncs a token into the SDK and the
        // browser, while any other result clears the browser session and steps back one page.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_LOGIN) {
                YouzanToken token = new YouzanToken();
                // 传入cookie
                token.setCookieKey("接口返回的cookie_key");
                token.setCookieValue("接口返回的cookie_value");
                YouzanSDK.sync(getActivity(), token);
                // 更新WebView auth token
                mView.sync(token);
            }
        } else {
            if (requestCode == REQUEST_CODE_LOGIN) {
                mView.syncNot();
                mView.pageGoBack();
            }
        }
    }
    private void initTitleBar(View view) {
        StatusBarUtilA.translucentStatusBar(getActivity(), true);
        // Color.parseColor throws IllegalArgumentException on a malformed string. This theme color
        // is used only when no title-bar bitmap is stored.
        int color = Color.parseColor(TMSharedPUtil.getTMThemeColor(getActivity()));
        // 标题栏区域-整块
        baseHeaderRL = view.findViewById(R.id.base_header_rl_yz);

        if (baseHeaderRL != null) {
            if (TMSharedPUtil.getTMTitleBarColor(getActivity()) != null) {
                BitmapDrawable drawable = new BitmapDrawable(getResources(), TMSharedPUtil.getTMTitleBarColor(getActivity()));
                baseHeaderRL.setBackground(drawable);
            } else {
                baseHeaderRL.setBackgroundColor(color);
            }
        }
        // Sizes the status-bar spacer to the real status bar height. If the spacer view is absent,
        // the resulting exception is caught and printed, and the layout is left as is.
        try {
            View ll = view.findViewById(R.id.base_status_ll);
            ViewGroup.LayoutParams params = ll.getLayoutParams();
            params.height = getStatusBarHeight();
            ll.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvTitle = view.findViewById(R.id.title_tv);
        ivBack = view.findViewById(R.id.common_back_iv);
        tvBack = view.findViewById(R.id.back_tv);
        closeIv = view.findViewById(R.id.right_iv);
        refreshTv = view.findViewById(R.id.right_tv);
        if (tvTitle != null) {
            tvTitle.setTextColor(Color.parseColor(TMSharedPUtil.getTMTitleTextColor(getActivity())));
            // A non-empty "title" argument wins; a missing bundle or an empty title falls back to
            // the default shop name.
            if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("title"))) {
                tvTitle.setText(getArguments().getString("title"));
            } else {
                tvTitle.setText("有赞商城");
            }

        }
        if (ivBack != null) {
            // Back controls start hidden; onPageFinished decides their visibility once a page has
            // loaded.
            ivBack.setVisibility(View.GONE);
            ivBack.setColorFilter(Color.parseColor(TMSharedPUtil.getTMTitleTextColor(getActivity())));
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        if (tvBack != null) {
            tvBack.setVisibility(View.GONE);
            tvBack.setTextColor(Color.parseColor(TMSharedPUtil.getTMTitleTextColor(getActivity())));
            tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        if (closeIv != null) {
            // The close button is made visible only outside a bottom-navigation host; inside one
            // it keeps the layout's default visibility.
            if (getActivity()!=null&&!getActivity().getClass().getSimpleName().contains("BottomNavigationActivity")) {
                closeIv.setVisibility(View.VISIBLE);
            }

            closeIv.setColorFilter(Color.parseColor(TMSharedPUtil.getTMTitleTextColor(getActivity())));
            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
        }
        if (refreshTv != null) {
            refreshTv.setColorFilter(Color.parseColor(TMSharedPUtil.getTMTitleTextColor(getActivity())));
            refreshTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same steps as onRefresh, so the refresh icon and the swipe gesture reset the
                    // auth gate in the same way.
                    mView.stopLoading();
                    mView.reload();
                    mLastPageFinished = false;
                }
            });
        }

    }

    /**
     * Uses the platform's "status_bar_height" dimension. If that is missing or zero, it falls back
     * to 20dp rounded up, e.g. density 2.75 gives ceil(55.0) = 55 px.
     */
    protected int getStatusBarHeight() {// 获取status_bar_height资源的ID
        int statusBarHeight = 0;
        try {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (statusBarHeight == 0) {
            statusBarHeight = (int) Math.ceil(20 * getResources().getDisplayMetrics().density);
        }
        return statusBarHeight;
    }
}
