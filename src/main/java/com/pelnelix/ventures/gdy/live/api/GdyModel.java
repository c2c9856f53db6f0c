/*
 * Callback form of these lookups: each passes the token and reports the raw body or the failure to
 * callback.
 */
package com.pelnelix.ventures.gdy.live.api;

import com.pelnelix.ventures.api.callback.RxStringCallback;

public interface GdyModel {
    // 获取懂云的token
    void getGdyInfo(String tmToken, RxStringCallback callback);

    // 获取频道信息
    void getChannelInfo(String tmToken, String uin, RxStringCallback callback);
}
