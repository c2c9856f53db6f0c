/*
 * Robolectric tests for the activity that shows a Weidian shop page in a WDBrowser and links the
 * app's login state to the Weidian SDK. Each test starts the local TestBackend and sends the init
 * broadcast first. It then opens the activity through an ActivityController and drives it with
 * browser events, TMLoginManager calls or back presses. Results are checked on the SDK singleton,
 * on the shadowed browser and on started activities. Async work is awaited by idling the main
 * looper or by polling with TestBackend.waitUntil.
 */
package com.quavovik.ventures.wd.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.pelnelix.ventures.TestBackend;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.tools.TMLoginManager;
import com.quavovik.ventures.wd.mall.views.activity.TMWdMallActivity;
import com.weidian.open.lib.WDBrowser;
import com.weidian.open.lib.WDCloudMallSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TMWdMallTest {
    /**
     * Broadcast action the SDK-init receiver answers to; the receiver test shows that an action
     * with a suffix added is ignored.
     */
    private static final String INIT = "com.quavovik.ventures.tm_wd_mall.receiver.init";

    private final Context context = ApplicationProvider.getApplicationContext();
    private ActivityController<TMWdMallActivity> controller;

    /**
     * Every test needs the backend running and the SDK initialised before the activity is built,
     * so both happen here in that order.
     */
    @Before
    public void initSdk() throws Exception {
        TestBackend.start();
        broadcast(INIT, "app-key");
    }

    @After
    public void close() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * Sends the intent with its key under the "appKey" extra, then idles the main looper so the
     * queued delivery runs before the caller goes on to assert.
     */
    private void broadcast(String action, String appKey) {
        context.sendBroadcast(new Intent(action).putExtra("appKey", appKey));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start and resume, so the browser has already
     * loaded its page when this returns.
     */
    private TMWdMallActivity open(int shopId) {
        Intent intent = new Intent(context, TMWdMallActivity.class).putExtra("shopId", shopId);
        controller = Robolectric.buildActivity(TMWdMallActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Relies on the WDBrowser being the first child of the fl_wd_browser container; any other view
     * placed first would make this cast fail.
     */
    private static WDBrowser browser(TMWdMallActivity activity) {
        return (WDBrowser) ((FrameLayout) activity.findViewById(R.id.fl_wd_browser)).getChildAt(0);
    }

    /**
     * Builds the user from JSON, the same way a server reply would arrive; for 42 this gives
     * member_id 42 and member_code "m42".
     */
    private static TMUser user(int memberId) {
        return GsonUtil.gson.fromJson("{\"member_id\":" + memberId + ",\"member_code\":\"m" + memberId + "\"}", TMUser.class);
    }

    @Test
    public void loadsTheShopPageOfItsShopId() {
        assertEquals("https://weidian.com/?userid=42", shadowOf(browser(open(42))).getLastLoadedUrl());
    }

    @Test
    public void receiverInitialisesTheSdkWithTheAppKeyOfItsActionOnly() {
        broadcast(INIT, "key-1");
        assertEquals("key-1", WDCloudMallSDK.getInstance().getAppKey());

        // A suffixed action must not reach the receiver, so the key stays at "key-1" and is not
        // replaced by "key-2".
        broadcast(INIT + ".other", "key-2");
        assertEquals("key-1", WDCloudMallSDK.getInstance().getAppKey());
    }

    @Test
    public void h5LoginSignsTheStoredUserIntoWeidianByMemberId() {
        // The stored user's member id, not its member code, becomes the Weidian user id, so member
        // 42 appears in the SDK as "42".
        TMSharedPUtil.saveTMUser(context, user(42), "tk-42");
        TMWdMallActivity activity = open(1);

        browser(activity).event("login");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("42", WDCloudMallSDK.getInstance().getUserId());
    }

    @Test
    public void h5LoginWithoutAUserOpensTheLoginScreen() {
        // Registers an activity named Login with a filter for the package's .usercenter.login
        // action; without it the implicit start would not resolve.
        String login = context.getPackageName() + ".usercenter.login";
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(new ComponentName(context, "Login"));
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(new ComponentName(context, "Login"), new IntentFilter(login));
        TMWdMallActivity activity = open(1);

        browser(activity).event("login");
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(login, started.getAction());
        // The login screen is started with FLAG_ACTIVITY_NEW_TASK, which the check tests by
        // masking the flags.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void announcedLoginSyncsTheUserThenSignsIntoWeidian() throws Exception {
        open(1);
        // Logs out whoever is signed in first, so the wait below can only pass once this login has
        // actually been synced.
        WDCloudMallSDK.getInstance().logout(String.valueOf(WDCloudMallSDK.getInstance().getUserId()), null, new NoStatus());

        // The login is announced through TMLoginManager instead of a browser event; the activity
        // must pick it up, sync it to the backend and then sign into Weidian.
        TMLoginManager.login(context, user(42), "tk-42");

        // Polls until the SDK reports user "42", failing if the backend sync and the Weidian login
        // never finish.
        TestBackend.waitUntil(() -> "42".equals(WDCloudMallSDK.getInstance().getUserId()));
    }

    @Test
    public void aLoginAnsweredAfterTheScreenClosedIsLeft() throws Exception {
        open(1);
        TMLoginManager.login(context, user(42), "tk-42");
        // The screen is destroyed while the sync started by the login is still pending, so its
        // answer comes in after close.
        controller.destroy();
        controller = null;

        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Uncaught errors on this thread are collected rather than failing the run at once, so a
        // late answer that touches the closed screen shows up as an entry in crashes.
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        try {
            // Waits until the TMWdMallFragment tag logs a message starting with the sync-result
            // prefix, which shows that the late answer has been handled.
            TestBackend.waitUntil(() -> ShadowLog.getLogsForTag("TMWdMallFragment").stream()
                    .anyMatch(log -> log.msg.startsWith("同步结果")));
        } finally {
            // Puts back the previous handler even if the wait fails, so later tests are not left
            // with the collecting one.
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals(List.of(), crashes);
    }

    @Test
    public void logoutReachesWeidianOnlyForAMemberIdAboveZero() {
        open(1);
        WDCloudMallSDK.getInstance().login("42", null, null, null, new NoStatus());
        // A stored user with member id 0 must not log out of Weidian, so the SDK keeps user "42"
        // after this logout.
        TMSharedPUtil.saveTMUser(context, user(0), "tk-0");
        TMLoginManager.logout(context);
        assertEquals("42", WDCloudMallSDK.getInstance().getUserId());

        TMSharedPUtil.saveTMUser(context, user(42), "tk-42");
        // With member id 42 the logout reaches Weidian and also clears the stored user, so both
        // reads come back null.
        TMLoginManager.logout(context);
        assertNull(WDCloudMallSDK.getInstance().getUserId());
        assertNull(TMSharedPUtil.getTMUser(context));
    }

    @Test
    public void backGoesBackInThePageHistoryElseFinishes() {
        TMWdMallActivity activity = open(1);
        WDBrowser browser = browser(activity);
        // Two history entries give exactly one step back: the first press goes back, and the
        // second finds no history and finishes.
        shadowOf(browser).pushEntryToHistory("https://weidian.com/?userid=1");
        shadowOf(browser).pushEntryToHistory("https://weidian.com/item/9");

        activity.onBackPressed();
        assertEquals(1, shadowOf(browser).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * No-op status listener for the SDK login and logout calls above, whose HTTP progress these
     * tests do not check.
     */
    private static class NoStatus implements com.weidian.open.lib.callback.WDListener.IHttpStatusListener {
        @Override
        public void httpStart() {
        }

        @Override
        public void httpEnd() {
        }

        @Override
        public void httpSuccess() {
        }

        @Override
        public void httpFail(String message) {
        }
    }
}
