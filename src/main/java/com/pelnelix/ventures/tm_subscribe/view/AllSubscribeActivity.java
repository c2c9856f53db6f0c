/*
 * Shows every subscription in a vertical list. The adapter is attached to an empty list at once,
 * then the all-subscription request fills that same list and notifies the adapter. A failed
 * request leaves the list empty. The title bar's back button finishes the activity.
 */
package com.pelnelix.ventures.tm_subscribe.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_subscribe.adapter.SubscribeFilterChildAdapter;
import com.pelnelix.ventures.tm_subscribe.bean.SubscribeChildBean;
import com.pelnelix.ventures.tm_subscribe.model.DataCallback;
import com.pelnelix.ventures.tm_subscribe.model.TMSubscribeModelImpl;
import com.pelnelix.ventures.widget.TMTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * All subscriptions.
 */
public class AllSubscribeActivity extends NewsBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_subscribe);
        TMTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getCenterTextView().setText(R.string.subscribe_all);
        titleBar.getLeftImageButton().setOnClickListener(view -> finish());
        // The adapter holds this very list, so adding to it and calling notifyDataSetChanged is
        // how the rows appear.
        List<SubscribeChildBean> subscriptions = new ArrayList<>();
        SubscribeFilterChildAdapter adapter = new SubscribeFilterChildAdapter(this, subscriptions);
        RecyclerView recyclerView = findViewById(R.id.subscribe_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        TMSubscribeModelImpl.getInstance(this).getAllSubscribeList(new DataCallback() {
            @Override
            protected void onData(JsonObject data) {
                // Null means a code other than 200 or a failed request.
                if (data != null) {
                    // The TypeToken keeps the generic element type Gson needs; with a plain
                    // List.class Gson would return maps instead of beans.
                    subscriptions.addAll(GsonUtil.gson.fromJson(data.get("list"), new TypeToken<List<SubscribeChildBean>>() {
                    }.getType()));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
