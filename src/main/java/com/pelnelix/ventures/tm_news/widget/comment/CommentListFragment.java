/*
 * Lists an article's comments in a RecyclerView, with an optional header in row 0. onViewCreated
 * registers with EventBus and loads through refreshData, which stores the article id and mode,
 * calls getCommentList, and on an answer replaces the comments and redraws. A CommentSendEvent for
 * the same article repeats the load. The adapter maps positions to comments by shifting one when a
 * header is set, and getDataSize gives the host the comment count.
 */
package com.pelnelix.ventures.tm_news.widget.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.util.GsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * An article's comments (arguments articleId, articleMode) under a header view; a comment sent on
 * the article reloads them. With show location 1 each comment shows where it was written.
 */
public class CommentListFragment extends Fragment {
    /**
     * View types: the header can only occupy position 0.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_COMMENT = 1;

    public interface CommentLoadListener {
        void onLoad(boolean isEmpty);
    }

    private final List<JsonObject> comments = new ArrayList<>();
    /**
     * The same view object is returned for the header row; every position mapping checks it for
     * null.
     */
    private View headerView;
    /**
     * 1 shows each comment's location; any other value hides it.
     */
    private int showLocation;
    private CommentLoadListener loadListener;
    private RecyclerView recyclerView;
    private int articleId;
    private int articleMode;

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setShowLocation(int showLocation) {
        this.showLocation = showLocation;
    }

    public void setCommentLoadListener(CommentLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public int getDataSize() {
        return comments.size();
    }

    /** Scrolls to the first comment. */
    public void setScrollToFirst() {
        // Position 1 skips the header row when one exists; this needs the view to have been
        // created.
        recyclerView.scrollToPosition(headerView == null ? 0 : 1);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new CommentAdapter());
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered together with the view and unregistered in onDestroyView, so events reach the
        // fragment only while it has a view.
        EventBus.getDefault().register(this);
        refreshData(requireArguments().getInt("articleId"), requireArguments().getInt("articleMode"));
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentSent(CommentSendEvent event) {
        // Events for other articles are ignored; the mode stored by the last load is reused.
        if (event.articleId == articleId) {
            refreshData(articleId, articleMode);
        }
    }

    /** Loads the comments of an article. */
    public void refreshData(int articleId, int articleMode) {
        // Stored before the request so that onCommentSent can compare ids.
        this.articleId = articleId;
        this.articleMode = articleMode;
        NewsModelImpl.getInstance(requireContext()).getCommentList(articleId, articleMode, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                JsonObject body = GsonUtil.gson.fromJson(response, JsonObject.class);
                // Cleared on every answer, so a non-200 answer leaves an empty list and reports
                // isEmpty as true.
                comments.clear();
                if (body.get("code").getAsInt() == 200) {
                    // Expects data.list to be an array of objects.
                    for (JsonElement comment : body.getAsJsonObject("data").getAsJsonArray("list")) {
                        comments.add(comment.getAsJsonObject());
                    }
                }
                // A full redraw, because the whole list was replaced.
                recyclerView.getAdapter().notifyDataSetChanged();
                if (loadListener != null) {
                    loadListener.onLoad(comments.isEmpty());
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
            }
        });
    }

    private class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // With a header, position 0 is the header and comment n sits at position n+1.
            return headerView != null && position == 0 ? TYPE_HEADER : TYPE_COMMENT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The header row reuses the single headerView instance and gets list layout params so
            // it spans the width.
            View view = viewType == TYPE_HEADER ? headerView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_comment, parent, false);
            if (viewType == TYPE_HEADER) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_HEADER) {
                return;
            }
            // For example, with a header, position 3 shows comments.get(2).
            JsonObject comment = comments.get(headerView == null ? position : position - 1);
            ((TextView) holder.itemView.findViewById(R.id.tv_comment_nickname)).setText(comment.get("nickname").getAsString());
            ((TextView) holder.itemView.findViewById(R.id.tv_comment_content)).setText(comment.get("content").getAsString());
            TextView location = holder.itemView.findViewById(R.id.tv_comment_location);
            // Each comment must carry nickname, content and location strings, since all three are
            // read on every bind.
            location.setVisibility(showLocation == 1 ? View.VISIBLE : View.GONE);
            // The text is set even while the view is hidden.
            location.setText(comment.get("location").getAsString());
        }

        @Override
        public int getItemCount() {
            // One extra row for the header: with a header and no comments the count is 1.
            return comments.size() + (headerView == null ? 0 : 1);
        }
    }
}
