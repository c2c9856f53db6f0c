/*
 * Hosts the Weidian mall web page for one shop and keeps the mall's login state in step with the
 * app's own login. onViewCreated builds the SDK browser in a frame, loads the shop page and
 * registers an auth event: when the page asks for login, the auth model is stored and either the
 * mall login runs at once or the app's login screen opens. When TMLoginManager reports an app
 * login, the user is first synced with the server and then signed into the mall through
 * reloadWdUser; app logout is forwarded to the SDK the same way. The browser, file chooser and
 * auth model are fields shared by these callbacks.
 */
package com.quavovik.ventures.wd.mall.views.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.base.TMFragment;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tools.TMLoginManager;
import com.pelnelix.ventures.widget.TMTitleBar;
import com.quavovik.ventures.wd.mall.R;
import com.quavovik.ventures.wd.mall.api.TMWdMallModelImpl;
import com.quavovik.ventures.wd.mall.utils.TMWdMallUtil;
import com.weidian.open.lib.WDBrowser;
import com.weidian.open.lib.WDCloudMallSDK;
import com.weidian.open.lib.callback.WDListener;
import com.weidian.open.lib.event.export.WDAuthEvent;
import com.weidian.open.lib.event.export.WDShareEvent;
import com.weidian.open.lib.library.webview.external.BaseFileChooser;
import com.weidian.open.lib.model.export.WDAuthModel;
import com.weidian.open.lib.model.export.WDShareModel;
import com.weidian.open.lib.model.export.WDUserInfoModel;

public class TMWdMallFragment extends TMFragment implements TMLoginManager.OnLoginListener {

    /**
     * Null until the SDK creates it, and set back to null in onDestroy.
     */
    private WDBrowser mWdBrowser;
    private BaseFileChooser mFileChooser;
    /**
     * Set by the latest auth event from the page; stays null if the app login happens before the
     * page ever asks, and is passed to the SDK login either way.
     */
    private WDAuthModel mWdAuthModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wd_mall, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String shopId = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            // shopId is read as an int with default 0, so a missing extra gives "0" and the page
            // URL ends in userid=0; shopId 123 gives userid=123.
            shopId = String.valueOf(bundle.getInt("shopId", 0));
        }

        // Registered here and unregistered in onDestroy, so login changes are heard for the
        // fragment's whole life.
        TMLoginManager.registerLoginChangeListener(this); // 注册登录状态回调

        TMTitleBar titleBar = view.findViewById(R.id.title_bar_wd);
        // The back arrow starts hidden and onPageFinished shows it only once the browser has
        // history; a click goes through onBackPress.
        titleBar.getLeftImageButton().setVisibility(View.GONE);
        titleBar.getLeftImageButton().setOnClickListener(v -> onBackPress());

        //初始化文件选择器
        mFileChooser = new BaseFileChooser(requireActivity());
        FrameLayout frameLayout = view.findViewById(R.id.fl_wd_browser); // WebView的容器
        // Any failure while creating or loading is swallowed; if creation itself failed,
        // mWdBrowser stays null and back simply finishes the activity.
        try {
            mWdBrowser = WDCloudMallSDK.getInstance().createWebView(requireActivity(), frameLayout, mFileChooser);

            // 加载店铺首页
            String url = "https://weidian.com/?userid=" + shopId;
            mWdBrowser.loadUrl(url);

            /*登录事件：H5触发登录时，App已登录则同步微店登录态，否则跳转登录*/
            mWdBrowser.register(new WDAuthEvent() {
                @Override
                public void call(Context context, WDAuthModel wdAuthModel) {
                    TMLog.i("TMWdMallFragment", "call");
                    // Kept so reloadWdUser can answer this same page request after a later app
                    // login.
                    mWdAuthModel = wdAuthModel;
                    // 判断App本地是否已经登录
                    if (TMWdMallUtil.isLogin(context)) { // 已登录
                        reloadWdUser();
                    } else { // 未登录
                        // A later onLogin callback then syncs the user and retries the mall login
                        // through loginCallback.
                        TMWdMallUtil.goToLogin(context); // 跳转登录
                    }
                }
            });

            //分享事件；暂不处理
            mWdBrowser.register(new WDShareEvent() {
                @Override
                public void call(Context context, WDShareModel wdShareModel) {
                }
            });

            mWdBrowser.setLoadListener(new WDListener.IBrowserLoadListener() {
                @Override
                public void onPageStarted(WDBrowser wdBrowser, String s, Bitmap bitmap) {

                }

                @Override
                public void onReceivedTitle(WDBrowser wdBrowser, String s) {
                    // Each page title received replaces the title bar text when the bar has a
                    // center view.
                    if (titleBar.getCenterTextView() != null)
                        titleBar.getCenterTextView().setText(s);
                }

                @Override
                public void onProgressChanged(WDBrowser wdBrowser, int i) {

                }

                @Override
                public void onPageFinished(WDBrowser wdBrowser, String s) {
                    // Checked after every page load so the arrow follows whether the web history
                    // has a previous page.
                    if (wdBrowser.canGoBack()) {
                        titleBar.getLeftImageButton().setVisibility(View.VISIBLE);
                    } else {
                        // 没有上一级，则不需要返回箭头
                        titleBar.getLeftImageButton().setVisibility(View.GONE);
                    }
                }
            });

        } catch (Exception e) {
            // 创建或加载失败时忽略
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TMLoginManager.unregisterLoginChangeListener(this); // 注销登录状态回调
        if (mWdBrowser != null) {
            mWdBrowser.destroy(); // 销毁页面
            mWdBrowser = null;
        }
    }

    @Override
    public boolean onBackPress() {
        // Back first walks the web history, then closes the activity; true is returned in every
        // branch, so the press always counts as handled.
        if (mWdBrowser != null) {
            if (mWdBrowser.canGoBack()) {
                mWdBrowser.goBack();
            } else {
                requireActivity().finish();
            }
        } else {
            requireActivity().finish();
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //需要 onActivityResult 内调用 mFileChooser方法
        if (mFileChooser != null)
            mFileChooser.onActivityResultForBaseFileChooser(requestCode, resultCode, data);
    }

    @Override
    public void onLogin() {
        // An app login first syncs the user with the server, then signs in to the mall.
        loginCallback();
    }

    @Override
    public void onLogout() {
        // Logout is sent only for a stored user with a positive member id, carrying the same
        // profile fields as login; a loading dialog covers the request and a toast reports the
        // outcome.
        TMUser tmUser = TMSharedPUtil.getTMUser(requireActivity());
        // 退出登录
        if (tmUser != null && tmUser.getMember_id() > 0) {
            // 通知微店退出登录
            WDUserInfoModel wdUserInfoModel = new WDUserInfoModel();
            wdUserInfoModel.setAvatar(tmUser.getHead_pic());
            wdUserInfoModel.setBirthday(tmUser.getBirthday());
            wdUserInfoModel.setGender(tmUser.getSex());
            wdUserInfoModel.setNickName(tmUser.getMember_nickname());
            wdUserInfoModel.setWxAccessToken(tmUser.getWxopenid());
            // The user id is the member id, as at login.
            WDCloudMallSDK.getInstance().logout(String.valueOf(tmUser.getMember_id()), wdUserInfoModel, new WDListener.IHttpStatusListener() {
                @Override
                public void httpStart() {
                    showLoadingDialog("退出登录");
                }

                @Override
                public void httpEnd() {
                    hideLoadingDialog();
                }

                @Override
                public void httpSuccess() {
                    showToast("退出成功");
                }

                @Override
                public void httpFail(String s) {
                    showToast("退出失败");
                }
            });
        }
    }

    private void loginCallback() {
        TMLog.i("TMWdMallFragment", "loginCallback");
        // 同步用户信息
        TMWdMallModelImpl.getInstance(requireActivity()).syncUser(new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                TMLog.i("TMWdMallFragment", "同步结果：" + response);
                // A screen left before the answer came has no mall to sign in to.
                if (isAdded()) {
                    reloadWdUser();
                }
            }

            @Override
            public void onCancel(Object tag, Throwable e) {

            }

            @Override
            public void onError(Object tag, Throwable e) {
                TMLog.i("TMWdMallFragment", "同步结果：" + e.getMessage());
            }
        });
    }

    /**
     * 重新登录微店
     */
    private void reloadWdUser() {
        // Reads the stored user again, so it uses whatever the app saved at login; without a
        // positive member id nothing is sent.
        TMUser tmUser = TMSharedPUtil.getTMUser(requireActivity());
        if (tmUser != null && tmUser.getMember_id() > 0) {
            // The SDK login receives the browser and the last auth model along with the profile
            // and the member id as user id.
            WDUserInfoModel wdUserInfoModel = new WDUserInfoModel();
            wdUserInfoModel.setAvatar(tmUser.getHead_pic());
            wdUserInfoModel.setBirthday(tmUser.getBirthday());
            wdUserInfoModel.setGender(tmUser.getSex());
            wdUserInfoModel.setNickName(tmUser.getMember_nickname());
            wdUserInfoModel.setWxAccessToken(tmUser.getWxopenid());
            // 同步微店的登录态
            WDCloudMallSDK.getInstance().login(String.valueOf(tmUser.getMember_id()),
                    wdUserInfoModel, mWdBrowser, mWdAuthModel, new WDListener.IHttpStatusListener() {
                        // Every outcome hides the loading dialog; only a failure adds a toast with
                        // the SDK's message.
                        @Override
                        public void httpStart() {
                        }

                        @Override
                        public void httpEnd() {
                            hideLoadingDialog();
                        }

                        @Override
                        public void httpSuccess() {
                            hideLoadingDialog();
                        }

                        @Override
                        public void httpFail(String msg) {
                            hideLoadingDialog();
                            showToast("登录失败：" + msg);
                        }
                    });
        }
    }

}
