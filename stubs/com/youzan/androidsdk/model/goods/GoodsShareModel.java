/*
 * Stand-in for the Youzan shop SDK (com.youzan.androidsdk), which no registry here serves.
 * Only the members the app calls.
 */
package com.youzan.androidsdk.model.goods;

/**
 * The goods a shop page shares.
 */
public class GoodsShareModel {
    private String title;
    private String desc;
    private String link;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
