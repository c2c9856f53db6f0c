/*
 * Base of the login screens. Subclasses call getConfig, getValidateCode or doLogin, and each reply
 * passes through LoginCallback, which unwraps the server envelope. Results go out either as
 * LiveData posted on the shared LoginViewModel for the subclass to observe, or, for a completed
 * login, as RESULT_OK followed by finish. getConfig also fills the app-wide platform ids in
 * LoginConstant and sets appVerify for later steps. The title-bar helpers expect a layout holding
 * title_bar.
 */
package com.pelnelix.ventures.usercenter.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.share.login.LoginConstant;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.tools.TMLoginManager;
import com.pelnelix.ventures.tools.TMSharedP;
import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.TransparentLoginActivity;
import com.pelnelix.ventures.usercenter.api.TMLoginModelImpl;
import com.pelnelix.ventures.usercenter.config.TMUCConstant;
import com.pelnelix.ventures.usercenter.event.ModifyMemberSuccessEvent;
import com.pelnelix.ventures.usercenter.view.UserAgreementActivity;
import com.pelnelix.ventures.usercenter.viewModel.LoginViewModel;
import com.pelnelix.ventures.widget.TMTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the login screens: the title bar, the agreement, and the login requests, whose results
 * reach the screen through viewModel.
 */
public class BaseLoginActivity extends UCBaseActivity {
    /**
     * Declared as ViewModel but always built as LoginViewModel, so the callbacks cast it to post
     * results.
     */
    protected ViewModel viewModel;
    protected boolean needAppKeyboardRecord = true;
    protected boolean appSms = true;
    /** Set by the login config: codes are asked for by mobile alone. */
    protected boolean appVerify = false;
    protected String roundVerify = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, so anything the superclasses run in onCreate, such as an
        // overridden initTheme, already finds it.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A member was stored: the login is done. */
    @Subscribe
    public void onModifyMemberSuccess(ModifyMemberSuccessEvent event) {
        // An event while no member is stored, as after a logout, leaves the screen open.
        if (TMSharedPUtil.getTMUser(this) != null) {
            setResult(RESULT_OK);
            finish();
        }
    }

    protected void setPageTitle(String title) {
        // Needs a content view holding title_bar; before setContentView the lookup finds nothing.
        TMTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getCenterTextView().setText(title);
    }

    protected void setLeftClick(View.OnClickListener listener) {
        TMTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getLeftImageButton().setOnClickListener(listener);
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void goToUserAgreement(String type) {
        startActivity(new Intent(this, UserAgreementActivity.class).putExtra("type", type));
    }

    protected void showAgreeAgreementDialog() {
        // With a null listener, the button simply closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.uc_agree_agreement_first)
                .setPositiveButton(R.string.uc_i_know, null)
                .show();
    }

    /** Opens the sign-in of a platform: 1 QQ, 2 WeChat, 3 Weibo. */
    public void thirdLoginNew(int loginType) {
        // Started without waiting for a result: TransparentLoginActivity closes itself and sends
        // nothing back here.
        startActivity(new Intent(this, TransparentLoginActivity.class).putExtra("thirdLoginType", loginType));
    }

    /** Reads the login config: whether codes need verifying, and the platforms' app ids. */
    protected void getConfig() {
        TMLoginModelImpl.getInstance(this).getConfig(new LoginCallback() {
            @Override
            void onSuccess(JsonObject data) {
                // All four keys must be present in data, as each is read without a check. The ids
                // go into static fields shared by the whole app. They are written before true is
                // posted, so an observer of getConfigCallback can read them at once.
                appVerify = data.get("appVerify").getAsBoolean();
                LoginConstant.WX_APP_ID = data.get("wxAppId").getAsString();
                LoginConstant.QQ_APP_ID = data.get("qqAppId").getAsString();
                LoginConstant.WB_APP_ID = data.get("wbAppId").getAsString();
                ((LoginViewModel) viewModel).getConfigCallback.postValue(true);
            }

            // Replaces the default toast: a refused or failed config posts false silently and
            // leaves any error display to the observer.
            @Override
            void onFailure(String message) {
                ((LoginViewModel) viewModel).getConfigCallback.postValue(false);
            }
        });
    }

    /**
     * Builds {"mobile": mobile, "state": 1}, where 1 is the login code type.
     */
    protected void sendMessage(String mobile) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        body.addProperty("state", TMUCConstant.ValidateCodeType.TYPE_LOGIN);
        getValidateCode(body);
    }

    /**
     * Sends the caller's body unchanged.
     */
    protected void sendMsgV2(JsonObject body) {
        getValidateCode(body);
    }

    /** Asks the server to send a code by SMS to body's mobile. */
    protected void getValidateCode(JsonObject body) {
        // Only success posts to validateCodeMessage. A refused or failed request toasts through
        // the default onFailure and posts nothing.
        TMLoginModelImpl.getInstance(this).sendValidateCode(body, new LoginCallback() {
            @Override
            void onSuccess(JsonObject data) {
                ((LoginViewModel) viewModel).validateCodeMessage.postValue(true);
            }
        });
    }

    /** Signs in with body's mobile and code; the user is stored and the screen answers RESULT_OK. */
    protected void doLogin(JsonObject body) {
        TMLoginModelImpl.getInstance(this).doLogin(body, new LoginCallback() {
            @Override
            void onSuccess(JsonObject data) {
                // data must hold member and token; member is mapped onto TMUser by Gson.
                TMUser user = GsonUtil.gson.fromJson(data.get("member"), TMUser.class);
                // TMLoginManager stores the user and token and notifies the login listeners before
                // this screen records the login way and closes.
                TMLoginManager.login(BaseLoginActivity.this, user, data.get("token").getAsString());
                // Records phone (4) as the most recent login way in tm_user_center, where
                // TMSharedP.getInt reads it back.
                TMSharedP.putInt(BaseLoginActivity.this, TMUCConstant.SpKey.SP_NAME,
                        TMUCConstant.SpKey.SP_KEY_RECENTLY_LOGIN, TMUCConstant.LoginType.TYPE_RECENTLY_PHONE);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Reads the server's envelope {code, msg, data}: code 200 hands on data, anything else or a
     * failed request shows the message.
     */
    private abstract class LoginCallback extends RxStringCallback {
        /**
         * Receives data, or an empty object when the reply has none, so it is never null.
         */
        abstract void onSuccess(JsonObject data);

        /**
         * The default failure shows a toast; a callback may replace it, as getConfig does.
         */
        void onFailure(String message) {
            showToast(message);
        }

        @Override
        public void onNext(Object tag, String response) {
            JsonObject body = GsonUtil.gson.fromJson(response, JsonObject.class);
            // For {"code": 200} with no data, onSuccess gets {}. For {"code": 500, "msg": "busy"},
            // the toast shows busy.
            if (body.get("code").getAsInt() == 200) {
                onSuccess(body.has("data") ? body.getAsJsonObject("data") : new JsonObject());
            } else {
                onFailure(body.get("msg").getAsString());
            }
        }

        @Override
        public void onError(Object tag, Throwable e) {
            // A transport error also goes through onFailure, so getConfig's override posts false
            // for it as well.
            onFailure(getString(R.string.uc_network_error));
        }

        /**
         * A cancelled request reaches neither path, so no LiveData is posted and no toast is
         * shown.
         */
        @Override
        public void onCancel(Object tag, Throwable e) {
        }
    }
}
