/*
 * Login helpers. isLogin counts a stored TMUser as signed in and writes the answer into
 * LoginStateUtil, and goToLogin opens QuickLoginActivity.
 */
package com.pelnelix.ventures.usercenter.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.usercenter.QuickLoginActivity;

public class UCUtil {

    /** Whether a user is stored; LoginStateUtil keeps the answer. */
    public static boolean isLogin(Context context) {
        boolean login = TMSharedPUtil.getTMUser(context) != null;
        LoginStateUtil.getInstance().currentState = login ? LoginStateUtil.LoginState.YES : LoginStateUtil.LoginState.NO;
        return login;
    }

    public static void goToLogin(Context context) {
        Intent intent = new Intent(context, QuickLoginActivity.class);
        // A context that is not an Activity has no task to start into, so Android needs
        // FLAG_ACTIVITY_NEW_TASK to launch an activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
