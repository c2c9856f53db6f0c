package com.quavovik.youzan.model;

import com.pelnelix.ventures.api.callback.RxStringCallback;

/**
 * Callback form of the Youzan login. The raw response string is delivered through RxStringCallback.
 */
public interface TMYouzanModel {
    //有赞登录
    void youzanLogin(String authorization, RxStringCallback callback);
}
