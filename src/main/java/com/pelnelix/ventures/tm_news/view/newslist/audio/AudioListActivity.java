/*
 * Hosts an AudioListFragment for one album day, passing on the articleId and publishTime extras as
 * its arguments and handing it the date text view.
 */
package com.pelnelix.ventures.tm_news.view.newslist.audio;

import android.os.Bundle;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.widget.TMTitleBar;

/**
 * An album's audio of the day its publishTime extra names.
 */
public class AudioListActivity extends NewsBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_list);
        TMTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getLeftImageButton().setOnClickListener(view -> finish());
        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // with its arguments.
        if (savedInstanceState == null) {
            AudioListFragment fragment = new AudioListFragment();
            Bundle arguments = new Bundle();
            // Missing extras default to article -1 and publishTime 0, which asks for the newest
            // day.
            arguments.putInt("articleId", getIntent().getIntExtra("articleId", -1));
            arguments.putLong("publishTime", getIntent().getLongExtra("publishTime", 0));
            fragment.setArguments(arguments);
            // Set before commit so that the first load can write the date.
            fragment.setTvCurrentDate(findViewById(R.id.tv_current_date));
            getSupportFragmentManager().beginTransaction().add(R.id.fl_audio_list, fragment).commit();
        }
    }
}
