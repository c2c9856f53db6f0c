/*
 * Tests quick login, phone login with an SMS code, the platform sign-in screen and the agreement
 * pages against the test backend. Each test starts the backend with no stored user. close cancels
 * the shared countdown, so a timer started by the code button cannot outlive the test, and
 * destroys every activity the test opened. open builds an activity, records its controller and
 * idles the main looper. openLogin also waits until the login view model has received its config,
 * so tests act only on a screen whose config request has finished.
 */
package com.pelnelix.ventures.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.pelnelix.ventures.TestBackend;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tools.TMCountDown;
import com.pelnelix.ventures.tools.TMLoginManager;
import com.pelnelix.ventures.tools.TMSharedP;
import com.pelnelix.ventures.usercenter.config.TMUCConstant;
import com.pelnelix.ventures.usercenter.view.UserAgreementActivity;
import com.pelnelix.ventures.usercenter.viewModel.LoginViewModel;
import com.pelnelix.ventures.widget.TMTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Controllers of every activity a test opened, destroyed together in close.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void start() throws Exception {
        TestBackend.start();
        TMSharedPUtil.clearTMUser(context);
    }

    @After
    public void close() {
        // The countdown is cancelled through a static call; a timer still running from the code
        // button would otherwise go on past this test.
        TMCountDown.cancel();
        for (ActivityController<?> controller : controllers) {
            controller.destroy();
        }
    }

    /**
     * The looper is idled after setup so work the screen posts while starting has run before the
     * caller reads its views.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    private LoginV3Activity openLogin() throws Exception {
        LoginV3Activity activity = open(LoginV3Activity.class, null);
        LoginViewModel viewModel = new ViewModelProvider(activity).get(LoginViewModel.class);
        // The config arrives asynchronously, so the wait ends only once getConfigCallback holds a
        // value.
        TestBackend.waitUntil(() -> viewModel.getConfigCallback.getValue() != null);
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void quickLoginWithTheBoxUntickedShowsTheTipsAndOpensNothing() {
        QuickLoginActivity activity = open(QuickLoginActivity.class, null);

        // With the agreement box unticked, tapping the platform login shows a tips popup window
        // and starts no activity.
        click(activity, R.id.ll_wx_third_login);

        assertTrue(shadowOf((Application) context).getLatestPopupWindow().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void quickLoginTickedOpensThePhoneLoginOrThePlatformSignIn() {
        QuickLoginActivity activity = open(QuickLoginActivity.class, null);
        ((CheckBox) activity.findViewById(R.id.rb_agree_agreement)).setChecked(true);

        // With the box ticked, the phone row opens LoginV3Activity with agreeAgreement true, and
        // the platform row starts TransparentLoginActivity with thirdLoginType 2 and finishes
        // quick login.
        click(activity, R.id.ll_phone_third_login);
        Intent phone = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginV3Activity.class.getName(), phone.getComponent().getClassName());
        assertTrue(phone.getBooleanExtra("agreeAgreement", false));

        click(activity, R.id.ll_wx_third_login);
        Intent wechat = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransparentLoginActivity.class.getName(), wechat.getComponent().getClassName());
        assertEquals(2, wechat.getIntExtra("thirdLoginType", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void platformSignInSaysItIsNotAvailableAndCloses() {
        Intent intent = new Intent(context, TransparentLoginActivity.class).putExtra("thirdLoginType", 2);
        // For thirdLoginType 2 the screen shows a not-available toast and finishes at once.
        TransparentLoginActivity activity = open(TransparentLoginActivity.class, intent);

        assertTrue(ShadowToast.getTextOfLatestToast().contains("不可用"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quickLoginShowsTheRecentRowOnlyForAStoredLoginType() {
        View recent = open(QuickLoginActivity.class, null).findViewById(R.id.ll_recently_login);
        assertEquals(View.GONE, recent.getVisibility());

        // Storing the phone login type under the recent-login key makes the row visible; a new
        // activity is opened because the value is read when the screen is created.
        TMSharedP.putInt(context, TMUCConstant.SpKey.SP_NAME, TMUCConstant.SpKey.SP_KEY_RECENTLY_LOGIN,
                TMUCConstant.LoginType.TYPE_RECENTLY_PHONE);
        recent = open(QuickLoginActivity.class, null).findViewById(R.id.ll_recently_login);
        assertEquals(View.VISIBLE, recent.getVisibility());
    }

    @Test
    public void quickLoginGreetsAndLoginIsTitled() throws Exception {
        TextView tips = open(QuickLoginActivity.class, null).findViewById(R.id.tv_login_tips);
        // The greeting depends on the time of day, so any of the five greetings is accepted.
        assertTrue(tips.getText().toString().matches("夜深了|早上好|中午好|下午好|晚上好"));

        TMTitleBar titleBar = openLogin().findViewById(R.id.title_bar);
        assertEquals("登录", titleBar.getCenterTextView().getText().toString());
    }

    @Test
    public void anEmptyOrMalformedMobileGetsItsMessageAndNoCode() throws Exception {
        // An empty mobile gives its own toast. 12345678901 has eleven digits but is still rejected
        // as malformed, and the backend records no code for it.
        click(openLogin(), R.id.btn_validate_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        LoginV3Activity activity = openLogin();
        type(activity, R.id.et_mobile, "12345678901");
        click(activity, R.id.btn_validate_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.smsCode("12345678901"));
    }

    @Test
    public void aValidMobileGetsACodeAndTheButtonCountsDown() throws Exception {
        LoginV3Activity activity = openLogin();
        type(activity, R.id.et_mobile, "13800138001");

        click(activity, R.id.btn_validate_code);
        TextView button = activity.findViewById(R.id.btn_validate_code);
        // The button is disabled once the countdown starts, and at that moment it shows the full
        // sixty seconds.
        TestBackend.waitUntil(() -> !button.isEnabled());

        assertNotNull(BackendServer.smsCode("13800138001"));
        assertEquals("60秒后重新获取", button.getText().toString());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndStays() throws Exception {
        LoginV3Activity activity = openLogin();
        ((CheckBox) activity.findViewById(R.id.rb_agree_agreement)).setChecked(true);
        type(activity, R.id.et_mobile, "13800138002");
        // 000000 is not the code the backend issued. The test waits for any toast, then checks
        // that it is the server's message, that the screen stays open and that no user was stored.
        type(activity, R.id.et_validate_code, "000000");

        click(activity, R.id.stv_login);
        TestBackend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(TMSharedPUtil.getTMUser(context));
    }

    @Test
    public void theRightCodeStoresAndAnnouncesTheUserAndAnswersOk() throws Exception {
        // A one-element array lets the anonymous listener record the call. The listener is
        // unregistered after login so it does not go on hearing events from later tests.
        boolean[] heard = {false};
        TMLoginManager.OnLoginListener listener = new TMLoginManager.OnLoginListener() {
            @Override
            public void onLogin() {
                heard[0] = true;
            }

            @Override
            public void onLogout() {
            }
        };
        TMLoginManager.registerLoginChangeListener(listener);
        LoginV3Activity activity = openLogin();
        ((CheckBox) activity.findViewById(R.id.rb_agree_agreement)).setChecked(true);
        type(activity, R.id.et_mobile, "13800138003");
        click(activity, R.id.btn_validate_code);
        // The code is read back from the backend's own record for this mobile and typed in as a
        // user would.
        TestBackend.waitUntil(() -> BackendServer.smsCode("13800138003") != null);
        type(activity, R.id.et_validate_code, BackendServer.smsCode("13800138003"));

        click(activity, R.id.stv_login);
        TestBackend.waitUntil(activity::isFinishing);
        TMLoginManager.unregisterLoginChangeListener(listener);

        // A successful login finishes with RESULT_OK, stores the user and a non-empty token,
        // notifies the listeners and records phone as the recent login type, which is the value
        // that makes quick login show its recent row.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(TMSharedPUtil.getTMUser(context));
        assertFalse(TMSharedPUtil.getTMToken(context).isEmpty());
        assertTrue(heard[0]);
        assertEquals(TMUCConstant.LoginType.TYPE_RECENTLY_PHONE,
                TMSharedP.getInt(context, TMUCConstant.SpKey.SP_NAME, TMUCConstant.SpKey.SP_KEY_RECENTLY_LOGIN));
    }

    @Test
    public void theAgreementLinksOpenTheUserAgreementAndThePrivacyPolicy() throws Exception {
        LoginV3Activity activity = openLogin();

        // The user agreement link passes type "b" and the privacy link type "1".
        click(activity, R.id.tv_user_agreement);
        assertAgreement(shadowOf(activity).getNextStartedActivity(), "b", "用户协议");
        click(activity, R.id.tv_privacy_agreement);
        assertAgreement(shadowOf(activity).getNextStartedActivity(), "1", "隐私政策");
    }

    /**
     * Opens the agreement activity from the started intent, then checks its title and that the web
     * view loaded the agreement page path for the given type.
     */
    private void assertAgreement(Intent intent, String type, String title) {
        assertEquals(type, intent.getStringExtra("type"));
        UserAgreementActivity agreement = open(UserAgreementActivity.class, intent);
        TMTitleBar titleBar = agreement.findViewById(R.id.title_bar);
        assertEquals(title, titleBar.getCenterTextView().getText().toString());
        WebView page = agreement.findViewById(R.id.web_view);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("member/agreement/page?type=" + type));
    }

    @Test
    public void loginWithTheBoxUntickedAsksToTickTheAgreement() throws Exception {
        LoginV3Activity activity = openLogin();
        type(activity, R.id.et_mobile, "13800138004");

        // With a mobile entered but the box unticked, login shows a dialog asking to tick the
        // agreement and raises no toast.
        click(activity, R.id.stv_login);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
