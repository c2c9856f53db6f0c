/*
 * Activity that asks the user ajax model for one page of the user's articles and lists their
 * titles. The reply reaches onNext as a JSON string; Gson parses it, the titles come from
 * data.list, and a one-line ArrayAdapter shows them. Errors and cancellation change nothing on
 * screen.
 */
package com.pelnelix.ventures.usercenter.view;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.server.impl.TMUserAjaxModelImpl;
import com.pelnelix.ventures.widget.TMTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The titles of the signed-in user's collected articles (extra COLLECTION true) or viewed ones.
 */
public class UserArticleListActivity extends TMActivity {
    public static final String COLLECTION = "collection";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_article_list);
        // Without the extra, the screen shows collections, because the default is true.
        boolean collection = getIntent().getBooleanExtra(COLLECTION, true);
        TMTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getCenterTextView().setText(collection ? R.string.uc_my_collection : R.string.uc_my_history);
        titleBar.getLeftImageButton().setOnClickListener(view -> finish());
        ListView listView = findViewById(R.id.lv_articles);
        // Only page 1 is asked for; no later pages are requested.
        TMUserAjaxModelImpl.getInstance(this).getArticleList(collection, 1, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                // The reply must parse as a JSON object. A reply without "data" gives an empty
                // list, but a present "data" needs a "list" array, and each item needs a "title".
                JsonObject body = GsonUtil.gson.fromJson(response, JsonObject.class);
                List<String> titles = new ArrayList<>();
                if (body.has("data")) {
                    for (JsonElement article : body.getAsJsonObject("data").getAsJsonArray("list")) {
                        titles.add(article.getAsJsonObject().get("title").getAsString());
                    }
                }
                // The adapter is set even when titles is empty, so an empty reply shows an empty
                // list.
                listView.setAdapter(new ArrayAdapter<>(UserArticleListActivity.this, android.R.layout.simple_list_item_1, titles));
            }

            // Errors and cancellation leave the list as it was.
            @Override
            public void onError(Object tag, Throwable e) {
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
            }
        });
    }
}
