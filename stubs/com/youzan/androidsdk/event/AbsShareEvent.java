/*
 * Stand-in for the Youzan shop SDK (com.youzan.androidsdk), which no registry here serves.
 * Only the members the app calls.
 */
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.goods.GoodsShareModel;

/**
 * Raised when a shop page shares goods.
 */
public abstract class AbsShareEvent {
    public abstract void call(Context context, GoodsShareModel goodsShareModel);
}
