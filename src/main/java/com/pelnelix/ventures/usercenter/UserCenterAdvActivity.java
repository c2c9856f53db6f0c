/*
 * Shows a title bar and a WebView that loads one link, both read once in onCreate from the
 * starting intent's extras. The back button only finishes the screen.
 */
package com.pelnelix.ventures.usercenter;

import android.os.Bundle;
import android.webkit.WebView;

import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.widget.TMTitleBar;

/**
 * A web page opened from the user centre: its title and link come as extras.
 */
public class UserCenterAdvActivity extends TMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uc_web);
        TMTitleBar titleBar = findViewById(R.id.title_bar);
        // getStringExtra gives null when an extra is absent, for the title and the link alike.
        titleBar.getCenterTextView().setText(getIntent().getStringExtra("launchAdvertisingTitleAndroid"));
        titleBar.getLeftImageButton().setOnClickListener(view -> finish());
        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl(getIntent().getStringExtra("launchAdvertisingLinksAndroid"));
    }
}
