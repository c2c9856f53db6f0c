/*
 * Exercises GDYWebContainerActivity and GDYNewsWebContainerFragment against the test backend. It
 * covers loading the page named in the param extra, surviving recreation, appending a fetched
 * token, sharing, skipping pay pages on back, and opening links from the news page. Each activity
 * test opens the screen through open, which keeps the controller for teardown, and reaches the
 * platform WebView that Robolectric tracks through webView.
 */
package com.pelnelix.ventures.gdy.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.testing.FragmentScenario;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.TestBackend;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.share.login.ShareDialog;
import com.pelnelix.ventures.tools.GsonUtil;
import com.socialshare.SocialShare;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class GDYWebContainerTest {
    private static final String GDY = "https://web.guangdianyun.tv";

    /**
     * Null in the fragment test, which never calls open, so close checks before destroying.
     */
    private ActivityController<GDYWebContainerActivity> controller;

    @Before
    public void startBackend() throws Exception {
        TestBackend.start();
    }

    @After
    public void close() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * The screen reads its page from a param extra holding JSON, for example {"urlStr":"<page>"}.
     */
    private static Bundle param(String url) {
        JsonObject params = new JsonObject();
        params.addProperty("urlStr", url);
        Bundle bundle = new Bundle();
        bundle.putString("param", GsonUtil.gson.toJson(params));
        return bundle;
    }

    private GDYWebContainerActivity open(String url) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), GDYWebContainerActivity.class)
                .putExtras(param(url));
        controller = Robolectric.buildActivity(GDYWebContainerActivity.class, intent).setup();
        return controller.get();
    }

    private static WebView webView(Activity activity) {
        // The id names a com.tencent.smtt.sdk.WebView, and the platform WebView that carries
        // Robolectric's shadow is taken as its first child.
        return (WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(com.pelnelix.ventures.R.id.wv_web_container)).getChildAt(0);
    }

    private static void signIn(String token) {
        // Stores member 7 with the given token, so the screen finds a signed-in user when it
        // opens.
        TMUser user = GsonUtil.gson.fromJson("{\"member_id\":7,\"member_code\":\"m7\"}", TMUser.class);
        TMSharedPUtil.saveTMUser(ApplicationProvider.getApplicationContext(), user, token);
    }

    @Test
    public void loadsThePageItsParamNames() {
        GDYWebContainerActivity activity = open(GDY + "/live/1001");

        assertEquals(GDY + "/live/1001", shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void aRecreatedScreenKeepsOnePage() {
        open(GDY + "/live/1001");
        controller.recreate();

        // After recreate, the container must hold one child and the fragment manager one fragment,
        // not one per creation.
        ViewGroup container = controller.get().findViewById(R.id.fl_gdy_web_container);
        assertEquals(1, container.getChildCount());
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void fetchesTheGdyTokenAndReloadsTheEntryUrlWithIt() throws Exception {
        signIn("user-token");
        GDYWebContainerActivity activity = open(GDY + "/live/1001?a=1");
        // The query already has a=1, so the token is appended with &; its value is gdy- plus the
        // name-based UUID of the user token's bytes.
        String expected = GDY + "/live/1001?a=1&token=gdy-" + UUID.nameUUIDFromBytes("user-token".getBytes());

        // The token arrives off the network, so the test pumps the looper until the web view's
        // last load is the new URL.
        TestBackend.waitUntil(() -> expected.equals(shadowOf(webView(activity)).getLastLoadedUrl()));
    }

    @Test
    public void shareButtonFetchesTheChannelAndSharesWithFallbacks() throws Exception {
        String url = GDY + "/live/1001?uin=9";
        GDYWebContainerActivity activity = open(url);
        WebView webView = webView(activity);
        View share = activity.findViewById(R.id.view_web_container_right);
        // The share view stays INVISIBLE until a page starts; the shadow web view loads nothing,
        // so onPageStarted is called on the client by hand.
        assertEquals(View.INVISIBLE, share.getVisibility());

        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // The click fetches the channel over the network before the share sheet appears, hence the
        // wait.
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);

        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView platforms = sheet.findViewById(com.pelnelix.ventures.share.R.id.rv_share_platform);
        // The first platform row is WeChat; the share carries the channel's title, text and logo
        // and the page's own URL, uin query included.
        platforms.getChildAt(0).performClick();
        List<SocialShare.Share> shared = SocialShare.getShared();
        SocialShare.Share last = shared.get(shared.size() - 1);
        assertEquals("Wechat", last.platform);
        assertEquals("城市早新闻", last.title);
        assertEquals("城市台", last.text);
        assertEquals(GDY + "/logo/1001.png", last.imageUrl);
        assertEquals(url, last.url);
    }

    @Test
    public void backSkipsPayPagesInTheHistory() {
        GDYWebContainerActivity activity = open(GDY + "/live/1");
        WebView webView = webView(activity);
        // The history is live/1, live/3, a pay page, then live/2 as current; one back press must
        // pass over the pay page to live/3 and keep the screen open.
        shadowOf(webView).pushEntryToHistory(GDY + "/live/1");
        shadowOf(webView).pushEntryToHistory(GDY + "/live/3");
        shadowOf(webView).pushEntryToHistory(GDY + "/pay/wxh5pay/order");
        shadowOf(webView).pushEntryToHistory(GDY + "/live/2");

        activity.onBackPressed();

        assertEquals(GDY + "/live/3", webView.copyBackForwardList().getCurrentItem().getUrl());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void newsContainerOpensLinksInANewContainerOnlyOnceTouched() {
        FragmentScenario<GDYNewsWebContainerFragment> scenario =
                FragmentScenario.launchInContainer(GDYNewsWebContainerFragment.class, param(GDY + "/news"));
        scenario.onFragment(fragment -> {
            WebView webView = webView(fragment.requireActivity());
            WebViewClient client = shadowOf(webView).getWebViewClient();

            // Before any touch, the link is consumed: true is returned and no activity starts.
            assertTrue(client.shouldOverrideUrlLoading(webView, GDY + "/news/1"));
            assertNull(shadowOf(fragment.requireActivity()).getNextStartedActivity());

            // A single ACTION_DOWN counts as the touch; after it, a link opens a new
            // GDYWebContainerActivity whose param carries that link.
            webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            assertTrue(client.shouldOverrideUrlLoading(webView, GDY + "/news/2"));
            Intent started = shadowOf(fragment.requireActivity()).getNextStartedActivity();
            assertEquals(GDYWebContainerActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(GDY + "/news/2", GsonUtil.gson.fromJson(started.getStringExtra("param"), JsonObject.class)
                    .get("urlStr").getAsString());
        });
        // The fragment is torn down here because close only destroys the activity controller.
        scenario.moveToState(Lifecycle.State.DESTROYED);
    }
}
