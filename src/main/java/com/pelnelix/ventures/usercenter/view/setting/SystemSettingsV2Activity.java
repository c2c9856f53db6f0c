/*
 * Settings activity whose one action is signing out; the logout button shows only while
 * UCUtil.isLogin finds a stored user.
 */
package com.pelnelix.ventures.usercenter.view.setting;

import android.os.Bundle;
import android.view.View;

import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.tools.TMLoginManager;
import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.utils.UCUtil;
import com.pelnelix.ventures.widget.TMTitleBar;

/**
 * Settings: while a user is signed in, a button signs them out.
 */
public class SystemSettingsV2Activity extends TMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_settings);
        TMTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getCenterTextView().setText(R.string.uc_settings);
        titleBar.getLeftImageButton().setOnClickListener(view -> finish());
        View logout = findViewById(R.id.btn_logout);
        // isLogin also updates LoginStateUtil. The check runs once, in onCreate, so the button
        // does not change while the screen stays open.
        logout.setVisibility(UCUtil.isLogin(this) ? View.VISIBLE : View.GONE);
        logout.setOnClickListener(view -> {
            // After TMLoginManager.logout the screen closes, instead of staying open with a button
            // that no longer applies.
            TMLoginManager.logout(this);
            finish();
        });
    }
}
