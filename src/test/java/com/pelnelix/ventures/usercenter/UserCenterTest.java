/*
 * Tests the user centre fragment, whose child style fragment is chosen from a member page layout
 * served by the test backend, and the screens that style leads to. start clears the cached layout
 * in TMUCConstant.MEMBER_PAGE_ONE, resets the backend's member-page answer and clears the stored
 * user, so each test starts from the default layout. Tests may override that answer before calling
 * open. open launches the fragment, records its host activity for reading started intents, and
 * polls until the child style fragment exists and has a view; click and count then act on that
 * child's views.
 */
package com.pelnelix.ventures.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.testing.FragmentScenario;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pelnelix.ventures.TestBackend;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.tools.TMLoginManager;
import com.pelnelix.ventures.usercenter.config.TMUCConstant;
import com.pelnelix.ventures.usercenter.event.ModifyMemberSuccessEvent;
import com.pelnelix.ventures.usercenter.view.PersonalDataActivity;
import com.pelnelix.ventures.usercenter.view.setting.SystemSettingsV2Activity;
import com.quavovik.tm_new_time.container.TMWebContainerActivity;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private FragmentScenario<UserCenterNew2Fragment> scenario;
    private Activity host;
    private Fragment style;

    @Before
    public void start() throws Exception {
        TestBackend.start();
        // MEMBER_PAGE_ONE is static and would otherwise carry one test's layout into the next.
        TMUCConstant.MEMBER_PAGE_ONE = "";
        // A null answer removes any member-page answer set by an earlier test.
        BackendServer.answerMemberPage(null);
        TMSharedPUtil.clearTMUser(context);
    }

    @After
    public void close() {
        if (scenario != null) {
            scenario.moveToState(Lifecycle.State.DESTROYED);
        }
    }

    private void open() throws Exception {
        scenario = FragmentScenario.launchInContainer(UserCenterNew2Fragment.class);
        scenario.onFragment(fragment -> host = fragment.requireActivity());
        TestBackend.waitUntil(() -> {
            // The child is looked up again on each poll because it only appears once the layout
            // has arrived.
            scenario.onFragment(fragment -> style = fragment.getChildFragmentManager().findFragmentById(R.id.fl_user_center_style));
            return style != null && style.getView() != null;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void signIn() {
        TMUser user = GsonUtil.gson.fromJson("{\"member_id\":42,\"member_code\":\"m42\",\"member_nickname\":\"小周\"}", TMUser.class);
        TMSharedPUtil.saveTMUser(context, user, "tk-42");
    }

    private void click(int id) {
        style.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextStarted() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Returns null when nothing was started, so callers can compare the result directly.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static int count(View view, int id) {
        return ((RecyclerView) view.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void theServersStyle5LayoutShowsTheHeaderGridAndTheFunctionList() throws Exception {
        open();

        // The default answer gives Style5, with four header entries and two function rows.
        assertTrue(style instanceof UserCenterStyle5Fragment);
        assertEquals(4, count(style.requireView(), R.id.rv_header_function));
        assertEquals(2, count(style.requireView(), R.id.rv_function));
    }

    @Test
    public void anEmptyAnswerFallsBackToTheBuiltInStyle1() throws Exception {
        // An empty layout array falls back to Style1, which shows the login prompt while logged
        // out.
        BackendServer.answerMemberPage("[]");
        open();

        assertTrue(style instanceof UserCenterStyle1Fragment);
        assertEquals(4, count(style.requireView(), R.id.rv_header_function));
        TextView login = style.requireView().findViewById(R.id.btn_login);
        assertEquals("点击登录", login.getText().toString());
    }

    @Test
    public void anAnswerThatIsNotJsonFallsBackToTheBuiltInStyle1AndIsNotKept() throws Exception {
        // A body that is not JSON also falls back to Style1, and the cached layout then holds a
        // code-200 JSON object rather than that body.
        BackendServer.answerMemberPage("<html><body>502 Bad Gateway</body></html>");
        open();

        assertTrue(style instanceof UserCenterStyle1Fragment);
        assertTrue(TMUCConstant.MEMBER_PAGE_ONE.startsWith("{\"code\":200"));
    }

    @Test
    public void loggedOutTheLoginButtonAndTheCollectionOpenTheLoginScreen() throws Exception {
        open();

        // While logged out, both the login button and the collection entry open
        // QuickLoginActivity.
        click(R.id.btn_login);
        assertEquals(QuickLoginActivity.class.getName(), nextStarted());
        click(R.id.ll_collection);
        assertEquals(QuickLoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void signedInTheNameShowsAndTheAvatarOpensTheMembersData() throws Exception {
        signIn();
        open();

        TextView name = style.requireView().findViewById(R.id.btn_login);
        assertEquals("小周", name.getText().toString());
        // The avatar starts PersonalDataActivity; building it from that intent shows member code
        // m42 from the stored user.
        click(R.id.iv_avatar);
        Intent data = shadowOf(host).getNextStartedActivity();
        assertEquals(PersonalDataActivity.class.getName(), data.getComponent().getClassName());
        PersonalDataActivity personal = Robolectric.buildActivity(PersonalDataActivity.class, data).setup().get();
        assertEquals("m42", ((TextView) personal.findViewById(R.id.tv_member_code)).getText().toString());
    }

    @Test
    public void afterALogoutTheCentreShowsOneLoggedOutStyle() throws Exception {
        signIn();
        open();
        TextView name = style.requireView().findViewById(R.id.btn_login);
        assertEquals("小周", name.getText().toString());

        // Clearing the user and posting the event redraws the name as the login prompt. Posting
        // the event a second time must still leave exactly one child style fragment.
        TMSharedPUtil.clearTMUser(context);
        EventBus.getDefault().post(new ModifyMemberSuccessEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("点击登录", name.getText().toString());

        EventBus.getDefault().post(new ModifyMemberSuccessEvent());
        shadowOf(Looper.getMainLooper()).idle();
        scenario.onFragment(fragment -> assertEquals(1, fragment.getChildFragmentManager().getFragments().size()));
    }

    @Test
    public void settingsLogsTheUserOutAndTellsTheListeners() throws Exception {
        signIn();
        open();
        click(R.id.btn_settings);
        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(SystemSettingsV2Activity.class.getName(), settings.getComponent().getClassName());
        boolean[] heard = {false};
        TMLoginManager.OnLoginListener listener = new TMLoginManager.OnLoginListener() {
            @Override
            public void onLogin() {
            }

            @Override
            public void onLogout() {
                heard[0] = true;
            }
        };
        TMLoginManager.registerLoginChangeListener(listener);

        // Logging out from settings notifies the listeners, clears the stored user and finishes
        // the settings screen.
        ActivityController<SystemSettingsV2Activity> controller = Robolectric.buildActivity(SystemSettingsV2Activity.class, settings).setup();
        controller.get().findViewById(R.id.btn_logout).performClick();
        TMLoginManager.unregisterLoginChangeListener(listener);

        assertTrue(heard[0]);
        assertNull(TMSharedPUtil.getTMUser(context));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void memberSignInShowsThePointsOnceADay() throws Exception {
        TMUser user = GsonUtil.gson.fromJson("{\"member_id\":7,\"member_code\":\"m7\"}", TMUser.class);
        TMSharedPUtil.saveTMUser(context, user, "tk-42");
        MemberSignInActivity activity = Robolectric.buildActivity(MemberSignInActivity.class).setup().get();
        TextView points = activity.findViewById(R.id.tv_point);

        // The first sign-in shows the points earned, which contain +5; a second sign-in on the
        // same day gets the server's already-signed-in toast.
        activity.findViewById(R.id.btn_sign_in).performClick();
        TestBackend.waitUntil(() -> points.getText().length() > 0);
        assertTrue(points.getText().toString().contains("+5"));

        activity.findViewById(R.id.btn_sign_in).performClick();
        TestBackend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannersOpenTheirLinkTheWebContainerOrLogin() throws Exception {
        open();
        RecyclerView functions = style.requireView().findViewById(R.id.rv_function);
        Banner banner = functions.getChildAt(0).findViewById(R.id.function_banner);
        // The backend supplies three banners. The first opens UserCenterAdvActivity with its link.
        // The second sends an intent whose action is the package name plus WEB_CONTAINER, with url
        // and param extras, and building that container adds a fragment. The third leads to quick
        // login while logged out.
        TestBackend.waitUntil(() -> banner.getChildCount() == 3);

        banner.getChildAt(0).performClick();
        Intent link = shadowOf(host).getNextStartedActivity();
        assertEquals(UserCenterAdvActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://www.example.com/news/1", link.getStringExtra("launchAdvertisingLinksAndroid"));

        banner.getChildAt(1).performClick();
        Intent container = shadowOf(host).getNextStartedActivity();
        assertEquals(context.getPackageName() + TMUCConstant.WEB_CONTAINER, container.getAction());
        assertEquals("https://h5.example.com/topic", container.getStringExtra("url"));
        assertEquals("{\"topic\":\"autumn\"}", container.getStringExtra("param"));
        TMWebContainerActivity page = Robolectric.buildActivity(TMWebContainerActivity.class, container).setup().get();
        assertFalse(page.getSupportFragmentManager().getFragments().isEmpty());

        banner.getChildAt(2).performClick();
        assertEquals(QuickLoginActivity.class.getName(), nextStarted());
    }
}
