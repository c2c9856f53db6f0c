/*
 * Shows the article titles of one subscription type in a plain ListView. onViewCreated reads the
 * type id, asks TMSubscribeModelImpl for the list, and fills an adapter when the data arrives.
 */
package com.pelnelix.ventures.tm_news.view.newslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.tm_subscribe.model.DataCallback;
import com.pelnelix.ventures.tm_subscribe.model.TMSubscribeModelImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The titles of the articles of one subscription type (argument subscribe_type_id; -1: all).
 */
public class NewsListSubscribeFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ListView is the whole view, so onViewCreated can cast it.
        return new ListView(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView listView = (ListView) view;
        // requireArguments throws when no bundle was set; a bundle without the key gives -1.
        int typeId = requireArguments().getInt("subscribe_type_id", -1);
        TMSubscribeModelImpl.getInstance(requireContext()).getArticleList(typeId, new DataCallback() {
            @Override
            protected void onData(JsonObject data) {
                // Null data or a detached fragment with no context leaves the list as it is.
                if (data == null || getContext() == null) {
                    return;
                }
                List<String> titles = new ArrayList<>();
                // data must hold a list array whose elements are objects with a string title.
                for (JsonElement article : data.getAsJsonArray("list")) {
                    titles.add(article.getAsJsonObject().get("title").getAsString());
                }
                // Each load replaces the previous adapter with a new one.
                listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
            }
        });
    }
}
