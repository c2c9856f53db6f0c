/*
 * Tests the subscription screens against the test backend, with member 42 and token tk-42 stored
 * before every test. One test checks that the followed list loads ten items a page and stops after
 * a short page, and that a refresh starts again from page one. The others launch the tab fragment,
 * which builds an all tab plus one tab and one page per type from the type list, and check that it
 * rebuilds when the list is reloaded, shows a failed view with retry, and opens the full
 * subscription list. The controller and scenario fields keep whatever close must destroy; fragment
 * is taken from the scenario so tests can call into it directly.
 */
package com.pelnelix.ventures.tm_subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.testing.FragmentScenario;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.TestBackend;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_subscribe.view.AllSubscribeActivity;
import com.pelnelix.ventures.tm_subscribe.view.MySubscribeActivity;
import com.pelnelix.ventures.tm_subscribe.view.fragment.SubscribeStyle142Fragment;
import com.pelnelix.ventures.tools.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private ActivityController<MySubscribeActivity> controller;
    private FragmentScenario<SubscribeStyle142Fragment> scenario;
    private SubscribeStyle142Fragment fragment;

    @Before
    public void start() throws Exception {
        TestBackend.start();
        TMUser user = GsonUtil.gson.fromJson("{\"member_id\":42,\"member_code\":\"m42\"}", TMUser.class);
        TMSharedPUtil.saveTMUser(context, user, "tk-42");
    }

    @After
    public void close() {
        if (controller != null) {
            controller.destroy();
        }
        if (scenario != null) {
            scenario.moveToState(Lifecycle.State.DESTROYED);
        }
    }

    @Test
    public void followsComeTenAPageUntilAShortPageAndRefreshStartsAgain() throws Exception {
        controller = Robolectric.buildActivity(MySubscribeActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.subscribe_rv);
        // The first page holds ten items.
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 10);

        // Scrolling far past the end asks for the next page; the backend holds twelve, so the
        // second page brings two, and a page shorter than ten ends the paging.
        list.scrollBy(0, 10_000);
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 12);
        list.scrollBy(0, 10_000);
        // The pause and idle give any further request time to come back, so a count still at 12
        // shows that no third page was appended.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, list.getAdapter().getItemCount());

        ((SmartRefreshLayout) controller.get().findViewById(R.id.srl_refresh)).autoRefresh();
        list.scrollBy(0, -10_000);
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    private void openTabs() throws Exception {
        // launchInContainer hosts the fragment in an empty activity, and onFragment hands back the
        // live instance so tests can reach its views and child pages.
        scenario = FragmentScenario.launchInContainer(SubscribeStyle142Fragment.class, new Bundle());
        scenario.onFragment(f -> fragment = f);
    }

    private ViewGroup titles() {
        MagicIndicator indicator = fragment.requireView().findViewById(R.id.related_type_tab_layout);
        // The indicator's first child holds a container whose first child is the row of title
        // views, so child i of that row is tab i.
        return (ViewGroup) ((ViewGroup) indicator.getChildAt(0)).getChildAt(0);
    }

    private static TextView title(ViewGroup titles, int index) {
        return titles.getChildAt(index).findViewById(R.id.text1);
    }

    @Test
    public void typesMakeAllPlusATabAndAPageEachWithTheSelectedTitleStyled() throws Exception {
        openTabs();
        // Four child pages: the all tab plus one for each of the three types the backend lists.
        TestBackend.waitUntil(() -> fragment.getChildFragmentManager().getFragments().size() == 4);

        ViewGroup titles = titles();
        assertEquals(4, titles.getChildCount());
        assertEquals("全部", title(titles, 0).getText().toString());
        assertEquals("政务", title(titles, 1).getText().toString());
        // The all page carries type id -1 and the others carry the ids from the type list; every
        // page also gets article_source 2.
        int[] typeIds = {-1, 1, 2, 3};
        for (int i = 0; i < 4; i++) {
            Fragment page = fragment.getChildFragmentManager().getFragments().get(i);
            assertEquals(typeIds[i], page.requireArguments().getInt("subscribe_type_id"));
            assertEquals(2, page.requireArguments().getInt("article_source"));
        }
        // Only the selected title is bold and the rest use the default typeface; clicking tab 2
        // moves the bold to it.
        assertTrue(title(titles, 0).getTypeface().getStyle() == Typeface.BOLD);
        assertEquals(Typeface.DEFAULT, title(titles, 1).getTypeface());

        titles.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(title(titles, 2).getTypeface().getStyle() == Typeface.BOLD);
        assertEquals(Typeface.DEFAULT, title(titles, 0).getTypeface());
    }

    @Test
    public void aReloadedTypeListGetsPagesOfItsOwnTypes() throws Exception {
        openTabs();
        TestBackend.waitUntil(() -> fragment.getChildFragmentManager().getFragments().size() == 4);

        // Calling the success callback with a one-type list rebuilds the tabs as all plus that
        // type. The page ids are sorted because only which pages exist is checked, not their order
        // in the manager.
        fragment.getSubscribeTypeSuccess(GsonUtil.gson.fromJson("{\"list\":[{\"type_id\":3,\"type_name\":\"生活\"}]}", JsonObject.class));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, titles().getChildCount());
        List<Integer> pageTypes = new ArrayList<>();
        for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
            pageTypes.add(page.requireArguments().getInt("subscribe_type_id"));
        }
        Collections.sort(pageTypes);
        assertEquals(List.of(-1, 3), pageTypes);
    }

    @Test
    public void aFailedTypeRequestShowsTheFailedViewAndRetryLoadsTheTabs() throws Exception {
        // Only the first type-list request fails, so the retry click on the failed view loads all
        // four tabs and hides that view.
        BackendServer.failNext("/subscribe/type/list");
        openTabs();
        View failed = fragment.requireView().findViewById(R.id.view_load_failed);
        TestBackend.waitUntil(() -> failed.getVisibility() == View.VISIBLE);

        failed.performClick();
        TestBackend.waitUntil(() -> fragment.getChildFragmentManager().getFragments().size() == 4);
        assertEquals(4, titles().getChildCount());
        assertEquals(View.GONE, failed.getVisibility());
    }

    @Test
    public void theTypeButtonOpensAllSubscriptions() throws Exception {
        openTabs();
        // The type button starts AllSubscribeActivity. Building that activity separately shows it
        // loads all twelve subscriptions on its own.
        fragment.requireView().findViewById(R.id.stv_type).performClick();

        assertEquals(AllSubscribeActivity.class.getName(),
                shadowOf(fragment.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        AllSubscribeActivity all = Robolectric.buildActivity(AllSubscribeActivity.class).setup().get();
        RecyclerView list = all.findViewById(R.id.subscribe_rv);
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }
}
