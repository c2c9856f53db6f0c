/*
 * Holds a response that Gson maps through the @SerializedName keys: five upper-case URL-prefix and
 * referer keys, plus a lower-case token. The getters and setters are plain, and nothing validates
 * or defaults, so any key missing from the JSON leaves its field null.
 */
package com.pelnelix.ventures.gdy.live.bean;

import com.google.gson.annotations.SerializedName;

public class GdyInfoBean {

    /**
     * The annotation strings, not the field names, decide which JSON keys are read. Fields can be
     * renamed freely, but the strings must match the server's keys exactly.
     */
    @SerializedName("GDY_URL_PREFIX")
    private String gdyUrlPrefix;
    @SerializedName("GDY_REFERER")
    private String gdyReferer;
    @SerializedName("WECHAT_PREFIX")
    private String wechatPrefix;
    @SerializedName("WECHAT_CHECK_PREFIX")
    private String wechatCheckPrefix;
    @SerializedName("GDY_H5_PAY_PREFIX")
    private String gdyH5PayPrefix;
    @SerializedName("token")
    private String token;

    public String getGdyUrlPrefix() {
        return gdyUrlPrefix;
    }

    public void setGdyUrlPrefix(String gdyUrlPrefix) {
        this.gdyUrlPrefix = gdyUrlPrefix;
    }

    public String getGdyReferer() {
        return gdyReferer;
    }

    public void setGdyReferer(String gdyReferer) {
        this.gdyReferer = gdyReferer;
    }

    public String getWechatPrefix() {
        return wechatPrefix;
    }

    public void setWechatPrefix(String wechatPrefix) {
        this.wechatPrefix = wechatPrefix;
    }

    public String getWechatCheckPrefix() {
        return wechatCheckPrefix;
    }

    public void setWechatCheckPrefix(String wechatCheckPrefix) {
        this.wechatCheckPrefix = wechatCheckPrefix;
    }

    public String getGdyH5PayPrefix() {
        return gdyH5PayPrefix;
    }

    public void setGdyH5PayPrefix(String gdyH5PayPrefix) {
        this.gdyH5PayPrefix = gdyH5PayPrefix;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
