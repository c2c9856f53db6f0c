/*
 * Login helpers for the mall screens: a check against the stored app user and a jump to the host
 * app's login screen.
 */
package com.quavovik.ventures.wd.mall.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;

public class TMWdMallUtil {

    /**
     * Logged in means a stored user exists with a non-empty member code; the member id is not
     * looked at here.
     */
    public static boolean isLogin(Context mActivity) {
        TMUser tmUser = TMSharedPUtil.getTMUser(mActivity);
        return tmUser != null && !TextUtils.isEmpty(tmUser.getMember_code());
    }

    public static void goToLogin(Context context) {
        // The action is the package name plus ".usercenter.login"; the activity starts only if
        // something resolves it, otherwise nothing happens, and NEW_TASK lets a non-Activity
        // context start it.
        Intent intent = new Intent(context.getPackageName() + ".usercenter.login");
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
        if (resolveInfo != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
