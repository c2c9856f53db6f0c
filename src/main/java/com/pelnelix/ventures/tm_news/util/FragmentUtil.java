/*
 * Builds the subscription news list fragment with the caller's arguments; the bundle must not be
 * null because the fragment reads it through requireArguments.
 */
package com.pelnelix.ventures.tm_news.util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelnelix.ventures.tm_news.view.newslist.NewsListSubscribeFragment;

public class FragmentUtil {

    /** The news list of a subscription type (argument subscribe_type_id; -1: all types). */
    public static Fragment createNewsListSubscribeFragment(Bundle arguments) {
        Fragment fragment = new NewsListSubscribeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
