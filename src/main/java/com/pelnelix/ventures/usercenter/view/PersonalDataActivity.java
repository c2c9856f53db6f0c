/*
 * Activity that fills its layout from the TMUser stored in shared preferences: the title bar gets
 * the screen title and a back action, three text views get the user's fields, and Glide loads the
 * avatar.
 */
package com.pelnelix.ventures.usercenter.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.utils.UrlUtil;
import com.pelnelix.ventures.widget.TMTitleBar;

/**
 * The signed-in member's data: avatar, nickname, name and member code.
 */
public class PersonalDataActivity extends TMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        TMTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getCenterTextView().setText(R.string.uc_personal_data);
        // The title bar's back button closes the screen.
        titleBar.getLeftImageButton().setOnClickListener(view -> finish());
        TMUser user = TMSharedPUtil.getTMUser(this);
        // With no stored user there is nothing to show, so the screen closes at once; the return
        // keeps the code below from reading a null user.
        if (user == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_nickname)).setText(user.getMember_nickname());
        ((TextView) findViewById(R.id.tv_name)).setText(user.getMember_name());
        ((TextView) findViewById(R.id.tv_member_code)).setText(user.getMember_code());
        // formatUrl turns a missing head_pic into "" and gives a scheme-less "//" URL https; the
        // default avatar shows while the image loads.
        Glide.with(this).load(UrlUtil.formatUrl(user.getHead_pic()))
                .placeholder(R.drawable.ic_user_center_default_avatar_style_1)
                .into((ImageView) findViewById(R.id.iv_avatar));
    }
}
