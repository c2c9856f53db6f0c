/*
 * Holds the relative paths that GdyModelImpl gives each RxSubscriber to label its request.
 */
package com.pelnelix.ventures.gdy.live.api;

public class GdyUrlConfig {

    /**
     * 获取懂云的token
     */
    public final static String GET_GDY_INFO = "/member/GdCloud/getInfo";
    /**
     * 获取频道信息
     */
    public final static String GET_CHANNEL_INFO = "/member/GdCloud/channelInfo";


}
