/*
 * Shows a quick-login chooser that sends the user to third-party login or to LoginV3Activity,
 * gated by an agreement checkbox. initView finds the views, shows each third-party entry whose app
 * id constant is set, spaces the visible entries with left margins and wires the clicks. The
 * checkbox listener copies its state into agreeAgreement, which checkAgreeAgreement reads before
 * any login route. When the box is unchecked, a tips popup appears and a main-thread Handler
 * dismisses it after 1.5 seconds. A stored most-recent login type lines up the recent-login row
 * with the matching entry once layout has run.
 */
package com.pelnelix.ventures.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelnelix.ventures.share.login.LoginConstant;
import com.pelnelix.ventures.tools.TMColorUtil;
import com.pelnelix.ventures.tools.TMDensity;
import com.pelnelix.ventures.tools.TMSharedP;
import com.pelnelix.ventures.usercenter.base.UCBaseActivity;
import com.pelnelix.ventures.usercenter.config.TMUCConstant;
import com.pelnelix.ventures.usercenter.utils.TMDateUtil;
import com.pelnelix.ventures.usercenter.view.UserAgreementActivity;
import com.pelnelix.ventures.usercenter.widget.UnCheckAgreementTipsPopup;
import com.pelnelix.ventures.widget.textview.TMTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

public class  QuickLoginActivity extends UCBaseActivity {
    private LinearLayout llRecentlyLogin;
    private LinearLayout llWxThirdLogin;
    private LinearLayout llQqThirdLogin;
    private LinearLayout llWbThirdLogin;
    private LinearLayout llPhoneThirdLogin;
    private UnCheckAgreementTipsPopup unCheckAgreementTipsPopup;
    /**
     * Written only by the checkbox listener. It starts false, so every login entry is blocked
     * until the box is ticked.
     */
    private boolean agreeAgreement = false;

    /**
     * Runs on the main looper, so dismissing happens on the UI thread. Any delivered message
     * dismisses the popup.
     */
    private final Handler unCheckAgreementTipsPopupHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            unCheckAgreementTipsPopup.dismiss();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_login);

        initView();
    }


    private void initView() {
        LinearLayout llContent = findViewById(R.id.ll_content);
        llRecentlyLogin = findViewById(R.id.ll_recently_login);
        LinearLayout llThirdLogin = findViewById(R.id.ll_third_login);
        llWxThirdLogin = findViewById(R.id.ll_wx_third_login);
        llQqThirdLogin = findViewById(R.id.ll_qq_third_login);
        llWbThirdLogin = findViewById(R.id.ll_wb_third_login);
        llPhoneThirdLogin = findViewById(R.id.ll_phone_third_login);
        TextView tvUserAgreement = findViewById(R.id.tv_user_agreement);
        TextView tvPrivacyAgreement = findViewById(R.id.tv_privacy_agreement);
        CheckBox rbAgreeAgreement = findViewById(R.id.rb_agree_agreement);
        TMTextView tvLoginTips = findViewById(R.id.tv_login_tips);

        // Entries are only ever made visible here. An entry whose id is empty keeps the visibility
        // set in the layout.
        if (!TextUtils.isEmpty(LoginConstant.WX_APP_ID)) {
            llWxThirdLogin.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(LoginConstant.QQ_APP_ID)) {
            llQqThirdLogin.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(LoginConstant.WB_APP_ID)) {
            llWbThirdLogin.setVisibility(View.VISIBLE);
        }
        LinearLayout.LayoutParams qqLayoutParams = (LinearLayout.LayoutParams) llQqThirdLogin.getLayoutParams();
        LinearLayout.LayoutParams wbLayoutParams = (LinearLayout.LayoutParams) llWbThirdLogin.getLayoutParams();
        LinearLayout.LayoutParams phoneLayoutParams = (LinearLayout.LayoutParams) llPhoneThirdLogin.getLayoutParams();
        // Margins separate only visible entries. Qq gets 16dp when Wx is also set, Wb gets 16dp
        // when Wx or Qq is set, and the phone entry gets 16dp unless all three ids are empty. For
        // example, with only Wb set, Wb's margin is unchanged and the phone entry gets 16dp.
        if (!TextUtils.isEmpty(LoginConstant.WX_APP_ID) && !TextUtils.isEmpty(LoginConstant.QQ_APP_ID)) {
            qqLayoutParams.leftMargin = TMDensity.dipToPx(this, 16);
        }
        if ((!TextUtils.isEmpty(LoginConstant.WX_APP_ID) || !TextUtils.isEmpty(LoginConstant.QQ_APP_ID)) && !TextUtils.isEmpty(LoginConstant.WB_APP_ID)) {
            wbLayoutParams.leftMargin = TMDensity.dipToPx(this, 16);
        }
        if (TextUtils.isEmpty(LoginConstant.WX_APP_ID) && TextUtils.isEmpty(LoginConstant.QQ_APP_ID) && TextUtils.isEmpty(LoginConstant.WB_APP_ID)) {
            phoneLayoutParams.leftMargin = TMDensity.dipToPx(this, 0);
        } else {
            phoneLayoutParams.leftMargin = TMDensity.dipToPx(this, 16);
        }

        // 微信登录
        llWxThirdLogin.setOnClickListener(ignore ->
        {
            // The checkbox is passed as the popup anchor. The codes passed to thirdLogin are 2 for
            // Wx, 1 for Qq and 3 for Wb.
            if (checkAgreeAgreement(rbAgreeAgreement)) {
                thirdLogin(2);
            }
        });

        // QQ登录
        llQqThirdLogin.setOnClickListener(ignore ->
        {
            if (checkAgreeAgreement(rbAgreeAgreement)) {
                thirdLogin(1);
            }
        });

        // 微博登录
        llWbThirdLogin.setOnClickListener(ignore ->
        {
            if (checkAgreeAgreement(rbAgreeAgreement)) {
                thirdLogin(3);
            }
        });

        // 手机号登录
        llPhoneThirdLogin.setOnClickListener(ignore ->
        {
            // The phone route opens LoginV3Activity with an agreeAgreement extra set to true and
            // closes this chooser.
            if (checkAgreeAgreement(rbAgreeAgreement)) {
                Intent intent = new Intent(this, LoginV3Activity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("agreeAgreement", true);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });

        tvUserAgreement.setTextColor(TMColorUtil.getInstance().getThemeColor());
        tvPrivacyAgreement.setTextColor(TMColorUtil.getInstance().getThemeColor());

        rbAgreeAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> agreeAgreement = isChecked);

        // 用户协议
        RxView.clicks(tvUserAgreement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> goToUserAgreement("b"));

        // 隐私协议
        RxView.clicks(tvPrivacyAgreement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> goToUserAgreement("1"));

        // 本页面点击即关闭
        llContent.setOnClickListener(ignore -> finish());

        // 最近一次的登录方式，<= 0 表示没有记录
        int recentlyLoginType = TMSharedP.getInt(this, TMUCConstant.SpKey.SP_NAME, TMUCConstant.SpKey.SP_KEY_RECENTLY_LOGIN);
        // Zero or negative means nothing is stored. In that case the recent-login row is hidden
        // and the third-party row gets a 12dp top margin instead.
        if (recentlyLoginType <= 0) {
            ((LinearLayout.LayoutParams) llThirdLogin.getLayoutParams()).topMargin = TMDensity.dipToPx(this, 12);
            llRecentlyLogin.setVisibility(View.GONE);
        } else {
            llRecentlyLogin.setVisibility(View.VISIBLE);
            // Half the difference between 64dp and 46dp in pixels. At density 2 that is (128 - 92)
            // / 2 = 18px, which moves the row's content that far left of the matching entry's left
            // edge.
            int width = (TMDensity.dipToPx(this, 64) - TMDensity.dipToPx(this, 46)) / 2; // 两者差的一半

            if (recentlyLoginType == TMUCConstant.LoginType.TYPE_RECENTLY_WX) {
                // getLeft has a real value only after layout, so the padding is set in a post on
                // the entry view. A stored type that matches no branch leaves the row visible but
                // without padding.
                llWxThirdLogin.post(() -> llRecentlyLogin.setPadding(llWxThirdLogin.getLeft() - width, 0, 0, 0));
            } else if (recentlyLoginType == TMUCConstant.LoginType.TYPE_RECENTLY_QQ) {
                llQqThirdLogin.post(() -> llRecentlyLogin.setPadding(llQqThirdLogin.getLeft() - width, 0, 0, 0));
            } else if (recentlyLoginType == TMUCConstant.LoginType.TYPE_RECENTLY_WB) {
                llWbThirdLogin.post(() -> llRecentlyLogin.setPadding(llWbThirdLogin.getLeft() - width, 0, 0, 0));
            } else if (recentlyLoginType == TMUCConstant.LoginType.TYPE_RECENTLY_PHONE) {
                llPhoneThirdLogin.post(() -> llRecentlyLogin.setPadding(llPhoneThirdLogin.getLeft() - width, 0, 0, 0));
            }
        }

        // Fills the tips text with the greeting from TMDateUtil.
        tvLoginTips.setText(TMDateUtil.getGreetings(this));

        unCheckAgreementTipsPopup = new UnCheckAgreementTipsPopup(this);
        unCheckAgreementTipsPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clears any pending auto-dismiss message so that a delayed dismiss does not fire
                // after the popup has already closed.
                unCheckAgreementTipsPopupHandler.removeMessages(0);
            }
        });
    }


    /**
     * Reads the agreeAgreement field rather than the checkbox. The view is used only as the popup
     * anchor.
     */
    private boolean checkAgreeAgreement(View view) {
        if (!agreeAgreement) {
            showUnCheckAgreementTipsPopup(view);
            return false;
        }
        return true;
    }


    /**
     * A popup that is already showing is left alone, so repeated taps neither stack popups nor
     * queue extra timers.
     */
    private void showUnCheckAgreementTipsPopup(View view) {
        if (unCheckAgreementTipsPopup.isShowing()) {
            return;
        }
        unCheckAgreementTipsPopup.showPopupWindow(view);
        autoDismissUnCheckAgreementTipsPopup();
    }

    /**
     * Schedules message 0 for 1500 ms later. The Handler then dismisses the popup unless onDismiss
     * has removed the message first.
     */
    private void autoDismissUnCheckAgreementTipsPopup() {
        if (unCheckAgreementTipsPopup != null) {
            unCheckAgreementTipsPopupHandler.sendEmptyMessageDelayed(0, 1500L);
        }
    }

    /**
     * Hands the type code to TransparentLoginActivity under "thirdLoginType" and closes this
     * chooser.
     */
    private void thirdLogin(int thirdLoginType) {
        Bundle bundle = new Bundle();
        bundle.putInt("thirdLoginType", thirdLoginType);
        Intent intent = new Intent();
        intent.setClass(this, TransparentLoginActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Passes the given type string as the "type" extra to UserAgreementActivity. This screen stays
     * open.
     */
    protected void goToUserAgreement(String type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(this, UserAgreementActivity.class);
        startActivity(intent);
    }
}
