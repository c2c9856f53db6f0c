/*
 * Gives subclasses a fragment that inflates their layout, keeps the Youzan browser found in it,
 * and lets them take the host's back presses before the activity does. Subclasses supply both ids
 * and may override onBackPressed. getWebView returns null until onCreateView has run.
 */
package com.quavovik.youzan.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.youzan.androidsdkx5.YouzanBrowser;

/**
 * A fragment showing a Youzan browser: it inflates getLayoutId() and finds the browser by
 * getWebViewId(). Back presses of the host go to onBackPressed() first.
 */
public abstract class WebViewFragment extends Fragment {
    private YouzanBrowser webView;

    protected abstract int getWebViewId();

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        webView = view.findViewById(getWebViewId());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered against the view's lifecycle, so the callback goes away with the view and a
        // recreated view adds a fresh one.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!onBackPressed()) {
                    // Disabling itself for one dispatch lets this press reach the next callback or
                    // the activity's default handling instead of coming straight back here.
                    // Re-enabling keeps later presses going to onBackPressed.
                    setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        });
    }

    public YouzanBrowser getWebView() {
        return webView;
    }

    /**
     * @return true when the back press was used up here
     */
    public boolean onBackPressed() {
        return false;
    }
}
