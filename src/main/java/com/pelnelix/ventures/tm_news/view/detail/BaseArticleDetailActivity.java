/*
 * Shared base for the article screens. Subclasses fill articleId, articleMode and articleDetail,
 * call checkArticleIsSubscribe, and override its callback and showArticleDetail, both of which are
 * empty here. It also provides a loading view, a reused progress dialog, a toast and a login check
 * that sends a signed-out user to login.
 */
package com.pelnelix.ventures.tm_news.view.detail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.v3.NewArticleListBean;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.usercenter.utils.UCUtil;
import com.pelnelix.ventures.widget.TMTitleBar;

/**
 * Base of the article screens: the article's id, mode and detail, whether the user follows its
 * subscription, and the loading view.
 */
public class BaseArticleDetailActivity extends TMActivity {
    /**
     * Takes the runtime subclass's name, since getClass returns the runtime class.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Activity currentActivity;
    protected NewArticleListBean articleDetail;
    /**
     * -1 until a subclass sets the real id; checkArticleIsSubscribe sends whatever value is here.
     */
    protected int articleId = -1;
    protected int articleMode = 1;
    /** 1 when the user follows the article's subscription, 0 when not, -1 while unknown. */
    protected int isSubscribe = -1;
    /** The screen's loading view, when it keeps one; else the layout's ll_loading is used. */
    protected LinearLayout llLoading;
    private ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so it is null before that runs.
        currentActivity = this;
    }

    /** The title bar's back button closes the screen. */
    public void initView() {
        TMTitleBar titleBar = findViewById(R.id.title_bar);
        // Call initView only after setContentView with a layout that contains title_bar, or
        // findViewById returns null.
        titleBar.getLeftImageButton().setOnClickListener(view -> finish());
    }

    /** Asks whether the user follows the article's subscription, then goes on from the answer. */
    protected void checkArticleIsSubscribe() {
        // The answer arrives only through the callback; isSubscribe is not updated here, so a
        // subclass that needs it stores it in checkArticleIsSubscribeCallback.
        NewsModelImpl.getInstance(this).checkArticleIsSubscribe(articleId, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                JsonObject body = GsonUtil.gson.fromJson(response, JsonObject.class);
                boolean answered = body.get("code").getAsInt() == 200;
                // Any code other than 200 counts as not subscribed: a 200 with data.is_subscribe 1
                // gives 1, while a 500 gives 0.
                checkArticleIsSubscribeCallback(answered ? body.getAsJsonObject("data").get("is_subscribe").getAsInt() : 0);
            }

            @Override
            public void onError(Object tag, Throwable e) {
                // A network failure also reports 0, the same value as an unsubscribed answer.
                checkArticleIsSubscribeCallback(0);
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
            }
        });
    }

    /**
     * Hook for subclasses; it does nothing here.
     */
    protected void checkArticleIsSubscribeCallback(int isSubscribe) {
    }

    protected void showArticleDetail() {
    }

    /**
     * llLoading wins when it is set; otherwise the layout must contain ll_loading.
     */
    protected void showLoading() {
        (llLoading != null ? llLoading : findViewById(R.id.ll_loading)).setVisibility(View.VISIBLE);
    }

    protected void hideLoading() {
        (llLoading != null ? llLoading : findViewById(R.id.ll_loading)).setVisibility(View.GONE);
    }

    /** Whether a user is signed in; when not, the login screen opens. */
    protected boolean isLogin() {
        if (UCUtil.isLogin(this)) {
            return true;
        }
        // Opens the login screen and still returns false, so the caller stops the action.
        UCUtil.goToLogin(this);
        return false;
    }

    protected void showLoadingDialog(boolean cancelable) {
        // Created once and reused, so repeated calls show the same dialog with the latest
        // cancelable flag.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    protected void hideLoadingDialog() {
        // Does nothing if the dialog was never created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
