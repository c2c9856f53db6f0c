/*
 * Robolectric tests for the fragment that shows a Youzan shop in a YouzanBrowser and links its
 * session to the app's stored user. Before each test the local backend is started, the stored user
 * is cleared and a shop URL is written to the "youzan" preferences for the fragment to load. Tests
 * launch the fragment in a container with a title argument and then fire browser events such as
 * "auth" and "share", or TMLoginManager calls. They check the Youzan SDK token, the WebView
 * cookies, started activities, the share sheet and the page history. Two tests read private fields
 * by reflection to confirm that a destroyed fragment stops listening for logins.
 */
package com.quavovik.youzan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.testing.FragmentScenario;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pelnelix.ventures.TestBackend;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.tools.TMLoginManager;
import com.quavovik.youzan.view.YouzanMainFragment;
import com.socialshare.SocialShare;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdkx5.YouzanBrowser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YouzanMainFragmentTest {
    /**
     * Shop page the fragment is expected to load; it is also the URL whose cookies are checked
     * after a session is synced or dropped.
     */
    private static final String SHOP = "https://shop.youzan.com/v2/showcase/homepage?kdt_id=9";

    private final Context context = ApplicationProvider.getApplicationContext();
    private FragmentScenario<YouzanMainFragment> scenario;
    /**
     * Captured in launch() from onFragment so tests can reach the activity and views after the
     * scenario starts.
     */
    private YouzanMainFragment fragment;

    @Before
    public void open() throws Exception {
        TestBackend.start();
        // Clears any user a previous test left behind, so each test decides for itself whether
        // someone is signed in.
        TMSharedPUtil.clearTMUser(context);
        // commit() writes synchronously, so the URL is in place before any test launches the
        // fragment.
        context.getSharedPreferences("youzan", Context.MODE_PRIVATE).edit().putString("youzan_shop", SHOP).commit();
    }

    @After
    public void close() {
        // Destroying the scenario also ends the fragment's login listening; a test that already
        // destroyed it repeats the move here.
        scenario.moveToState(Lifecycle.State.DESTROYED);
    }

    private YouzanBrowser launch(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        scenario = FragmentScenario.launchInContainer(YouzanMainFragment.class, args);
        scenario.onFragment(f -> fragment = f);
        // The fragment's getWebView() returns the YouzanBrowser, whose first child is the WebView
        // the shadows work on.
        return fragment.getWebView();
    }

    private static WebView page(YouzanBrowser browser) {
        return (WebView) browser.getChildAt(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TMUser user(int memberId) {
        return GsonUtil.gson.fromJson("{\"member_id\":" + memberId + ",\"member_code\":\"m" + memberId + "\"}", TMUser.class);
    }

    /**
     * Shared helper that asks for the login screen and returns its intent, so a test can feed a
     * result back to the same request.
     */
    private Intent requestLogin(YouzanBrowser browser) {
        String login = context.getPackageName() + ".usercenter.login";
        ComponentName screen = new ComponentName(context, "Login");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(screen);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(screen, new IntentFilter(login));
        // Makes later loadUrl calls run the page-load client callbacks, which the auth event needs
        // before it asks for login.
        shadowOf(page(browser)).performSuccessfulPageLoadClientCallbacks();
        browser.loadUrl(SHOP);
        browser.event("auth", "true");
        idle();
        // The login screen is started for a result, so it is read from the started-for-result
        // queue, not with getNextStartedActivity.
        Intent started = shadowOf(fragment.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(login, started.getAction());
        return started;
    }

    @Test
    public void loadsTheShopOfThePreferenceUnderTheTitleArgument() {
        YouzanBrowser browser = launch("好物商城");

        assertEquals(SHOP, shadowOf(page(browser)).getLastLoadedUrl());
        TextView title = fragment.requireView().findViewById(R.id.title_tv);
        assertEquals("好物商城", title.getText().toString());
    }

    @Test
    public void authWithASignedInUserSyncsTheYouzanSessionIntoSdkAndBrowser() throws Exception {
        TMSharedPUtil.saveTMUser(context, user(42), "tk-42");
        // Clears any SDK token so that the wait below can only pass once the fragment has fetched
        // a new session.
        YouzanSDK.userLogout(context);
        YouzanBrowser browser = launch("商城");

        // With "false" as the argument and a user stored, the fragment fetches a Youzan session
        // for that user rather than asking for login.
        browser.event("auth", "false");
        TestBackend.waitUntil(() -> YouzanSDK.getToken() != null);

        YouzanToken token = YouzanSDK.getToken();
        assertEquals("yz_session", token.getCookieKey());
        // The session is written into the browser's cookie store for the shop URL in key=value
        // form, e.g. yz_session=<token value>.
        assertEquals("yz_session=" + token.getCookieValue(), CookieManager.getInstance().getCookie(SHOP));
    }

    @Test
    public void authRequiringLoginWithNobodySignedInAsksForTheLoginScreen() {
        YouzanBrowser browser = launch("商城");

        // Before any page has loaded, this same event starts nothing; requestLogin then loads the
        // shop, fires it again and the login screen is requested.
        browser.event("auth", "true");
        idle();
        assertNull(shadowOf(fragment.requireActivity()).getNextStartedActivityForResult());

        requestLogin(browser);
    }

    @Test
    public void cancelledLoginDropsTheSessionAndStepsBack() {
        YouzanBrowser browser = launch("商城");
        shadowOf(page(browser)).pushEntryToHistory(SHOP);
        shadowOf(page(browser)).pushEntryToHistory(SHOP + "&page=cart");
        YouzanToken token = new YouzanToken();
        token.setCookieKey("yz_session");
        token.setCookieValue("old");
        // Gives the browser an existing session, whose cookie value "old" should be cleared by the
        // cancelled login.
        browser.sync(token);

        Intent login = requestLogin(browser);
        // Returns RESULT_CANCELED for the login request, which must step the page back once and
        // blank the session cookie to "yz_session=".
        shadowOf(fragment.requireActivity()).receiveResult(login, Activity.RESULT_CANCELED, null);

        assertEquals(1, shadowOf(page(browser)).getGoBackInvocations());
        assertEquals("yz_session=", CookieManager.getInstance().getCookie(SHOP));
    }

    @Test
    public void logoutToldThroughTheLoginManagerLogsOutOfYouzan() {
        launch("商城");
        // Puts a token in the SDK so that the null check below shows the logout reached Youzan.
        YouzanSDK.sync(context, new YouzanToken());

        TMLoginManager.logout(context);

        assertNull(YouzanSDK.getToken());
    }

    @Test
    public void aClosedShopStopsListeningForLogins() throws Exception {
        launch("商城");
        Field field = YouzanMainFragment.class.getDeclaredField("loginListener");
        field.setAccessible(true);
        // The listener is read before the fragment is destroyed so that the same object can then
        // be looked up in the manager's list.
        Object listener = field.get(fragment);
        scenario.moveToState(Lifecycle.State.DESTROYED);

        // Reads TMLoginManager's static listener list by reflection; renaming either field makes
        // this test fail with NoSuchFieldException.
        Field listeners = TMLoginManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        assertFalse(((List<?>) listeners.get(null)).contains(listener));
    }

    @Test
    public void aSessionAnsweredAfterTheShopClosedIsLeft() throws Exception {
        TMSharedPUtil.saveTMUser(context, user(42), "tk-42");
        YouzanSDK.userLogout(context);
        YouzanBrowser browser = launch("商城");
        // Starts a session fetch for the stored user and destroys the fragment before the answer
        // comes back.
        browser.event("auth", "false");
        scenario.moveToState(Lifecycle.State.DESTROYED);

        // A log under this tag shows the late answer has arrived; the token still being null shows
        // it was not applied to the SDK.
        TestBackend.waitUntil(() -> !ShadowLog.getLogsForTag("xxx loginYouzan").isEmpty());
        assertNull(YouzanSDK.getToken());
    }

    @Test
    public void shareEventOpensTheWechatOnlySheetWithTheGoods() {
        YouzanBrowser browser = launch("商城");

        // The event's JSON fields map to the share as link to url, title to title, desc to text
        // and imgUrl to imageUrl.
        browser.event("share", "{\"title\":\"茶叶\",\"desc\":\"明前龙井\",\"link\":\"https://shop.youzan.com/g/1\",\"imgUrl\":\"https://img.youzan.com/1.png\"}");
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView platforms = sheet.findViewById(com.pelnelix.ventures.share.R.id.rv_share_platform);
        // The sheet offers exactly two platforms; clicking the second shares to WechatMoments,
        // which the checks below confirm.
        assertEquals(2, platforms.getAdapter().getItemCount());
        platforms.getChildAt(1).performClick();

        // SocialShare keeps a list of shares made; the last entry is the one this click produced.
        List<SocialShare.Share> shared = SocialShare.getShared();
        SocialShare.Share last = shared.get(shared.size() - 1);
        assertEquals("WechatMoments", last.platform);
        assertEquals("https://shop.youzan.com/g/1", last.url);
        assertEquals("茶叶", last.title);
        assertEquals("明前龙井", last.text);
        assertEquals("https://img.youzan.com/1.png", last.imageUrl);
    }

    @Test
    public void backGoesBackInThePageHistory() {
        YouzanBrowser browser = launch("商城");
        shadowOf(page(browser)).pushEntryToHistory(SHOP);
        shadowOf(page(browser)).pushEntryToHistory(SHOP + "&page=cart");

        // Back goes through the activity's dispatcher, so the fragment's back callback handles it
        // instead of the activity finishing.
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();

        assertEquals(1, shadowOf(page(browser)).getGoBackInvocations());
        assertFalse(fragment.requireActivity().isFinishing());
    }
}
