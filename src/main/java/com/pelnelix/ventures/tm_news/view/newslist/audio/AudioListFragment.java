/*
 * Loads one day of an album's audio articles and shows their titles. onCreateView builds a
 * ListView and wraps it in a SwipeRefreshLayout unless enableRefresh is false. onViewCreated and
 * each pull call onRefreshData, which calls getAudioList and, on a 200 answer, updates the date
 * view, the listener and the audios list that the rows read. Tapping a row opens
 * AudioDetailActivity with the article id and the whole day's list as JSON.
 */
package com.pelnelix.ventures.tm_news.view.newslist.audio;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.tm_news.bean.v3.NewArticleListBean;
import com.pelnelix.ventures.tm_news.bean.v3.TimeScopeBean;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.view.detail.AudioDetailActivity;
import com.pelnelix.ventures.widget.textview.TMTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * An album's audio articles of one day (argument publishTime, local midnight in seconds; none: the
 * newest day). With enableRefresh (the default) pulling down reloads it. It shows the day in the given date view, tells the listener the album's time scope,
 * whether the day is empty, and errors; a row opens the audio with the day's list to play.
 */
public class AudioListFragment extends Fragment {
    /**
     * Set by the host before the view loads; while it is null the date is not shown.
     */
    private TMTextView tvCurrentDate;
    private OnLoadAudioListListener listener;
    /**
     * Cleared and refilled on each successful load; row positions index into it, so it must stay
     * in step with the adapter.
     */
    private final List<NewArticleListBean> audios = new ArrayList<>();
    private ListView listView;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Host callbacks, invoked only when a listener has been set.
     */
    public interface OnLoadAudioListListener {
        void onLoadComplete(boolean isEmpty);

        void onTimeScopeCallback(TimeScopeBean timeScopeBean);

        void onLoadError(Throwable throwable);
    }

    public void setTvCurrentDate(TMTextView tvCurrentDate) {
        this.tvCurrentDate = tvCurrentDate;
    }

    public void setOnLoadAudioListListener(OnLoadAudioListListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        // Reads audios when the row is clicked, so the extras carry the list as last loaded,
        // serialized whole as JSON text.
        listView.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(requireContext(), AudioDetailActivity.class)
                .putExtra("id", audios.get(position).getArticleId())
                .putExtra("isFromAudioAlbum", true)
                .putExtra("audioPlayList", GsonUtil.gson.toJson(audios))));
        // A missing enableRefresh key counts as true; when it is false refreshLayout stays null,
        // and the load callback skips it.
        if (!requireArguments().getBoolean("enableRefresh", true)) {
            return listView;
        }
        refreshLayout = new SwipeRefreshLayout(inflater.getContext());
        refreshLayout.addView(listView);
        // Pull-to-refresh repeats the same request with the same arguments.
        refreshLayout.setOnRefreshListener(this::onRefreshData);
        return refreshLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onRefreshData();
    }

    public void onRefreshData() {
        Bundle arguments = requireArguments();
        // requireArguments throws without a bundle; missing keys give articleId 0 and publishTime
        // 0 from Bundle's defaults.
        NewsModelImpl.getInstance(requireContext()).getAudioList(arguments.getInt("articleId"), arguments.getLong("publishTime"), new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                // The spinner stops first, whatever the answer.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                JsonObject body = GsonUtil.gson.fromJson(response, JsonObject.class);
                // A non-200 code, or a fragment no longer attached, goes to onError with the
                // server's msg as the exception message, and the list keeps its old rows.
                if (body.get("code").getAsInt() != 200 || getContext() == null) {
                    onError(tag, new IllegalStateException(body.get("msg").getAsString()));
                    return;
                }
                JsonObject data = body.getAsJsonObject("data");
                if (listener != null) {
                    // The whole data object is parsed as the time scope.
                    listener.onTimeScopeCallback(GsonUtil.gson.fromJson(data, TimeScopeBean.class));
                }
                if (tvCurrentDate != null) {
                    // publish_time is in seconds, so it is multiplied by 1000 for Date; the
                    // formatter uses the device's default time zone.
                    tvCurrentDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(data.get("publish_time").getAsLong() * 1000L)));
                }
                JsonArray list = data.getAsJsonArray("list");
                // Clearing and adding keeps the same list object that the click listener reads.
                audios.clear();
                audios.addAll(GsonUtil.gson.fromJson(list, new TypeToken<List<NewArticleListBean>>() {
                }.getType()));
                List<String> titles = new ArrayList<>();
                for (NewArticleListBean audio : audios) {
                    titles.add(audio.getTitle());
                }
                // getContext was checked for null above.
                listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
                if (listener != null) {
                    // Reported after the adapter is set, so the listener sees the new rows.
                    listener.onLoadComplete(audios.isEmpty());
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                // Network errors and non-200 answers both arrive here; without a listener an error
                // has no visible effect.
                if (listener != null) {
                    listener.onLoadError(e);
                }
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
            }
        });
    }
}
