/*
 * Shows a login screen where the user enters a mobile number and a verification code, with
 * optional third-party login buttons, on top of BaseLoginActivity. onCreate binds the layout,
 * registers with the default EventBus, calls getConfig, builds the views and then observes the
 * view model. Clicks pass through throttled Rx streams into getValidateCode, loginByValidateCode
 * or thirdLoginNew. Each of these checks the input or the agreement checkbox before handing a
 * JsonObject or a type code to base-class methods. When the view model reports that a code was
 * sent, a one-second interval counts the code button down from 60 and enables it again at zero.
 */
package com.pelnelix.ventures.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.share.login.LoginConstant;
import com.pelnelix.ventures.tools.TMAccountValidatorUtil;
import com.pelnelix.ventures.tools.TMColorUtil;
import com.pelnelix.ventures.tools.TMCountDown;
import com.pelnelix.ventures.usercenter.base.BaseLoginActivity;
import com.pelnelix.ventures.usercenter.config.TMUCConstant;
import com.pelnelix.ventures.usercenter.databinding.ActivityLoginV3Binding;
import com.pelnelix.ventures.usercenter.viewModel.LoginViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LoginV3Activity extends BaseLoginActivity {
    private ActivityLoginV3Binding binding;
    /**
     * Set to true on each countdown tick that still has time left, and to false when the countdown
     * reaches zero.
     */
    private boolean inCountDown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be assigned before initView and the observers run, because both read
        // its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_v3);
        // EventBus rejects a second registration of the same subscriber, so the isRegistered check
        // guards the register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getConfig();
        initView();
        initViewModelObserve();
    }

    private void initView() {
        setPageTitle("登录");
        setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // All three buttons start hidden. Each is shown only when its app id constant is
        // non-empty, so a missing id means no button.
        binding.ivWxThirdLogin.setVisibility(View.GONE);
        binding.ivQqThirdLogin.setVisibility(View.GONE);
        binding.ivWbThirdLogin.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(LoginConstant.WX_APP_ID)) {
            Log.i("shareConfig", "WX_APP_ID: " + LoginConstant.WX_APP_ID);
            binding.ivWxThirdLogin.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(LoginConstant.QQ_APP_ID)) {
            Log.i("shareConfig", "QQ_APP_ID: " + LoginConstant.QQ_APP_ID);
            binding.ivQqThirdLogin.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(LoginConstant.WB_APP_ID)) {
            Log.i("shareConfig", "WB_APP_ID: " + LoginConstant.WB_APP_ID);
            binding.ivWbThirdLogin.setVisibility(View.VISIBLE);
        }

        // INVISIBLE rather than GONE keeps the label's space in the layout when no third-party id
        // is set.
        if (TextUtils.isEmpty(LoginConstant.WX_APP_ID) && TextUtils.isEmpty(LoginConstant.QQ_APP_ID) && TextUtils.isEmpty(LoginConstant.WB_APP_ID)) {
            binding.tvThirdLogin.setVisibility(View.INVISIBLE);
        } else {
            binding.tvThirdLogin.setVisibility(View.VISIBLE);
        }

        binding.stvLogin.setSolid(TMColorUtil.getInstance().getThemeColor());

        // 设置获取验证码字体颜色
        binding.btnValidateCode.setTextColor(TMColorUtil.getInstance().getThemeColor());
        binding.tvUserAgreement.setTextColor(TMColorUtil.getInstance().getThemeColor());
        binding.tvPrivacyAgreement.setTextColor(TMColorUtil.getInstance().getThemeColor());

        initViewListener();
    }

    /**
     * Each stream keeps only the first click in any one-second window, so a double tap cannot
     * start two logins or two code requests.
     */
    private void initViewListener() {
        // 用户协议
        RxView.clicks(binding.tvUserAgreement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> goToUserAgreement("b"));

        // 隐私协议
        RxView.clicks(binding.tvPrivacyAgreement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> goToUserAgreement("1"));

        // 微信登录
        RxView.clicks(binding.ivWxThirdLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> thirdLoginNew(2));

        // QQ登录
        RxView.clicks(binding.ivQqThirdLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> thirdLoginNew(1));

        // 微博登录
        RxView.clicks(binding.ivWbThirdLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> thirdLoginNew(3));

        // 登录
        RxView.clicks(binding.stvLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    hideKeyboard(binding.stvLogin);
                    loginByValidateCode();
                });

        // 获取验证码
        RxView.clicks(binding.btnValidateCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> getValidateCode());
    }


    /**
     * Without a view model nothing is observed. observeForever keeps delivering values whatever
     * the activity's lifecycle state.
     */
    private void initViewModelObserve() {
        if (viewModel == null) {
            return;
        }

        ((LoginViewModel) viewModel).getConfigCallback.observeForever(config -> {
            // A false config result turns off needAppKeyboardRecord and appSms. In both cases the
            // views are then rebuilt through initView.
            if (!config) {
                needAppKeyboardRecord = false;
                appSms = false;
            }
            initView();
        });

        ((LoginViewModel) viewModel).validateCodeMessage.observeForever(validateCodeMessage -> {
            // Only a true value starts the countdown. A false value leaves the button as it is.
            if (!validateCodeMessage) {
                return;
            }
            try {
                // The button is disabled for the whole countdown so that no second code can be
                // requested. The try block exists because the RxBinding consumers' accept is
                // declared to throw Exception.
                RxView.enabled(binding.btnValidateCode).accept(false);
                TMCountDown.interval(1, aLong -> {
                    // aLong is the tick count from TMCountDown.interval. For example, tick 15
                    // shows 45 seconds left, and any tick at or past 60 restores the button's
                    // text, colour and enabled state.
                    long tmpValue = 60 - aLong;
                    if (tmpValue <= 0) {
                        RxView.enabled(binding.btnValidateCode).accept(true);
                        RxTextView.text(binding.btnValidateCode).accept("获取验证码");
                        binding.btnValidateCode.setTextColor(TMColorUtil.getInstance().getThemeColor());
                        // Stops the interval so that no further ticks rewrite the button.
                        TMCountDown.cancel();
                        inCountDown = false;
                    } else {
                        // Fills the count-down string resource with the seconds left and greys the
                        // text while waiting.
                        RxTextView.text(binding.btnValidateCode).accept(getString(R.string.common_validate_code_count_down, tmpValue));
                        binding.btnValidateCode.setTextColor(getResources().getColor(R.color.color_999999));
                        inCountDown = true;
                    }
                });

            } catch (Exception ignored) {

            }
        });

    }

    /**
     * Third-party login waits for the agreement box. If it is unchecked, the agreement dialog is
     * shown and the base login is never called.
     */
    @Override
    public void thirdLoginNew(int loginType) {
        if (!binding.rbAgreeAgreement.isChecked()) {
            showAgreeAgreementDialog();
            return;
        }
        super.thirdLoginNew(loginType);
    }


    /**
     * Checks the raw mobile text in order: empty first, then format, with the first failure shown
     * as a toast. It then picks a send path by appVerify. When true, the trimmed number goes to
     * sendMessage. When false, a JsonObject holding the mobile and the login code type goes to the
     * base getValidateCode.
     */
    private void getValidateCode() {
        String mobile = binding.etMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast(getString(R.string.common_mobile_is_null));
            return;
        }

        if (!TMAccountValidatorUtil.isMobile(mobile)) {
            showToast(getString(R.string.common_mobile_not_incorrect));
            return;
        }
        if (appVerify) {
            sendMessage(binding.etMobile.getText().toString().trim());
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mobile", mobile);
            jsonObject.addProperty("state", TMUCConstant.ValidateCodeType.TYPE_LOGIN);
            if (!appVerify) {
                getValidateCode(jsonObject);
            } else {
                jsonObject.addProperty("round_verify", roundVerify);
                sendMsgV2(jsonObject);
            }
        }
    }

    /**
     * Checks run in this order: agreement box, empty mobile, mobile format, empty code. The first
     * failure shows its message and stops. For example, an unchecked box with an empty mobile
     * shows only the agreement dialog.
     */
    private void loginByValidateCode() {
        if (!binding.rbAgreeAgreement.isChecked()) {
            showAgreeAgreementDialog();
            return;
        }
        String mobile = binding.etMobile.getText().toString();
        String code = binding.etValidateCode.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            showToast(getString(R.string.common_mobile_is_null));
            return;
        }

        if (!TMAccountValidatorUtil.isMobile(mobile)) {
            showToast(getString(R.string.common_mobile_not_incorrect));
            return;
        }

        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.common_validate_code_is_null));
            return;
        }

        // The request body carries the site code from the stored base config, an empty password
        // and the channel source constant. It is passed to the base doLogin.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", mobile);
        jsonObject.addProperty("state", TMUCConstant.LoginType.TYPE_LOGIN_BY_VALIDATE_CODE);
        jsonObject.addProperty("site_code", TMSharedPUtil.getTMBaseConfig(this).getSiteCode());
        jsonObject.addProperty("code", code);
        jsonObject.addProperty("password", "");
        jsonObject.addProperty("channel_sources", TMUCConstant.CHANNEL_SOURCE);
        doLogin(jsonObject);
    }
}
