/*
 * Activity that shows one agreement page from the server in a WebView; the intent's "type" extra
 * picks both the title and the page.
 */
package com.pelnelix.ventures.usercenter.view;

import android.os.Bundle;
import android.webkit.WebView;

import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.widget.TMTitleBar;

/**
 * Shows the server's page of an agreement: type "b" the user agreement, "1" the privacy policy.
 */
public class UserAgreementActivity extends TMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uc_web);
        String type = getIntent().getStringExtra("type");
        TMTitleBar titleBar = findViewById(R.id.title_bar);
        // Any type other than "1", a missing one included, gets the user agreement title.
        titleBar.getCenterTextView().setText("1".equals(type) ? R.string.uc_privacy_policy : R.string.uc_user_agreement);
        titleBar.getLeftImageButton().setOnClickListener(view -> finish());
        WebView webView = findViewById(R.id.web_view);
        // The type goes into the query as it is; a missing extra is a null, which string
        // concatenation appends as "null".
        webView.loadUrl(TMServerConfig.BASE_URL + "member/agreement/page?type=" + type);
    }
}
