/*
 * Starts a social sign-in without a layout of its own and closes as soon as the platform answers,
 * toasting the platform's message only on failure.
 */
package com.pelnelix.ventures.usercenter;

import android.os.Bundle;
import android.widget.Toast;

import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.share.bean.TMSharePlatform;
import com.socialshare.SocialShare;

/**
 * A see-through screen that signs in on a social platform (thirdLoginType: 1 QQ, 2 WeChat,
 * 3 Weibo); when the platform does not sign the user in it says why and closes.
 */
public class TransparentLoginActivity extends TMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TMSharePlatform platform = platformOf(getIntent().getIntExtra("thirdLoginType", 0));
        // The platform goes to SocialShare by its enum constant name, so renaming a
        // TMSharePlatform constant changes the string sent. A type outside 1 to 3 sends an empty
        // name.
        SocialShare.login(this, platform == null ? "" : platform.name(), (success, message) -> {
            if (!success) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
            finish();
        });
    }

    private static TMSharePlatform platformOf(int thirdLoginType) {
        // Any value other than 1, 2 or 3 maps to null, including the 0 used when the extra is
        // missing.
        switch (thirdLoginType) {
            case 1:
                return TMSharePlatform.QQ;
            case 2:
                return TMSharePlatform.Wechat;
            case 3:
                return TMSharePlatform.WeiBo;
            default:
                return null;
        }
    }
}
