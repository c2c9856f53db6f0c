/*
 * Callback-style contract for the user-sync call, answered through an RxStringCallback.
 */
package com.quavovik.ventures.wd.mall.api;

import com.pelnelix.ventures.api.callback.RxStringCallback;

public interface TMWdMallModel {
    //同步用户
    void syncUser(RxStringCallback callback);
}
