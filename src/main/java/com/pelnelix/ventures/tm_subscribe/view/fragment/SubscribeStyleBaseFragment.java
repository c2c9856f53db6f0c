/*
 * Wraps a subclass's content layout in a FrameLayout that also holds a loading view and a failed
 * view, and switches which of the three is visible. The subclass gives getContentViewId() and
 * fills its content in onBindView. As loading goes on, it calls showLoadingView,
 * showLoadFailedView or showLoadSuccessView. A tap on the failed view calls onLoadRetry.
 */
package com.pelnelix.ventures.tm_subscribe.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelnelix.ventures.tm_news.R;

/**
 * Base of the subscription pages: the content of getContentViewId() with a loading view and a
 * failed view over it; a tap on the failed view retries.
 */
public abstract class SubscribeStyleBaseFragment extends Fragment {
    protected Context mContext;
    protected Activity currentActivity;
    private View contentView;
    private View loadingView;
    private View failedView;

    protected abstract int getContentViewId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.fragment_subscribe_base, container, false);
        // Inflated with root for layout params but not attached, then added at index 0 so it lies
        // under the loading and failed views.
        contentView = inflater.inflate(getContentViewId(), root, false);
        root.addView(contentView, 0);
        loadingView = root.findViewById(R.id.view_loading);
        failedView = root.findViewById(R.id.view_load_failed);
        failedView.setOnClickListener(view -> onLoadRetry());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mContext and currentActivity are set here, just before onBindView, so they are null
        // until the view is created.
        mContext = getContext();
        currentActivity = getActivity();
        onBindView(contentView, savedInstanceState);
    }

    protected void onBindView(@Nullable View contentView, @Nullable Bundle savedInstanceState) {
    }

    /** The failed view was tapped: loading starts again. */
    protected void onLoadRetry() {
        // The base only switches to the loading view; starting the request again is left to an
        // override.
        showLoadingView();
    }

    protected void showLoadingView() {
        show(loadingView);
    }

    protected void showLoadFailedView() {
        show(failedView);
    }

    protected void showLoadSuccessView() {
        show(contentView);
    }

    private void show(View shown) {
        // Exactly one of the three is visible, and the others are GONE so they take no space; this
        // needs onCreateView to have run first.
        for (View view : new View[]{contentView, loadingView, failedView}) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }
}
