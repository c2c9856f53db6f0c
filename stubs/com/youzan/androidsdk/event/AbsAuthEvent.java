/*
 * Stand-in for the Youzan shop SDK (com.youzan.androidsdk), which no registry here serves.
 * Only the members the app calls.
 */
package com.youzan.androidsdk.event;

import android.content.Context;

/**
 * Raised when a shop page asks who the user is; require is true when the page needs a login.
 */
public abstract class AbsAuthEvent {
    public abstract void call(Context context, boolean require);
}
