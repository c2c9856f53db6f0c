/*
 * Lists the user's followed subscriptions with pull-to-refresh and load-more, fetching pages of
 * 10. onCreate builds the list and refresh layout, attaches the presenter, then starts a refresh
 * that resets the page to 1 and clears the list. The presenter answers through
 * getMyFollowedSubscribeListSuccess, which appends the parsed "list" array and moves to the next
 * page only after a full page. stopRefresh ends both spinners. pageIndex is shared between
 * requests and responses.
 */
package com.pelnelix.ventures.tm_subscribe.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_subscribe.adapter.SubscribeFilterChildAdapter;
import com.pelnelix.ventures.tm_subscribe.bean.SubscribeChildBean;
import com.pelnelix.ventures.tm_subscribe.contract.MyFollowedSubscribeListContract;
import com.pelnelix.ventures.tm_subscribe.presenter.MyFollowedSubscribePresenter;

import java.util.ArrayList;
import java.util.List;

public class MySubscribeActivity extends NewsBaseActivity implements MyFollowedSubscribeListContract.View {
    private static final String TAG = "MySubscribeActivity";

    /**
     * Attached in initPresenter and detached in onDestroy.
     */
    private MyFollowedSubscribePresenter presenter;
    private SmartRefreshLayout refreshLayout;
    private SubscribeFilterChildAdapter subscribeFilterChildAdapter;
    /**
     * The same list instance is handed to the adapter, so it is only changed in place with clear
     * and addAll.
     */
    private List<SubscribeChildBean> dataList;
    /**
     * A 1-based page number for the next request, advanced only after a full page arrives.
     */
    private int pageIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_subscribe);

        // Must run before onRefreshData, which uses the refresh layout, the adapter and the
        // presenter.
        initView();

        initPresenter();

        onRefreshData();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();

        super.onDestroy();
    }

    @Override
    public void getMyFollowedSubscribeListSuccess(JsonObject result) {
        // A null result or a missing "list" key leaves the list and the page number unchanged.
        if (result != null && result.get("list") != null) {
            // This local list shadows the field; this.dataList is the adapter's list.
            List<SubscribeChildBean> dataList = GsonUtil.gson.fromJson(result.get("list"), new TypeToken<List<SubscribeChildBean>>() {
            }.getType());
            if (dataList != null) {
                // Clearing again on page 1 drops anything added between the refresh's own clear
                // and this response.
                if (pageIndex == 1) {
                    this.dataList.clear();
                }
                this.dataList.addAll(dataList);

                // For example, a first page of 10 items moves pageIndex to 2; a second page of 4
                // items marks no more data and leaves pageIndex at 2.
                if (dataList.size() >= 10) {
                    pageIndex++;
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

                subscribeFilterChildAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void stopRefresh() {
        // Called for either kind of request, so both the load-more and the refresh spinners are
        // finished.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.subscribe_rv);
        dataList = new ArrayList<>();
        subscribeFilterChildAdapter = new SubscribeFilterChildAdapter(this, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(subscribeFilterChildAdapter);

        refreshLayout = findViewById(R.id.srl_refresh);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onLoadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRefreshData();
            }
        });
    }

    private void initPresenter() {
        presenter = new MyFollowedSubscribePresenter(MySubscribeActivity.this);
        presenter.attachView(this);
    }

    private void onRefreshData() {
        // Re-enables load-more after an earlier short page turned it off.
        refreshLayout.resetNoMoreData();
        pageIndex = 1;
        dataList.clear();
        subscribeFilterChildAdapter.notifyDataSetChanged();
        loadData();
    }

    private void onLoadMoreData() {
        // Requests whatever page the last full response advanced pageIndex to.
        loadData();
    }

    private void loadData() {
        // The page size of 10 must match the size check in getMyFollowedSubscribeListSuccess.
        presenter.getMyFollowedSubscribeList(pageIndex, 10);
    }
}
